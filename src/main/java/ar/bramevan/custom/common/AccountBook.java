/*
 * Pairs an AccountItem with two string flags and can be built from a JSON object or restored from
 * a Parcel. The JSON constructor reads the flags itself and passes the whole object to
 * AccountItem.fromJson, which looks for the nested "account" entry. The Parcel constructor must
 * read fields in the same order writeToParcel writes them. toString shows the nickname, falling
 * back to the account number and then to an empty string.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Comparator;

import unnamed.JsonObject;

/**
 * Class to represent a custom accounts
 *
 */
public class AccountBook implements Parcelable {

    public String isCurrentAccount;
    public AccountItem account;
    public String ownAccount;


    /**
     * The sort is case-insensitive because both nicknames are upper-cased before comparing. Both
     * entries need a non-null account and nickName.
     */
    public static Comparator<AccountBook> COMPARE_BY_NAME = new Comparator<AccountBook>() {
        public int compare(AccountBook one, AccountBook other) {
            return one.account.nickName.toUpperCase().compareTo(other.account.nickName.toUpperCase());
        }
    };

    public AccountBook() {
    }

    /**
     * The read order (flag, account, flag) must match writeToParcel exactly, or the fields shift
     * into one another.
     */
    public AccountBook(Parcel in) {
        isCurrentAccount = in.readString();
        account = in.readParcelable(AccountItem.class.getClassLoader());
        ownAccount = in.readString();
    }

    public static final Creator<AccountBook> CREATOR = new Creator<AccountBook>() {
        @Override
        public AccountBook createFromParcel(Parcel in) {
            return new AccountBook(in);
        }

        @Override
        public AccountBook[] newArray(int size) {
            return new AccountBook[size];
        }
    };

    @Override
    public String toString() {
        // An empty string comes back when there is no account or when both nickName and bukNumber
        // are null or empty.
        if(account != null) {
            if(!TextUtils.isEmpty(account.nickName)) {
                return account.nickName;
            } else if(!TextUtils.isEmpty(account.bukNumber)) {
                return account.bukNumber;
            }
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isCurrentAccount);
        dest.writeParcelable(account, flags);
        dest.writeString(ownAccount);
    }

    public AccountBook(JsonObject accountJSON) {
        // A missing key gives an empty string rather than null, and the same holds for ownAccount.
        isCurrentAccount = accountJSON.optString("isCurrentAccount", "");
        account = AccountItem.fromJson(accountJSON);
        ownAccount = accountJSON.optString("ownAccount", "");
    }

}
