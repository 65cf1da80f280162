/*
 * Holds one bank account on top of the ProductItem fields. It is filled either by fromJson from a
 * JSON object or by the Parcel constructor, and displayed through getDescription and toString.
 * fromJson takes the "account" sub-object, lets loadFromJson fill the inherited fields, and then
 * sets balances, nested objects, operation ids and customer details through loadCustomerDetails. A
 * parsing exception is printed and the partly filled item is still returned. The parcel
 * constructor and writeToParcel handle the superclass first, then the same fields in the same
 * order; jsonObject is not parcelled.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.model.Bank;
import ar.bramevan.model.OwnershipCuits;
import ar.bramevan.virtualWallet.p2m.data.ProductType;

import com.google.gson.Gson;

import java.util.Comparator;

import unnamed.CommonHelpers;
import unnamed.EmailMasker;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MoneyFormat;

public class AccountItem extends ProductItem implements Parcelable {

    /**
     * availableBalance keeps the raw JSON text. balance and balanceFormatted are derived from it
     * only when that text is non-empty.
     */
    public String availableBalance;
    public double balance;
    public String balanceFormatted;
    public boolean checked;
    public String overdraftAmount;
    public String bukNumber;
    public String blockedBalance;
    public String totalDeposits;
    public String aliasBukNumber;
    /**
     * operationId comes from the nested customerOperation, newOperationId from the top-level
     * "operationId" key, and customerOperationId from customerOperation.customerOperationId.
     */
    public String operationId;
    public String newOperationId;
    public String customerOperationId;
    public String ownershipCuit;

    public String customerIdentificationNumber;
    public String identificationNumber;
    public String customerOperationSubproductOriginalCodes;
    public String customerOperationSubproductLongDesc;
    public String customerName;
    public CharacteristicOfAccount characteristicOfAccount;
    public Bank bank;
    public OwnershipCuits ownershipCuits;
    public boolean isNone;

    public String nickName;
    public String limit;
    public Currency currency;
    /**
     * When true, getDescription leaves the currency out of the generated label.
     */
    public boolean descriptionWithoutCurrency;
    public boolean isVirtualWalletFavourite;
    public String bukNumberHash;

    public static final String CURRENT_ACCOUNT = "CURRENT_ACCOUNT";
    public static final String CURRENT_ACCOUNT_5 = "CURRENT_ACCOUNT_5";
    public ProductType productType;

    /**
     * This is the "account" sub-object kept for toAccount. It is null for items built by the
     * no-arg or Parcel constructor, because it is never written to a parcel.
     */
    public JsonObject jsonObject;

    @Override
    public String getCustomerOperationId() {
        return customerOperationId;
    }

    @Override
    public void setCustomerOperationId(String customerOperationId) {
        this.customerOperationId = customerOperationId;
    }

    public AccountItem(){
        isNone = false;
    }

    /**
     * The superclass fields are read first and the order below must mirror writeToParcel. Each
     * boolean is restored from a byte, with any non-zero byte meaning true.
     */
    public AccountItem(Parcel in) {
        super(in);
        isNone = false;
        availableBalance = in.readString();
        balance = in.readDouble();
        balanceFormatted = in.readString();
        checked = in.readByte() != 0;
        overdraftAmount = in.readString();
        bukNumber = in.readString();
        blockedBalance = in.readString();
        totalDeposits = in.readString();
        aliasBukNumber = in.readString();
        customerIdentificationNumber = in.readString();
        identificationNumber = in.readString();
        customerName = in.readString();
        customerOperationSubproductOriginalCodes = in.readString();
        customerOperationSubproductLongDesc = in.readString();
        characteristicOfAccount = in.readParcelable(CharacteristicOfAccount.class.getClassLoader());
        bank = in.readParcelable(Bank.class.getClassLoader());
        ownershipCuits = in.readParcelable(OwnershipCuits.class.getClassLoader());
        operationId = in.readString();
        customerOperationId = in.readString();
        ownershipCuit = in.readString();
        nickName = in.readString();
        limit = in.readString();
        currency = in.readParcelable(Currency.class.getClassLoader());
        descriptionWithoutCurrency = in.readByte() != 0;
        isVirtualWalletFavourite = in.readByte() != 0;
        bukNumberHash = in.readString();
        productType = in.readParcelable(ProductType.class.getClassLoader());
        newOperationId = in.readString();
    }

    /**
     * Each path value is cast to String. If a lookup fails or holds another type, the exception is
     * printed and every field after that step keeps its earlier value.
     */
    public void loadCustomerDetails(JsonObject accountJSON) {
        try {
            bukNumber = accountJSON.optString("bukNumber", "");
            // The customer's identification number comes from the nested customer object, while
            // identificationNumber below is read from the top level of the same JSON.
            customerIdentificationNumber = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.customer.identificationNumber", accountJSON);
            identificationNumber = (String)JsonUtils.getByPath("identificationNumber", accountJSON);

            customerName = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.customer.name", accountJSON);
            customerOperationSubproductOriginalCodes = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.originalCodes", accountJSON);
            customerOperationSubproductLongDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.longDesc", accountJSON);
            aliasBukNumber = accountJSON.optString("aliasBukNumber", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AccountItem fromJson(JsonObject accountJSON) {
        AccountItem item = new AccountItem();

        try {
            // Without an "account" object, accountJson is null, parsing ends in the catch, and the
            // item comes back with only its defaults.
            JsonObject accountJson = (JsonObject) JsonUtils.getByPath("account", accountJSON);
            item.jsonObject = accountJson;
            item.loadFromJson(accountJson);

            String availableBalance = accountJson.optString("availableBalance", "");
            // Both balance fields are set only for non-empty text. For example, "1500.5" gives
            // balance 1500.5 and balanceFormatted as the inherited currencyShortDesc followed by
            // the formatted amount. Non-numeric text throws here and skips every later field.
            if(!TextUtils.isEmpty(availableBalance)) {
                item.balanceFormatted = item.currencyShortDesc + MoneyFormat.formatAmount(Double.valueOf(availableBalance));
                item.balance = Double.valueOf(availableBalance);
            }


            String overdraftAmount = accountJson.optString("overdraftAmount", "");

            // These are stored even when empty, so availableBalance can be "" while balance stays
            // 0.
            item.availableBalance = availableBalance;
            item.overdraftAmount = overdraftAmount;
            item.characteristicOfAccount = new CharacteristicOfAccount(accountJson.optObject("characteristicOfAccount"));

            item.bank = new Bank(accountJson.optObject("bank"));

            Object js3 = JsonUtils.getByPath("customerOperationPermission.customerOperation.ownershipCuits", accountJson);

            // ownershipCuits stays null when the path is absent.
            if (js3 != null) {
                item.ownershipCuits = new OwnershipCuits(js3);
            }

            item.operationId = (String)JsonUtils.getByPath("customerOperationPermission.customerOperation.operationId", accountJson);
            item.newOperationId = (String)JsonUtils.getByPath("operationId", accountJson);
            item.customerOperationId = (String)JsonUtils.getByPath("customerOperationPermission.customerOperation.customerOperationId", accountJson);

            item.nickName = accountJson.optString("nickName", "");

            // This receives the "account" sub-object, not the outer JSON, and also sets bukNumber
            // and aliasBukNumber.
            item.loadCustomerDetails(accountJson);

            item.limit = accountJson.optString("limit", "");
            item.currency = new Currency(accountJson.optObject("currency"));
            Object productTypeJson = JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.productType", accountJson);
            // A missing productType gives a placeholder with empty strings and 0, so productType
            // is non-null whenever parsing reaches this line.
            item.productType = null != productTypeJson ?
                    new Gson().fromJson(productTypeJson.toString(), ProductType.class) : new ProductType("", "", "", 0);
            item.isVirtualWalletFavourite = accountJson.optBoolean("isVirtualWalletFavourite", false);
            item.bukNumberHash = accountJson.optString("bukNumberHash", "");

        } catch(Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Entries are ordered by the same label getDescription builds, upper-cased on both sides so
     * case does not matter.
     */
    public static Comparator<AccountItem> COMPARE_BY_DESCRIPTION = new Comparator<AccountItem>() {
        public int compare(AccountItem one, AccountItem other) {
            return one.getDescription().toUpperCase().compareTo(other.getDescription().toUpperCase());
        }
    };

    /**
     * This wraps the stored JSON sub-object, which is null on items restored from a Parcel.
     */
    public Account toAccount() {

        return new Account(jsonObject);

    }

    /**
     * A dash stands in when no formatted balance was derived, for example when availableBalance
     * was empty.
     */
    public String getBalanceFormatted() {
        String balance = "-";
        if (!TextUtils.isEmpty(balanceFormatted)) {
            balance = balanceFormatted;
        }
        return balance;
    }

    /**
     * The label uses alias first, then nickName. Otherwise it is built from the type text
     * (typeShortDesc, or productMnemonic if that is empty), optionally the currency, and the
     * masked number. For example, type "CA" and currency "$" give "CA $ " plus the masked number,
     * or "CA " plus the masked number when descriptionWithoutCurrency is true.
     */
    public String getDescription() {
        String description;
        if (!TextUtils.isEmpty(alias)) {
            description = alias;
        } else if (!TextUtils.isEmpty(nickName)) {
            description = nickName;
        } else {
            String typeDescription = TextUtils.isEmpty(typeShortDesc) ? productMnemonic : typeShortDesc;

            description =  (descriptionWithoutCurrency ?
                    CommonHelpers.newBuilderWithTwoStrings(typeDescription, " ").append(EmailMasker.mask(number))
                    : CommonHelpers.newBuilderWithTwoStrings(typeDescription, " ").append(currencyShortDesc).append( " ")
                    .append(EmailMasker.mask(number)))
                    .toString();
        }

        return description;
    }



    /**
     * When a formatted balance exists, it is appended after " / ", giving the label, then " / ",
     * then balanceFormatted. Otherwise the bare label is returned.
     */
    @Override
    @NonNull
    public String toString() {
        String description = getDescription();

        if (!TextUtils.isEmpty(balanceFormatted)) {
            description = CommonHelpers.newBuilderWithTwoStrings(description, " / ")
                    .append(balanceFormatted).toString();
        }
        return description;
    }

    /**
     * The write order must mirror the Parcel constructor, starting with the superclass. Booleans
     * go out as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(availableBalance);
        dest.writeDouble(balance);
        dest.writeString(balanceFormatted);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(overdraftAmount);
        dest.writeString(bukNumber);
        dest.writeString(blockedBalance);
        dest.writeString(totalDeposits);
        dest.writeString(aliasBukNumber);
        dest.writeString(customerIdentificationNumber);
        dest.writeString(identificationNumber);
        dest.writeString(customerName);
        dest.writeString(customerOperationSubproductOriginalCodes);
        dest.writeString(customerOperationSubproductLongDesc);
        dest.writeParcelable(characteristicOfAccount, flags);
        dest.writeParcelable(bank, flags);
        dest.writeParcelable(ownershipCuits, flags);
        dest.writeString(operationId);
        dest.writeString(customerOperationId);
        dest.writeString(ownershipCuit);
        dest.writeString(nickName);
        dest.writeString(limit);
        dest.writeParcelable(currency, flags);
        dest.writeByte((byte) (descriptionWithoutCurrency ? 1 : 0));
        dest.writeByte((byte) (isVirtualWalletFavourite ? 1 : 0));
        dest.writeString(bukNumberHash);
        dest.writeParcelable(productType, flags);
        dest.writeString(newOperationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountItem> CREATOR = new Creator<AccountItem>() {
        @Override
        public AccountItem createFromParcel(Parcel in) {
            return new AccountItem(in);
        }

        @Override
        public AccountItem[] newArray(int size) {
            return new AccountItem[size];
        }
    };

}
