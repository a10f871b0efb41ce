// Stand-in for an R8-merged ads-SDK singleton (the int is its kind; no member is used).
package app.core;

public final class ActionGroup {
    public final int kind;

    public ActionGroup(int kind) { this.kind = kind; }
}
