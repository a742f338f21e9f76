/*
 * Holds one shared DatastorePreference, obtained through getInstance from a Singleton helper whose
 * create method builds it with the private constructor; init currently has an empty body.
 */
package com.cv.media.lib.storage.datastore;

import com.cv.media.lib.common_utils.utils.Singleton;

public class DatastorePreference {

    private static final Singleton<DatastorePreference> mSingleton =
            new Singleton<DatastorePreference>() {
                @Override
                protected DatastorePreference create() {
                    return new DatastorePreference();
                }
            };

    public static DatastorePreference getInstance() {
        return mSingleton.get();
    }

    private DatastorePreference() {
    }

    public void init() {

    }

}
