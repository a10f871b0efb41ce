// Stand-in for an ads-SDK Dagger module holding one value.
package app.core;

public class AdValueHolder {
    public final Object value;

    public AdValueHolder(Object value) { this.value = value; }
}
