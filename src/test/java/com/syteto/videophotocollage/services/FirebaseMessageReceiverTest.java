/*
 * Checks that a push handled by FirebaseMessageReceiver while the app runs posts a notification on
 * "notification_channel". Its custom layout must show the message's title and body, and tapping it
 * must open MainActivity.
 */
package com.syteto.videophotocollage.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    @Test
    public void aPushInTheForegroundShowsItsNotificationThatOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Bundle message = new Bundle();
        // RemoteMessage reads a notification's title and body from the bundle under these
        // gcm.notification.* keys, so the message carries these two strings.
        message.putString("gcm.notification.title", "New wallpapers");
        message.putString("gcm.notification.body", "Fresh picks are in");
        // The service is built through Robolectric so it has a context, then handed the message
        // directly.
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(message));

        // The receiver is expected to post with id 0 and no tag, because Robolectric returns null
        // for an id that was never posted.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("notification_channel", notification.getChannelId());
        // Inflating the RemoteViews lets the test read the text actually placed in R.id.title and
        // R.id.message.
        View view = notification.contentView.apply(app, null);
        assertEquals("New wallpapers", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Fresh picks are in", ((TextView) view.findViewById(R.id.message)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
