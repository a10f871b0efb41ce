/*
 * Builder that starts from DefaultMessage's shared default instance.
 */
package app.core;

public final class DefaultBuilder extends BuilderBase implements MessageView {
    public DefaultBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }
}
