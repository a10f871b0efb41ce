// Stand-in for the ads SDK's fetch behaviour (no member is used).
package app.core;

public final class FetchBehavior {}
