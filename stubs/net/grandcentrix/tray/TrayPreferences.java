/*
 * Stand-in for Tray's TrayPreferences (net.grandcentrix.tray), which no registry serves: only the
 * members this library calls. Each module keeps its values as text in a SharedPreferences file of
 * its own, "tray." + module; the version is not used.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

public class TrayPreferences {

    private final SharedPreferences mPreferences;

    public TrayPreferences(Context context, String module, int version) {
        mPreferences = context.getSharedPreferences("tray." + module, Context.MODE_PRIVATE);
    }

    public String getString(String key) throws ItemNotFoundException {
        if (!mPreferences.contains(key))
            throw new ItemNotFoundException(key);
        return mPreferences.getString(key, null);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
