// Stub: the styleables the two material controls read; each is material's R.styleable of the same name.
package c.a.b.b;

import com.google.android.material.R;

public final class k {
  public static final int[] MaterialCheckBox = R.styleable.MaterialCheckBox;
  public static final int MaterialCheckBox_buttonTint = R.styleable.MaterialCheckBox_buttonTint;
  public static final int MaterialCheckBox_useMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;
  public static final int[] MaterialRadioButton = R.styleable.MaterialRadioButton;
  public static final int MaterialRadioButton_buttonTint = R.styleable.MaterialRadioButton_buttonTint;
  public static final int MaterialRadioButton_useMaterialThemeColors = R.styleable.MaterialRadioButton_useMaterialThemeColors;
}
