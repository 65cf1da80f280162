/*
 * Defines the database table that queues location event tasks, with an autoincrement id, a
 * required task text and an optional extra text per row.
 */
package co.ralbevio.mobile.push.sdk.location;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

/**
 * LocationEventsTasksTable - database table for event tasks.
 */
public class LocationEventsTasksTable implements TasksTable {

    public static final String TABLE_NAME = "LocationEventsQueue";
    public static final String DATABASE_CREATE = "create table if not exists LocationEventsQueue (idcol integer primary key autoincrement , task text not null, extra text );";

    @Override
    public void onCreate(SdkDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        // Any upgrade, whatever the old and new versions, drops the table with every queued task
        // in it and then rebuilds it empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
