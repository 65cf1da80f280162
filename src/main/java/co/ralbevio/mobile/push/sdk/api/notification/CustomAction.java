/*
 * Persists one registered custom action type as a row of the custom_action table, mapped through
 * the Database annotations on its fields. The registry creates a row the first time a type is
 * registered and later refreshes its timestamps. A row existing with no handler in memory is what
 * makes the registry route actions to the delayed handler.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;
import java.util.UUID;

@Database.Table(name = CustomActionClassAccess.TABLE_NAME)
public class CustomAction {

    /**
     * Primary key: a random UUID string for new registrations. It is also the only field used by
     * equals and hashCode.
     */
    @Database.Column(id = true, name = CustomActionClassAccess.COLUMN_ID, notNull = true, primaryKey = true)
    public String id;

    /**
     * Indexed because the registry looks rows up and deletes them by action type.
     */
    @Database.Column(name = CustomActionClassAccess.COLUMN_ACTION_TYPE, index = "ASC")
    public String actionType;

    /**
     * Dates are stored through DateTypeTemplate; indexed ascending.
     */
    @Database.Column(name = CustomActionClassAccess.COLUMN_LAST_REGISTERED, typeTemplate = DateTypeTemplate.class, index = "ASC")
    public Date lastRegistered;

    /**
     * Stays null until an action of this type is first resolved while the row exists.
     */
    @Database.Column(name = CustomActionClassAccess.COLUMN_LAST_PUSH, typeTemplate = DateTypeTemplate.class)
    public Date lastPush;


    /**
     * Leaves every field null.
     */
    public CustomAction()
    {
    }

    /**
     * Registering a new type gets a fresh UUID, stamps the current time as lastRegistered and
     * leaves lastPush null.
     */
    public CustomAction(String actionType)
    {
        this.id = UUID.randomUUID().toString();
        this.actionType = actionType;
        this.lastRegistered = new Date();
    }

    /**
     * Takes every field as given, with no defaults for null dates.
     */
    public CustomAction(String id, String actionType, Date lastRegistered, Date lastPush)
    {
        this.id = id;
        this.actionType = actionType;
        this.lastRegistered = lastRegistered;
        this.lastPush = lastPush;
    }

    public String getActionType() {
        return actionType;
    }

    public String getId() {
        return id;
    }

    public Date getLastPush() {
        return lastPush;
    }

    public Date getLastRegistered() {
        return lastRegistered;
    }

    /**
     * Stamps the current time; the registry calls this and then update() when it resolves an
     * action of this type.
     */
    public void setLastPush() {
        this.lastPush = new Date();
    }

    /**
     * Stamps the current time on re-registration before the row is updated.
     */
    public void setLastRegistered() {
        this.lastRegistered = new Date();
    }

    /**
     *
     * @param o - object to compare too
     * @return true is equal, false otherwise
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || CustomAction.class != o.getClass())
            return false;

        CustomAction that = (CustomAction) o;

        // Compares ids only, so two rows with the same id but different action types are equal; id
        // must be non-null here.
        return id.equals(that.id);
    }

    /**
     *
     * @return hash code
     */
    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    /**
     * @return String representation of this custom action class
     */
    @Override
    public String toString()
    {
        // Dates are formatted with Iso8601.
        return "CustomAction{" +
                "id='" + id + '\'' +
                ", actionType=" + actionType +
                ", lastRegistered=" + Iso8601.toString(lastRegistered) +
                ", lastPush=" + Iso8601.toString(lastPush) +
                '}';
    }

}
