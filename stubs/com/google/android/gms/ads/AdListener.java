// Stand-in for the ads SDK's AdListener: onAdLoaded is empty unless overridden.
package com.google.android.gms.ads;

public class AdListener {
  public void onAdLoaded() {
  }
}
