// Stand-in for the ads SDK's AdListener: j() is onAdLoaded, empty unless overridden.
package com.google.android.gms.ads;

public class b_2 {
  public void j() {
  }
}
