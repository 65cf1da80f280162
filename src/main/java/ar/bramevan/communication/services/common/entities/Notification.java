/*
 * Represents a notification that has five nested objects (condition, shipping means, customer
 * operation, system user and alert process type) and several string fields. It is built from a
 * JsonObject, flattened by buildJson and carried through a Parcel. hasActiveNotification takes
 * part only in the Parcel: neither the JsonObject constructor nor buildJson touches it, so it
 * starts false and does not survive a trip through JSON. Through a Parcel, the nested
 * meansShipping keeps only its id and value, because that is all MeansShipping writes.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Notification extends JsonBuilderBase<Notification> implements Parcelable {

    public static final String ROOT_PATH = "notification";
    public String notificationId;
    public Condition condition;
    public MeansShipping meansShipping;
    public String descripcion;
    public String numericValue;
    public String typeNotification;
    public String owner;
    public CustomerOperation customerOperation;
    public SystemUser systemUser;
    public AlertProcessType alertProcessType;
    public boolean hasActiveNotification; //Extra uso local

    /**
     * Reads in writeToParcel order: the id, then the five nested objects, each with its own class
     * loader, then the four strings, and last the flag byte.
     */
    public Notification(Parcel in) {
        notificationId = in.readString();
        condition = in.readParcelable(Condition.class.getClassLoader());
        meansShipping = in.readParcelable(MeansShipping.class.getClassLoader());
        customerOperation = in.readParcelable(CustomerOperation.class.getClassLoader());
        systemUser= in.readParcelable(SystemUser.class.getClassLoader());
        alertProcessType= in.readParcelable(AlertProcessType.class.getClassLoader());
        descripcion = in.readString();
        numericValue = in.readString();
        typeNotification = in.readString();
        owner = in.readString();
        hasActiveNotification = in.readByte() != 0; //Extra uso local
    }

    /**
     * Nested objects go through mergeFrom under paths such as notification.condition, and strings
     * go through putValue under paths such as notification.descripcion.
     */
    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".customerOperation", customerOperation);
        putValue(ROOT_PATH + ".numericValue", numericValue);
        mergeFrom(ROOT_PATH + ".meansShipping", meansShipping);
        mergeFrom(ROOT_PATH + ".condition", condition);
        putValue(ROOT_PATH + ".notificationId", notificationId);
        mergeFrom(ROOT_PATH + ".systemUser", systemUser);
        mergeFrom(ROOT_PATH + ".alertProcessType", alertProcessType);
        putValue(ROOT_PATH + ".descripcion", descripcion);
        putValue(ROOT_PATH + ".typeNotification", typeNotification);
        putValue(ROOT_PATH + ".owner", owner);
    }

    public Notification() {

    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * With a null json all fields stay null. Otherwise the five nested objects are always
     * constructed from whatever the nested lookups return, so a Notification read from JSON never
     * has a null nested object.
     */
    public Notification(JsonObject json) {
        if (json != null) {
            notificationId = json.A("notificationId", "");
            condition = new Condition(json.v("condition"));
            meansShipping = new MeansShipping(json.v("meansShipping"));
            descripcion = json.A("descripcion", "");
            numericValue = json.A("numericValue", "");
            typeNotification = json.A("typeNotification", "");
            owner = json.A("owner", "");
            customerOperation = new CustomerOperation(json.v("customerOperation"));
            alertProcessType = new AlertProcessType(json.v("alertProcessType"));
            systemUser = new SystemUser(json.v("systemUser"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notificationId);
        dest.writeParcelable(condition, flags);
        dest.writeParcelable(meansShipping, flags);
        dest.writeParcelable(customerOperation, flags);
        dest.writeParcelable(systemUser,flags);
        dest.writeParcelable(alertProcessType,flags);
        dest.writeString(descripcion);
        dest.writeString(numericValue);
        dest.writeString(typeNotification);
        dest.writeString(owner);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (hasActiveNotification ? 1 : 0)); //Extra uso local
    }
}
