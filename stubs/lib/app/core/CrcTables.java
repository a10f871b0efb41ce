// Stand-in for ExoPlayer's CRC-8 table (polynomial 0x07, as FLAC frame headers use).
package app.core;

public final class CrcTables {
    public static final int value = 0x07;
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ value) & 0xFF : (crc << 1) & 0xFF;
            crc8Table[i] = crc;
        }
    }
}
