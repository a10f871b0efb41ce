// Stand-in for ExoPlayer's ParsableByteArray (the public one has methods, not the fields used here):
// big-endian reads from data at position.
package app.core;

public final class ByteReader {
    public byte[] data;
    public int position;

    public ByteReader(byte[] data) { this.data = data; }

    public int readUnsignedByte() { return data[position++] & 0xFF; }

    public int readUnsignedShort() { return (readUnsignedByte() << 8) | readUnsignedByte(); }

    public long readUnsignedInt() { return ((long) readUnsignedShort() << 16) | readUnsignedShort(); }

    /** A value in UTF-8's variable-length form (1 to 7 bytes). */
    public long readUtf8Long() {
        int first = data[position] & 0xFF;
        int length = first < 0x80 ? 1 : first >= 0xC0 && first < 0xFE ? Integer.numberOfLeadingZeros(~first << 24) : 0;
        if (length == 0) throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        long value = length == 1 ? first : first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xFF;
            if ((next & 0xC0) != 0x80) throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            value = (value << 6) | (next & 0x3F);
        }
        position += length;
        return value;
    }
}
