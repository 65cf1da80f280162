/*
 * Wraps one SQLiteDatabase, exposing it directly and forwarding raw SQL to it.
 */
package co.ralbevio.mobile.push.sdk.api.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK's handle on an open SQLite database.
 */
public class SdkDatabase {
    private final SQLiteDatabase database;

    public SdkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Runs one statement that returns no rows; invalid SQL surfaces as the platform's
     * SQLException.
     */
    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
