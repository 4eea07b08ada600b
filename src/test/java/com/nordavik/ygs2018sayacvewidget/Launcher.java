package com.nordavik.ygs2018sayacvewidget;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part under Robolectric, launching MainActivity as Android does
 * (created, started, resumed, visible), and prints what the screen shows. It asserts nothing, and
 * its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Launcher.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println(text(activity, R.id.txtYKSTitle));
    System.out.println(text(activity, R.id.txtKalan) + " Gün " + text(activity, R.id.txtKalan1) + " Saat "
        + text(activity, R.id.txtKalan2) + " Dakika " + text(activity, R.id.txtKalan3) + " Saniye");
    System.out.println(text(activity, R.id.txtWord));
  }

  private static CharSequence text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText();
  }
}
