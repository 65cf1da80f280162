/*
 * Stores the per-day parts of stays. It offers a query for a place's latest part and a write of
 * that part's hours alone.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes daily visits.
 */
public class DailyVisitClassAccess extends DatabaseHelper.ClassAccess<DailyVisit> {

    public DailyVisitClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate template) {
        super(helper, template);
    }

    /** The place's daily visit that started last, or null. */
    public DailyVisit getLastDailyVisit(String placeId) {
        // Ordering by start time and taking one row gives the newest entry for the place; when
        // there are no rows, null is returned.
        List<DailyVisit> visits = getResults("SELECT * FROM " + template.getName()
                + " WHERE place_id = ? ORDER BY visit_start_time DESC LIMIT 1", new String[]{placeId});
        return visits.isEmpty() ? null : visits.get(0);
    }

    public void updateDailyVisitDuration(DailyVisit dailyVisit) {
        // Only the hours column is written, so other changes to the object are not saved by this
        // call.
        update(dailyVisit, new String[]{"hours"});
    }
}
