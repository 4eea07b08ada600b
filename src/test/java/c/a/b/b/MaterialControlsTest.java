/*
 * Checks that MaterialCheckBox and MaterialRadioButton both take an explicit buttonTint and
 * otherwise, once attached, take the four-state theme tint, which setUseMaterialThemeColors(false)
 * clears. checkTints runs the same assertions for each control, receiving its constructor and
 * setter as method references. attached builds a view from an attribute set and adds it to a
 * layout that is the activity's content, so onAttachedToWindow runs.
 */
package c.a.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import c.a.b.b.o.MaterialCheckBox;
import c.a.b.b.v.MaterialRadioButton;

import com.google.android.material.R;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialControlsTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final LinearLayout window = new LinearLayout(activity);

  private <T extends CompoundButton> T attached(BiFunction<Context, AttributeSet, T> control, String buttonTint) {
    Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
    if (buttonTint != null) {
      attrs.addAttribute(R.attr.buttonTint, buttonTint);
    }
    attrs.addAttribute(R.attr.useMaterialThemeColors, "true");
    T button = control.apply(activity, attrs.build());
    window.addView(button);
    return button;
  }

  /**
   * Returns 0 when no row of the tint list matches the given states.
   */
  private static int color(ColorStateList tint, int... states) {
    return tint.getColorForState(states, 0);
  }

  private <T extends CompoundButton> void checkTints(BiFunction<Context, AttributeSet, T> control,
      BiConsumer<T, Boolean> setUseMaterialThemeColors) {
    // The layout must be the content view before attached adds buttons, or they never get
    // onAttachedToWindow and no theme tint is set.
    activity.setContentView(window);
    // buttonTint is taken, and useMaterialThemeColors leaves a given tint alone.
    assertEquals(0xFFC62828, attached(control, "#C62828").getButtonTintList().getDefaultColor());

    T themed = attached(control, null);
    ColorStateList tint = themed.getButtonTintList();
    int enabled = android.R.attr.state_enabled;
    int checked = android.R.attr.state_checked;
    // colorControlActivated (colorSecondary) when checked, colorOnSurface (black) over colorSurface (white) at 54% and 38%.
    assertEquals(0xFF03DAC6, color(tint, enabled, checked));
    // Enabled alone matches the enabled-and-unchecked row: black at 0.54 over white leaves 255 ×
    // 0.46 ≈ 117, 0x75 in each channel.
    assertEquals(0xFF757575, color(tint, enabled));
    // Checked but not enabled hits a disabled row at 0.38: 255 × 0.62 ≈ 158, 0x9E; the empty state
    // set below matches the last row, which has the same color.
    assertEquals(0xFF9E9E9E, color(tint, checked));
    assertEquals(0xFF9E9E9E, color(tint));

    setUseMaterialThemeColors.accept(themed, false);
    assertNull(themed.getButtonTintList());
  }

  @Test
  public void checkBoxTakesButtonTintOrTheThemeColours() {
    checkTints(MaterialCheckBox::new, MaterialCheckBox::setUseMaterialThemeColors);
  }

  @Test
  public void radioButtonTakesButtonTintOrTheThemeColours() {
    checkTints(MaterialRadioButton::new, MaterialRadioButton::setUseMaterialThemeColors);
  }
}
