/*
 * Supplies the holder's current value as a String, read fresh on each call, through both get and
 * getString.
 */
package app.core;

public final class StringSupplier implements Factory {
    public final AdValueHolder source;
    public StringSupplier(AdValueHolder u) { source = u; }

    @Override
    public final Object get() {
        return (String)source.value;
    }

    public final String getString() { return (String)source.value; }
}
