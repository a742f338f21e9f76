/*
 * Process-wide preference access over two CipherTrayPreference stores, "user" and "group", kept
 * together in a UserPreferencesContext. init must run before getInstance, which throws otherwise.
 * Each read walks the stores with the user store first and returns the first value read without an
 * exception; if none succeeds, it returns the caller's default. Each write and remove changes only
 * the user store and then stamps APP_PREF_COL_LAST_UPDATE_TIME there. The putAndCheck overloads
 * write, read back and repeat up to a count.
 */
package com.cv.media.lib.storage.sp;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.grandcentrix.tray.core.ItemNotFoundException;

public class UserPreferences implements UserPreferenceAccessor{

	private static final String TAG = UserPreferences.class.getCanonicalName();
	/**
	 * Passed as the version of the "user" store; the "group" store is always opened with version
	 * 1.
	 */
	private static final int APP_PREF_VERSION = 1;
	
	/**
	 * Last time user preferences is updated.
	 */
	public static final String APP_PREF_COL_LAST_UPDATE_TIME = "app_pref_last_update_time";
	/**
	 * Set once by init; init does not replace it once it is non-null.
	 */
	private static UserPreferences instance;
	private UserPreferencesContext userPreferencesContext;
	private Context context;
	/**
	 * Counts failed constructions across nested init calls; it is reset to zero only when init
	 * gives up.
	 */
	private static int RETRY_COUNTER = 0;
	private String cipherKey;
	
	/**
	 * A failed construction logs the error and calls init again. The check reads the counter
	 * before incrementing it, so failures see the values 0 to 5, and the sixth failure resets the
	 * counter and rethrows. That is at most six attempts. The rethrown exception leaves each outer
	 * catch block, so it reaches the first caller.
	 */
	public static void init(Context context, String cipherKey) {
        try {
            if (instance == null)
                instance = new UserPreferences(context, cipherKey);
        } catch (Exception e) {
            Log.e(TAG, "init user preference error", e);
            if(RETRY_COUNTER++ >= 5) {
                RETRY_COUNTER = 0;
                throw e;
            }
            init(context, cipherKey);
        }
        Log.i(TAG, "UserPreferenceInit, init total time : ms");
    }

    public static synchronized UserPreferences getInstance() {
        if (instance == null)
            throw new IllegalStateException("Should init before use this class");

        return instance;
    }
	
	/**
	 * Both stores use the same context and cipher key; the context object then groups them.
	 */
	private UserPreferences(Context context, String cipherKey) {
	    this.context = context;
	    this.cipherKey = cipherKey;
	    
        CipherTrayPreference groupPref = new CipherTrayPreference(context, "group", 1, cipherKey);
        CipherTrayPreference userPref = new CipherTrayPreference(context, "user", APP_PREF_VERSION, cipherKey);
        this.userPreferencesContext = new UserPreferencesContext(groupPref, userPref);
    }


    public UserPreferencesContext getPreferencesContext() {
        return userPreferencesContext;
    }
    
    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        boolean retValue = defaultValue;
        // The user store is read before the group store, so a user value hides a group value for
        // the same key. Any Throwable, not only a missing item, moves on to the next store. The
        // break runs only after a read succeeds.
        for (CipherTrayPreference trayPreferences : userPreferencesContext.getPreferences()) {
            try{
                retValue = trayPreferences.getBoolean(key);
            }catch (ItemNotFoundException e){
                continue;
            }catch (Throwable e){
                continue;
            }
            break;
        }
        return retValue;
    }

    @Override
    public float getFloat(@NonNull String key, float defaultValue) {

        float retValue = defaultValue;
        for (CipherTrayPreference trayPreferences : userPreferencesContext.getPreferences()) {
            try{
                retValue = trayPreferences.getFloat(key);
            }catch (ItemNotFoundException e){
                continue;
            }catch (Throwable e){
                continue;
            }
            break;
        }
        return retValue;
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {

        int retValue = defaultValue;
        for (CipherTrayPreference trayPreferences : userPreferencesContext.getPreferences()) {
            try{
                retValue = trayPreferences.getInt(key);
            }catch (ItemNotFoundException e){
                continue;
            }catch (Throwable e){
                continue;
            }
            break;
        }
        return retValue;
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        long retValue = defaultValue;
        for (CipherTrayPreference trayPreferences : userPreferencesContext.getPreferences()) {
            try{
                retValue = trayPreferences.getLong(key);
            }catch (ItemNotFoundException e){
                continue;
            }catch (Throwable e){
                continue;
            }
            break;
        }
        return retValue;
    }

    @Nullable
    @Override
    public String getString(@NonNull String key) {
        return getString(key, null);
    }

    @Nullable
    @Override
    public String getString(@NonNull String key, @Nullable String defaultValue) {

        String retValue = defaultValue;
        for (CipherTrayPreference trayPreferences : userPreferencesContext.getPreferences()) {
            try{
                // A null returned without an exception counts as found, so the method returns null
                // even when defaultValue is not null.
                retValue = trayPreferences.getString(key);
            }catch (ItemNotFoundException e){
                continue;
            }catch (Throwable e){
                continue;
            }
            break;
        }
        return retValue;
    }

    @Override
    public void put(@NonNull String key, @Nullable String value) {
        // The group store is only read here, never written.
        userPreferencesContext.getUserPref().put(key, value);
        updateUserLastUpdateTime();
    }

    @Override
    public void put(@NonNull String key, int value) {
        userPreferencesContext.getUserPref().put(key, value);
        updateUserLastUpdateTime();
    }

    @Override
    public void put(@NonNull String key, float value) {
        userPreferencesContext.getUserPref().put(key, value);
        updateUserLastUpdateTime();
    }

    @Override
    public void put(@NonNull String key, long value) {
        userPreferencesContext.getUserPref().put(key, value);
        updateUserLastUpdateTime();
    }

    @Override
    public void put(@NonNull String key, boolean value) {
        userPreferencesContext.getUserPref().put(key, value);
        updateUserLastUpdateTime();
    }

    @Override
    public void remove(@NonNull String key) {
        userPreferencesContext.getUserPref().remove(key);
        updateUserLastUpdateTime();
    }
    
    /**
     * Update the user preferences' last update time
     */
    protected void updateUserLastUpdateTime() {
        // Wall-clock milliseconds, written as a long under APP_PREF_COL_LAST_UPDATE_TIME in the
        // user store.
        long now = System.currentTimeMillis();
        userPreferencesContext.getUserPref().put(APP_PREF_COL_LAST_UPDATE_TIME, now);
    }


    /**
     * 检测put同步过去操作是否成功
     */
    public boolean putAndCheck(@NonNull String key, String value, int tryCount){
        // The count drops by one before each try, and the recursive call passes it before its
        // post-decrement takes effect. For example, tryCount 3 gives counts 2, 1 and 0, so there
        // are three puts, and the method returns false if the third read-back still differs. A
        // null value throws before anything is written.
        tryCount --;
        if(value == null){
            throw new RuntimeException("UserPreferences canot put null value");
        }
        put(key, value);
        if(value.equals(getString(key))){
            return true;
        }else{
            if(tryCount > 0){
                return putAndCheck(key, value, tryCount--);
            }else{
                return false;
            }
        }
    }

    /**
     * 检测put同步过去操作是否成功
     */
    public boolean putAndCheck(@NonNull String key, boolean value, int tryCount){
        tryCount --;
        put(key, value);
        // The read uses !value as its default, so a key that is missing from both stores counts as
        // a mismatch and not as a success.
        if(value == getBoolean(key, !value)){
            return true;
        }else{
            if(tryCount > 0){
                return putAndCheck(key, value, tryCount--);
            }else{
                return false;
            }
        }
    }
}
