// Stand-in for an R8-merged ads-SDK singleton (the int is its kind; no member is used).
package app.core;

public final class FunctionGroup {
    public final int kind;

    public FunctionGroup(int kind) { this.kind = kind; }
}
