package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.content.Context;
import android.database.Cursor;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

/**
 * The cognitive location database declared by {@link CognitiveLocationManager}: places, visits,
 * daily visits, operations and custom locations with their rules.
 */
public class CognitiveLocationDatabaseHelper extends DatabaseHelper {

    /** Visit data older than this is dropped by clearOldData. */
    public static final long MAX_DATA_AGE = 30L * 24 * 60 * 60 * 1000;

    private static CognitiveLocationDatabaseHelper instance;

    private final ClassAccess<Operation> operationAccess;

    private CognitiveLocationDatabaseHelper(Context context) {
        super(context, CognitiveLocationManager.class);
        operationAccess = new ClassAccess<>(getOpenHelper(), new Database.TableTemplate(Operation.class));
    }

    public static synchronized CognitiveLocationDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CognitiveLocationDatabaseHelper(context);
        }
        return instance;
    }

    public PlaceClassAccess getPlaceAccess() {
        return (PlaceClassAccess) getClassAccess(PlaceClassAccess.class);
    }

    public VisitClassAccess getVisitAccess() {
        return (VisitClassAccess) getClassAccess(VisitClassAccess.class);
    }

    public DailyVisitClassAccess getDailyVisitAccess() {
        return (DailyVisitClassAccess) getClassAccess(DailyVisitClassAccess.class);
    }

    public CustomLocationClassAccess getCustomLocationAccess() {
        return (CustomLocationClassAccess) getClassAccess(CustomLocationClassAccess.class);
    }

    public ClassAccess<Operation> getOperationAccess() {
        return operationAccess;
    }

    public ResultAccess<OperationResult> getOperationResultAccess() {
        return getResultAccess(OperationResult.class);
    }

    /** The first column of the first row of the query; 0 when there is none or it is NULL. */
    public Number getNumericResult(String sql, String[] args) {
        try (Cursor cursor = getOpenHelper().getReadableDatabase().rawQuery(sql, args)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getDouble(0);
            }
            return 0;
        }
    }

    /** Drops visits, daily visits and places not seen within MAX_DATA_AGE. */
    @Override
    public void clearOldData() {
        String[] cutoff = {String.valueOf(System.currentTimeMillis() - MAX_DATA_AGE)};
        getOpenHelper().getWritableDatabase().delete("visit", "arrival_date < ?", cutoff);
        getOpenHelper().getWritableDatabase().delete("daily_visit", "visit_start_time < ?", cutoff);
        getOpenHelper().getWritableDatabase().delete("place", "last_updated < ?", cutoff);
    }
}
