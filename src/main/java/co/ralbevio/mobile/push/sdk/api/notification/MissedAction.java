/*
 * Stores one action that arrived while its type had no registered handler, as a row of the
 * MissedAction table. The payload map is kept as JSON text and decoded back into a map on read.
 * received marks arrival, and delivered stays null until the registry replays the action to a
 * newly registered handler. The registry queries by action type and a null delivered date, which
 * is why both columns are indexed.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import unnamed.WrappedException2;
import unnamed.JsonObject;

@Database.Table(name = MissedActionClassAccess.TABLE_NAME)
public class MissedAction {
    public static final String TAG = "MissedAction";


    /**
     * Primary key: a random UUID string from the six-argument constructor.
     */
    @Database.Column(id = true, name = MissedActionClassAccess.COLUMN_ID, notNull = true, primaryKey = true)
    public String id;

    @Database.Column(name = MissedActionClassAccess.COLUMN_ACTION_TYPE, index = "ASC")
    public String actionType;

    @Database.Column(name = MissedActionClassAccess.COLUMN_ACTION_NAME)
    public String actionName;

    @Database.Column(name = MissedActionClassAccess.COLUMN_ATTRIBUTION)
    public String attribution;

    @Database.Column(name = MissedActionClassAccess.COLUMN_MAILING_ID)
    public String mailingId;

    /**
     * JSON object text of the string map, for example {"k":"v"}; "{}" when serialization failed.
     */
    @Database.Column(name = MissedActionClassAccess.COLUMN_PAYLOAD)
    public String payload;

    /**
     * True when the action came from a push notification, false for sync.
     */
    @Database.Column(name = MissedActionClassAccess.COLUMN_FROM_NOTIFICATION)
    public boolean fromNotification;

    @Database.Column(name = MissedActionClassAccess.COLUMN_RECEIVED, typeTemplate = DateTypeTemplate.class)
    public Date received;

    /**
     * Null means not yet delivered, which is the condition getUndeliveredMissedAction selects on.
     */
    @Database.Column(name = MissedActionClassAccess.COLUMN_DELIVERED, typeTemplate = DateTypeTemplate.class, index = "ASC")
    public Date delivered;


    public MissedAction()
    {
    }

    /**
     * Used by the delayed handler: it assigns a fresh UUID, stamps received as now and leaves
     * delivered null.
     */
    public MissedAction(String actionType, String actionName, String attribution, String mailingId, Map<String, String> map, boolean fromNotification)
    {
        this.id = UUID.randomUUID().toString();
        this.actionType = actionType;
        this.actionName = actionName;
        this.attribution = attribution;
        this.mailingId = mailingId;
        try
        {
            this.payload = MissedAction.mapOfStringsToString(map);
        }
        catch (WrappedException2 ex)
        {
            // Falls back to an empty JSON object, so getPayload later decodes to an empty map.
            this.payload = "{}";
            Logger.e(TAG, "Unable to map payload to string.");
        }
        this.fromNotification = fromNotification;
        this.received = new Date();
    }

    @SuppressWarnings("SameParameterValue")
    public MissedAction(String id, String actionType, String actionName, String attribution, String mailingId, Map<String, String> map, boolean fromNotification, Date received, Date delivered)
    {
        this.id = id;
        this.actionType = actionType;
        this.actionName = actionName;
        this.attribution = attribution;
        this.mailingId = mailingId;
        try
        {
            this.payload = MissedAction.mapOfStringsToString(map);
        }
        catch (WrappedException2 ex)
        {
            this.payload = "{}";
            Logger.e(TAG, "Unable to map payload to string.");
        }
        this.fromNotification = fromNotification;
        // A null received date defaults to now; delivered is kept exactly as passed, null or not.
        if (received == null)
        {
            received = new Date();
        }
        this.received = received;
        this.delivered = delivered;
    }

    /**
     * Copies each entry into a JsonObject and returns its text; aMap must be non-null.
     */
    public static String mapOfStringsToString(Map<String, String> aMap) throws WrappedException2
    {
        JsonObject o = new JsonObject();
        for(String key: aMap.keySet())
        {
            o.put(key, aMap.get(key));
        }
        return o.toString();
    }

    /**
     * Parses JSON object text back into a map, skipping keys that are not Strings and reading each
     * value with getString.
     */
    public static Map<String, String> stringToMapOfStrings(String aString) throws WrappedException2
    {
        JsonObject o = new JsonObject(aString);
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator i = o.keys(); i.hasNext(); )
        {
            Object name = i.next();
            if(name instanceof String)
            {
                map.put((String) name, o.getString((String) name));
            }
        }
        return map;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAttribution() {
        return attribution;
    }

    public Date getDelivered() {
        return delivered;
    }

    public boolean getFromNotification() {
        return fromNotification;
    }

    public String getId() {
        return id;
    }

    public String getMailingId() {
        return mailingId;
    }

    public Map<String, String> getPayload() {
        // Starting with an empty map means a decode failure returns an empty map instead of null.
        Map<String, String> map = new HashMap<String, String>();

        try
        {
            map = stringToMapOfStrings(this.payload);
        }
        catch(WrappedException2 ex)
        {
            Logger.e(TAG, "Unable to decode payload from string.");
        }

        return map;
    }

    public Date getReceived() {
        return received;
    }

    public void setDelivered() {
        // Stamps the current time; the registry saves it before replaying the action.
        this.delivered = new Date();
    }

    /**
     * @param o - object to compare too
     * @return true is equal, false otherwise
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || MissedAction.class != o.getClass())
            return false;

        MissedAction that = (MissedAction) o;

        // Equality and hashCode depend on the id only, which must be non-null.
        return id.equals(that.id);
    }

    /**
     * @return hash code
     */
    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    /**
     * @return String representation of this missed action class
     */
    @Override
    public String toString()
    {
        return "MissedAction{" +
                "id='" + id + '\'' +
                ", actionType=" + actionType +
                ", actionName=" + actionName +
                ", attribution=" + attribution +
                ", mailingId=" + mailingId +
                ", payload=" + payload +
                ", fromNotification=" + (fromNotification ? "Yes" : "No") +
                ", received=" + Iso8601.toString(received) +
                ", delivered=" + Iso8601.toString(delivered) +
                '}';
    }

}
