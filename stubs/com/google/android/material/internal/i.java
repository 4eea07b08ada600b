// Stub: the name the two material controls call to read their attributes; hands on to material's ThemeEnforcement.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class i {
  public static TypedArray h(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
    return ThemeEnforcement.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes);
  }
}
