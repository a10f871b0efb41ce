// Stand-in for the ads SDK's CSI flag (writing pings to a file; off).
package app.core;

public final class CsiFlags {
    public static final AdFlag WRITE_TO_FILE = new AdFlag("csi_write_to_file", false);
}
