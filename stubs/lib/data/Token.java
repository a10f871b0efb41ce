// Stand-in for an ads-SDK token value (no member is used).
package data;

public final class Token {}
