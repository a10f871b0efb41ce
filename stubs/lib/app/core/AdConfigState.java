// Stand-in for an ads-SDK config value (no member is used).
package app.core;

public final class AdConfigState {}
