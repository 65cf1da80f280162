/*
 * Defines the table behind the attributes queue: an autoincrement id, a non-null task column and a
 * nullable extra column, with upgrades replacing it whole.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

/**
 * class for creating attributes queue table in the DB
 */

public class AttributesTasksTable implements TasksTable {

    /**
     * The "if not exists" clause lets onCreate run again on an existing table without error.
     */
    public static final String DATABASE_CREATE = "create table if not exists "
            + "MCEAttributesQueue" + " (idcol integer primary key autoincrement , "
            + "task" + " text not null, "
            + "extra"
            + " text );";

    public static final String TABLE_NAME = "MCEAttributesQueue";

    @Override
    public void onCreate(SdkDatabase database) { database.execSQL(DATABASE_CREATE); }

    @Override
    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        // Any version change discards queued rows; without this drop, onCreate would leave the old
        // table schema in place.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }
}
