// Stub: the name the material check box c.a.b.b.o.a_2 extends; hands on to appcompat's AppCompatCheckBox.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class f extends AppCompatCheckBox {
  public f(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
