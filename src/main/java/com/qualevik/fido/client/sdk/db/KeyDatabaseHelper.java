/*
 * Opens fido_keys.db through SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade
 * when its stored version is lower. An upgrade changes no rows; coming from version 1 it flags the
 * counters as encrypted, then reruns the table creation.
 */
package com.qualevik.fido.client.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the SDK's key database and creates or upgrades its keys table. */
public class KeyDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "fido_keys.db";
    /** Version 2 stores the counters in plain text; version 1 held them encrypted. */
    public static final int DATABASE_VERSION = 2;

    public KeyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS keys ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "app_id TEXT, key_id TEXT, aaid TEXT, username TEXT, created_dtm INTEGER, "
                + "unlock_counter TEXT, reenrol_counter TEXT, key_store_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            KeyDatabaseState.setEncrypted(true);
        }
        onCreate(db);
    }

    /**
     * True only once an upgrade from version 1 has run in this process, which happens when the
     * database is first opened, not when this helper is constructed.
     */
    public static boolean isEncrypted() {
        return KeyDatabaseState.isEncrypted();
    }
}
