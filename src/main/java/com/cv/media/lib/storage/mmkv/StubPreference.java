/*
 * Implements IPreference over a HashMap, so values live only as long as this object and no file is
 * touched. Every typed getter shares one generic lookup that returns the stored object cast to the
 * requested type, or the default when the key is missing.
 */
package com.cv.media.lib.storage.mmkv;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its values in memory for its own life.
 */
public class StubPreference implements IPreference {

    private final Map<String, Object> mValues = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T get(final String key, final T defValue) {
        // Checks containsKey rather than null, so a key put with a null value gives null instead
        // of defValue: after putString("a", null), getString("a", "d") returns null.
        return mValues.containsKey(key) ? (T) mValues.get(key) : defValue;
    }

    @Override
    public String getString(final String key) {
        return get(key, null);
    }

    @Override
    public String getString(final String key, final String defValue) {
        return get(key, defValue);
    }

    @Override
    public int getInt(final String key, final int defValue) {
        return get(key, defValue);
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        return get(key, defValue);
    }

    @Override
    public long getLong(final String key, final long defValue) {
        return get(key, defValue);
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        return get(key, defValue);
    }

    @Override
    public void putString(final String key, final String value) {
        mValues.put(key, value);
    }

    @Override
    public void putInt(final String key, final int value) {
        mValues.put(key, value);
    }

    @Override
    public void putFloat(final String key, final float value) {
        mValues.put(key, value);
    }

    @Override
    public void putLong(final String key, final long value) {
        mValues.put(key, value);
    }

    @Override
    public void putBoolean(final String key, final boolean value) {
        mValues.put(key, value);
    }

    @Override
    public void remove(final String key) {
        // After removal, the next getter for this key returns its default again.
        mValues.remove(key);
    }
}
