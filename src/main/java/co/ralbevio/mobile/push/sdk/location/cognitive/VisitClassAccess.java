/*
 * Stores visits and reads back the one with the latest arrival. It writes either the hours alone
 * or the departure together with the hours, and reports how long ago the earliest stored visit
 * began.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.database.Cursor;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes visits.
 */
public class VisitClassAccess extends DatabaseHelper.ClassAccess<Visit> {

    public VisitClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate template) {
        super(helper, template);
    }

    /** The visit with the latest arrival, or null. */
    public Visit getCurrentVisit() {
        // Takes the row with the newest arrival; returns null when the table is empty.
        List<Visit> visits = getResults("SELECT * FROM " + template.getName() + " ORDER BY arrival_date DESC LIMIT 1", null);
        return visits.isEmpty() ? null : visits.get(0);
    }

    public void updateDurationInHours(Visit visit) {
        update(visit, new String[]{"hours"});
    }

    public void updateDepartureDate(Visit visit) {
        // Both columns are written together because setting the departure also recomputes the
        // hours.
        update(visit, new String[]{"departure_date", "hours"});
    }

    /** Milliseconds from the earliest stored arrival until now; 0 without visits. */
    public long getDataAge() {
        // MIN over an empty table yields one null row, which the isNull check turns into 0;
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT MIN(arrival_date) FROM " + template.getName(), null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return System.currentTimeMillis() - cursor.getLong(0);
            }
            return 0L;
        }
    }
}
