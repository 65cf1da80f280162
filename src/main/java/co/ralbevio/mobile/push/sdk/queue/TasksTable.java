package co.ralbevio.mobile.push.sdk.queue;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;

/**
 * A queue table of the SDK database: created on first open, recreated on a schema change.
 */
public interface TasksTable {
    void onCreate(SdkDatabase db);

    void onUpgrade(SdkDatabase db, int oldVersion, int newVersion);
}
