/*
 * Describes a payment origin company parsed from JSON: text flags, nested EnumItem and category
 * objects, and a copy of the raw JSON text. The setters keep this class's public fields in step
 * with the EftOriginCompany2 parent, either through the parent setter or through putValue under an
 * eftOriginCompany.* key. The boolean helpers compare the nested types' mnemonics, or the id,
 * against the constants below. writeToParcel and the Parcel constructor share one fixed field
 * order.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.Currency;

import unnamed.EftOriginCompany2;
import unnamed.JsonObject;

public class EftOriginCompany extends EftOriginCompany2 implements Parcelable {

    /**
     * Full JSON text the object was parsed from. It is null when built by the empty constructor or
     * from a null object.
     */
    public String jsonBody;

    public String allowsRecurringPayments;
    public PaymentType paymentType;
    public String label;
    public String allowsPaymentInUSD;
    public HelpDataCompany helpDataCompany;
    public AdhesionType adhesionType;
    public Currency currency;
    public TypeAllowableAmount typeAllowableAmount;

    public String sequence;
    public String eftOriginCompanyId;
    public CompanyCategory companyCategory;
    public String queryOnly;
    public String originCustomerName;
    public OriginCompanyType originCompanyType;
    public String additionalDataCode;
    public CompanyCategorySub companyCategorySub;
    public String additionalDataDescription;

    /**
     * Mnemonic of originCompanyType that isAfip tests for.
     */
    public static final String AFIP = "AFIP";

    /**
     * Mnemonics compared against originCompanyType (MIXTA), paymentType (WITH_INVOICE) and
     * typeAllowableAmount (EQUAL_TO_DEBT).
     */
    public static final String MIXTA = "MIXTA";
    public static final String WITH_INVOICE = "WITH_INVOICE";
    public static final String EQUAL_TO_DEBT = "EQUAL_TO_DEBT";
    public static final String DIFERENT_TO_DEBT = "DIFERENT_TO_DEBT";

    /**
     * Company id that isPim checks for.
     */
    public static final String ID_PIM = "XHXT";

    public EftOriginCompany() {}

    /**
     * Sets the public field first, then passes the same value to the parent setter so both copies
     * match. Returns this for chaining.
     */
    @Override
    public EftOriginCompany2 setAdditionalDataCode(String additionalDataCode) {
        this.additionalDataCode = additionalDataCode;
        super.setAdditionalDataCode(additionalDataCode);
        return this;
    }

    /**
     * Unlike setAdditionalDataCode, this calls no parent setter. It records the id through
     * putValue under eftOriginCompany.eftOriginCompanyId and mirrors it in the public field.
     */
    @Override
    public EftOriginCompany2 setEftOriginCompanyId(String eftOriginCompanyId) {
        this.eftOriginCompanyId = eftOriginCompanyId;
        putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);
        return this;
    }

    /**
     * True only when paymentType is present and its mnemonic equals WITH_INVOICE. A null
     * paymentType or null mnemonic gives false.
     */
    public boolean isWithInvoice() {
        return paymentType != null && WITH_INVOICE.equals(paymentType.mnemonic);
    }

    /**
     * A null input leaves every field null. Otherwise text fields default to an empty string, and
     * each nested object is always constructed from whatever getJsonObject returns for its key.
     * CompanyCategory, CompanyCategorySub and HelpDataCompany accept a null argument and leave
     * their own fields null.
     */
    public EftOriginCompany(JsonObject jsonObject) {
        if (jsonObject != null) {
            jsonBody = jsonObject.toString();
            allowsRecurringPayments = jsonObject.optString("allowsRecurringPayments", "");
            paymentType = new PaymentType(jsonObject.getJsonObject("paymentType"));
            label = jsonObject.optString("label", "");
            allowsPaymentInUSD = jsonObject.optString("allowsPaymentInUSD", "");
            helpDataCompany = new HelpDataCompany(jsonObject.getJsonObject("helpDataCompany"));
            adhesionType = new AdhesionType(jsonObject.getJsonObject("adhesionType"));
            currency = new Currency(jsonObject.getJsonObject("currency"));
            typeAllowableAmount = new TypeAllowableAmount(jsonObject.getJsonObject("typeAllowableAmount"));
            sequence = jsonObject.optString("sequence", "");
            eftOriginCompanyId = jsonObject.optString("eftOriginCompanyId", "");
            companyCategory = new CompanyCategory(jsonObject.getJsonObject("companyCategory"));
            queryOnly = jsonObject.optString("queryOnly", "");
            originCustomerName = jsonObject.optString("originCustomerName", "");
            originCompanyType = new OriginCompanyType(jsonObject.getJsonObject("originCompanyType"));
            additionalDataCode = jsonObject.optString("additionalDataCode", "");
            companyCategorySub = new CompanyCategorySub(jsonObject.getJsonObject("companyCategorySub"));
            additionalDataDescription = jsonObject.optString("additionalDataDescription", "");
        }
    }

    public static final Creator<EftOriginCompany> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new EftOriginCompany(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new EftOriginCompany[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and nested Parcelables are interleaved in a fixed order, and writeParcelable also
     * stores each nested object's class name. The Parcel constructor reads this exact sequence, so
     * any new field must go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonBody);
        dest.writeString(allowsRecurringPayments);
        dest.writeParcelable(paymentType, flags);
        dest.writeString(label);
        dest.writeString(allowsPaymentInUSD);
        dest.writeParcelable(helpDataCompany, flags);
        dest.writeParcelable(adhesionType, flags);
        dest.writeParcelable(currency, flags);
        dest.writeParcelable(typeAllowableAmount, flags);
        dest.writeString(sequence);
        dest.writeString(eftOriginCompanyId);
        dest.writeParcelable(companyCategory, flags);
        dest.writeString(queryOnly);
        dest.writeString(originCustomerName);
        dest.writeParcelable(originCompanyType, flags);
        dest.writeString(additionalDataCode);
        dest.writeParcelable(companyCategorySub, flags);
        dest.writeString(additionalDataDescription);
    }

    /**
     * Reads in the order writeToParcel wrote. Each nested read passes that class's loader so
     * readParcelable can find its CREATOR.
     */
    public EftOriginCompany(Parcel src) {
        jsonBody = src.readString();
        allowsRecurringPayments = src.readString();
        paymentType = src.readParcelable(PaymentType.class.getClassLoader());
        label = src.readString();
        allowsPaymentInUSD = src.readString();
        helpDataCompany = src.readParcelable(HelpDataCompany.class.getClassLoader());
        adhesionType = src.readParcelable(AdhesionType.class.getClassLoader());
        currency = src.readParcelable(Currency.class.getClassLoader());
        typeAllowableAmount = src.readParcelable(TypeAllowableAmount.class.getClassLoader());
        sequence = src.readString();
        eftOriginCompanyId = src.readString();
        companyCategory = src.readParcelable(CompanyCategory.class.getClassLoader());
        queryOnly = src.readString();
        originCustomerName = src.readString();
        originCompanyType = src.readParcelable(OriginCompanyType.class.getClassLoader());
        additionalDataCode = src.readString();
        companyCategorySub = src.readParcelable(CompanyCategorySub.class.getClassLoader());
        additionalDataDescription = src.readString();
    }

    /**
     * True only for a present origin company type whose mnemonic equals AFIP.
     */
    public boolean isAfip() {
        return originCompanyType != null && AFIP.equals(originCompanyType.mnemonic);
    }

    /**
     * Same test as isAfip, checked against MIXTA.
     */
    public boolean isMixta() {
        return originCompanyType != null && MIXTA.equals(originCompanyType.mnemonic);
    }

    /**
     * Any mnemonic other than EQUAL_TO_DEBT, including null, counts as different. For example,
     * DIFERENT_TO_DEBT gives true, EQUAL_TO_DEBT gives false, and a null typeAllowableAmount gives
     * false.
     */
    public boolean hasAllowableAmountDifferentFromDebt() {
        return (typeAllowableAmount != null) && !EQUAL_TO_DEBT.equals(typeAllowableAmount.mnemonic);
    }

    /**
     * Calls equals on the constant, so a null eftOriginCompanyId simply yields false.
     */
    public boolean isPim() {
        return (ID_PIM.equals(eftOriginCompanyId));
    }

    /**
     * Keeps the public field and the putValue entry under eftOriginCompany.originCustomerName in
     * step, then returns this.
     */
    public EftOriginCompany2 setOriginCustomerName(String originCustomerName) {
        this.originCustomerName = originCustomerName;
        putValue("eftOriginCompany.originCustomerName", originCustomerName);
        return this;
    }
}
