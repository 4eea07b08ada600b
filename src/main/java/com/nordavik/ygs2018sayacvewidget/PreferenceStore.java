/*
 * A thin wrapper over the default SharedPreferences that reads and writes int values by key. A
 * missing key reads as 0, and writes are applied asynchronously.
 */
package com.nordavik.ygs2018sayacvewidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Throws NullPointerException for a null key; only writeInt calls it.
     */
    public void checkKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }

    public int readInt(String key){
        return this.prefs.getInt(key,0);
    }

    public void writeInt(String key, int value) {
        checkKey(key);
        // apply() updates the in-memory copy immediately, so a following readInt sees the value,
        // while the disk write happens in the background.
        this.prefs.edit().putInt(key,value).apply();
    }
}
