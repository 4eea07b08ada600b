package c.a.b.b.v;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.r;

import c.a.b.b.b_2;
import c.a.b.b.j;
import c.a.b.b.k;
import c.a.b.b.w.c_2;

import com.google.android.material.internal.i;

public class a_2
  extends r
{
  private static final int g = j.Widget_MaterialComponents_CompoundButton_RadioButton;
  /**
   * Same order as the colors indices below. A ColorStateList takes the first row that matches, so
   * every row names both the enabled and the checked state.
   */
  private static final int[][] h = { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
  private ColorStateList e;
  private boolean f;
  
  public a_2(Context context, AttributeSet attrs)
  {
    this(context, attrs, b_2.radioButtonStyle);
  }
  
  public a_2(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(com.google.android.material.theme.a.a_2.c(context, attrs, defStyleAttr, g), attrs, defStyleAttr);
    // Read attributes from the context given to super, not from the constructor's argument.
    Context themedContext = getContext();
    TypedArray attributes = i.h(themedContext, attrs, k.MaterialRadioButton, defStyleAttr, g);
    if (attributes.hasValue(k.MaterialRadioButton_buttonTint)) {
      androidx.core.widget.c_2.c(this, c_2.a(themedContext, attributes, k.MaterialRadioButton_buttonTint));
    }
    // Nothing is applied yet; onAttachedToWindow acts on this flag.
    f = attributes.getBoolean(k.MaterialRadioButton_useMaterialThemeColors, false);
    attributes.recycle();
  }
  
  private ColorStateList getMaterialThemeColorsTintList()
  {
    // Lazily built and kept in e, so theme colors are sampled once per view.
    if (e == null)
    {
      int activatedColor = c.a.b.b.q.a_2.c(this, b_2.colorControlActivated);
      int onSurfaceColor = c.a.b.b.q.a_2.c(this, b_2.colorOnSurface);
      int surfaceColor = c.a.b.b.q.a_2.c(this, b_2.colorSurface);
      int[] colors = new int[h.length];
      // one color per enabled/checked state combination, layered over the surface color
      colors[0] = c.a.b.b.q.a_2.f(surfaceColor, activatedColor, 1.0F);
      colors[1] = c.a.b.b.q.a_2.f(surfaceColor, onSurfaceColor, 0.54F);
      // Both disabled rows share 0.38 whether checked or not; only the enabled rows differ.
      colors[2] = c.a.b.b.q.a_2.f(surfaceColor, onSurfaceColor, 0.38F);
      colors[3] = c.a.b.b.q.a_2.f(surfaceColor, onSurfaceColor, 0.38F);
      e = new ColorStateList(h, colors);
    }
    return e;
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Only acts when the flag is set and c_2.b(this) returns null.
    if ((f) && (androidx.core.widget.c_2.b(this) == null)) {
      setUseMaterialThemeColors(true);
    }
  }
  
  public void setUseMaterialThemeColors(boolean f)
  {
    this.f = f;
    // Disabling leaves e cached, so re-enabling reuses it.
    androidx.core.widget.c_2.c(this, f ? getMaterialThemeColorsTintList() : null);
  }
}
