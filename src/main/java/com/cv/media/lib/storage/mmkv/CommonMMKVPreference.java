/*
 * Key-value store singleton backed by the factory that Factory picks for a non-null context,
 * created under the app's package name with no cipher string.
 */
package com.cv.media.lib.storage.mmkv;

import com.cv.media.lib.common_utils.provider.ContextProvider;

/**
 * 公共键值对：CommonMMKVPreference
 */
public class CommonMMKVPreference extends Preference {

    private CommonMMKVPreference() {
        setPerfImpl(
                Factory.get(ContextProvider.getContext()).
                        create(ContextProvider.getContext().getPackageName(), null)
        );
    }

    /**
     * The first call initializes the holder class and runs the constructor, so ContextProvider
     * must already supply a context.
     */
    public static CommonMMKVPreference getInstance() {
        return SingletonInnerClass.INSTANCE;
    }

    static class SingletonInnerClass {
        static final CommonMMKVPreference INSTANCE = new CommonMMKVPreference();
    }
}
