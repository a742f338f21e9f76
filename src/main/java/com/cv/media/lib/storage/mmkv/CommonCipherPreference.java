/*
 * Key-value store singleton whose backing IPreference comes from the factory chosen for a null
 * context, created under the app's package name with the cipher string "CommonCipherPreference".
 */
package com.cv.media.lib.storage.mmkv;

import com.cv.media.lib.common_utils.provider.ContextProvider;

/**
 * 加密键值对：CommonCipherPreference
 */
public class CommonCipherPreference extends Preference {

    private CommonCipherPreference() {
        setPerfImpl(
                Factory.get(null).
                        create(ContextProvider.getContext().getPackageName(), "CommonCipherPreference")
        );
    }

    /**
     * The instance is built when SingletonInnerClass is first initialized, so ContextProvider must
     * already hold a context at the first call.
     */
    public static CommonCipherPreference getInstance() {
        return SingletonInnerClass.INSTANCE;
    }

    static class SingletonInnerClass {
        static final CommonCipherPreference INSTANCE = new CommonCipherPreference();
    }
}
