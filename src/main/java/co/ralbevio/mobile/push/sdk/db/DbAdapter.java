/*
 * Reports whether the SDK database is usable. First, if an implementation class name is
 * configured, it checks that the class loads. Then it checks that the platform can open or create
 * the database file in private mode. The database is opened and closed immediately, only as a
 * probe. When no implementation name is configured, the class check is skipped.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Checks that the SDK database can be opened with the configured database implementation.
 */
public class DbAdapter {
    public static final String TAG = "DbAdapter";
    public static final String DATABASE_NAME = "mce.sqlite";

    public static boolean isDbAvailable(Context context) {
        String impl = SdkPreferences.getDatabaseImpl(context);
        if (impl != null) {
            try {
                Class.forName(impl);
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "Database implementation not found: " + impl);
                return false;
            }
        }
        try {
            // RuntimeException covers SQLiteException, which opening can throw. Any failure here
            // gives false and not an exception.
            SQLiteDatabase db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            // isOpen is read before close, so the result reflects whether the open succeeded.
            boolean open = db.isOpen();
            db.close();
            return open;
        } catch (RuntimeException e) {
            Logger.e(TAG, "Database is not available", e);
            return false;
        }
    }
}
