package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.location.LocationApi;
import co.ralbevio.mobile.push.sdk.util.db.Database;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A location defined by rules over the visit data rather than by coordinates (for example "the
 * place visited most days"). It is tied to the place whose operation values pass all its rules;
 * its center and radius then follow that place.
 */
@Database.Table(name = "custom_location")
public class CustomLocation implements LocationApi {
    @Database.Column(name = "id", id = true)
    public String id;
    @Database.Column(name = "radius")
    public int radius;
    @Database.Column(name = "dwell_time")
    public int dwellTime;
    @Database.Column(name = "place_id")
    public String placeId;

    public List<CustomRule> rules = new LinkedList<>();
    public Place place;

    // place chosen during the current update (null until a place passes every rule)
    private String candidatePlaceId;
    private boolean candidateIsAssigned;

    public CustomLocation() {
    }

    public CustomLocation(String id, int radius, int dwellTime, String placeId, List<CustomRule> rules) {
        this.id = id;
        this.radius = radius;
        this.dwellTime = dwellTime;
        this.placeId = placeId;
        if (rules != null) {
            this.rules = rules;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public float getLatitude() {
        return place != null ? place.getCenterLatitude() : 0.0f;
    }

    @Override
    public float getLongitude() {
        return place != null ? place.getCenterLongitude() : 0.0f;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public int getDwellTime() {
        return dwellTime;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<CustomRule> getRules() {
        return rules;
    }

    public void setRules(List<CustomRule> rules) {
        this.rules = rules;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    /**
     * Checks one place's operation values against the rules. The place already assigned is
     * preferred over other passing places.
     */
    public void updatePlaceScore(String placeId, Map<String, Double> operationResults) {
        if (rules.isEmpty() || operationResults == null) {
            return;
        }
        boolean assigned = placeId.equals(this.placeId);
        for (CustomRule rule : rules) {
            if (!rule.matches(operationResults.get(rule.getName()), assigned)) {
                return;
            }
        }
        if (candidatePlaceId == null || (assigned && !candidateIsAssigned)) {
            candidatePlaceId = placeId;
            candidateIsAssigned = assigned;
        }
    }

    /**
     * Takes the place chosen by the update (none when no place passed) and starts over. Returns
     * whether the assigned place changed.
     */
    public boolean finishUpdate() {
        String chosen = candidatePlaceId;
        candidatePlaceId = null;
        candidateIsAssigned = false;
        if (chosen == null ? placeId == null : chosen.equals(placeId)) {
            return false;
        }
        placeId = chosen;
        return true;
    }

    @Override
    public String toString() {
        return "CustomLocation{id='" + id + "', radius=" + radius + ", dwellTime=" + dwellTime +
                ", placeId='" + placeId + "', rules=" + rules + '}';
    }
}
