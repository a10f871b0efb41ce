// Stand-in for the ads SDK's shaded GeneratedMessageLite.Builder: holds the message being built
// (callers name it instance or message).
package app.core;

public class BuilderBase {
    public Object instance;
    public Object message;

    public BuilderBase(Object message) {
        this.instance = message;
        this.message = message;
    }

    /** The message is built in place, so there is no copy to make. */
    public final void ensureMutable() {}

    public final Object build() { return message; }
}
