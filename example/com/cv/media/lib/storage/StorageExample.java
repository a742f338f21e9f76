/*
 * Shows the order an app follows. It hands the application Context to ContextProvider and calls
 * UserPreferences.init with a cipher key, and only then gets stores from
 * UserPreferences.getInstance and the Common*Preference singletons. Each store is then written and
 * read back in turn, and the values are printed, so one run makes a round trip through each kind
 * of store.
 */
package com.cv.media.lib.storage;

import android.content.Context;

import com.cv.media.lib.common_utils.provider.ContextProvider;
import com.cv.media.lib.storage.mmkv.CommonCipherPreference;
import com.cv.media.lib.storage.mmkv.CommonMMKVPreference;
import com.cv.media.lib.storage.mmkv.CommonPreference;
import com.cv.media.lib.storage.sp.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library as an app uses it, under Robolectric as the Android host:
 * mvn -q test -Dtest=StorageExample
 */
@RunWith(RobolectricTestRunner.class)
public class StorageExample {

    @Test
    public void run() {
        // The host's part: the application Context and a cipher key.
        Context context = RuntimeEnvironment.getApplication();
        // Comes before any store is touched, because stores built by NormaPreferenceFactory take
        // their Context from ContextProvider.
        ContextProvider.setContext(context);
        // UserPreferences.getInstance throws IllegalStateException until this has run.
        UserPreferences.init(context, "example-cipher-key");

        UserPreferences user = UserPreferences.getInstance();
        user.put("name", "Ada");
        user.put("age", 36);
        user.put("premium", true);
        // The last update time is the millisecond clock at the latest put or remove, so here it is
        // when put("premium", true) ran; the 0 default shows only if nothing was stamped.
        System.out.println("UserPreferences: name=" + user.getString("name")
                + " age=" + user.getInt("age", 0)
                + " premium=" + user.getBoolean("premium", false)
                + " last update=" + user.getLong(UserPreferences.APP_PREF_COL_LAST_UPDATE_TIME, 0L));

        CommonPreference.getInstance().putString("theme", "dark");
        System.out.println("CommonPreference: theme=" + CommonPreference.getInstance().getString("theme"));

        CommonCipherPreference.getInstance().putLong("token", 123456789L);
        System.out.println("CommonCipherPreference: token="
                + CommonCipherPreference.getInstance().getLong("token", 0L));

        CommonMMKVPreference.getInstance().putFloat("volume", 0.75f);
        System.out.println("CommonMMKVPreference: volume="
                + CommonMMKVPreference.getInstance().getFloat("volume", 0f));
    }
}
