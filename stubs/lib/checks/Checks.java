// Stand-in for Dagger's Preconditions (checkNotNullFromProvides).
package checks;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
