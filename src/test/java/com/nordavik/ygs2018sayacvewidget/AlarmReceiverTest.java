/*
 * Tests the daily countdown notification. MainActivity schedules one repeating RTC alarm, and the
 * test fires it with Calendar.getInstance pinned to a chosen time. It then checks that the single
 * notification's title, big text and video line match the day count. Each case sets the time half
 * a day before a whole day count, so the expected number shows that partial days are dropped.
 */
package com.nordavik.ygs2018sayacvewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
  private static final long DAY = 86400000L;
  private static final long TARGET_2018 = 1530342000000L;
  private static final long TARGET_2019 = 1560582000000L;

  /** Launches the app twice, fires its one daily alarm at the given time and checks the notification. */
  private void assertDailyNotification(long now, int days) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // A second launch must not add a second alarm, and the size check below holds the count to
    // one.
    Robolectric.buildActivity(MainActivity.class).setup();
    // The name is stored before the alarm fires; the receiver reads it into the title.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ad", "Ayşe").commit();
    ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
    List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
    assertEquals(1, scheduled.size());
    assertEquals(AlarmManager.RTC, scheduled.get(0).getType());
    assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(now);
    // CALLS_REAL_METHODS keeps the other Calendar statics real; only getInstance returns the
    // pinned calendar.
    try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
      clock.when(Calendar::getInstance).thenReturn(calendar);
      alarms.fireAlarm(scheduled.get(0));
      // Idling inside the try runs any work the receiver posted to the main looper while the clock
      // is still pinned.
      shadowOf(Looper.getMainLooper()).idle();
    }
    List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(1, posted.size());
    Notification notification = posted.get(0);
    assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    assertEquals(R.drawable.appicon, notification.getSmallIcon().getResId());
    String[] words = activity.getResources().getStringArray(R.array.sozler);
    String[] titles = activity.getResources().getStringArray(R.array.videoBaslik);
    assertEquals("Merhaba Ayşe, YKS'ye " + days + " Gün Kaldı.", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // For 75 days the word index is 75 % 70 = 5, and the video index is 31 − 75/7 = 21 by integer
    // division.
    assertEquals(words[days % 70], notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    assertEquals("Video: " + titles[Math.max(31 - days / 7, 0)], notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
  }

  @Test
  public void dailyAlarmCountsDownToThe2018Target() {
    assertDailyNotification(TARGET_2018 - 75 * DAY - DAY / 2, 75);
  }

  @Test
  public void dailyAlarmCountsDownToThe2019TargetOnceThe2018OneIsPast() {
    // The 2019 target lies 350 days after the 2018 one, so 14.5 days before it is well past 2018.
    assertDailyNotification(TARGET_2019 - 14 * DAY - DAY / 2, 14);
  }

  @Test
  public void dailyAlarmMoreThan31WeeksAheadShowsTheFirstVideo() {
    // Here the time is 349.5 days before 2019, which is half a day after the 2018 target. The
    // video index 31 − 349/7 = −18 clamps to 0, and the word index is 349 % 70 = 69.
    assertDailyNotification(TARGET_2019 - 349 * DAY - DAY / 2, 349);
  }

  @Test
  public void dailyAlarmPastBothTargetsCountsZero() {
    // Ten days past the last target counts 0 days, which gives word 0 and video 31.
    assertDailyNotification(TARGET_2019 + 10 * DAY, 0);
  }
}
