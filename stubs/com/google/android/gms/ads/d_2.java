// Stand-in for the ads SDK's AdRequest; a_2 is its Builder, d() is build(). A request carries nothing.
package com.google.android.gms.ads;

public class d_2 {
  public static class a_2 {
    public d_2 d() {
      return new d_2();
    }
  }
}
