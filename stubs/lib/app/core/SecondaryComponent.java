// Stand-in for an ads-SDK internal component (no member is used).
package app.core;

public class SecondaryComponent {}
