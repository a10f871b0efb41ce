// Stand-in for the ads SDK's two CSI extractors: the value as given, and the value or "".
package app.core;

public final class ParamExtractors {
    public static final ParamExtractor STANDARD = (params, key) -> params.get(key);
    public static final ParamExtractor ALTERNATE = (params, key) -> params.containsKey(key) ? params.get(key) : "";
}
