// Stand-in for an ads-SDK Dagger module holding one value.
package app.core;

public final class Holder {
    public final Object value;

    public Holder(Object value) { this.value = value; }
}
