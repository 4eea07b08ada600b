package c.a.b.b.o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.f;

import c.a.b.b.b_2;
import c.a.b.b.j;
import c.a.b.b.k;
import c.a.b.b.w.c_2;

import com.google.android.material.internal.i;

public class a_2
  extends f
{
  private static final int g = j.Widget_MaterialComponents_CompoundButton_CheckBox;
  /**
   * Row order must match the colors indices below: enabled+checked, enabled+unchecked,
   * disabled+checked, disabled+unchecked. A ColorStateList takes the first row that matches, so
   * each row names both states.
   */
  private static final int[][] h = { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
  private ColorStateList e;
  private boolean f;
  
  public a_2(Context context, AttributeSet attrs)
  {
    this(context, attrs, b_2.checkboxStyle);
  }
  
  public a_2(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(com.google.android.material.theme.a.a_2.c(context, attrs, defStyleAttr, g), attrs, defStyleAttr);
    // Attributes are resolved against getContext(), the context handed to super, not the raw
    // constructor argument.
    Context themedContext = getContext();
    TypedArray attributes = i.h(themedContext, attrs, k.MaterialCheckBox, defStyleAttr, g);
    if (attributes.hasValue(k.MaterialCheckBox_buttonTint)) {
      androidx.core.widget.c_2.c(this, c_2.a(themedContext, attributes, k.MaterialCheckBox_buttonTint));
    }
    // Only stored here; the theme colors are applied later, in onAttachedToWindow.
    f = attributes.getBoolean(k.MaterialCheckBox_useMaterialThemeColors, false);
    attributes.recycle();
  }
  
  private ColorStateList getMaterialThemeColorsTintList()
  {
    // Built once and cached in e, so the theme colors are read the first time only and are never
    // re-read afterwards.
    if (e == null)
    {
      int[] colors = new int[h.length];
      int activatedColor = c.a.b.b.q.a_2.c(this, b_2.colorControlActivated);
      int surfaceColor = c.a.b.b.q.a_2.c(this, b_2.colorSurface);
      int onSurfaceColor = c.a.b.b.q.a_2.c(this, b_2.colorOnSurface);
      // one color per enabled/checked state combination, layered over the surface color
      colors[0] = c.a.b.b.q.a_2.f(surfaceColor, activatedColor, 1.0F);
      colors[1] = c.a.b.b.q.a_2.f(surfaceColor, onSurfaceColor, 0.54F);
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
    // The flag takes effect only when c_2.b(this) returns null.
    if ((f) && (androidx.core.widget.c_2.b(this) == null)) {
      setUseMaterialThemeColors(true);
    }
  }
  
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
  {
    f = useMaterialThemeColors;
    // Passing false keeps e cached and hands null instead, so turning it on again reuses the same
    // list.
    androidx.core.widget.c_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
