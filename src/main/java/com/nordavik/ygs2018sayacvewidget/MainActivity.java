/*
 * The main screen shows a live days/hours/minutes/seconds countdown to a fixed exam time, a quote
 * and a video both chosen from the day count, and a banner ad. It also offers tiles whose clicks
 * all go through onClick to AppActions. onCreate builds prefs and actions first, because initViews
 * calls actions.showRateDialog and maybeShowAd reads prefs. onCreate also schedules the daily
 * AlarmReceiver broadcast. Each launch and each tile click increments an "adCounter" in
 * PreferenceStore, and an interstitial is requested once the stored count has reached 4.
 */
package com.nordavik.ygs2018sayacvewidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity
  extends AppCompatActivity
  implements View.OnClickListener
{
  AppActions actions;
  TextView daysText;
  LinearLayout feedbackLayout;
  TextView hoursText;
  InterstitialAd interstitialAd;
  TextView minutesText;
  PreferenceStore prefs;
  LinearLayout rateLayout;
  TextView secondsText;
  LinearLayout shareLayout;
  LinearLayout shareWordLayout;
  Snackbar snackbar;
  TextView wordText;

  /**
   * Set by initCountdown and read later by the share-word and video click cases.
   */
  String currentWord;
  String[] words;
  String[] videoIds;
  String currentVideoId;
  LinearLayout videoLayout;
  LinearLayout howLayout;
  LinearLayout shareTimeLayout;
  LinearLayout aytLayout;
  LinearLayout tytLayout;
  CountDownTimer countdownTimer;
  private void initViews() {
    // Loaded before initCountdown, which indexes both arrays.
    videoIds = getResources().getStringArray(R.array.videoID);
    words = getResources().getStringArray(R.array.sozler);

    wordText = findViewById(R.id.txtWord);
    // Created once and reused by onBackPressed, so isShown() there refers to this same snackbar.
    snackbar = Snackbar.make(findViewById(R.id.relHome), "Çıkmak için tekrar geri tuşuna basın.", Snackbar.LENGTH_LONG);
    videoLayout = findViewById(R.id.linVideo);
    howLayout = findViewById(R.id.linHow);
    shareLayout = findViewById(R.id.linShare);
    rateLayout = findViewById(R.id.linRate);
    feedbackLayout = findViewById(R.id.linFeedback);
    shareTimeLayout = findViewById(R.id.linShareTime);
    aytLayout = findViewById(R.id.linAYT);
    tytLayout = findViewById(R.id.linTYT);
    shareWordLayout = findViewById(R.id.linShareWord);


    videoLayout.setOnClickListener(this);
    howLayout.setOnClickListener(this);
    shareLayout.setOnClickListener(this);
    rateLayout.setOnClickListener(this);
    feedbackLayout.setOnClickListener(this);
    shareTimeLayout.setOnClickListener(this);
    aytLayout.setOnClickListener(this);
    tytLayout.setOnClickListener(this);
    shareWordLayout.setOnClickListener(this);

    // Must run after words is loaded and the views exist, since it indexes words and writes to
    // wordText.
    initCountdown();
    actions.showRateDialog();
  }

  private void maybeShowAd() {
    // readInt returns 0 when the key is absent. Calls that read 0 to 3 only increment. For
    // example, after four calls the stored value is 4, so the fifth call writes 5 and requests an
    // ad.
    int adCount = prefs.readInt("adCounter");
    prefs.writeInt("adCounter", adCount + 1);
    if (adCount>=4) {
      // Create the InterstitialAd and set it up.
      interstitialAd = new InterstitialAd(this);
      interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
      AdRequest adRequest = new AdRequest.Builder().build();
      interstitialAd.loadAd(adRequest);
      interstitialAd.setAdListener(new AdListener()
      {
        @Override
        public void onAdLoaded() {
          if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The counter resets only here, once the isLoaded() check passes. A call whose ad never
            // gets that far leaves the count climbing.
            prefs.writeInt("adCounter", 0);
          }
        }
      });

    }
    // Logs the value just written, or 0 if the listener has already reset it.
    Log.d("ad:", prefs.readInt("adCounter") +"");
  }

  private void initAds() {
    MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

    AdView mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }

  private void initCountdown() {
    String target = "YKS 2021'E SON";
    daysText = findViewById(R.id.txtKalan);
    hoursText = findViewById(R.id.txtKalan1);
    minutesText = findViewById(R.id.txtKalan2);
    secondsText = findViewById(R.id.txtKalan3);
    TextView yksTitle = findViewById(R.id.txtYKSTitle);

    long now = System.currentTimeMillis();
    long time = 1624695300000L;
    // The first target applies until it passes; after that the later target and its title are used
    // together.
    if (now > time) {
      time = 1655540100000L;
      target = "YKS 2022'YE SON";
    }

    yksTitle.setText(target);

    // round the target time down to a multiple of 100 seconds
    long timeDif = time - time % 100000L - now;

    // With a non-positive duration, once both targets have passed, CountDownTimer calls onFinish
    // right away and the display shows zeros.
    countdownTimer = new CountDownTimer(timeDif, 1000) {

      public void onTick(long millis) {
        // Units are peeled off largest first. For example, 90,061,000 ms left gives 1 day, 1 hour,
        // 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        daysText.setText(days + "");
        hoursText.setText(hours + "");
        minutesText.setText(minutes + "");
        secondsText.setText(seconds + "");
      }

      public void onFinish() {
        daysText.setText(String.valueOf(0));
        hoursText.setText(String.valueOf(0));
        minutesText.setText(String.valueOf(0));
        secondsText.setText(String.valueOf(0));
      }
    };
    countdownTimer.start();

    // Computed once from the starting difference, so the quote and video stay fixed until the
    // activity is recreated.
    long countDays = TimeUnit.MILLISECONDS.toDays(timeDif);
    int videoIndex = 0;


    try {
      // The cast happens before the modulo. With 45 days left, this picks words[45] and video
      // index 15. A negative count gives a negative index, which throws into the catch, and then
      // the same random 0 to 9 index picks both quote and video.
      currentWord = words[(int)countDays%70];
      videoIndex = (int)(countDays%30L);
    }catch (Exception ex) {
      videoIndex = new Random().nextInt(10);
      currentWord = words[videoIndex];
    }


    wordText.setText(currentWord);
    // Indexes up to 29 are used, so videoID must hold at least 30 entries.
    currentVideoId = videoIds[videoIndex];
  }

  @Override
  protected void onDestroy() {
    // The timer holds this activity until the target, so it stops with it.
    countdownTimer.cancel();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // The snackbar asks the user to press back again to exit; leaving happens only while isShown() is
    // true.
    if (snackbar.isShown()) {
      super.onBackPressed();
    }else{
      snackbar.show();
    }
  }

  @Override
  public void onClick(View view) {
    // Runs before the switch, so every tile click counts toward the ad counter, including clicks
    // that match no case.
    maybeShowAd();
    switch (view.getId()) {
      case R.id.linFeedback:
        actions.sendFeedbackEmail();
        break;
      case R.id.linHow:
        actions.openHowVideo();
        break;
      case R.id.linRate:
        actions.openPlayStore();
        break;
      case R.id.linShare:
        actions.shareApp();
        break;
      case R.id.linShareTime:
        String shareText = "YKS'ye Son ";
        // Reads the text the countdown currently shows, so the shared string matches the screen at
        // the moment of the click.
        shareText += daysText.getText().toString()+" Gün ";
        shareText += hoursText.getText().toString()+" Saat ";
        shareText += minutesText.getText().toString()+" Dakika ";
        shareText += secondsText.getText().toString()+" Saniye ";
        shareText += "Kaldı.";
        actions.shareText(shareText);
        break;
      case R.id.linTYT:
        actions.showOtherAppsDialog(this);
        break;
      case R.id.linVideo:
        actions.openVideo(currentVideoId);
        break;
      case R.id.linShareWord:
        actions.shareText(currentWord);
        break;

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Built from the application context so the store does not hold on to this activity.
    prefs = new PreferenceStore(getApplicationContext());
    actions = new AppActions(this);
    // Must follow the creation of prefs and actions, which it and the click handler use.
    initViews();
    initAds();
    // Opening the screen counts toward the ad counter just like a click does.
    maybeShowAd();
    // The same PendingIntent on every launch, so the daily alarm is replaced, not added.
    PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
  }
}
