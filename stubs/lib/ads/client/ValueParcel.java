// Stand-in for the ads SDK's one-int SafeParcelable (field 2).
package ads.client;

public final class ValueParcel {
    public final int value;

    public ValueParcel(int value) { this.value = value; }
}
