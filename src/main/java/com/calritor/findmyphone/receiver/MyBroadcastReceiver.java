/*
 * Keeps the detection service running. Unless the StopService preference holds 1, each broadcast
 * sets a wake-up alarm that sends this same receiver again one second later, and starts
 * DetectionService if it is not among the running services. The loop ends once StopService is 1,
 * because the next broadcast then neither re-arms the alarm nor starts the service.
 */
package com.calritor.findmyphone.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calritor.findmyphone.service.DetectionService;

public class MyBroadcastReceiver extends BroadcastReceiver {
    public Context context;
    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing value defaults to 1, so nothing runs until the preference is set to something
        // else.
        String status = myPrefs.getString("StopService", "1");

        if (!status.equals("1")) {
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires at the current time plus 1000 ms. Because the request code 234 and
            // the intent are the same each time, each call replaces the earlier pending alarm
            // rather than adding another.
            alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, PendingIntent.getBroadcast(context, 234, new Intent(context, MyBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE));
            ActivityManager manager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            boolean servicerunning = false;
            for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (DetectionService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                    servicerunning = true;
                    break;
                }
            }

            // The service is started only when no running service has DetectionService's class
            // name.
            if (!servicerunning) {
                Intent serviceIntent = new Intent(context, DetectionService.class);
                context.startService(serviceIntent);
            }
        }

    }
}
