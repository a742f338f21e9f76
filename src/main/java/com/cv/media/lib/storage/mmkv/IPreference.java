/*
 * Typed key-value access used by the mmkv singletons: getters take a fallback value, except the
 * single-argument getString, and remove deletes one key. IPreferenceFactory.create returns it, and
 * the Common* classes hand it to setPerfImpl.
 */
package com.cv.media.lib.storage.mmkv;

public interface IPreference {
    String getString(final String key);

    String getString(final String key, final String defValue);

    int getInt(final String key, final int defValue);

    float getFloat(final String key, final float defValue);

    long getLong(final String key, final long defValue);

    boolean getBoolean(final String key, final boolean defValue);

    void putString(final String key, final String value);

    void putInt(final String key, final int value);

    void putFloat(final String key, final float value);

    void putLong(final String key, final long value);

    void putBoolean(final String key, final boolean value);

    void remove(final String key);
}
