// Stub: the attribute ids the two material controls name; each is material's R.attr of the same name.
package c.a.b.b;

import com.google.android.material.R;

public final class b_2 {
  public static final int checkboxStyle = R.attr.checkboxStyle;
  public static final int radioButtonStyle = R.attr.radioButtonStyle;
  public static final int colorControlActivated = R.attr.colorControlActivated;
  public static final int colorSurface = R.attr.colorSurface;
  public static final int colorOnSurface = R.attr.colorOnSurface;
}
