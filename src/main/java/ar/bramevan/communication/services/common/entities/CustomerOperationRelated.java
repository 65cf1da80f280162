/*
 * Links an operation id to a subproduct, and can be read from JSON, written to a JSON tree, or
 * passed as a Parcel. Both parcel methods handle operationId first, then subproduct.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class CustomerOperationRelated extends JsonBuilderBase implements Parcelable {

    /**
     * The root key equals the name of one field, so buildJson writes to "operationId.operationId"
     * and "operationId.subproduct".
     */
    public static final String ROOT_PATH = "operationId";

    public String operationId;
    public Subproduct subproduct;

    public CustomerOperationRelated() {
    }

    /**
     * ELEMENTOS ANIDADOS DE LA FUNCION BUILDJSON()
     * */
    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".subproduct", subproduct);
        putValue(ROOT_PATH + ".operationId", operationId);
    }


    /**
     * PARCELABLE INTERFACE
     * */
    public static final Parcelable.Creator<CustomerOperationRelated> CREATOR = new Parcelable.Creator() {
        public CustomerOperationRelated createFromParcel(Parcel in) {
            return new CustomerOperationRelated(in);
        }

        public CustomerOperationRelated[] newArray(int size) {
            return new CustomerOperationRelated[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operationId);
        dest.writeParcelable(subproduct, flags);
    }

    /**
     * A null input leaves both fields null. Otherwise operationId falls back to "" and subproduct
     * is always built, even from whatever getObject returns for a missing key.
     */
    public CustomerOperationRelated(@Nullable JsonObject fromJson){
        if(fromJson != null) {
            operationId = fromJson.getString("operationId", "");
            subproduct = new Subproduct(fromJson.getObject("subproduct"));
        }
    }

    /**
     * Same order as writeToParcel: the string first, then the subproduct.
     */
    public CustomerOperationRelated(Parcel in) {
        operationId = in.readString();
        subproduct = in.readParcelable(Subproduct.class.getClassLoader());
    }

}
