/*
 * Exercises MainActivity's screen under Robolectric. Each test launches a fresh activity, clicks a
 * row by id and then inspects the next started intent, a dialog or the stored preferences. The
 * word in txtWord links several tests, because its index in the sozler array also selects the
 * day's video id. Some tests register components with the package manager so that intents resolve,
 * and that decides whether the app opens another app or falls back to a store or web link.
 */
package com.nordavik.ygs2018sayacvewidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private MainActivity activity;

  @Before
  public void launch() throws Exception {
    // AppRate keeps the context of the first launch in a static field that outlives a test.
    Field singleton = AppRate.class.getDeclaredField("singleton");
    // Nulling the field makes the next launch build AppRate afresh against this test's activity.
    singleton.setAccessible(true);
    singleton.set(null, null);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private Intent tap(int id) {
    activity.findViewById(id).performClick();
    // Gives null when the click started no activity; callers that read the result assume one was
    // started.
    return shadowOf(activity).getNextStartedActivity();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void assertChooser(Intent chooser, String title, String action, String text) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(action, inner.getAction());
    assertEquals(text, inner.getStringExtra(Intent.EXTRA_TEXT));
  }

  private int wordIndex() {
    List<String> words = Arrays.asList(activity.getResources().getStringArray(R.array.sozler));
    // Gives -1 if the shown text is not in the array, and videoOfTheDay would then fail on that
    // index.
    return words.indexOf(text(R.id.txtWord));
  }

  private String videoOfTheDay() {
    return activity.getResources().getStringArray(R.array.videoID)[wordIndex()];
  }

  /** Lets intents that match the filter resolve to the component. */
  private void resolves(ComponentName component, IntentFilter filter) {
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
  }

  @Test
  public void countdownPastTheTargetShowsZerosAndAWordOfTheFirstTen() {
    // Past the target, the title is fixed and the four fields read zero, and the shown word must
    // come from the first ten entries.
    assertEquals("YKS 2022'YE SON", text(R.id.txtYKSTitle));
    for (int id : new int[] {R.id.txtKalan, R.id.txtKalan1, R.id.txtKalan2, R.id.txtKalan3}) {
      assertEquals("0", text(id));
    }
    int index = wordIndex();
    assertTrue("word index " + index, index >= 0 && index < 10);
  }

  @Test
  public void videoOfTheDayOpensTheVideoAtTheWordsIndex() {
    String id = videoOfTheDay();
    Intent intent = tap(R.id.linVideo);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("vnd.youtube:" + id, intent.getDataString());
    assertEquals(id, intent.getStringExtra("VIDEO_ID"));
  }

  @Test
  public void howToVideoOpensInTheYouTubeApp() {
    // With activity checking off, Robolectric lets the vnd.youtube intent start, so the app opens
    // it directly.
    assertEquals("vnd.youtube:4_8wVGTnAJA", tap(R.id.linHow).getDataString());
  }

  @Test
  public void videosFallBackToTheWebPageWithNoYouTubeApp() {
    // With checking on, starting an intent that no registered activity handles throws
    // ActivityNotFoundException. The vnd.youtube intent therefore fails, and only the https
    // browser filter below can match the fallback.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    resolves(new ComponentName("browser", "browser.Main"), web);
    assertEquals("https://www.youtube.com/watch?v=" + videoOfTheDay(), tap(R.id.linVideo).getDataString());
    assertEquals("https://www.youtube.com/watch?v=4_8wVGTnAJA", tap(R.id.linHow).getDataString());
  }

  @Test
  public void shareAppOffersTheStoreLink() {
    assertChooser(tap(R.id.linShare), "Şununla paylaş", Intent.ACTION_SEND,
        "YKS Sayaç ve Widget Uygulaması: https://play.google.com/store/apps/details?id=com.sampledev.ygs2018sayacvewidget");
  }

  @Test
  public void rateAppOpensTheStorePage() {
    Intent intent = tap(R.id.linRate);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=com.sampledev.ygs2018sayacvewidget", intent.getDataString());
  }

  @Test
  public void feedbackWritesAMail() {
    Intent chooser = tap(R.id.linFeedback);
    assertChooser(chooser, "E-posta gönder", Intent.ACTION_SEND_MULTIPLE,
        "Merhaba, her türlü görüş ve önerilerinizi yazabilirsiniz.");
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertArrayEquals(new String[] {"info@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("YKS Sayaç ve Widget", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void shareTimeLeftUsesTheFourFields() {
    // After the target all four countdown fields read 0, so the shared text carries zeros.
    assertChooser(tap(R.id.linShareTime), "Şununla paylaş", Intent.ACTION_SEND,
        "YKS'ye Son 0 Gün 0 Saat 0 Dakika 0 Saniye Kaldı.");
  }

  @Test
  public void shareWordSharesTheWordShown() {
    assertChooser(tap(R.id.linShareWord), "Şununla paylaş", Intent.ACTION_SEND, text(R.id.txtWord));
  }

  @Test
  public void otherAppsDialogStartsAnInstalledApp() {
    ComponentName tyt = new ComponentName("com.sampledev.tytkonutakibi", "com.sampledev.tytkonutakibi.Main");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    // Registering a launcher filter for the package makes it count as installed, so tapping its
    // icon starts that component and closes the dialog.
    resolves(tyt, launcher);
    tap(R.id.linTYT);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.imgTyt).performClick();
    assertEquals(tyt, shadowOf(activity).getNextStartedActivity().getComponent());
    assertFalse(dialog.isShowing());
  }

  @Test
  public void otherAppsDialogFallsBackToTheStoreAndCancels() {
    tap(R.id.linTYT);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // No component is registered for this package, so the tap falls back to its store page and
    // still dismisses the dialog.
    dialog.findViewById(R.id.imgWidget).performClick();
    assertEquals("market://details?id=com.sampledev.ykskonutakibi", shadowOf(activity).getNextStartedActivity().getDataString());
    assertFalse(dialog.isShowing());
    // A fresh tap opens a new dialog, and Cancel only has to dismiss it.
    tap(R.id.linTYT);
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.btnCancel).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void interstitialAdShowsFromTheFifthCountAndResetsIt() {
    for (int i = 0; i < 3; i++) {
      tap(R.id.linAYT);
    }
    // Idling runs the ad loads posted so far; the counter still reads 4 afterwards, so loads below
    // five leave it alone.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, new PreferenceStore(activity).readInt("adCounter"));
    tap(R.id.linAYT);
    // The fourth tap raises the counter to 5. After InterstitialAd's posted load runs on the idled
    // looper, the counter reads 0, so reaching five resets it.
    assertEquals(5, new PreferenceStore(activity).readInt("adCounter"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, new PreferenceStore(activity).readInt("adCounter"));
  }

  @Test
  public void backTwiceLeaves() {
    activity.onBackPressed();
    // The first press only shows the snackbar and keeps the activity; the second press finishes
    // it.
    assertTrue(activity.snackbar.isShown());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void rateDialogOpensAfterTenDaysAndLaunchesAndLogsTheButton() throws Exception {
    // Backdating the install by 11 days and recording 10 launches meets the rate library's prompt
    // conditions, so the next launch shows the dialog.
    RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0).edit()
        .putLong("android_rate_install_date", System.currentTimeMillis() - 11 * 86400000L)
        .putInt("android_rate_launch_times", 10).commit();
    // launch() also clears the AppRate singleton, so the new activity reads the preferences
    // written above.
    launch();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The activity logs the pressed button's id under its own class name, and the neutral button's
    // id is the value of its constant.
    assertTrue(ShadowLog.getLogsForTag(MainActivity.class.getName()).stream()
        .anyMatch(log -> log.msg.equals(String.valueOf(AlertDialog.BUTTON_NEUTRAL))));
  }
}
