// Stand-in for an ads-SDK internal value type (no member is used).
package app.core;

public class HolderValue {}
