package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

/**
 * Queries on the custom_action table. These column names must match the ones used in the
 * CustomAction annotations.
 */
public class CustomActionClassAccess extends DatabaseHelper.ClassAccess<CustomAction>
{
    /**
     * These strings are the stored table and column names; renaming one points at a different
     * table or column.
     */
    public static final String TABLE_NAME = "custom_action";
    public static final String COLUMN_ID = "custom_action_id";
    public static final String COLUMN_ACTION_TYPE = "action_type";
    public static final String COLUMN_LAST_REGISTERED = "last_registered";
    public static final String COLUMN_LAST_PUSH = "last_push";


    public CustomActionClassAccess(SdkDatabaseOpenHelper dbHelper, Database.TableTemplate template)
    {
        super(dbHelper, template);
    }

    /**
     *
     * @param actionType - A unique string that identifies the custom action
     * @return a list of actions that match a particular action type
     */
    public List<CustomAction> getCustomActionByActionType(String actionType)
    {
        TableSelectionBuilder actionTypeSelection = new TableSelectionBuilder();
        actionTypeSelection.and(COLUMN_ACTION_TYPE, "=", actionType);
        // Returns every row of this type with no stated order. Callers use only the first.
        return getAll(actionTypeSelection, null);
    }

    /**
     *
     * @param id - Unique identifier (a GUID)
     * @return the custom action that matches the id.
     */
    public CustomAction getCustomActionById(String id)
    {
        return getInstance(id);
    }

    /**
     *
     * @param actionType - action type of the custom action to remove
     * @return the number of rows removed from the custom action table
     */
    public int removeCustomActionByActionType(String actionType)
    {
        TableSelectionBuilder actionTypeSelection = new TableSelectionBuilder();
        actionTypeSelection.and(COLUMN_ACTION_TYPE, "=", actionType);
        // Deletes all rows of this type at once, so duplicates go together.
        return delete(actionTypeSelection);
    }
}
