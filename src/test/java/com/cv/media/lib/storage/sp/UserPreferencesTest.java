/*
 * Tests UserPreferences under Robolectric, resetting its static instance before each test so that
 * every test starts uninitialised. The tests cover getInstance before init and after a failed
 * init, and the read order of user store, then group store, then the caller's default. They also
 * cover the last-update stamp written by put and remove, encryption in the user module, and
 * putAndCheck.
 */
package com.cv.media.lib.storage.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserPreferencesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Each test starts before init, on its own application.
        Field instance = UserPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    private UserPreferences init() {
        UserPreferences.init(context, "test-key");
        return UserPreferences.getInstance();
    }

    @Test
    public void getInstanceBeforeInitOrAfterAFailedInitThrows() {
        assertThrows(IllegalStateException.class, UserPreferences::getInstance);
        // A null Context makes init fail with NullPointerException, and the next check proves that
        // failure leaves no instance behind.
        assertThrows(NullPointerException.class, () -> UserPreferences.init(null, "test-key"));
        assertThrows(IllegalStateException.class, UserPreferences::getInstance);
    }

    @Test
    public void readsUserStoreThenGroupStoreThenDefault() throws Exception {
        UserPreferences prefs = init();
        prefs.put("string", "text");
        prefs.put("int", 7);
        prefs.put("float", 1.5f);
        prefs.put("long", 9L);
        prefs.put("boolean", true);
        assertEquals("text", prefs.getString("string"));
        assertEquals(7, prefs.getInt("int", 0));
        assertEquals(1.5f, prefs.getFloat("float", 0f), 0f);
        assertEquals(9L, prefs.getLong("long", 0L));
        assertTrue(prefs.getBoolean("boolean", false));

        assertNull(prefs.getString("absent"));
        assertEquals("default", prefs.getString("absent", "default"));
        assertEquals(3, prefs.getInt("absent", 3));
        assertFalse(prefs.getBoolean("absent", false));

        // The group store is written directly, so the same key can exist in both stores.
        CipherTrayPreference group = prefs.getPreferencesContext().getGroupPref();
        group.put("groupOnly", 5L);
        group.put("shared", "group");
        prefs.put("shared", "user");
        assertEquals(5L, prefs.getLong("groupOnly", 0L));
        // The user store wins for a key held in both; after removing it there, the read falls back
        // to the group value.
        assertEquals("user", prefs.getString("shared"));
        prefs.remove("shared");
        assertEquals("group", prefs.getString("shared"));
    }

    @Test
    public void putAndRemoveStampLastUpdateTime() throws Exception {
        UserPreferences prefs = init();
        CipherTrayPreference user = prefs.getPreferencesContext().getUserPref();
        long before = System.currentTimeMillis();
        prefs.put("key", 1);
        assertTrue(user.getLong(UserPreferences.APP_PREF_COL_LAST_UPDATE_TIME) >= before);
        // Zeroing the stamp makes the next check prove that remove itself wrote a fresh time.
        user.put(UserPreferences.APP_PREF_COL_LAST_UPDATE_TIME, 0L);
        prefs.remove("key");
        assertTrue(user.getLong(UserPreferences.APP_PREF_COL_LAST_UPDATE_TIME) >= before);
    }

    @Test
    public void userStoreDoesNotHoldThePlainValue() throws Exception {
        init().put("secret", "plain-text");
        // Opens module "user" without the cipher, so it sees the stored text as is.
        assertNotEquals("plain-text", new TrayPreferences(context, "user", 1).getString("secret"));
    }

    @Test
    public void putAndCheckConfirmsWritesAndRejectsNull() {
        UserPreferences prefs = init();
        assertTrue(prefs.putAndCheck("string", "value", 3));
        assertTrue(prefs.putAndCheck("boolean", false, 3));
        // A null value must throw rather than return false.
        assertThrows(RuntimeException.class, () -> prefs.putAndCheck("string", null, 3));
    }
}
