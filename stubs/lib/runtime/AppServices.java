// Stand-in for an ads-SDK runtime registry: its default value (none).
package runtime;

public final class AppServices {
    public static final AppServices instance = new AppServices();
    public Object defaultValue;
}
