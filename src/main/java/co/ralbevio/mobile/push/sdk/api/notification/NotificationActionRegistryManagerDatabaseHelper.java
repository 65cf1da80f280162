/*
 * Opens the notification action registry database and hands out the typed accessors for its custom
 * action and missed action tables.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

public class NotificationActionRegistryManagerDatabaseHelper extends DatabaseHelper
{
    /**
     * Thirty days in milliseconds: 30×24×60×60×1000 = 2,592,000,000, which exceeds the int
     * maximum, so the long literals are required.
     */
    public static final long EXPIRED_DATA_DURATION = 30L * 24L * 60L * 60L * 1000L; // 30 days

    public static NotificationActionRegistryManagerDatabaseHelper instance = null;

    @Override
    public void clearOldData()
    {

    }

    public static NotificationActionRegistryManagerDatabaseHelper getInstance(Context aContext)
    {
        // Creates the shared helper lazily on first call; later calls return the same one.
        if (instance == null)
        {
            instance = new NotificationActionRegistryManagerDatabaseHelper(aContext);
        }
        return instance;
    }

    public NotificationActionRegistryManagerDatabaseHelper(Context context)
    {
        super(context, NotificationActionRegistryManager.class);
    }

    public MissedActionClassAccess getMissedActionAccess()
    {
        // The cast relies on getClassAccess returning a MissedActionClassAccess for that class
        // key.
        return (MissedActionClassAccess) getClassAccess(MissedActionClassAccess.class);
    }

    public CustomActionClassAccess getCustomActionAccess()
    {
        return (CustomActionClassAccess) getClassAccess(CustomActionClassAccess.class);
    }
}
