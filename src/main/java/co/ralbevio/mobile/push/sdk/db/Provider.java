/*
 * Opens the database through a SQLiteOpenHelper at version 1 whose create and upgrade steps do
 * nothing, so the provider adds no tables itself. Each operation acts on the table named by the
 * first URI path segment and passes the selection and arguments straight to SQLite. Inserts,
 * deletes and updates that change rows notify observers of the URI. getReadableDatabase and
 * getWritableDatabase open the helper lazily on the first call.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * Content provider over the SDK database ({@link DbAdapter#DATABASE_NAME}) for the SDK's own
 * components: content://AUTHORITY/TABLE, with selections and their arguments passed through.
 * The database is opened on first use, not when the provider is created.
 */
public class Provider extends ContentProvider {

    private SQLiteOpenHelper openHelper;

    @Override
    public boolean onCreate() {
        // Because onCreate and onUpgrade are empty, raising the version number would run an
        // upgrade that changes nothing.
        openHelper = new SQLiteOpenHelper(getContext(), DbAdapter.DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table the URI names; only plain identifiers are accepted. */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty() || !segments.get(0).matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return segments.get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // There is no grouping or having clause. Selection, arguments and sort order are passed
        // through unchanged.
        return openHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // For authority a and table events this yields vnd.android.cursor.dir/vnd.a.events.
        return "vnd.android.cursor.dir/vnd." + uri.getAuthority() + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = openHelper.getWritableDatabase().insert(table(uri), null, values);
        // SQLite's insert returns -1 on failure. In that case the caller gets null and no change
        // is signalled.
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        // The row id is appended, for example .../events/42. table() reads only the first segment,
        // so that URI still maps to the events table.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = openHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        // Observers are notified only when at least one row changed.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = openHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        // The context can be null, for example before the provider is attached. In that case no
        // notification is sent.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
