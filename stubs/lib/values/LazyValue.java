// Stand-in for Firebase's Lazy: a value set once and read later.
package values;

public final class LazyValue<T> {
    public volatile T value;
}
