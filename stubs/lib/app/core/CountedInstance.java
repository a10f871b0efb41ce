// Stand-in for an ads-SDK R8-merged singleton (the int is its kind).
package app.core;

public final class CountedInstance {
    public final int kind;

    public CountedInstance(int kind) { this.kind = kind; }
}
