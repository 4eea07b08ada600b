/*
 * A checkbox that resolves its styling through a material theme overlay and can tint its button
 * with colors taken from the current theme. The constructor reads an optional buttonTint and the
 * useMaterialThemeColors flag. onAttachedToWindow then applies theme colors only if that flag is
 * on and no tint list was set. getMaterialThemeColorsTintList builds the theme tint list on first
 * use and keeps it in a field that setUseMaterialThemeColors also relies on, so toggling the flag
 * never rebuilds it.
 */
package c.a.b.b.o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox
  extends AppCompatCheckBox
{
  /**
   * Used twice: as the overlay style when wrapping the context, and as defStyleRes when reading
   * attributes.
   */
  private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
  /**
   * Four state sets in a fixed order: enabled+checked, enabled+unchecked, disabled+checked and
   * disabled+unchecked. A negative id means the state must be absent. Each set names both states,
   * so exactly one set matches any state, and index i of the colors array belongs to set i.
   */
  private static final int[][] ENABLED_CHECKED_STATES = { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
  private ColorStateList materialThemeColorsTintList;
  private boolean useMaterialThemeColors;
  
  public MaterialCheckBox(Context context, AttributeSet attrs)
  {
    // The theme's checkboxStyle attribute serves as the default style when the view is inflated
    // from XML.
    this(context, attrs, R.attr.checkboxStyle);
  }
  
  public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
  {
    // The context must be wrapped inside the super call. getContext() afterwards returns the
    // wrapped context, so the attribute lookup below sees the overlay.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
    Context themedContext = getContext();
    TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialCheckBox, defStyleAttr, DEF_STYLE_RES);
    // A tint is set here only when the attribute is present. If it is absent, the attach check can
    // still find no tint list and apply the theme colors.
    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialCheckBox_buttonTint));
    }
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
    // The TypedArray is returned to the pool after the last read and must not be touched
    // afterwards.
    attributes.recycle();
  }
  
  private ColorStateList getMaterialThemeColorsTintList()
  {
    // Built once and cached, so the theme colors are read the first time only and are never
    // re-read afterwards.
    if (materialThemeColorsTintList == null)
    {
      // Sized from the state array so the color and state arrays have equal length.
      int[] colors = new int[ENABLED_CHECKED_STATES.length];
      int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
      int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
      // one color per enabled/checked state combination, layered over the surface color
      colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0F);
      // Alpha 1.0 shows the activated color at its own opacity for enabled+checked.
      // Enabled+unchecked uses onSurface at 54 percent over surface.
      colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54F);
      // Both disabled entries use the same 38 percent blend, so a disabled box looks identical
      // whether checked or not.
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
    // The flag takes effect only when no button tint is set.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      // Going through the setter rather than setting the tint directly reuses the cached list.
      setUseMaterialThemeColors(true);
    }
  }
  
  /**
   * Passing true installs the theme list even over a tint from XML; passing false clears any tint
   * list, including one from XML.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
  {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false keeps the list cached and hands null instead, so turning it on again reuses the
    // same list.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
