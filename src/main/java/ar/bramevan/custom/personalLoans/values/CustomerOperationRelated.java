/*
 * Pairs an operation id with its subproduct and can be filled from a Parcel or from a JSON object.
 * The Parcel constructor reads in the same order that writeToParcel writes: the id string, then
 * the subproduct parcelable.
 */
package ar.bramevan.custom.personalLoans.values;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.Subproduct;

import unnamed.JsonObject;

public class CustomerOperationRelated implements Parcelable {
  public String operationId;

  public Subproduct subproduct;

  public CustomerOperationRelated() {}

  public CustomerOperationRelated(Parcel in) {
    operationId = in.readString();
    subproduct = in.readParcelable(Subproduct.class.getClassLoader());
  }

  public static final Creator<CustomerOperationRelated> CREATOR = new Creator<CustomerOperationRelated>() {
    @Override
    public CustomerOperationRelated createFromParcel(Parcel in) {
      return new CustomerOperationRelated(in);
    }

    @Override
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
     * A null JSON object leaves both fields null rather than failing. A missing "operationId" key
     * becomes an empty string. The subproduct is always built from whatever the "subproduct"
     * lookup returns.
     */
    public CustomerOperationRelated(JsonObject jsonCustomerOperationRelated) {
        if (jsonCustomerOperationRelated != null){
            operationId = jsonCustomerOperationRelated.getString("operationId", "");
            subproduct = new Subproduct(jsonCustomerOperationRelated.getJsonObject("subproduct"));
        }
    }
}
