// Stand-in for Guava's SplittingIterator in the ads SDK's shaded copy: the pieces of the text
// between the splitter's separators.
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator<String> {
    public final String text;
    public final String separator;
    public int start = 0;

    public CharSequenceIterator(CharSequenceSource splitter, CharSequence text) {
        this.text = text.toString();
        this.separator = splitter.separator;
    }

    @Override
    public boolean hasNext() { return start <= text.length(); }

    @Override
    public String next() {
        if (!hasNext()) throw new NoSuchElementException();
        int end = separator.isEmpty() ? -1 : text.indexOf(separator, start);
        if (end < 0) end = text.length();
        String piece = text.substring(start, end);
        start = end + Math.max(separator.length(), 1);
        return piece;
    }
}
