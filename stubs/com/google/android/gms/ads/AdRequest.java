// Stand-in for the ads SDK's AdRequest and its Builder. A request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
