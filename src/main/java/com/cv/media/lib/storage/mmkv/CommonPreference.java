/*
 * Key-value store singleton backed by the null-context factory, created under the app's package
 * name with no cipher string.
 */
package com.cv.media.lib.storage.mmkv;

import com.cv.media.lib.common_utils.provider.ContextProvider;

public class CommonPreference extends Preference {

    private CommonPreference() {
        setPerfImpl(Factory.get(null).create(ContextProvider.getContext().getPackageName(), null));
    }

    /**
     * The first call builds the instance through the holder class.
     */
    public static CommonPreference getInstance() {
        return SingletonInnerClass.INSTANCE;
    }

    static class SingletonInnerClass {
        static final CommonPreference INSTANCE = new CommonPreference();
    }
}
