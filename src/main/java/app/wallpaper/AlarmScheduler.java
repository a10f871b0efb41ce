/*
 * Schedules and cancels one exact wake-up alarm that broadcasts to AlarmReceiver. getAlarmIntent
 * builds the PendingIntent that both other methods use, with a fixed request code and action, so
 * scheduling and cancelling always address the same alarm. scheduleAlarm first clears any pending
 * alarm, then sets a new one delayMin minutes from now and logs when it will fire.
 */
package app.wallpaper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.syteto.videophotocollage.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AlarmScheduler {

    /**
     * Builds the broadcast PendingIntent. The flag passed in decides whether an existing one is
     * replaced, updated or, with FLAG_NO_CREATE, only looked up, which gives null when none
     * exists. FLAG_IMMUTABLE is always OR-ed in.
     */
    public static PendingIntent getAlarmIntent(Context context, int flagType) {
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.setAction("com.app.4khdwallpaper.ALARM_AUTO_CHANGER");
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                78573, intent, (flagType | PendingIntent.FLAG_IMMUTABLE));
    }

    public static void cancelAlarm(Context context) {
        PendingIntent pendingIntent = getAlarmIntent(context, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        // Cancelling the PendingIntent as well as the alarm means a later FLAG_NO_CREATE lookup
        // finds nothing.
        pendingIntent.cancel();
        Log.i("AppAlarmManager", "com.app.4khdwallpaper.ALARM_AUTO_CHANGER alarm removed.");
    }

    public static void scheduleAlarm(Context context, int delayMin) {
        // FLAG_NO_CREATE only probes. A non-null result means an alarm intent is still registered,
        // so it is cleared before the new one is set.
        if (getAlarmIntent(context, PendingIntent.FLAG_NO_CREATE) != null)
            cancelAlarm(context);
        // Example: a delayMin of 15 gives the current time plus 900,000 ms.
        long timeInMillis = Calendar.getInstance().getTimeInMillis() + delayMin * 60 * 1000;
        int SDK_INT = Build.VERSION.SDK_INT;
        PendingIntent pendingIntent = getAlarmIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Below API 23 setExact is used. From API 23 on, setExactAndAllowWhileIdle also lets the
        // alarm fire while the device is idle.
        if (SDK_INT < Build.VERSION_CODES.M)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        else if (SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        StringBuilder builder = new StringBuilder("Alarm set for ").append(
                "com.app.4khdwallpaper.ALARM_AUTO_CHANGER").append(" to: ");
        Date date = new Date(timeInMillis);
        String substring;
        // If formatting fails, the Date's default toString is logged instead.
        try {
            substring = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss a").format(date);
        } catch (Exception exception) {
            substring = date.toString();
        }
        Log.i("AppAlarmManager", builder.append(substring).toString());
        Log.i("AppAlarmManager", "Alarm set");
    }
}
