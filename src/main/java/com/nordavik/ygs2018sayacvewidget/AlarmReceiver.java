/*
 * Posts a reminder notification each time it receives a broadcast; MainActivity schedules that
 * broadcast as a daily repeating alarm. It counts whole days from now to a fixed target time,
 * switching to a second target once the first has passed. That day count selects a quote from the
 * sozler array and a video title from videoBaslik. The title greets the user with the name stored
 * under "ad" in default shared preferences, and tapping the notification opens MainActivity.
 */
package com.nordavik.ygs2018sayacvewidget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AlarmReceiver
  extends BroadcastReceiver
{
  /**
   * Passed to notify; a notify with an id that is already showing replaces that notification.
   */
  private int notificationId = 0;
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    long now = System.currentTimeMillis();
    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    Intent mainIntent = new Intent(context, MainActivity.class);
    // If MainActivity is already in the task, the activities above it are cleared rather than a
    // second copy being stacked on top.
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is updated
    // instead of a new one being created.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    long current = Calendar.getInstance().getTimeInMillis();
    long target = 1530342000000L;
    // Only two targets exist. Once both are past, target - current goes negative and is clamped
    // below.
    if (current > target) {
      target = 1560582000000L;
    }
    // toDays truncates, so 2 days and 23 hours left counts as 2.
    long days = TimeUnit.MILLISECONDS.toDays(target - current);
    String[] words = context.getResources().getStringArray(R.array.sozler);
    String[] videoTitles = context.getResources().getStringArray(R.array.videoBaslik);
    // If no name is stored, the empty default leaves the title as "Merhaba , YKS'ye ...".
    String name = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("ad", "");
    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setSmallIcon(R.drawable.appicon);
    // Once the later target is past too, the count stays at 0.
    int daysLeft = (int)Math.max(days, 0);
    builder.setContentTitle("Merhaba " + name + ", YKS'ye " + daysLeft + " Gün Kaldı.");
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    // The index runs 0 to 69, so sozler needs at least 70 entries. For example, 75 days left picks
    // words[5].
    style.bigText(words[daysLeft % 70]);
    builder.setStyle(style);
    // The video title changes once a week: 14 days left gives index 29, and 0 to 6 days give 31.
    // From 224 days left on, it stays at 0.
    builder.setContentText("Video: " + videoTitles[Math.max(31 - daysLeft / 7, 0)]);
    builder.setAutoCancel(true);
    builder.setWhen(now);
    builder.setContentIntent(pendingIntent);
    // Durations in milliseconds, alternating wait and vibrate, starting with a wait.
    builder.setVibrate(new long[] { 1000L, 1000L, 1000L, 1000L, 1000L });
    notificationManager.notify(notificationId, builder.build());
    notificationId++;
  }
}
