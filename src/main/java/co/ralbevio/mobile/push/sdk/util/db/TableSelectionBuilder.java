package co.ralbevio.mobile.push.sdk.util.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a WHERE clause of "column op ?" terms joined by AND, with the values kept apart as
 * arguments.
 */
public class TableSelectionBuilder {
    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public TableSelectionBuilder and(String column, String operator, String value) {
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        if (value == null) {
            selection.append(column).append("=".equals(operator) ? " IS NULL" : " IS NOT NULL");
        } else {
            selection.append(column).append(' ').append(operator).append(" ?");
            args.add(value);
        }
        return this;
    }

    public String getSelection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] getSelectionArgs() {
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
