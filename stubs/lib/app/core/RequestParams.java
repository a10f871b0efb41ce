// Stand-in for the ads SDK's request parameters.
package app.core;

import java.util.HashMap;

public final class RequestParams {
    public final HashMap<String, String> params = new HashMap<>();
}
