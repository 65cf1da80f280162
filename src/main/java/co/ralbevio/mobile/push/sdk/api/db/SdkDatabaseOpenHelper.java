package co.ralbevio.mobile.push.sdk.api.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Opens one SDK database file and creates its tables from the given CREATE statements; an upgrade
 * drops nothing and runs the (IF NOT EXISTS) statements again.
 */
public class SdkDatabaseOpenHelper extends SQLiteOpenHelper {
    private final List<String> createStatements;

    public SdkDatabaseOpenHelper(Context context, String name, int version, List<String> createStatements) {
        super(context, name, null, version);
        this.createStatements = createStatements;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : createStatements) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
