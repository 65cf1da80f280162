/*
 * Wraps a SQLiteDatabase as a DatabaseHelper2.Operation. Its execute passes the database to
 * DatabaseHelper2.setUpDatabase and always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSetup implements DatabaseHelper2.Operation {
    public final SQLiteDatabase database;

    public DatabaseSetup(final SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Object execute() {
        DatabaseHelper2.setUpDatabase(this.database);
        return null;
    }
}
