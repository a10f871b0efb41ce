// Stand-in for the ads SDK's protobuf enum of ad format types.
package app.core;

public enum AdFormatType {
    AD_FORMAT_TYPE_UNSPECIFIED, BANNER, INTERSTITIAL, REWARDED, NATIVE;

    public static AdFormatType fromNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
