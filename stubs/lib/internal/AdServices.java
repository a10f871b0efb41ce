// Stand-in for the ads SDK's service registry (its utilities).
package internal;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final util.AdUtilities utilities = new util.AdUtilities();
}
