// Stand-in for datatransport's Logging tag holder (R8 package l4; no member is used).
package l4;

public final class Logger {}
