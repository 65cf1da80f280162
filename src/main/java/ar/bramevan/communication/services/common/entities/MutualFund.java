/*
 * Models a mutual fund operation: it is built from a JsonObject with a nested branch, a nested
 * permission and lists of funds and accounts, flattened back to JSON by buildJson, and carried
 * through a Parcel. buildJson sends the scalar fields and the two nested objects under the
 * mutualFund root. The funds and accounts lists are never written to JSON and travel only through
 * a Parcel. compareTo orders instances by the numeric operation id of their customer operation.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class MutualFund extends JsonBuilderBase<MutualFund> implements Parcelable, Comparable<MutualFund> {

    public static final String ROOT_PATH = "mutualFund";
    public String locationPlacementAgentId;
    public String operationId;
    public String locationAccountOfficialId;
    public CustomerOperationPermission customerOperationPermission;
    public LocationBranch locationBranch;
    public ArrayList<Fund> funds;
    public ArrayList<Account> accounts;
    public String locationSalesChannelId;
    public String referenceNumber;


    /**
     * Scalars go through putValue and the two nested objects through mergeFrom, each under a path
     * built from ROOT_PATH, for example mutualFund.locationBranch.
     */
    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".locationPlacementAgentId", locationPlacementAgentId);
        putValue(ROOT_PATH + ".operationId", operationId);
        putValue(ROOT_PATH + ".locationAccountOfficialId", locationAccountOfficialId);
        mergeFrom(ROOT_PATH + ".locationBranch", locationBranch);
        mergeFrom(ROOT_PATH + ".customerOperationPermission", customerOperationPermission);
        putValue(ROOT_PATH + ".locationSalesChannelId", locationSalesChannelId);
        putValue(ROOT_PATH + ".referenceNumber", referenceNumber);
    }

    public MutualFund() {
    }

    /**
     * Reads the nine values in exactly the order writeToParcel writes them, starting with
     * referenceNumber; each nested object uses its own class loader, and each list uses its
     * element type's CREATOR.
     */
    public MutualFund(Parcel in) {
        referenceNumber = in.readString();
        locationPlacementAgentId = in.readString();
        operationId = in.readString();
        locationAccountOfficialId = in.readString();
        customerOperationPermission = in.readParcelable(CustomerOperationPermission.class.getClassLoader());
        locationBranch = in.readParcelable(LocationBranch.class.getClassLoader());
        funds = in.createTypedArrayList(Fund.CREATOR);
        accounts = in.createTypedArrayList(Account.CREATOR);
        locationSalesChannelId = in.readString();
    }

    public static final Creator<MutualFund> CREATOR = new Creator<MutualFund>() {
        @Override
        public MutualFund createFromParcel(Parcel in) {
            return new MutualFund(in);
        }

        @Override
        public MutualFund[] newArray(int size) {
            return new MutualFund[size];
        }
    };

    /**
     * With a null json every field stays null, the two lists included. Otherwise locationBranch
     * and customerOperationPermission are always constructed, whatever the nested lookup returns,
     * and funds and accounts are always non-null lists that are empty when the array is missing.
     */
    public MutualFund(JsonObject json) {
        if (json != null) {
            locationPlacementAgentId = json.A("locationPlacementAgentId", "");
            operationId = json.A("operationId", "");
            locationAccountOfficialId = json.A("locationAccountOfficialId", "");
            locationBranch = new LocationBranch(json.v("locationBranch"));
            customerOperationPermission = new CustomerOperationPermission(json.v("customerOperationPermission"));
            JsonArray fundsJsonArray = json.u("funds");
            ArrayList<Fund> fundsAux = new ArrayList<>();
            if (fundsJsonArray != null) {
                // Each element has its own try. An element that throws is skipped and the
                // remaining funds are still parsed.
                for (int i = 0; i < fundsJsonArray.h(); i++) {
                    try {
                        // Each array element holds its fund under a "fund" key.
                        JsonObject fundsJson = fundsJsonArray.e(i).h("fund");
                        Fund fund = new Fund(fundsJson);
                        fundsAux.add(fund);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Assigned even when no fund was parsed, so callers get an empty list rather than
            // null.
            this.funds = fundsAux;

            JsonArray accountsJsonArray = json.u("accounts");
            ArrayList<Account> accountsAux = new ArrayList<>();
            if (accountsJsonArray != null) {
                for (int i = 0; i < accountsJsonArray.h(); i++) {
                    try {
                        // Each entry wraps its account under an "account" key, and a failing entry
                        // is skipped as it is for funds.
                        JsonObject accountJson = accountsJsonArray.e(i).h("account");
                        Account a = new Account(accountJson);
                        accountsAux.add(a);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            this.accounts = accountsAux;
            locationSalesChannelId = json.A("locationSalesChannelId", "");
            referenceNumber = json.A("referenceNumber", "");
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor, with referenceNumber first and
        // locationSalesChannelId last; a new field has to go at the same position on both sides.
        dest.writeString(referenceNumber);
        dest.writeString(locationPlacementAgentId);
        dest.writeString(operationId);
        dest.writeString(locationAccountOfficialId);
        dest.writeParcelable(customerOperationPermission, flags);
        dest.writeParcelable(locationBranch, flags);
        dest.writeTypedList(funds);
        dest.writeTypedList(accounts);
        dest.writeString(locationSalesChannelId);
    }

    //region operationId extra method
    public MutualFund setOperationId(String value) {
        // Besides setting the field, this also writes the new value to mutualFund.operationId
        // through putValue right away instead of waiting for buildJson.
        this.operationId = value;
        putValue(ROOT_PATH + ".operationId", operationId);
        return this;
    }
    //endregion

    @NonNull
    @Override
    public String toString() {
        // Returns "" for a null or empty referenceNumber, so the result is never null.
        return (referenceNumber != null && !TextUtils.isEmpty(referenceNumber)) ? referenceNumber : "";
    }

    /**
     * Compares the ids as numbers, so "9.5" sorts before "12" even though "12" would come first as
     * a string. A non-numeric id makes Double.parseDouble throw NumberFormatException, and a null
     * id or a null nested object throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull MutualFund mutualFund) {
        double aux = Double.parseDouble(mutualFund.customerOperationPermission.customerOperation.operationId);
        return Double.compare(Double.parseDouble(this.customerOperationPermission.customerOperation.operationId),
                aux);
    }
}
