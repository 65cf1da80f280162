package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

public class MissedActionClassAccess extends DatabaseHelper.ClassAccess<MissedAction>
{
    /**
     * These strings are the stored table and column names. Changing one points at a different
     * table or column.
     */
    public static final String TABLE_NAME = "recevied_push";
    public static final String COLUMN_ID = "received_push_id";
    public static final String COLUMN_ACTION_TYPE = "action_type";
    public static final String COLUMN_ACTION_NAME = "action_name";
    public static final String COLUMN_ATTRIBUTION = "attribution";
    public static final String COLUMN_MAILING_ID = "mailing_id";
    public static final String COLUMN_PAYLOAD = "payload";
    public static final String COLUMN_FROM_NOTIFICATION = "from_notification";
    public static final String COLUMN_RECEIVED = "received";
    public static final String COLUMN_DELIVERED = "delivered";

    public MissedActionClassAccess(SdkDatabaseOpenHelper dbHelper, Database.TableTemplate template)
    {
        super(dbHelper, template);
    }

    /**
     *
     * @param id - Unique identifier (a GUID)
     * @return the missed action that matches the id.
     */
    public MissedAction getMissedActionById(String id)
    {
        return getInstance(id);
    }

    /**
     * Empty; no rows are removed here.
     */
    public void cleanup()
    {

    }

    /**
     *
     * @param actionType - The type of Action, used to identify an action handler.
     * @return a list of actions that match a particular action type
     */
    public List<MissedAction> getUndeliveredMissedAction(String actionType)
    {
        TableSelectionBuilder actionSelection = new TableSelectionBuilder();
        actionSelection.and(COLUMN_ACTION_TYPE, "=", actionType);
        // Pending rows are those with no delivered time.
        actionSelection.and(COLUMN_DELIVERED, "=", null);
        return getAll(actionSelection, null);
    }
}
