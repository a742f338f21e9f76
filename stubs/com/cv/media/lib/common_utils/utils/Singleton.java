/*
 * Stand-in for Singleton of the maker's common library (com.cv.media.lib.common_utils), which no
 * registry serves: only what this library calls.
 */
package com.cv.media.lib.common_utils.utils;

/**
 * Holds one lazily created instance: get() calls create() once, thread-safe, and returns that
 * same instance after.
 */
public abstract class Singleton<T> {

    private volatile T mInstance;

    protected abstract T create();

    public final T get() {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null)
                    mInstance = create();
            }
        }
        return mInstance;
    }
}
