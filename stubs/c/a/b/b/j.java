// Stub: the style ids the two material controls name; each is material's R.style of the same name.
package c.a.b.b;

import com.google.android.material.R;

public final class j {
  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
}
