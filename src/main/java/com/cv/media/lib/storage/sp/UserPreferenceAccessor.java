package com.cv.media.lib.storage.sp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Typed read and write access to stored preferences. Each getter takes a default that is returned
 * when no value is found, and the one-argument getString returns null in that case. put is
 * overloaded by value type, so the compile-time type of the argument picks the overload: put(k, 1)
 * runs the int version and put(k, 1L) the long one. Keys must not be null. Only String values may
 * be null. remove deletes a single key.
 */
public interface UserPreferenceAccessor {

    /**
     * Returns the preference's value for a key.
     *
     * @param key preference's key
     * @param defaultValue default value if there was no preference found
     * @return the value if there is a value for this key, otherwise the defaultValue is returned
     */
    public boolean getBoolean(@NonNull String key, boolean defaultValue);

    /**
     * Returns the preference's value for a key.
     *
     * @param key preference's key
     * @param defaultValue default value if there was no preference found
     * @return the value if there is a value for this key, otherwise the defaultValue is returned
     */
    public float getFloat(@NonNull String key, float defaultValue);

    /**
     * Returns the preference's value for a key.
     *
     * @param key preference's key
     * @param defaultValue default value if there was no preference found
     * @return the value if there is a value for this key, otherwise the defaultValue is returned
     */
    public int getInt(@NonNull String key, int defaultValue);

    /**
     * Returns the preference's value for a key.
     *
     * @param key preference's key
     * @param defaultValue default value if there was no preference found
     * @return the value if there is a value for this key, otherwise the defaultValue is returned
     */
    public long getLong(@NonNull String key, long defaultValue);

    /**
     * Returns the preference's value for a key.
     *
     * @param key preference's key
     * @return the stored String or null if no value is set or value is null
     */
    @Nullable
    public String getString(@NonNull String key);

    /**
     * Returns the preference's value for a key.
     *
     * @param key preference's key
     * @param defaultValue default value if there was no preference found
     * @return the stored String, or the defaultValue if no value is set
     */
    @Nullable
    public String getString(@NonNull String key, @Nullable String defaultValue);

    /**
     * Saves a String to the preferences.
     *
     * @param key preference's key
     * @param value preference's value
     */
    public void put(@NonNull String key, @Nullable String value);

    /**
     * Saves an int to the preferences.
     *
     * @param key preference's key
     * @param value preference's value
     */
    public void put(@NonNull String key, int value);

    /**
     * Saves an float to the preferences.
     *
     * @param key preference's key
     * @param value preference's value
     */
    public void put(@NonNull String key, float value);

    /**
     * Saves an long to the preferences.
     *
     * @param key preference's key
     * @param value preference's value
     */
    public void put(@NonNull String key, long value);

    /**
     * Saves an boolean to the preferences.
     *
     * @param key preference's key
     * @param value preference's value
     */
    public void put(@NonNull String key, boolean value);

    /**
     * Delete a value from the preferences.
     *
     * @param key preference's key
     */
    public void remove(@NonNull String key);
}
