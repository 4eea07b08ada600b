/*
 * A radio button that applies a material theme overlay to its context and can tint its button with
 * a list derived from the theme. Construction reads buttonTint, if present, and a
 * useMaterialThemeColors flag. When the view is attached, the theme list is applied only if the
 * flag is set and no tint list exists. The list is built lazily by getMaterialThemeColorsTintList
 * and cached in a field that setUseMaterialThemeColors shares, so the theme colors are sampled at
 * most once per instance.
 */
package c.a.b.b.v;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton
  extends AppCompatRadioButton
{
  /**
   * Style resource applied both by the overlay wrap and as the fallback style for attribute
   * lookup.
   */
  private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
  /**
   * Order matters: enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked. A
   * negative id requires that state to be off. Because each set names both states, any combination
   * matches exactly one entry, and the color at the same index is chosen.
   */
  private static final int[][] ENABLED_CHECKED_STATES = { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
  private ColorStateList materialThemeColorsTintList;
  private boolean useMaterialThemeColors;
  
  public MaterialRadioButton(Context context, AttributeSet attrs)
  {
    // With XML inflation, the theme's radioButtonStyle attribute supplies the default style.
    this(context, attrs, R.attr.radioButtonStyle);
  }
  
  public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr)
  {
    // The overlay-wrapped context is handed to the superclass, so getContext() below returns it
    // and attributes resolve against it.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
    Context themedContext = getContext();
    TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, defStyleAttr, DEF_STYLE_RES);
    // Without this attribute no tint list is set here, which leaves room for the theme colors on
    // attach.
    if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
    }
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    // The array goes back to its pool, so no reads may follow.
    attributes.recycle();
  }
  
  private ColorStateList getMaterialThemeColorsTintList()
  {
    // Lazily built and kept, so theme colors are sampled once per view.
    if (materialThemeColorsTintList == null)
    {
      int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
      // One slot per state set, matching the length of the state array.
      int[] colors = new int[ENABLED_CHECKED_STATES.length];
      // one color per enabled/checked state combination, layered over the surface color
      colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0F);
      // For example, enabled but unchecked gives onSurface at 54 percent opacity composited over
      // surface, while enabled+checked shows the activated color at full strength.
      colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54F);
      // The two disabled states share the 38 percent blend, so checked and unchecked look the same
      // when disabled.
      colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);
      colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);
      materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
    }
    return materialThemeColorsTintList;
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Only acts when the flag is set and no button tint is set.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      // Calling the setter keeps the flag and the applied tint consistent and uses the cached
      // list.
      setUseMaterialThemeColors(true);
    }
  }
  
  /**
   * true overrides any existing tint, including one from XML, with the theme list; false removes
   * the tint list entirely.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
  {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Disabling leaves the list cached, so re-enabling reuses it.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
