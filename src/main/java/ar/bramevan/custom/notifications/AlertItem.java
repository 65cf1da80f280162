/*
 * Holds one notification alert's texts, dates, status, action function id and alert id, built from
 * a JSON wrapper or restored from a Parcel. fromJson reads the nested "alert" object, and the
 * Parcel constructor and writeToParcel move all eight fields in one shared order.
 */
package ar.bramevan.custom.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;
import unnamed.JsonUtils;

public class AlertItem implements Parcelable {

    public String legend;
    public String message;
    public String createdDate;
    public String shortMessage;
    public String campaingValidFromTS;
    public String functionId;
    public String alertId;
    public String notificationStatus;

    public AlertItem(){}

    /**
     * Reads from the object under "alert". Any exception is caught and printed, and the item is
     * returned anyway, so fields not reached before the failure stay null.
     */
    public static AlertItem fromJson(JsonObject absetJsonObject){
        AlertItem alertItem = new AlertItem();
        try{
            JsonObject alertObject=absetJsonObject.getJsonObject("alert");
            alertItem.alertId = alertObject.optString("alertId", "");
            // Status, campaign start and function id come from nested dotted paths and are cast to
            // String, unlike the flat fields, which use optString with defaults.
            alertItem.notificationStatus = (String)JsonUtils.getValueByPath("notificationStatus.mnemonic",alertObject);
            alertItem.legend = alertObject.optString("legend", "");
            alertItem.message = alertObject.optString("message", "");
            alertItem.createdDate = alertObject.optString("createdDate", "");
            alertItem.shortMessage = alertObject.optString("shortMessage", "");
            alertItem.campaingValidFromTS = (String)JsonUtils.getValueByPath("campaing.validFromTS",alertObject);
            alertItem.functionId = (String)JsonUtils.getValueByPath("actions.function.functionId",alertObject);
        }catch (Exception e){
            e.printStackTrace();
        }
        return alertItem;
    }


    /**
     * The read order here must match writeToParcel field for field; a mismatch would silently
     * shift values between fields.
     */
    public AlertItem(Parcel in) {
        this.legend = in.readString();
        this.message = in.readString();
        this.createdDate = in.readString();
        this.shortMessage = in.readString();
        this.campaingValidFromTS = in.readString();
        this.functionId = in.readString();
        this.alertId = in.readString();
        this.notificationStatus = in.readString();
    }

    public static final Creator<AlertItem> CREATOR = new Creator<AlertItem>() {
        @Override
        public AlertItem createFromParcel(Parcel in) {
            return new AlertItem(in);
        }

        @Override
        public AlertItem[] newArray(int size) {
            return new AlertItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.legend);
        dest.writeString(this.message);
        dest.writeString(this.createdDate);
        dest.writeString(this.shortMessage);
        dest.writeString(this.campaingValidFromTS);
        dest.writeString(this.functionId);
        dest.writeString(this.alertId);
        dest.writeString(this.notificationStatus);
    }
}
