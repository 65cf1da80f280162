/*
 * Holds one account as public fields that can be filled from a JSON object or an Android Parcel
 * and turned back into either form. The JSON constructor keeps its input wrapped under the
 * "account" key in the inherited json field and copies strings and nested entities out of it.
 * buildJson and the two setters write values back through paths prefixed "account.", with nested
 * entities passed to mergeFrom. Parcel reading and writing share one fixed field order, and equals
 * and hashCode depend only on operationId.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.WrappedException2;
import unnamed.JsonObject;

public class Account extends JsonBuilderBase implements Parcelable {
    public static final String ATT_NAME_PATH = "/account";
    public static final String ROOT_PATH = "account";
    public Currency currency;
    public Branch branch;
    public Customer customer;
    public CustomerOperationPermission customerOperationPermission;
    public String availableBalance;
    public String bukNumberHash;
    public String operationId;
    public String overdraftAmount;
    public String aliasBukNumber;
    public String bukNumber;
    public Bank bank;
    /**
     * Filled from the JSON key spelled "isVirtualWalletFavourite" and carried in a Parcel as a
     * single byte.
     */
    public boolean isVirtualWalletFavorite;

    @Override
    public void buildJson() {
        // Writes only currency, branch, customer, the permission and three strings. Bank,
        // bukNumberHash and the favorite flag are not written here, and bukNumber and
        // aliasBukNumber reach the JSON only through their setters.
        mergeFrom("account.currency", currency);
        mergeFrom("account.branch", branch);
        mergeFrom("account.customer", customer);
        mergeFrom("account.customerOperationPermission", customerOperationPermission);
        putValue("account.overdraftAmount", overdraftAmount);
        putValue("account.availableBalance", availableBalance);
        putValue("account.operationId", operationId);

    }

    /**
     * Leaves every field null until it is set directly or through a setter.
     */
    public Account() {
        super();

    }

    public Account(JsonObject json) {
        if (json != null) {
            // keep the source wrapped under the "account" key
            try {
                JsonObject newJson = new JsonObject();
                newJson.put(Account.ROOT_PATH, json);
                this.json = newJson;
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
            // Each nested entity is constructed even when its key is missing; it receives whatever
            // optJsonObject returns for that key.
            bank = new Bank(json.optJsonObject("bank"));
            // A missing string key becomes "" rather than null.
            this.bukNumber = json.optString("bukNumber", "");
            this.currency = new Currency(json.optJsonObject("currency"));
            this.customer = new Customer(json.optJsonObject("customer"));
            this.bukNumberHash = json.optString("bukNumberHash", "");
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes", "1" or
            // a missing key all give false.
            this.isVirtualWalletFavorite = Boolean.parseBoolean(json.optString("isVirtualWalletFavourite", ""));
            this.customerOperationPermission = new CustomerOperationPermission(json.optJsonObject("customerOperationPermission"));
            this.overdraftAmount = json.optString("overdraftAmount", "");
            this.availableBalance = json.optString("availableBalance", "");
            this.operationId = json.optString("operationId", "");
            this.aliasBukNumber = json.optString("aliasBukNumber", "");
            this.branch = new Branch(json.optJsonObject("branch"));
        }
    }


    /**
     * The read order must match writeToParcel exactly: currency, customer, overdraftAmount,
     * permission, availableBalance, bukNumberHash, aliasBukNumber, favorite byte, bank, bukNumber,
     * operationId, branch.
     */
    public Account(Parcel p) {
        this.currency = (Currency) p.readParcelable(Currency.class.getClassLoader());
        this.customer = (Customer) p.readParcelable(Customer.class.getClassLoader());
        this.overdraftAmount = p.readString();
        this.customerOperationPermission = (CustomerOperationPermission) p.readParcelable(CustomerOperationPermission.class.getClassLoader());
        this.availableBalance = p.readString();
        this.bukNumberHash = p.readString();
        this.aliasBukNumber = p.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.isVirtualWalletFavorite = p.readByte() != 0;
        this.bank = p.readParcelable(Bank.class.getClassLoader());
        this.bukNumber = p.readString();
        this.operationId = p.readString();
        this.branch = p.readParcelable(Branch.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The exact class must match, so an instance of a subclass never equals an Account.
        if (o == null || Account.class != o.getClass()) return false;

        Account c = (Account) o;

        // Compare the data members and return accordingly
        return this.operationId == null ? c.operationId == null : this.operationId.equals(c.operationId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, and null hashes to 0, so equal accounts always get
        // equal hash codes.
        return operationId != null ? operationId.hashCode() : 0;
    }
    /**
     * Updates both the field and the JSON at "account.aliasBukNumber", and returns this so calls
     * can be chained.
     */
    public Account setAliasBukNumber(String aliasBukNumber) {
        this.aliasBukNumber = aliasBukNumber;
        putValue("account.aliasBukNumber", aliasBukNumber);
        return this;
    }
    /**
     * Like setAliasBukNumber, it keeps the field and the JSON at "account.bukNumber" in step and
     * returns this.
     */
    public Account setBukNumber(String bukNumber) {
        this.bukNumber = bukNumber;
        putValue("account.bukNumber", bukNumber);
        return this;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read in the Parcel constructor; moving one write without
        // moving its read shifts every field that follows it.
        dest.writeParcelable(this.currency, flags);
        dest.writeParcelable(this.customer, flags);
        dest.writeString(this.overdraftAmount);
        dest.writeParcelable(this.customerOperationPermission, flags);
        dest.writeString(this.availableBalance);
        dest.writeString(this.bukNumberHash);
        dest.writeString(this.aliasBukNumber);
        dest.writeByte((byte) (isVirtualWalletFavorite ? 1 : 0));
        dest.writeParcelable(this.bank, flags);
        dest.writeString(this.bukNumber);
        dest.writeString(this.operationId);
        dest.writeParcelable(this.branch, flags);
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel p) {
            return new Account(p);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
