// Stand-in for the ads SDK's MobileAds (no ads package is served here): initialize(context, appId) does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {
  public static void a(Context context, String appId) {
  }
}
