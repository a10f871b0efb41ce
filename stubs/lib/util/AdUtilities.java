// Stand-in for the ads SDK's utilities (no member is used).
package util;

public final class AdUtilities {}
