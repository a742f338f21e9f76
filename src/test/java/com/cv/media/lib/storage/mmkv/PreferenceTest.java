/*
 * Runs the stores under Robolectric, where setUp hands the application Context to ContextProvider
 * before each test. A shared helper round-trips each value type, the absent-key defaults and
 * removal on any IPreference, and is applied to the CommonPreference and CommonMMKVPreference
 * singletons. Other tests check that CommonCipherPreference does not keep the plain value in the
 * SharedPreferences file named after the package, and that StubPreferenceFactory hands out a
 * fresh, empty store on every create.
 */
package com.cv.media.lib.storage.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cv.media.lib.common_utils.provider.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Must come before the first getInstance of a store singleton, which may take its Context
        // from ContextProvider.
        ContextProvider.setContext(context);
    }

    private static void assertStoresEachKind(IPreference prefs) {
        prefs.putString("string", "text");
        prefs.putInt("int", 7);
        prefs.putFloat("float", 1.5f);
        prefs.putLong("long", 9L);
        prefs.putBoolean("boolean", true);
        assertEquals("text", prefs.getString("string"));
        assertEquals("text", prefs.getString("string", "default"));
        assertEquals(7, prefs.getInt("int", 0));
        assertEquals(1.5f, prefs.getFloat("float", 0f), 0f);
        assertEquals(9L, prefs.getLong("long", 0L));
        assertTrue(prefs.getBoolean("boolean", false));

        assertNull(prefs.getString("absent"));
        assertEquals(3, prefs.getInt("absent", 3));
        // Removal is checked on the key read just above, so getting the default 3 proves the
        // stored 7 is gone.
        prefs.remove("int");
        assertEquals(3, prefs.getInt("int", 3));
    }

    @Test
    public void commonPreferenceStoresEachKind() {
        assertStoresEachKind(CommonPreference.getInstance());
    }

    @Test
    public void commonMMKVPreferenceStoresEachKind() {
        assertStoresEachKind(CommonMMKVPreference.getInstance());
    }

    @Test
    public void commonCipherPreferenceKeepsNoPlainText() {
        CommonCipherPreference prefs = CommonCipherPreference.getInstance();
        prefs.putInt("secret", 42);
        assertEquals(42, prefs.getInt("secret", 0));
        // Reads the raw file behind the store, bypassing decryption, to see what is actually kept.
        Object stored = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getAll().get("secret");
        assertNotNull(stored);
        assertNotEquals("42", stored);
    }

    @Test
    public void stubPreferenceFactoryGivesAFreshStoreEachTime() {
        StubPreferenceFactory factory = new StubPreferenceFactory();
        IPreference first = factory.create("name", null);
        first.putString("key", "value");
        assertEquals("value", first.getString("key"));
        assertNull(factory.create("name", null).getString("key"));
    }
}
