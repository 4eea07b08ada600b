// Stub: the name the two material controls call for theme colours; hands on to material's MaterialColors.
package c.a.b.b.q;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class a_2 {
  public static int c(View view, int attr) {
    return MaterialColors.getColor(view, attr);
  }

  public static int f(int background, int overlay, float alpha) {
    return MaterialColors.layer(background, overlay, alpha);
  }
}
