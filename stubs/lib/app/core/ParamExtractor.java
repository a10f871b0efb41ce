// Stand-in for the ads SDK's CSI parameter extractor: the value a ping carries for a key.
package app.core;

import java.util.Map;

public interface ParamExtractor {
    String extract(Map<String, String> params, String key);
}
