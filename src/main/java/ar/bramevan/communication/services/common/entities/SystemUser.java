/*
 * Models the user of a request: id, name, and a nested customer, institution, token, electronic
 * contact and bank segment. The JSON constructor wraps the incoming object under the "systemUser"
 * key and keeps that wrapper as its own JSON, then parses each nested part. buildJson writes every
 * field under the "systemUser" prefix. Parcel transfer writes the nested Parcelables in a fixed
 * order and rebuilds ElectronicsContact from a single address string.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ElectronicsContact;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public class SystemUser extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH   = "systemUser";

    public String userId;
    public String userName;
    public Customer customer;
    public Institution institution;
    public Token token;
    public ElectronicsContact electronicsContact;
    public BankSegment bankSegment;

    /**
     * A null object leaves every field null. Otherwise, missing string keys become empty strings
     * and each nested object is built from its own member.
     */
    public SystemUser(final JsonObject json) {
        if (null != json) {
            try {
                // Stores the incoming object under the "systemUser" key of a new wrapper, the same
                // root that buildJson uses as its key prefix.
                final JsonObject wrapper = new JsonObject();
                wrapper.put(ROOT_PATH, json);
                this.json = wrapper;
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }

            userId = json.optString ("userId", "");
            userName = json.optString ("userName", "");
            customer = new Customer (json.optJsonObject("customer"));
            institution = new Institution (json.optJsonObject ("institution"));
            token = new Token (json.optJsonObject ("token"));
            electronicsContact = new ElectronicsContact (json.optJsonObject ("electronicsContact"));
            bankSegment  = new BankSegment (json.optJsonObject ("bankSegment"));
        }
    }

    @Override
    public void buildJson() {
        putValue (ROOT_PATH + ".userId", userId);
        putValue (ROOT_PATH + ".userName",userName);
        mergeFrom (ROOT_PATH + ".customer", customer);
        mergeFrom (ROOT_PATH + ".institution", institution);
        mergeFrom (ROOT_PATH + ".token", token);
        mergeFrom (ROOT_PATH + ".electronicsContact", electronicsContact);
        mergeFrom (ROOT_PATH + ".bankSegment", bankSegment);
    }

    public SystemUser( ) {
    }

    public SystemUser(final Parcel in) {
        userId = in.readString();
        userName = in.readString();
        // Nested parcelables are read in the same order writeToParcel writes them: customer,
        // institution, token, electronicsContact, bankSegment.
        customer = in.readParcelable(Customer.class.getClassLoader());
        institution = in.readParcelable(Institution.class.getClassLoader());
        token = in.readParcelable(Token.class.getClassLoader());
        // ElectronicsContact is not Parcelable, so only its e-mail travels.
        final String email = in.readString();
        electronicsContact = email != null ? new ElectronicsContact(email) : null;
        bankSegment = in.readParcelable(BankSegment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(institution, flags);
        dest.writeParcelable(token, flags);
        // A null contact goes out as a null string, which SystemUser(Parcel) maps back to a null
        // contact rather than to one with an empty address.
        dest.writeString(electronicsContact != null ? electronicsContact.emailAddressComplete : null);
        dest.writeParcelable(bankSegment, flags);
    }

    public static final Creator<SystemUser> CREATOR = new Creator<SystemUser>() {
        @Override
        public SystemUser createFromParcel(final Parcel in) {
            return new SystemUser(in);
        }
        @Override
        public SystemUser[] newArray(final int size) {
            return new SystemUser[size];
        }
    };
}
