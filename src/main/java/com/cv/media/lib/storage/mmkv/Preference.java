/*
 * Forwards every IPreference call unchanged to the store set through setPerfImpl, so a subclass
 * picks its backing store once and its callers see a single API. setPerfImpl has to be called
 * before any getter or setter; until then mPerfImpl is null and every call throws
 * NullPointerException.
 */
package com.cv.media.lib.storage.mmkv;

/**
 * Base of the Common*Preference stores: hands every call to the IPreference given through
 * setPerfImpl.
 */
public class Preference implements IPreference {

    private IPreference mPerfImpl;

    /**
     * Protected, so only subclasses choose the store. A later call swaps the store for all calls
     * after it, and values already written stay in the old store.
     */
    protected void setPerfImpl(IPreference perfImpl) {
        mPerfImpl = perfImpl;
    }

    @Override
    public String getString(final String key) {
        return mPerfImpl.getString(key);
    }

    @Override
    public String getString(final String key, final String defValue) {
        return mPerfImpl.getString(key, defValue);
    }

    @Override
    public int getInt(final String key, final int defValue) {
        return mPerfImpl.getInt(key, defValue);
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        return mPerfImpl.getFloat(key, defValue);
    }

    @Override
    public long getLong(final String key, final long defValue) {
        return mPerfImpl.getLong(key, defValue);
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        return mPerfImpl.getBoolean(key, defValue);
    }

    @Override
    public void putString(final String key, final String value) {
        mPerfImpl.putString(key, value);
    }

    @Override
    public void putInt(final String key, final int value) {
        mPerfImpl.putInt(key, value);
    }

    @Override
    public void putFloat(final String key, final float value) {
        mPerfImpl.putFloat(key, value);
    }

    @Override
    public void putLong(final String key, final long value) {
        mPerfImpl.putLong(key, value);
    }

    @Override
    public void putBoolean(final String key, final boolean value) {
        mPerfImpl.putBoolean(key, value);
    }

    @Override
    public void remove(final String key) {
        mPerfImpl.remove(key);
    }
}
