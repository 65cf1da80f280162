/*
 * Builds one TableTemplate per row class listed in the Database annotation, hands their CREATE
 * statements to an SdkDatabaseOpenHelper, and creates access objects on demand that share that
 * helper. ResultAccess turns cursor rows into row objects by matching column names; ClassAccess
 * adds insert, update, delete and lookups for real tables. The anonymous open helper forwards
 * configure and downgrade to overridable hooks, wrapped in SdkDatabase. Access objects are cached
 * per access class, so all callers of getClassAccess share one instance.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the database that a {@link Database}-annotated class declares and hands out one
 * {@link ClassAccess} per row class (the access class names its row class as type argument).
 */
public abstract class DatabaseHelper {
    /**
     * Passed as the schema version to the open helper; a stored database with a higher version
     * leads to onDowngrade.
     */
    public static final int VERSION = 1;

    private final Context context;
    private final String name;
    private final Map<Class<?>, Database.TableTemplate> templates = new HashMap<>();
    private final Map<Class<?>, Object> accesses = new HashMap<>();
    private final SdkDatabaseOpenHelper openHelper;

    public DatabaseHelper(Context context, Class<?> databaseClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Database database = databaseClass.getAnnotation(Database.class);
        this.name = database.name();
        List<String> statements = new ArrayList<>();
        for (Class<?> rowClass : database.tables()) {
            Database.TableTemplate template = new Database.TableTemplate(rowClass);
            templates.put(rowClass, template);
            statements.addAll(template.createStatements());
        }
        // The result-row class gets a template for reading but no CREATE statement, since it has
        // no table.
        if (database.resultRows() != Void.class) {
            templates.put(database.resultRows(), new Database.TableTemplate(database.resultRows()));
        }
        this.openHelper = new SdkDatabaseOpenHelper(this.context, name, VERSION, statements) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                DatabaseHelper.this.onConfigure(new SdkDatabase(db));
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseHelper.this.onDowngrade(new SdkDatabase(db), oldVersion, newVersion);
            }
        };
    }

    /** Called when the database is opened, before it is created or upgraded. */
    public void onConfigure(SdkDatabase db) {
    }

    /** Called when the stored database is newer than VERSION. */
    public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {
    }

    /** Removes rows that are too old to keep; each database decides. */
    public void clearOldData() {
    }

    public SdkDatabaseOpenHelper getOpenHelper() {
        return openHelper;
    }

    /**
     * Usual SQLite order: beginTransaction, the writes, setTransactionSuccessful, then
     * endTransaction in a finally block; ending without marking success rolls the writes back.
     */
    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    /** Closes and deletes the whole database file. */
    public void delete() {
        openHelper.close();
        context.deleteDatabase(name);
    }

    /**
     * Synchronized so two threads asking for the same access class get one cached object. The
     * access class needs a public constructor taking (SdkDatabaseOpenHelper, TableTemplate);
     * otherwise an IllegalStateException wraps the reflective failure.
     */
    public synchronized Object getClassAccess(Class<?> accessClass) {
        Object access = accesses.get(accessClass);
        if (access == null) {
            // Example: for EventAccess extends ClassAccess<EventRow>, the row class is EventRow,
            // and its template is looked up in templates.
            Class<?> rowClass = rowClassOf(accessClass);
            Database.TableTemplate template = templates.get(rowClass);
            try {
                access = accessClass.getConstructor(SdkDatabaseOpenHelper.class, Database.TableTemplate.class)
                        .newInstance(openHelper, template);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + accessClass.getName(), e);
            }
            accesses.put(accessClass, access);
        }
        return access;
    }

    public <T> ResultAccess<T> getResultAccess(Class<T> rowClass) {
        return new ResultAccess<>(openHelper, templates.get(rowClass));
    }

    /**
     * Walks up from accessClass, checking each generic superclass for a first type argument that
     * is a concrete class; a type variable such as T does not count, and reaching the top without
     * one throws IllegalArgumentException.
     */
    private static Class<?> rowClassOf(Class<?> accessClass) {
        for (Class<?> c = accessClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalArgumentException(accessClass.getName() + " names no row class");
    }

    /** Reads rows of a raw query into row objects (columns matched by name). */
    public static class ResultAccess<T> {
        protected final SdkDatabaseOpenHelper helper;
        protected final Database.TableTemplate template;

        public ResultAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate template) {
            this.helper = helper;
            this.template = template;
        }

        /**
         * args fill the ? placeholders of sql in order; try-with-resources closes the cursor even
         * when reading a row fails.
         */
        public List<T> getResults(String sql, String[] args) {
            try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
                List<T> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    rows.add(read(cursor));
                }
                return rows;
            }
        }

        @SuppressWarnings("unchecked")
        protected T read(Cursor cursor) {
            try {
                // The row class needs a no-argument constructor that newInstance can call;
                // reflective failures surface as IllegalStateException.
                Object row = template.rowClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < template.fields.size(); i++) {
                    int index = cursor.getColumnIndex(template.columns.get(i).name());
                    // A column missing from the result, or holding NULL, leaves the field at its
                    // constructor default, such as 0 for an int or null for a String.
                    if (index >= 0 && !cursor.isNull(index)) {
                        Field field = template.fields.get(i);
                        field.set(row, fromColumn(field, template.columns.get(i), cursor, index));
                    }
                }
                return (T) row;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Object fromColumn(Field field, Database.Column column, Cursor cursor, int index)
                throws ReflectiveOperationException {
            if (column.typeTemplate() != Void.class) {
                Object converter = column.typeTemplate().getDeclaredConstructor().newInstance();
                // A new converter is built for each value, and its fromColumn(Object) receives the
                // stored long.
                return column.typeTemplate().getMethod("fromColumn", Object.class).invoke(converter, cursor.getLong(index));
            }
            Class<?> type = field.getType();
            if (type == int.class || type == Integer.class) return cursor.getInt(index);
            if (type == long.class || type == Long.class) return cursor.getLong(index);
            if (type == short.class || type == Short.class) return cursor.getShort(index);
            // Booleans are stored as 0 or 1, so any non-zero value reads as true.
            if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
            if (type == double.class || type == Double.class) return cursor.getDouble(index);
            if (type == float.class || type == Float.class) return cursor.getFloat(index);
            return cursor.getString(index);
        }
    }

    /** Reads and writes the rows of one table. */
    public static class ClassAccess<T> extends ResultAccess<T> {

        public ClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate template) {
            super(helper, template);
        }

        /**
         * CONFLICT_REPLACE deletes an existing row with the same primary or unique key and inserts
         * this one, so add also works as an upsert; the result is the new row id, or -1 on error.
         */
        public long add(T row) {
            return helper.getWritableDatabase().insertWithOnConflict(template.name, null, values(row, null),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }

        public int update(T row) {
            return update(row, null);
        }

        /**
         * columnNames limits the SET clause to those columns, with null writing all of them; the
         * row is matched by its id column, and the result counts the updated rows.
         */
        public int update(T row, String[] columnNames) {
            return helper.getWritableDatabase().update(template.name, values(row, columnNames),
                    template.idColumn.name() + " = ?", new String[]{idOf(row)});
        }

        public int delete(T row) {
            return helper.getWritableDatabase().delete(template.name, template.idColumn.name() + " = ?",
                    new String[]{idOf(row)});
        }

        public int delete(TableSelectionBuilder selection) {
            return helper.getWritableDatabase().delete(template.name, selection.getSelection(),
                    selection.getSelectionArgs());
        }

        public int deleteAll() {
            return helper.getWritableDatabase().delete(template.name, null, null);
        }

        /**
         * Matches on the id column; when several rows match, the first one returned is used, and
         * null means none.
         */
        public T getInstance(String id) {
            List<T> rows = select(template.idColumn.name() + " = ?", new String[]{id}, null);
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** All rows matching a fixed WHERE text (empty or null for all rows). */
        public List<T> getAll(String where) {
            // where is used as raw SQL with no arguments, so any values in it must already be
            // quoted.
            return select(where == null || where.isEmpty() ? null : where, null, null);
        }

        public List<T> getAll(TableSelectionBuilder selection, String orderBy) {
            // A null selection returns all rows; orderBy is an ORDER BY clause without the
            // keywords, or null for no set order.
            return selection == null ? select(null, null, orderBy)
                    : select(selection.getSelection(), selection.getSelectionArgs(), orderBy);
        }

        protected List<T> select(String selection, String[] args, String orderBy) {
            try (Cursor cursor = helper.getReadableDatabase().query(template.name, null, selection, args, null, null, orderBy)) {
                List<T> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    rows.add(read(cursor));
                }
                return rows;
            }
        }

        /**
         * The id value is passed as its text form, so a Long 42 becomes "42" for the = ? argument.
         */
        private String idOf(T row) {
            try {
                Object id = template.idField.get(row);
                return id == null ? null : String.valueOf(id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * only, when non-null, names the columns to include; columns not listed are left out of
         * the ContentValues entirely, not set to NULL.
         */
        private ContentValues values(T row, String[] only) {
            ContentValues values = new ContentValues();
            try {
                for (int i = 0; i < template.fields.size(); i++) {
                    Database.Column column = template.columns.get(i);
                    if (only != null && !java.util.Arrays.asList(only).contains(column.name())) {
                        continue;
                    }
                    Object value = template.fields.get(i).get(row);
                    if (column.typeTemplate() != Void.class) {
                        Object converter = column.typeTemplate().getDeclaredConstructor().newInstance();
                        // A typeTemplate converter turns the field value into its stored form
                        // through toColumn(Object); a new converter instance is made for each
                        // value.
                        value = column.typeTemplate().getMethod("toColumn", Object.class).invoke(converter, value);
                    }
                    // Boolean becomes 1 or 0; types without a matching put overload, such as
                    // String or Short, are stored through toString.
                    if (value == null) values.putNull(column.name());
                    else if (value instanceof Boolean) values.put(column.name(), ((Boolean) value) ? 1 : 0);
                    else if (value instanceof Integer) values.put(column.name(), (Integer) value);
                    else if (value instanceof Long) values.put(column.name(), (Long) value);
                    else if (value instanceof Double) values.put(column.name(), (Double) value);
                    else if (value instanceof Float) values.put(column.name(), (Float) value);
                    else values.put(column.name(), value.toString());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }
    }
}
