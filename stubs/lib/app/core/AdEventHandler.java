// Stand-in for an ads-SDK ad event handler (no member is used).
package app.core;

public interface AdEventHandler {}
