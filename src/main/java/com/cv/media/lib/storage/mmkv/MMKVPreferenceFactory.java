/*
 * Backs IPreference with MMKV. The constructor initialises MMKV with the Context, and each create
 * opens the MMKV instance for the given name and wraps it in an IPreference whose methods map one
 * to one onto MMKV's decode, encode and removeValueForKey calls. A factory must be constructed
 * before create is called, since mmkvWithID needs MMKV initialised.
 */
package com.cv.media.lib.storage.mmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Initialises MMKV with the Context and creates stores over MMKV instances, with cipherStr as
 * their crypt key.
 */
public class MMKVPreferenceFactory implements IPreferenceFactory {

    public MMKVPreferenceFactory(Context context) {
        // Must run before any mmkvWithID call; building another factory initialises MMKV again
        // with that factory's Context.
        MMKV.initialize(context);
    }

    @Override
    public IPreference create(String name, String cipherStr) {
        // Opened in single-process mode with cipherStr as the crypt key. The anonymous store below
        // captures this one instance, so every method of a created store reads and writes it.
        final MMKV mmkv = MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE, cipherStr);
        return new IPreference() {
            @Override
            public String getString(final String key) {
                // MMKV gives null here for an absent key, which is what the absent-key check in
                // PreferenceTest expects.
                return mmkv.decodeString(key);
            }

            @Override
            public String getString(final String key, final String defValue) {
                return mmkv.decodeString(key, defValue);
            }

            @Override
            public int getInt(final String key, final int defValue) {
                return mmkv.decodeInt(key, defValue);
            }

            @Override
            public float getFloat(final String key, final float defValue) {
                return mmkv.decodeFloat(key, defValue);
            }

            @Override
            public long getLong(final String key, final long defValue) {
                return mmkv.decodeLong(key, defValue);
            }

            @Override
            public boolean getBoolean(final String key, final boolean defValue) {
                return mmkv.decodeBool(key, defValue);
            }

            @Override
            public void putString(final String key, final String value) {
                mmkv.encode(key, value);
            }

            @Override
            public void putInt(final String key, final int value) {
                mmkv.encode(key, value);
            }

            @Override
            public void putFloat(final String key, final float value) {
                mmkv.encode(key, value);
            }

            @Override
            public void putLong(final String key, final long value) {
                mmkv.encode(key, value);
            }

            @Override
            public void putBoolean(final String key, final boolean value) {
                mmkv.encode(key, value);
            }

            @Override
            public void remove(final String key) {
                mmkv.removeValueForKey(key);
            }
        };
    }
}
