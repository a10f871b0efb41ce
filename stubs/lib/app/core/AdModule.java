// Stand-in for an ads-SDK Dagger module holding one value.
package app.core;

public final class AdModule {
    public final Object value;

    public AdModule(Object value) { this.value = value; }
}
