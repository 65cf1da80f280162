/*
 * Resolves which MceNotificationAction handles an action type, and records registrations so that
 * actions arriving while no handler is in memory can be replayed later. Handlers live in a static
 * in-memory map, while CustomAction rows in the database outlive the process. If a type has a row
 * but no in-memory handler, resolution returns a DelayedNotificationAction, which stores a
 * MissedAction. A later registration of that type replays every undelivered MissedAction to the
 * new handler. registerNotificationAction must therefore run for a type before its missed actions
 * can be delivered.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.notification.MceNotificationActionImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manages registration and retrieval of supported Notification Actions
 */
@SuppressWarnings("unused")
public class MceNotificationActionRegistry {
    public static final String TAG = "MceNotificationActionRegistry";
    /**
     * Handlers by action type; it is static and in memory only, so it is empty again after the
     * process restarts.
     */
    public static final Map<String, MceNotificationAction> TYPE_TO_ACTION = new ConcurrentHashMap<String, MceNotificationAction>();
    /**
     * Fallback for the standard types, and for any type when unknownAction is null.
     */
    public static final MceNotificationAction DEFAULT_ACTION = new MceNotificationActionImpl();
    /**
     * Filled once in the static block and only read afterwards.
     */
    public static final Set<String> STANDARD_MCE_ACTION_TYPES = new HashSet<String>();

    static {
        STANDARD_MCE_ACTION_TYPES.add("dial");
        STANDARD_MCE_ACTION_TYPES.add("custom");
        STANDARD_MCE_ACTION_TYPES.add("openApp");
        STANDARD_MCE_ACTION_TYPES.add("url");
    }

    /**
     * Optional fallback used only for types outside STANDARD_MCE_ACTION_TYPES.
     */
    public static MceNotificationAction unknownAction = null;


    public static Set<MceNotificationAction> getAllActions() {
        // Returns a new set, so callers can change it without touching the registry; a handler
        // registered under two types appears once.
        return new HashSet<MceNotificationAction>(TYPE_TO_ACTION.values());
    }

    /**
     * Resolution order is the in-memory handler, then the delayed handler if a row exists, then
     * the standard or unknown fallback. Example: "dial" with no handler and no row gives
     * DEFAULT_ACTION, while "promo" with unknownAction set gives unknownAction.
     */
    public static MceNotificationAction getNotificationAction(Context aContext, String aActionType) {
        MceNotificationAction action = TYPE_TO_ACTION.get(aActionType);
        NotificationActionRegistryManagerDatabaseHelper helper = new NotificationActionRegistryManagerDatabaseHelper(aContext);
        CustomActionClassAccess customActionAccess = helper.getCustomActionAccess();

        List<CustomAction> customActionList = customActionAccess.getCustomActionByActionType(aActionType);

        // A row with no in-memory handler means the type was registered in an earlier run but not
        // yet in this one.
        if((action == null) && (customActionList.size() > 0))
        {
            action = new DelayedNotificationAction();
        }

        // Only the first matching row gets its lastPush refreshed, whichever handler was chosen.
        if(customActionList.size() > 0)
        {
            CustomAction customAction = customActionList.get(0);
            customAction.setLastPush();
            customActionAccess.update(customAction);
        }

        if (action == null) {
            if (STANDARD_MCE_ACTION_TYPES.contains(aActionType) || unknownAction == null) {
                action = DEFAULT_ACTION;
            } else {
                action = unknownAction;
            }
        }

        return action;
    }

    public static MceNotificationAction getUnknownAction() {
        return MceNotificationActionRegistry.unknownAction;
    }

    public static void setUnknownAction(MceNotificationAction mceNotificationAction) {
        MceNotificationActionRegistry.unknownAction = mceNotificationAction;
    }

    /**
     * Registers custom action handlers.
     *
     * @param aContext - application context.
     * @param aActionType - name of the action.
     * @param aNotificationAction - configuration for the custom action.
     */
    public static void registerNotificationAction(Context aContext, String aActionType, MceNotificationAction aNotificationAction) {
        // A null type is ignored entirely.
        if(aActionType == null)
        {
            return;
        }

        NotificationActionRegistryManagerDatabaseHelper helper = new NotificationActionRegistryManagerDatabaseHelper(aContext);

        CustomActionClassAccess customActionAccess = helper.getCustomActionAccess();

        if(customActionAccess == null)
        {
            Logger.d(TAG,  "customActionAccess is null");
            return;
        }
        List<CustomAction> customActionList = customActionAccess.getCustomActionByActionType(aActionType);
        // A null handler unregisters: it drops the in-memory entry and deletes every row of this
        // type.
        if(aNotificationAction == null)
        {
            TYPE_TO_ACTION.remove(aActionType);
            if(customActionList.size() > 0)
            {
                customActionAccess.removeCustomActionByActionType(aActionType);
            }
            return;
        }
        else
        {
            TYPE_TO_ACTION.put(aActionType, aNotificationAction);

            // When a row already exists, this is a re-registration, and only then can missed
            // actions exist, because the delayed handler is chosen only when a row exists.
            if(customActionList.size() > 0)
            {
                CustomAction customAction = customActionList.get(0);
                customAction.setLastRegistered();
                customActionAccess.update(customAction);

                // Since this Notification-Action is registered...check the Missed-Action table to see
                // if any undelivered actions found and, if so, dispatch them (to handleAction)
                // while marking them as delivered
                MissedActionClassAccess missedActionAccess = helper.getMissedActionAccess();

                List<MissedAction> missedActionList = missedActionAccess.getUndeliveredMissedAction(aActionType);
                for(MissedAction missedAction: missedActionList)
                {
                    // Each row is saved as delivered before handleAction runs, so this loop hands
                    // each missed action over at most once, even if the handler throws.
                    missedAction.setDelivered();
                    missedActionAccess.update(missedAction);

                    aNotificationAction.handleAction(aContext, missedAction.getActionType(), missedAction.getActionName(), missedAction.getAttribution(), missedAction.getMailingId(), missedAction.getPayload(), missedAction.getFromNotification());
                }
            }
            else
            {
                // A first-time registration only adds the row; there is nothing to replay yet.
                Logger.d(TAG,  "Registering Custom Action "  + aActionType);
                customActionAccess.add(new CustomAction(aActionType));
            }
            return;
        }

    }
}
