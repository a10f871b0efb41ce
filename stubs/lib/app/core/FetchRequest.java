// Stand-in for the ads SDK's fetch request (no member is used).
package app.core;

public final class FetchRequest {}
