// Stand-in for an ads-SDK shared default value.
package common;

public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
}
