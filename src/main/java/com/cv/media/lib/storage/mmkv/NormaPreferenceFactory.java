/*
 * Backs IPreference with Android SharedPreferences: create opens the private file named by name,
 * using the Context held by ContextProvider, and wraps it in SharedPreference. With a cipherStr,
 * each typed value is turned into its String form, encrypted by CipherTrayPreference.encrypt and
 * stored as a string, and the getters decrypt and parse it back. With a null cipherStr, each value
 * goes to the SharedPreferences setter of its own type. ContextProvider must hold a Context before
 * create is called.
 */
package com.cv.media.lib.storage.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.cv.media.lib.common_utils.provider.ContextProvider;
import com.cv.media.lib.storage.sp.CipherTrayPreference;

/**
 * Creates stores over the SharedPreferences named by name. With a cipherStr every value is kept
 * as text encrypted with it; without one values are kept plain, each in its own type.
 */
public class NormaPreferenceFactory implements IPreferenceFactory {

    @Override
    public IPreference create(String name, String cipherStr) {
        return new SharedPreference(
                ContextProvider.getContext().getSharedPreferences(name, Context.MODE_PRIVATE), cipherStr);
    }

    static class SharedPreference implements IPreference {

        private final SharedPreferences mPreferences;
        /**
         * Null selects plain typed storage; otherwise it is the key every value is encrypted and
         * decrypted with.
         */
        private final String mCipherStr;

        SharedPreference(SharedPreferences preferences, String cipherStr) {
            mPreferences = preferences;
            mCipherStr = cipherStr;
        }

        @Override
        public String getString(final String key) {
            return getString(key, null);
        }

        @Override
        public String getString(final String key, final String defValue) {
            // Reads the raw text with a null default, so an absent key is told apart and answered
            // with defValue without any decryption.
            String value = mPreferences.getString(key, null);
            if (value == null)
                return defValue;
            return mCipherStr == null ? value : CipherTrayPreference.decrypt(mCipherStr, value);
        }

        @Override
        public int getInt(final String key, final int defValue) {
            // Plain mode reads the int slot, so the key must have been written by putInt;
            // SharedPreferences throws ClassCastException for a value of another type.
            if (mCipherStr == null)
                return mPreferences.getInt(key, defValue);
            // In cipher mode an absent key yields defValue; otherwise the decrypted text is
            // parsed, e.g. putInt(k, 7) stored encrypt("7"), which decrypts to "7" and parses to
            // 7.
            String value = getString(key);
            return value == null ? defValue : Integer.parseInt(value);
        }

        @Override
        public float getFloat(final String key, final float defValue) {
            if (mCipherStr == null)
                return mPreferences.getFloat(key, defValue);
            String value = getString(key);
            return value == null ? defValue : Float.parseFloat(value);
        }

        @Override
        public long getLong(final String key, final long defValue) {
            if (mCipherStr == null)
                return mPreferences.getLong(key, defValue);
            String value = getString(key);
            return value == null ? defValue : Long.parseLong(value);
        }

        @Override
        public boolean getBoolean(final String key, final boolean defValue) {
            if (mCipherStr == null)
                return mPreferences.getBoolean(key, defValue);
            String value = getString(key);
            return value == null ? defValue : Boolean.parseBoolean(value);
        }

        @Override
        public void putString(final String key, final String value) {
            // A null value skips encryption and is passed on as null, which SharedPreferences
            // treats as a removal; apply updates the in-memory copy at once and writes to disk
            // later.
            mPreferences.edit().putString(key, mCipherStr == null || value == null
                    ? value : CipherTrayPreference.encrypt(mCipherStr, value)).apply();
        }

        @Override
        public void putInt(final String key, final int value) {
            // With a cipher, the int goes through putString as its decimal text, so it is
            // encrypted like a string.
            if (mCipherStr == null)
                mPreferences.edit().putInt(key, value).apply();
            else
                putString(key, String.valueOf(value));
        }

        @Override
        public void putFloat(final String key, final float value) {
            if (mCipherStr == null)
                mPreferences.edit().putFloat(key, value).apply();
            else
                putString(key, String.valueOf(value));
        }

        @Override
        public void putLong(final String key, final long value) {
            if (mCipherStr == null)
                mPreferences.edit().putLong(key, value).apply();
            else
                putString(key, String.valueOf(value));
        }

        @Override
        public void putBoolean(final String key, final boolean value) {
            if (mCipherStr == null)
                mPreferences.edit().putBoolean(key, value).apply();
            else
                putString(key, String.valueOf(value));
        }

        @Override
        public void remove(final String key) {
            // Needs no cipher handling, since both modes keep the value under the plain key.
            mPreferences.edit().remove(key).apply();
        }
    }
}
