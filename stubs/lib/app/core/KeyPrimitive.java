// Stand-in for a Tink primitive in the ads SDK's shaded copy (no member is used).
package app.core;

public final class KeyPrimitive {}
