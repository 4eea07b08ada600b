/*
 * Launches outside screens on behalf of a wrapped Activity: the store page, a feedback email
 * chooser, share sheets for the app link or any text, companion apps with a store fallback, videos
 * in the YouTube app with a browser fallback, a custom dialog that links to the other apps, and
 * the AppRate prompt. MainActivity creates one instance and calls these methods from its click
 * handler. Each start uses the stored activity, except the dialog, which is built on the activity
 * passed to it.
 */
package com.nordavik.ygs2018sayacvewidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class AppActions {
    /**
     * Every intent here is started through this activity, and the reference is held for as long as
     * this object lives.
     */
    Activity activity;

    public AppActions(Activity activity) {
        this.activity = activity;
        new PreferenceStore(activity);
    }

    public void openPlayStore() {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.sampledev.ygs2018sayacvewidget"));
        activity.startActivity(goToMarket);
    }

    public void sendFeedbackEmail() {
        // The chooser makes the user pick a mail client each time, with the address, subject and
        // body prefilled.
        Intent Email = new Intent(Intent.ACTION_SEND_MULTIPLE);
        Email.setType("text/plain");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@mail.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "YKS Sayaç ve Widget");
        Email.putExtra(Intent.EXTRA_TEXT, "Merhaba, her türlü görüş ve önerilerinizi yazabilirsiniz.");
        activity.startActivity(Intent.createChooser(Email, "E-posta gönder"));
    }

    public void shareApp() {
        Intent shareIntent = new Intent();
        // NEW_TASK lets the chosen share target run in its own task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "YKS Sayaç ve Widget Uygulaması: https://play.google.com/store/apps/details?id=com.sampledev.ygs2018sayacvewidget");
        shareIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(shareIntent, "Şununla paylaş"));
    }

    /**
     * Shares arbitrary text; MainActivity uses it for the countdown string and the current quote.
     */
    public void shareText(String text) {
        Intent shareIntent = new Intent();
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(shareIntent, "Şununla paylaş"));
    }

    public void openOtherApp(String type) {
        String package_ = "";
        // Only the exact string "TYT" selects the first package; "AYT" and any other value select
        // the second. A null type throws at equals.
        if (type.equals("TYT")) {
            package_ = "com.sampledev.tytkonutakibi";
        }else{
            package_ = "com.sampledev.ykskonutakibi";
        }
        try {
            // getLaunchIntentForPackage returns null when the app is not installed, and
            // startActivity(null) throws. The catch then opens the store page for the same
            // package.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(package_);
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="+package_ ));
            activity.startActivity(intent);
        }
    }

    /**
     * The dialog is built on the activity passed in, but the apps it opens are started through the
     * field.
     */
    public void showOtherAppsDialog(Activity activity) {
        // custom dialog
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_otherapps);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These lookups work only after setContentView above has inflated the dialog layout.
        Button dialogButton = dialog.findViewById(R.id.btnCancel);

        ImageView img_tyt = dialog.findViewById(R.id.imgTyt);
        ImageView img_widget = dialog.findViewById(R.id.imgWidget);

        img_tyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image launches its app and then closes the dialog; the cancel button only
                // closes it.
                openOtherApp("TYT");
                dialog.dismiss();
            }
        });

        img_widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOtherApp("AYT");
                dialog.dismiss();
            }
        });



        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }



    /**
     * First tries the vnd.youtube URI, which the YouTube app handles. If startActivity throws, for
     * example because no app handles that scheme, the same video opens as a web URL.
     */
    public void openHowVideo() {
        try {
            // Start the standalone player
            String video_id = "4_8wVGTnAJA";
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + video_id));
            intent.putExtra("VIDEO_ID", video_id);
            activity.startActivity(intent);
        } catch (Exception ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/watch?v=4_8wVGTnAJA"));
            activity.startActivity(intent);
        }
    }

    /**
     * monitor() records this call as a launch. showRateDialogIfMeetsConditions shows the prompt
     * only when the 10 install days and 10 launches set here are reached, then waits 2 days
     * between reminders after "later".
     */
    public void showRateDialog() {
        AppRate appRate = AppRate.with(activity);
        appRate.setInstallDays(10);
        appRate.setLaunchTimes(10);
        appRate.setRemindInterval(2);
        appRate.setShowLaterButton(true);
        appRate.setDebug(false);
        appRate.setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int i) {
                        // Logs only the index of the pressed button; the choice is not otherwise
                        // acted on.
                        Log.d(MainActivity.class.getName(), Integer.toString(i));
                    }
                });
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(activity);
    }

    /**
     * Same two-step launch as openHowVideo, but for the id passed in, which MainActivity picks
     * from the day count.
     */
    public void openVideo(String currentVideoId) {
        try {
            // Start the standalone player
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + currentVideoId));
            intent.putExtra("VIDEO_ID", currentVideoId);
            activity.startActivity(intent);
        } catch (Exception ex) {
            String url = "https://www.youtube.com/watch?v="+currentVideoId;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
