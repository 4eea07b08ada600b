// Stand-in for the ads SDK's InterstitialAd, with no ad server: loadAd (c) posts to the main looper,
// where a blank ad becomes loaded and the listener's onAdLoaded (j) runs. isLoaded (b) is true from
// then until show (i). f is setAdUnitId, d is setAdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
  private b_2 listener = new b_2();
  private boolean loaded;

  public h(Context context) {
  }

  public void f(String adUnitId) {
  }

  public void c(d_2 request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loaded = true;
        listener.j();
      }
    });
  }

  public void d(b_2 listener) {
    this.listener = listener;
  }

  public boolean b() {
    return loaded;
  }

  public void i() {
    loaded = false;
  }
}
