/*
 * Stores custom locations in their own table and keeps their rules in a separate rule table, keyed
 * by location_id, through a second accessor built on the same helper. Writing a location stores
 * its row and then rebuilds its rule rows. Each location read through the cursor path gets its
 * rules and the place named by its place_id, so select, getInstances and getActiveCustomLocations
 * all return filled objects.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.database.Cursor;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes custom locations together with their rules; a location read back also carries
 * its assigned place.
 */
public class CustomLocationClassAccess extends DatabaseHelper.ClassAccess<CustomLocation> {

    /**
     * Accessor for the rule table, built on the same open helper as the locations.
     */
    private final DatabaseHelper.ClassAccess<CustomRule> ruleAccess;
    private final PlaceClassAccess placeAccess;

    public CustomLocationClassAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate template) {
        super(helper, template);
        this.ruleAccess = new DatabaseHelper.ClassAccess<>(helper, new Database.TableTemplate(CustomRule.class));
        this.placeAccess = new PlaceClassAccess(helper, new Database.TableTemplate(Place.class));
    }

    /** Replaces the location and its rules. */
    @Override
    public long add(CustomLocation location) {
        long row = super.add(location);
        // Old rule rows are deleted before the current ones are added, so a rule dropped from the
        // location does not stay behind as a stale condition.
        ruleAccess.delete(new co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder()
                .and("location_id", "=", location.getId()));
        for (CustomRule rule : location.getRules()) {
            ruleAccess.add(rule);
        }
        return row;
    }

    public List<CustomLocation> getInstances(List<String> ids) {
        // Builds one placeholder per id and binds the ids as arguments; e.g. three ids give "id IN
        // (?, ?, ?)".
        StringBuilder where = new StringBuilder("id IN (");
        for (int i = 0; i < ids.size(); i++) {
            where.append(i == 0 ? "?" : ", ?");
        }
        where.append(')');
        return select(where.toString(), ids.toArray(new String[0]), null);
    }

    /** Custom locations that are currently tied to a place. */
    public List<CustomLocation> getActiveCustomLocations() {
        return select("place_id IS NOT NULL", null, null);
    }

    @Override
    protected CustomLocation read(Cursor cursor) {
        CustomLocation location = super.read(cursor);
        location.setRules(ruleAccess.getAll(new co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder()
                .and("location_id", "=", location.getId()), null));
        // A null place_id gives a null place, so getLatitude and getLongitude on such a location
        // report 0.
        location.setPlace(placeAccess.getPlaceById(location.getPlaceId()));
        return location;
    }
}
