/*
 * Stores work for a QueueAlarmListener in an SQLite table and drains it one row at a time. add
 * inserts a row and schedules the listener; process takes a trigger that performs one entry. Every
 * database access opens the SDK database, hands it to the TasksTable's onCreate, and closes it
 * again. All of this runs under a lock on the class, shared by all instances and tables in the
 * process. The trigger itself runs outside that lock, so adds are not blocked while a task
 * executes.
 */
package co.ralbevio.mobile.push.sdk.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiFunction;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * A persistent task queue kept in one table of the SDK database (columns idcol, task, extra: the
 * listener class name and the task parameters as a JSON object). Entries are run oldest first;
 * a run stops at the first failing entry, which stays queued for the next try.
 */
public class QueueManger {
    public static final String TAG = "QueueManger";

    protected final Context context;
    protected final String tableName;
    protected final TasksTable tasksTable;

    public QueueManger(Context context, String tableName, TasksTable tasksTable) {
        // The application context is kept so a long-lived queue does not hold an activity; the
        // fallback covers a null application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.tableName = tableName;
        this.tasksTable = tasksTable;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = context.openOrCreateDatabase(DbAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
        // Runs on every open, so the table's creation step comes before any query, insert or
        // delete.
        tasksTable.onCreate(new SdkDatabase(db));
        return db;
    }

    /** Queues the parameters for the listener and schedules the listener to run now. */
    public void add(QueueAlarmListener listener, Map<String, String> params) {
        // A null params map stores "{}", which process reads back as an empty map.
        JsonObject extra = new JsonObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                extra.put(entry.getKey(), entry.getValue());
            }
        }
        synchronized (QueueManger.class) {
            SQLiteDatabase db = open();
            try {
                ContentValues values = new ContentValues();
                // The listener's class name is stored, but process reads only idcol and extra, so
                // every row in the table reaches the same trigger.
                values.put("task", listener.getClass().getName());
                values.put("extra", extra.toString());
                db.insert(tableName, null, values);
            } finally {
                db.close();
            }
        }
        Logger.d(TAG, "Queued task in " + tableName + " for " + listener.getClass().getName());
        new AlarmScheduler(context).schedule(listener, true);
    }

    public int size() {
        synchronized (QueueManger.class) {
            SQLiteDatabase db = open();
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + tableName, null)) {
                // COUNT(*) returns one row; the 0 fallback only covers an empty cursor.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                db.close();
            }
        }
    }

    /**
     * Runs the queued entries in order through the trigger. Returns true when the queue is empty
     * at the end, false when an entry failed (it and the entries after it stay queued).
     */
    public boolean process(BiFunction<Context, Map<String, String>, QueueAlarmListener.QueuedOperationResult> trigger) {
        while (true) {
            long id;
            Map<String, String> params = new HashMap<>();
            synchronized (QueueManger.class) {
                SQLiteDatabase db = open();
                // Ordering by idcol with limit "1" fetches only the oldest row, so entries run in
                // insertion order.
                try (Cursor cursor = db.query(tableName, new String[]{"idcol", "extra"}, null, null, null, null, "idcol", "1")) {
                    if (!cursor.moveToFirst()) {
                        // The try-with-resources and finally blocks still close the cursor and
                        // database on this return.
                        return true;
                    }
                    id = cursor.getLong(0);
                    String extra = cursor.getString(1);
                    if (extra != null) {
                        JsonObject json = new JsonObject(extra);
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            params.put(key, json.optString(key, null));
                        }
                    }
                } catch (WrappedException2 e) {
                    Logger.e(TAG, "Dropping unreadable queue entry in " + tableName, e);
                    // An extra that is not valid JSON skips the trigger. Its id of -1 sends the
                    // delete below to the MIN(idcol) row, which is that same head row, so one
                    // unreadable row cannot block the queue.
                    params = null;
                    id = -1;
                } finally {
                    db.close();
                }
            }
            if (params != null) {
                QueueAlarmListener.QueuedOperationResult result = trigger.apply(context, params);
                // A null result counts as failure; the row is left in place and is the first one
                // read by the next process call.
                if (result == null || !result.isSuccess()) {
                    return false;
                }
            }
            synchronized (QueueManger.class) {
                SQLiteDatabase db = open();
                try {
                    if (id >= 0) {
                        // The row is deleted only after its trigger succeeded, so a crash between
                        // running and deleting runs that entry again.
                        db.delete(tableName, "idcol = ?", new String[]{String.valueOf(id)});
                    } else {
                        db.execSQL("DELETE FROM " + tableName + " WHERE idcol = (SELECT MIN(idcol) FROM " + tableName + ")");
                    }
                } finally {
                    db.close();
                }
            }
        }
    }
}
