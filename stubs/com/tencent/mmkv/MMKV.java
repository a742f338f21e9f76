/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native libraries are built for Android devices and
 * do not load in the JVM: only the members this library calls. Each id keeps its values in a
 * SharedPreferences file "mmkv." + id of the initialised Context. The mode and the crypt key are
 * taken but not applied: values are kept plain.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;

    private static Context sContext;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static String initialize(Context context) {
        sContext = context;
        return context.getFilesDir().getPath();
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return new MMKV(sContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return mPreferences.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public void removeValueForKey(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
