/*
 * Chooses the preference factory from the argument: a null context gives NormaPreferenceFactory,
 * and any non-null context gives MMKVPreferenceFactory built with that context.
 */
package com.cv.media.lib.storage.mmkv;

import android.content.Context;

public class Factory {

    public static IPreferenceFactory get(Context context) {
        if (context == null)
            return new NormaPreferenceFactory();
        else
            return new MMKVPreferenceFactory(context);
    }

}
