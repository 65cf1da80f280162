/*
 * Holds one customer operation, with its currency, subproduct, product and brand data, as public
 * strings that are filled from a JSON response or restored from a Parcel. loadFromJson copies
 * values from paths under customerOperationPermission.customerOperation. writeToParcel and the
 * Parcel constructor move the same 24 fields in one fixed order. buildSfbUri and getDisplayNumber
 * derive strings from fields that must already be loaded. The class is abstract and declares no
 * CREATOR, so unparcelling has to go through a concrete subclass that calls the Parcel
 * constructor.
 */
package ar.bramevan.custom.common;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonHelpers;
import unnamed.StringCipher;
import unnamed.JsonUtils;
import unnamed.KeystoreCipher;
import unnamed.RsaKeystoreCipher;
import unnamed.JsonObject;

public abstract class ProductItem implements Parcelable {
    /**
     * Every field is public and mutable, and stays null until loadFromJson or the Parcel
     * constructor sets it; only currencyShortDesc is given a non-null default.
     */
    public String name;
    public String number;
    public String typeShortDesc;
    public String customerOperationId;
    public String currencyShortDesc;
    public String currencyLongDesc;
    public String currencyMnemonic;
    public String productMnemonic;
    public String subProductMnemonic;
    public String subProductShortDesc;
    public String subProductShortDescBank;
    public String alias;
    public String productFamilyMnemonic;
    public String productTypeMnemonic;
    public String subProductLongDesc;
    /**
     * Code string that buildSfbUri splits on '=' and whose second segment it uses, like
     * currencyOriginalCodes below; subproductOriginalCodes is split on ':' instead.
     */
    public String originalCodes;
    public String customerOperationRelatedId;
    public String currencyOriginalCodes;
    public String subproductOriginalCodes;
    public String brandMnemonic;
    public String brandOriginalCodes;
    public String brandShortDesc;
    public String brandLongDesc;
    public String customerOperationRelatedCustomerId;

    /**
     * Leaves every field null; callers are expected to call loadFromJson next.
     */
    public ProductItem() {
    }

    public String getCustomerOperationId() {
        return customerOperationId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    public String getDisplayNumber(Context context) {
        try {
            // Picks a cipher by platform level: KeystoreCipher from API 23 (M) up, and
            // RsaKeystoreCipher, which needs the Context, below that.
            StringCipher cipher;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cipher = new KeystoreCipher();
            } else {
                cipher = new RsaKeystoreCipher(context);
            }

            // Returns the encrypted form of number. If the cipher returns null or anything throws,
            // the plain number is returned instead, so callers always get a value unless number
            // itself is null.
            String encryptedNumber = cipher.encrypt(this.number, false);
            if (encryptedNumber != null)
                return encryptedNumber;
            return this.number;
        } catch (Exception ex) {
            return this.number;
        }
    }

    // Joins the code values of the product, currency and subproduct with the number, separated by '#'
    public String buildSfbUri() {
        // Only index 1 of each split is used, with ';' removed. For example, originalCodes
        // "P=12;", currencyOriginalCodes "C=80;", number "555" and subproductOriginalCodes "S:7;"
        // give "uriSFB=12#80#555#7". A code string without its separator makes index 1 throw
        // ArrayIndexOutOfBoundsException, and a null code string throws NullPointerException, so
        // loadFromJson must have filled all three.
        String[] splittedBrand = originalCodes.split("=");
        String[] splittedCurrency = currencyOriginalCodes.split("=");
        String[] splittedSubproductOriginalCodes = subproductOriginalCodes.split(":");

        return CommonHelpers.newBuilderWithString("uriSFB=").append(
                splittedBrand[1].replace(";", ""))
                .append("#")
                .append(splittedCurrency[1].replace(";", ""))
                .append("#")
                .append(number)
                .append("#")
                .append(splittedSubproductOriginalCodes[1].replace(";", "")).toString();
    }

    public void loadFromJson(JsonObject json) {
        // Each value is read by path and cast to String. The first exception stops the remaining
        // assignments: fields set before it keep their new values, later fields keep whatever they
        // held, and the error is only printed, never rethrown.
        try {
            this.currencyShortDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.currency.shortDesc", json);
            // Only this field gets an empty-string default; the others stay null when their path
            // is absent.
            if (this.currencyShortDesc == null) {
                this.currencyShortDesc = "";
            }

            this.currencyLongDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.currency.longDesc", json);
            this.currencyMnemonic = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.currency.mnemonic", json);
            this.currencyOriginalCodes = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.currency.originalCodes", json);
            this.customerOperationRelatedId = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.customerOperationRelated.operationId", json);
            this.customerOperationRelatedCustomerId = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.customerOperationRelated.customerOperationId", json);
            // number comes from the operationId node, while customerOperationId is set from the
            // separate customerOperationId node a few lines below.
            this.number = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.operationId", json);
            // name is taken from the product's longDescBank, and subProductShortDesc and
            // subProductShortDescBank are also read from the product node, not from subproduct.
            this.name = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.longDescBank", json);
            this.typeShortDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.shortDesc", json);
            this.subProductLongDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.longDesc", json);
            this.setCustomerOperationId((String) JsonUtils.getByPath("customerOperationPermission.customerOperation.customerOperationId", json));
            this.productMnemonic = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.mnemonic", json);
            this.subProductMnemonic = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.mnemonic", json);
            this.subProductShortDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.shortDesc", json);
            this.subProductShortDescBank = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.shortDescBank", json);
            this.alias = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.shortDesc", json);
            this.productFamilyMnemonic = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.productFamily.mnemonic", json);
            this.productTypeMnemonic = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.productType.mnemonic", json);
            this.originalCodes = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.originalCodes", json);
            this.subproductOriginalCodes = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.originalCodes", json);
            this.brandMnemonic = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.brand.mnemonic", json);
            this.brandOriginalCodes = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.brand.originalCodes", json);
            this.setBrandShortDesc((String) JsonUtils.getByPath("customerOperationPermission.customerOperation.brand.shortDesc", json));
            this.brandLongDesc = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.brand.longDesc", json);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public void setBrandShortDesc(String mBrandShortDesc) {
        this.brandShortDesc = mBrandShortDesc;
    }

    public void setCustomerOperationId(String customerOperationId) {
        this.customerOperationId = customerOperationId;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.number);
        parcel.writeString(this.typeShortDesc);
        parcel.writeString(this.customerOperationId);
        parcel.writeString(this.currencyShortDesc);
        parcel.writeString(this.currencyLongDesc);
        parcel.writeString(this.currencyMnemonic);
        parcel.writeString(this.productMnemonic);
        parcel.writeString(this.subProductMnemonic);
        parcel.writeString(this.subProductShortDesc);
        parcel.writeString(this.subProductShortDescBank);
        parcel.writeString(this.alias);
        parcel.writeString(this.productFamilyMnemonic);
        parcel.writeString(this.productTypeMnemonic);
        parcel.writeString(this.subProductLongDesc);
        parcel.writeString(this.originalCodes);
        parcel.writeString(this.customerOperationRelatedId);
        parcel.writeString(this.currencyOriginalCodes);
        parcel.writeString(this.subproductOriginalCodes);
        parcel.writeString(this.brandMnemonic);
        parcel.writeString(this.brandOriginalCodes);
        parcel.writeString(this.brandShortDesc);
        parcel.writeString(this.brandLongDesc);
        parcel.writeString(this.customerOperationRelatedCustomerId);
    }

    /**
     * Reads back in the writeToParcel order, from name through customerOperationRelatedCustomerId.
     */
    public ProductItem(Parcel parcel) {
        this.name = parcel.readString();
        this.number = parcel.readString();
        this.typeShortDesc = parcel.readString();
        this.customerOperationId = parcel.readString();
        this.currencyShortDesc = parcel.readString();
        this.currencyLongDesc = parcel.readString();
        this.currencyMnemonic = parcel.readString();
        this.productMnemonic = parcel.readString();
        this.subProductMnemonic = parcel.readString();
        this.subProductShortDesc = parcel.readString();
        this.subProductShortDescBank = parcel.readString();
        this.alias = parcel.readString();
        this.productFamilyMnemonic = parcel.readString();
        this.productTypeMnemonic = parcel.readString();
        this.subProductLongDesc = parcel.readString();
        this.originalCodes = parcel.readString();
        this.customerOperationRelatedId = parcel.readString();
        this.currencyOriginalCodes = parcel.readString();
        this.subproductOriginalCodes = parcel.readString();
        this.brandMnemonic = parcel.readString();
        this.brandOriginalCodes = parcel.readString();
        this.brandShortDesc = parcel.readString();
        this.brandLongDesc = parcel.readString();
        this.customerOperationRelatedCustomerId = parcel.readString();
    }
}
