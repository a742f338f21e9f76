/*
 * Factory that ignores both arguments and returns a new StubPreference.
 */
package com.cv.media.lib.storage.mmkv;

public class StubPreferenceFactory implements IPreferenceFactory {
    @Override
    public IPreference create(String name, String cipherStr) {
        return new StubPreference();
    }
}
