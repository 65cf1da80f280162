/*
 * Defines the SQLite table behind the registration task queue: an autoincrement id, a required
 * task text and an optional extra text.
 */
package co.ralbevio.mobile.push.sdk.registration;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

public class RegistrationTasksTable implements TasksTable {

    public static final String TABLE_NAME = "RegistrationQueue";

    public static final String DATABASE_CREATE = "create table if not exists " + TABLE_NAME + " ("
            + "idcol"
            + " integer primary key autoincrement , " + "task"
            + " text not null, " + "extra" + " text );";


    public RegistrationTasksTable() {
    }

    @Override
    public void onCreate(SdkDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        // Upgrades drop and recreate the table, so any queued registration tasks are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
