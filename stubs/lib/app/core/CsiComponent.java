// Stand-in for an ads-SDK component interface (no member is used).
package app.core;

public interface CsiComponent {}
