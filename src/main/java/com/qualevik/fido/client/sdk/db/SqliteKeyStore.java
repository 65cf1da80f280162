/*
 * Stores authenticator key records in the "keys" SQLite table and reads them back as KeyRecord
 * arrays. Each public lookup builds a parameterised SELECT and passes it to queryKeysAsync, which
 * wraps it in a QueryTask for TaskExecutor.submitAndWait; the task reaches queryKeys, which maps
 * each row with cursorToKey. Inserts and updates go the same way through insertKey and updateKey,
 * while the two deletes are handed to TaskExecutor.submit and return without a result. Every
 * database step takes the shared lock, opens the database, works, closes it and then unlocks.
 * migrateEncryptedKeys is the one path that reads counters through a Decryptor and writes them
 * back in plain form.
 */
package com.qualevik.fido.client.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.sdk.crypto.Decryptor;
import com.qualevik.sdk.crypto.DecryptorFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.CommonHelpers;

public class SqliteKeyStore extends KeyDatabaseHelper implements KeyDatabase {

    /**
     * Shared by every method that opens the database, so that no two open-use-close sequences
     * overlap and one call's close cannot land in the middle of another call's work.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Context context;

    public SqliteKeyStore(final Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean insertKeyAsync(final KeyRecord key) {
        // The waited-for result can come back null, and that case is reported as false, the same
        // as a failed insert.
        Boolean result = TaskExecutor.submitAndWait(() -> insertKey(key));
        return result != null && result;
    }

    @Override
    public boolean updateKeyAsync(final KeyRecord key) {
        // As with inserts, a null result from the executor counts as a failed update.
        Boolean result = TaskExecutor.submitAndWait(() -> updateKey(key));
        return result != null && result;
    }

    @Override
    public KeyRecord[] getKeysByAaidAndAppId(final String aaid, final String appId) {
        final String sql = "SELECT * FROM keys WHERE aaid = ? AND app_id = ? ORDER BY created_dtm DESC";
        // String.valueOf turns a null argument into the text "null", so a null aaid or appId only
        // matches rows that hold that literal text; results are newest first by creation time.
        return queryKeysAsync(sql, String.valueOf(aaid), String.valueOf(appId));
    }

    @Override
    public KeyRecord[] getSortedKeysByAppIdAndUsername(final String appId, final String username) {
        // Sorts by aaid ascending, then newest first within each aaid. For example, rows (B, 10),
        // (A, 5) and (A, 9) come back as (A, 9), (A, 5), (B, 10).
        final String sql = "SELECT * FROM keys WHERE app_id = ? AND username = ? ORDER BY aaid, created_dtm DESC";
        return queryKeysAsync(sql, String.valueOf(appId), String.valueOf(username));
    }

    @Override
    public KeyRecord getKeyByAaidAndKeyId(final String aaid, final String keyId) {
        final String sql = "SELECT * FROM keys WHERE aaid = ? AND key_id = ?";
        KeyRecord[] keys = queryKeysAsync(sql, String.valueOf(aaid), String.valueOf(keyId));
        if (keys.length == 0) {
            return null;
        }
        // An aaid plus key ID pair is expected to name a single row; two or more matches raise an
        // unchecked exception rather than silently picking one.
        if (keys.length > 1) {
            throw new RuntimeException(CommonHelpers.concatFourStrings(
                "More than one key found with AAID: ", aaid, " and key ID: ", keyId));
        }
        return keys[0];
    }

    @Override
    public KeyRecord[] getKeysByAppId(final String appId) {
        final String sql = "SELECT * FROM keys WHERE app_id = ?";
        return queryKeysAsync(sql, String.valueOf(appId));
    }

    @Override
    public KeyRecord[] getKeysByAppIdAndUsername(final String appId, final String username) {
        final String sql = "SELECT * FROM keys WHERE app_id = ? AND username = ?";
        return queryKeysAsync(sql, String.valueOf(appId), String.valueOf(username));
    }

    @Override
    public KeyRecord[] getKeysByAaidAppIdAndUsername(final String aaid, final String appId, final String username) {
        final String sql = "SELECT * FROM keys WHERE aaid = ? AND app_id = ? AND username = ? ORDER BY created_dtm DESC";
        return queryKeysAsync(sql, String.valueOf(aaid), String.valueOf(appId), String.valueOf(username));
    }

    @Override
    public void deleteKeyAsync(final String aaid, final String keyId) {
        // The delete is submitted and not awaited, so a lookup made straight after this call may
        // still see the row.
        TaskExecutor.submit(() -> deleteByAaidAndKeyId(aaid, keyId));
    }

    @Override
    public KeyRecord[] getAllKeys() {
        return queryKeysAsync("SELECT * FROM keys");
    }

    @Override
    public void clearKeys() {
        // Submitted without waiting, like deleteKeyAsync; the caller gets no row count or error
        // back.
        TaskExecutor.submit(this::deleteAllKeyRows);
    }

    @Override
    public int countUsers() {
        // COUNT(DISTINCT username) leaves out NULL usernames. A null result from the executor is
        // reported as zero users.
        Integer result = TaskExecutor.submitAndWait(() -> queryInt("SELECT COUNT(DISTINCT username) FROM keys"));
        return result != null ? result : 0;
    }

    // Opens the database (running any upgrade) and, if the stored counters are encrypted,
    // re-saves every key with its counters decrypted.
    @Override
    public boolean migrateEncryptedKeys() {
        // The database is opened and closed here only to force any create or upgrade step inside
        // the helper to run before the encrypted flag is checked.
        SQLiteDatabase db = null;
        try {
            lock.lock();
            db = getWritableDatabase();
        } finally {
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }
        if (KeyDatabaseHelper.isEncrypted()) {
            Decryptor decryptor = DecryptorFactory.getDecryptor(getContext());
            try {
                KeyRecord[] keys = getAllKeysDecrypted(decryptor);
                for (KeyRecord key : keys) {
                    // The loop stops at the first row that fails to update and returns false. The
                    // encrypted flag stays set, and any rows already written keep their plain
                    // counters.
                    if (!updateKeyAsync(key)) {
                        return false;
                    }
                }
            } catch (Exception e) {
                CommonHelpers.logStringAndException("Failed to decrypt database", e);
                return false;
            }
            // This is reached only when every row was decrypted and rewritten; the flag is then
            // cleared and true returned.
            KeyDatabaseState.setEncrypted(false);
            return true;
        }
        return false;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Maps a record onto columns for insert and update. _id is left out, so SQLite assigns it on
     * insert and updateKey matches on it instead. The date is stored as epoch milliseconds, and
     * both counters are stored as decimal text, e.g. 7 becomes "7".
     */
    private ContentValues toContentValues(final KeyRecord key) {
        ContentValues values = new ContentValues();
        values.put("app_id", key.getAppId());
        values.put("key_id", key.getKeyId());
        values.put("aaid", key.getAaid());
        values.put("username", key.getUsername());
        values.put("created_dtm", key.getCreatedDate().getTime());
        values.put("unlock_counter", new Integer(key.getUnlockCounter()).toString());
        values.put("reenrol_counter", new Integer(key.getReenrolCounter()).toString());
        values.put("key_store_type", key.getKeyStoreType());
        return values;
    }

    /**
     * The inverse of toContentValues: counters are read back as text and the date is rebuilt from
     * the stored milliseconds. getColumnIndexOrThrow makes a missing column fail loudly rather
     * than read the wrong index.
     */
    private KeyRecord cursorToKey(final Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        KeyRecord key = new KeyRecord(id);
        key.setAppId(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
        key.setAaid(cursor.getString(cursor.getColumnIndexOrThrow("aaid")));
        key.setKeyId(cursor.getString(cursor.getColumnIndexOrThrow("key_id")));
        key.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
        key.setCreatedDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("created_dtm"))));
        key.setUnlockCounter(cursor.getString(cursor.getColumnIndexOrThrow("unlock_counter")));
        key.setReenrolCounter(cursor.getString(cursor.getColumnIndexOrThrow("reenrol_counter")));
        key.setKeyStoreType(cursor.getString(cursor.getColumnIndexOrThrow("key_store_type")));
        return key;
    }

    /**
     * Same mapping as cursorToKey, except that each counter column is Base64URL-decoded,
     * decrypted, and turned into a String with the platform default charset. Any decode or decrypt
     * error propagates to migrateEncryptedKeys, which abandons the migration.
     */
    private KeyRecord cursorToDecryptedKey(final Cursor cursor, final Decryptor decryptor) throws Exception{
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        KeyRecord key = new KeyRecord(id);
        key.setAppId(cursor.getString(cursor.getColumnIndexOrThrow("app_id")));
        key.setAaid(cursor.getString(cursor.getColumnIndexOrThrow("aaid")));
        key.setKeyId(cursor.getString(cursor.getColumnIndexOrThrow("key_id")));
        key.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
        key.setCreatedDate(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("created_dtm"))));
        key.setKeyStoreType(cursor.getString(cursor.getColumnIndexOrThrow("key_store_type")));

        String unlockCounter = cursor.getString(cursor.getColumnIndexOrThrow("unlock_counter"));
        byte[] decodedData = UafMessageUtils.decodeBase64URL(unlockCounter);
        String decrypted = new String(decryptor.decrypt(decodedData));
        key.setUnlockCounter(decrypted);

        String reenrolCounter = cursor.getString(cursor.getColumnIndexOrThrow("reenrol_counter"));
        decodedData = UafMessageUtils.decodeBase64URL(reenrolCounter);
        decrypted = new String(decryptor.decrypt(decodedData));
        key.setReenrolCounter(decrypted);
        return key;
    }

    private Boolean insertKey(final KeyRecord key) throws Exception {
        boolean result = false;
        SQLiteDatabase db = null;
        ContentValues values = toContentValues(key);
        try {
            lock.lock();
            db = getWritableDatabase();
            // insert returns -1 on failure, so only a positive row ID counts as success.
            long rowId = db.insert("keys", null, values);
            result = rowId > 0;
        } finally {
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }
        return result;
    }

    private Boolean updateKey(final KeyRecord key) throws Exception {
        boolean result = false;
        SQLiteDatabase db = null;
        ContentValues values = toContentValues(key);
        // The row is found by the record's _id, so the record must come from a read of this table
        // and not a freshly built one.
        String[] selectionArgs = { Integer.toString(key.getId()) };
        try {

            lock.lock();
            db = getWritableDatabase();
            int rowsUpdated = db.update("keys",
                    values,
                    "_id = ?",
                    selectionArgs
            );
            // Zero rows updated means no row has that _id, and it is reported as false.
            result = rowsUpdated > 0;
        } finally {
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }
        return result;
    }

    private void deleteByAaidAndKeyId(final String aaid, final String keyId) {
        SQLiteDatabase db = null;
        try {
            lock.lock();
            db = getWritableDatabase();
            String[] selectionArgs = { aaid, keyId };
            int rowsDeleted = db.delete("keys",
                    "aaid = ? AND key_id = ?",
                    selectionArgs);
            // The count is only logged; a delete that matches nothing is not reported to the
            // caller.
            Logger2.log("Rows deleted: " + rowsDeleted);
        } finally {
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }
    }

    private void deleteAllKeyRows() {
        SQLiteDatabase db = null;
        try {
            lock.lock();
            db = getWritableDatabase();
            // A null where clause makes SQLite delete every row in the table.
            int rowsDeleted = db.delete("keys", null, new String[] {});
            Logger2.log("Clear keys table. Rows deleted: " + rowsDeleted);
        } finally {
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }
    }

    /**
     * The executor call blocks until the QueryTask finishes and hands back its array.
     */
    private KeyRecord[] queryKeysAsync(final String queryString, final String... args){
        return TaskExecutor.submitAndWait(new QueryTask(queryString, args));
    }

    private KeyRecord[] queryKeys(final String queryString, final String[] args) {
        List<KeyRecord> keys = new ArrayList<>();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            lock.lock();
            db = getReadableDatabase();
            cursor = db.rawQuery(queryString, args);
            // moveToFirst returns false for an empty result, so an empty array is returned rather
            // than a null.
            if (cursor.moveToFirst()) {
                do {
                    keys.add(cursorToKey(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }

        // Handing toArray a correctly sized array lets it fill that array instead of allocating a
        // new one.
        KeyRecord[] keyArray = new KeyRecord[keys.size()];
        keyArray = keys.toArray(keyArray);
        return keyArray;
    }

    private KeyRecord[] getAllKeysDecrypted(final Decryptor decryptor) throws Exception{
        List<KeyRecord> keys = new ArrayList<KeyRecord>();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            lock.lock();
            // Opened writable rather than readable, matching how migrateEncryptedKeys opens the
            // database for the upgrade just before.
            db = getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM keys", null);
            if (cursor.moveToFirst()) {
                do {
                    keys.add(cursorToDecryptedKey(cursor, decryptor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }

        KeyRecord[] keyArray = new KeyRecord[keys.size()];
        keyArray = keys.toArray(keyArray);
        return keyArray;
    }

    private Integer queryInt(final String queryString) throws Exception {
        Cursor cursor = null;
        int result = 0;
        SQLiteDatabase db = null;
        try {
            lock.lock();
            db = getReadableDatabase();
            cursor = db.rawQuery(queryString, null);
            // A query that returns no rows leaves the result at its starting value of zero.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            lock.unlock();
        }
        return result;
    }

    /**
     * A Callable carrying one query and its bind arguments, so that a query built on the caller's
     * thread can be run by TaskExecutor.
     */
    public class QueryTask implements Callable<KeyRecord[]> {

        public final String sql;
        public final String[] args;

        public QueryTask(final String sql, final String[] args){
            this.sql = sql;
            this.args = args;
        }

        @Override
        public KeyRecord[] call(){
            return runKeyQuery(SqliteKeyStore.this, sql, args);
        }
    }

    /**
     * A static bridge through which QueryTask reaches the private queryKeys of the given store
     * instance.
     */
    public static KeyRecord[] runKeyQuery(final SqliteKeyStore keyStore, final String sql, final String[] args){
        return keyStore.queryKeys(sql, args);
    }

}
