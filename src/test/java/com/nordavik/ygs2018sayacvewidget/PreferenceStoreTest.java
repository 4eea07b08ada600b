/*
 * Checks PreferenceStore's int storage on the application context: a missing key reads 0, a
 * written value reads back, and a null key throws.
 */
package com.nordavik.ygs2018sayacvewidget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
  private final PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

  @Test
  public void readsZeroForAMissingKeyAndWhatWasWritten() {
    assertEquals(0, store.readInt("adCounter"));
    store.writeInt("adCounter", 3);
    assertEquals(3, store.readInt("adCounter"));
  }

  /**
   * The NullPointerException must come from writeInt itself when given a null key.
   */
  @Test(expected = NullPointerException.class)
  public void writeWithANullKeyThrows() {
    store.writeInt(null, 1);
  }
}
