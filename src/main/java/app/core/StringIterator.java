/*
 * Iterator over the values of a StringCollection that delegates hasNext and next, and always
 * rejects remove with UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public final class StringIterator implements Iterator<String> {
    public final Iterator<String> i;
    public StringIterator(StringCollection collection) { i = collection.values.iterator(); }

    @Override
    public final boolean hasNext() { return i.hasNext(); }

    @Override
    public final String next() { return i.next(); }

    @Override
    public final void remove() { throw new UnsupportedOperationException(); }
}
