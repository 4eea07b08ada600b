// Stub: the name the two material controls call to read a colour attribute; hands on to material's MaterialResources.
package c.a.b.b.w;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class c_2 {
  public static ColorStateList a(Context context, TypedArray attributes, int index) {
    return MaterialResources.getColorStateList(context, attributes, index);
  }
}
