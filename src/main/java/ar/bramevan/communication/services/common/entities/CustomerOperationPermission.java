/*
 * Holds a customer operation together with four permission strings, and can be read from JSON,
 * written under "customerOperationPermission" by buildJson, and passed as a Parcel. The JSON
 * constructor parses the nested operation through CustomerOperation's own JSON constructor. The
 * two parcel methods must keep the same field order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class CustomerOperationPermission extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "customerOperationPermission";

    public CustomerOperation customerOperation;
    public String query;
    public String credit;
    public String debit;
    public String others;

    public CustomerOperationPermission() {
    }

    /**
     * ELEMENTOS ANIDADOS DE LA FUNCION BUILDJSON()
     * */
    @Override
    public void buildJson() {
        // The nested operation is merged in at "customerOperationPermission.customerOperation",
        // and the four strings are plain values at sibling paths.
        mergeFrom(ROOT_PATH + ".customerOperation", customerOperation);
        putValue(ROOT_PATH + ".query", query);
        putValue(ROOT_PATH + ".credit", credit);
        putValue(ROOT_PATH + ".debit", debit);
        putValue(ROOT_PATH + ".others", others);
    }

    /**
     * PARCELABLE INTERFACE
     * */
    public static final Parcelable.Creator<CustomerOperationPermission> CREATOR = new Parcelable.Creator() {
        public CustomerOperationPermission createFromParcel(Parcel in) {
            return new CustomerOperationPermission(in);
        }

        public CustomerOperationPermission[] newArray(int size) {
            return new CustomerOperationPermission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor: operation first, then query, credit, debit and
        // others.
        dest.writeParcelable(customerOperation, flags);
        dest.writeString(query);
        dest.writeString(credit);
        dest.writeString(debit);
        dest.writeString(others);
    }

    /**
     * Unlike CustomerOperation, this constructor does not store fromJson as its own json tree;
     * only the nested operation wraps its sub-object. A null input leaves every field null, while
     * a non-null one always yields a non-null customerOperation.
     */
    public CustomerOperationPermission(@Nullable JsonObject fromJson){
        if(fromJson != null) {
            customerOperation = new CustomerOperation(fromJson.getObject("customerOperation"));
            query = fromJson.getString("query", "");
            credit = fromJson.getString("credit", "");
            debit = fromJson.getString("debit", "");
            others = fromJson.getString("others", "");
        }
    }

    /**
     * Reads in the same order writeToParcel writes, using CustomerOperation's class loader for the
     * nested entity.
     */
    public CustomerOperationPermission(Parcel in) {
        customerOperation = in.readParcelable(CustomerOperation.class.getClassLoader());
        query = in.readString();
        credit = in.readString();
        debit = in.readString();
        others = in.readString();
    }

}
