// Stand-in for the ads SDK's RewardItem interface (no member is used).
package app.values;

public interface ValueHolder {}
