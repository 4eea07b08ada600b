// Stand-in for the ads SDK's MobileAds (no ads package is served here): initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  public static void initialize(Context context, String appId) {
  }
}
