/*
 * Checks that DatastorePreference.getInstance returns a non-null object, and the very same object
 * on repeated calls.
 */
package com.cv.media.lib.storage.datastore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DatastorePreferenceTest {

    @Test
    public void getInstanceGivesTheSameInstance() {
        assertNotNull(DatastorePreference.getInstance());
        assertSame(DatastorePreference.getInstance(), DatastorePreference.getInstance());
    }
}
