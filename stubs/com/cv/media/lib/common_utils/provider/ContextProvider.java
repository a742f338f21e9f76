/*
 * Stand-in for ContextProvider of the maker's common library (com.cv.media.lib.common_utils),
 * which no registry serves: only what this library calls.
 */
package com.cv.media.lib.common_utils.provider;

import android.content.Context;

/**
 * Gives the library the application Context, which its caller hands in once through setContext.
 */
public class ContextProvider {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
