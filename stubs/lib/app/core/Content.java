// Stand-in for an ads-SDK protobuf message with four bytes fields.
package app.core;

public final class Content {
    public ByteData primary, secondary, tertiary, quaternary;

    /**
     * Gives a new instance per call, unlike protobuf's single shared default.
     */
    public static Content defaultInstance() { return new Content(); }

    public static void setPrimaryData(Content c, ByteData d) { c.primary = d; }

    public static void setSecondaryData(Content c, ByteData d) { c.secondary = d; }

    public static void setTertiaryData(Content c, ByteData d) { c.tertiary = d; }

    public static void setQuaternaryData(Content c, ByteData d) { c.quaternary = d; }
}
