// Stub: the name the two material controls call for a button's tint; hands on to androidx.core's CompoundButtonCompat.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class c_2 {
  public static ColorStateList b(CompoundButton button) {
    return CompoundButtonCompat.getButtonTintList(button);
  }

  public static void c(CompoundButton button, ColorStateList tint) {
    CompoundButtonCompat.setButtonTintList(button, tint);
  }
}
