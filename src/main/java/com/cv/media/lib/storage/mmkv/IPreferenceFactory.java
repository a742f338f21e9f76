/*
 * Builds an IPreference from a store name and an optional cipher string.
 */
package com.cv.media.lib.storage.mmkv;

public interface IPreferenceFactory {
    IPreference create(String name, String cipherStr);
}
