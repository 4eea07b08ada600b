// Stub: the name the material radio button c.a.b.b.v.a_2 extends; hands on to appcompat's AppCompatRadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class r extends AppCompatRadioButton {
  public r(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
