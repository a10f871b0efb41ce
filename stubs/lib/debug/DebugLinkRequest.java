// Stand-in for the ads SDK's debug-signals link request.
package debug;

import android.content.Context;

public final class DebugLinkRequest {
    public final Context context;
    public final String requestId, appId, linkToken;

    public DebugLinkRequest(Context context, String requestId, String appId, String linkToken) {
        this.context = context;
        this.requestId = requestId;
        this.appId = appId;
        this.linkToken = linkToken;
    }
}
