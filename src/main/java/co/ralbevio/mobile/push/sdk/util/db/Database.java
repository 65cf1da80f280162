/*
 * Annotations that describe tables for reflection: Database lists the row classes, Table names a
 * table and Column maps a field to a column. TableTemplate reads one row class into parallel lists
 * of fields and their Column annotations, picks the id column, and builds the CREATE TABLE and
 * CREATE INDEX statements from them; DatabaseHelper runs those statements and uses the same lists
 * to read and write rows.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares an SDK database: its file name and the row classes stored in it. Row classes carry
 * {@link Table} and their fields {@link Column}; {@link TableTemplate} reads these once.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    String name();

    Class<?>[] tables() default {};

    /** Row classes of read-only query results (no table of their own). */
    Class<?> resultRows() default Void.class;

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Table {
        String name();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Column {
        String name();

        /**
         * The id column is how update, delete and getInstance find a row; it becomes the primary
         * key only when no column sets primaryKey.
         */
        boolean id() default false;

        boolean notNull() default false;

        boolean primaryKey() default false;

        /** "ASC" or "DESC" creates an index on the column; empty for none. */
        String index() default "";

        /** A {@link DateTypeTemplate}-like converter class; Void for plain columns. */
        Class<?> typeTemplate() default Void.class;
    }

    /** The table of one row class: its name, its columns and the id column. */
    final class TableTemplate {
        public final Class<?> rowClass;
        public final String name;
        /**
         * fields and columns are parallel lists: entry i of one belongs to entry i of the other,
         * and all code walks them together.
         */
        public final List<Field> fields = new ArrayList<>();
        public final List<Column> columns = new ArrayList<>();
        public Field idField;
        public Column idColumn;

        public TableTemplate(Class<?> rowClass) {
            this.rowClass = rowClass;
            Table table = rowClass.getAnnotation(Table.class);
            this.name = table != null ? table.name() : rowClass.getSimpleName();
            // getDeclaredFields gives only this class's own fields, so Column fields inherited
            // from a superclass are not mapped; static fields are skipped as well.
            for (Field field : rowClass.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                columns.add(column);
                // Only the first id field found is used; a row class with none leaves idField and
                // idColumn null.
                if (column.id() && idField == null) {
                    idField = field;
                    idColumn = column;
                }
            }
        }

        public String getName() {
            return name;
        }

        /**
         * Example: a long id marked id and a String title with index "DESC", on table events, give
         * "CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY, title TEXT)" and "CREATE
         * INDEX IF NOT EXISTS events_title_idx ON events (title DESC)".
         */
        public List<String> createStatements() {
            List<String> statements = new ArrayList<>();
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(column.name()).append(' ').append(sqlType(fields.get(i), column));
                if (column.primaryKey() || (column.id() && !hasPrimaryKey())) {
                    sql.append(" PRIMARY KEY");
                }
                if (column.notNull()) {
                    sql.append(" NOT NULL");
                }
            }
            statements.add(sql.append(')').toString());
            for (Column column : columns) {
                if (!column.index().isEmpty()) {
                    statements.add("CREATE INDEX IF NOT EXISTS " + name + "_" + column.name() + "_idx ON " + name
                            + " (" + column.name() + " " + column.index() + ")");
                }
            }
            return statements;
        }

        private boolean hasPrimaryKey() {
            for (Column column : columns) {
                if (column.primaryKey()) {
                    return true;
                }
            }
            return false;
        }

        private static String sqlType(Field field, Column column) {
            // A column with a typeTemplate is declared INTEGER whatever its field type, matching
            // the getLong that reads converted values back.
            Class<?> type = column.typeTemplate() != Void.class ? Long.class : field.getType();
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == boolean.class || type == Boolean.class || type == short.class) {
                return "INTEGER";
            }
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                return "REAL";
            }
            return "TEXT";
        }
    }
}
