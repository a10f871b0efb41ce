// Stand-in for the messaging SDK's hand-over of a new token: the intent is started on the app's
// messaging service, the one that takes com.google.firebase.MESSAGING_EVENT.
package fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class NewTokenDispatcher {
    private final Context context;

    public NewTokenDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Intent intent) {
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(query, 0);
        if (service != null) {
            context.startService(intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name));
        }
    }
}
