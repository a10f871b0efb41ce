// Stand-in for the ads SDK's ad event listener (no member is used).
package app.core;

public interface AdEventListener {}
