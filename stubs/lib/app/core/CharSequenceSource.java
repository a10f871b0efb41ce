// Stand-in for Guava's Splitter in the ads SDK's shaded copy: splits on a separator.
package app.core;

public final class CharSequenceSource {
    public final String separator;

    public CharSequenceSource(String separator) { this.separator = separator; }
}
