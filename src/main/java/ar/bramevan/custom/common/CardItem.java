/*
 * Holds one credit card product on top of ProductItem and fills it in stages from service JSON.
 * populateFromJson sets identity, brand and flags from the card list entry; loadAccountDetails,
 * loadPurchaseAccumulators and loadAvailableLimits then add the fields of later responses onto the
 * same instance. Amounts, dates and flags are kept as the raw strings the JSON gives, and the
 * getters turn them into display text, with "-" or "0" standing in for empty values. The item
 * travels between screens as a Parcelable, so writeToParcel and the Parcel constructor must list
 * the same fields in the same order after the ProductItem part.
 */
package ar.bramevan.custom.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils;
import unnamed.CommonHelpers;
import unnamed.JsonUtils;
import unnamed.EmailMasker;
import unnamed.MoneyFormat;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.KeystoreCipher;
import unnamed.RsaKeystoreCipher;
import unnamed.StringCipher;

public class CardItem extends ProductItem {
    public static final String AMEX = "AMEX";
    public static final String VISA = "VISA";
    public static final String MASTER = "MASTER";
    /**
     * Raw codes in the form getCleanSubProductCodes strips; this field is not written to the
     * parcel, so it is null on an unparceled copy.
     */
    public String subProductOriginalCodes;
    public String accountCustomerOpId;
    public String accountOperationId;
    public String numberOnCard;
    public String lastDueDate;
    public String lastClosureDate;
    public String nextDueDate;
    public String nextClosureDate;
    public String previousDueDate;
    public String status;
    public String statusShortDesc;
    public String entityNumber;
    public String brand;
    public String brandShortDesc;
    public String totalPaymentAmount;
    public String actualPaymentAmountArs;
    public String totalPaymentAmountUsd;
    public String actualPaymentAmountUSD;
    public String totalPaidAmountUsd;
    public String advancePaymentsArs;
    public String advancePaymentsUsd;
    public String minimunPaymentAmount;
    public String paymentMethodCreditCardShortDesc;
    public String purchaseAcumArs;
    public String purchaseAcumUsd;
    public String availablePurchaseLimit;
    public String availableInstallmentPurchaseLimit;
    public String availableCashAdvanceLimit;
    public String availableConsumerLoanLimit;
    public String availableFinancingLoanLimit;
    public String lastEffectiveMonthlyRate;
    public String lastEffectiveMonthlyRateUsd;
    public String lastNominalAnnualRate;
    public String lastNominalAnnualRateUsd;
    public String creditCardTypeLongDesc;
    public String cardType;
    public String nameOfTitular;
    public String dateTo;
    /**
     * True only when the card JSON carried a non-null creditCardPauseState object; status then
     * holds that object's mnemonic.
     */
    public boolean hasStatus;
    public String authorizedNumber;
    public String periodOfValidity;
    public String operationInternalNumber;
    public String existsBalance;
    public String purchaseLimit;
    public String installmentPurchaseLimit;
    public String cashAdvanceLimit;
    public String consumerLoanLimit;
    public String financingLoanLimit;
    public String isMilitarySociety;
    /**
     * Kept as text; isCompanyCard treats only "true", in any letter case, as a company card.
     */
    public String isCompany;
    public String autoDebit;
    public String creditCardCategory;
    /**
     * Neither pending list is read or written by the parcel methods shown here, so both are null
     * on an unparceled copy.
     */
    public List<CreditCardMovementItem> pendingAuthorizations;
    public List<CreditCardMovementItem> pendingInstallments;

    /**
     * @return the text shown to the user for this card
     */
    @Override
    public String toString() {
        // A non-empty alias wins over every generated label.
        if (alias != null && !TextUtils.isEmpty(this.alias)) {
            return this.alias;
        }
        // Credit cards show short description, brand long description and masked number; any other
        // mnemonic uses the bank-side short description and the masked number only.
        if (this.productMnemonic.equals("CREDIT_CARD")) {
            return this.subProductShortDesc + " " + this.brandLongDesc + " " + EmailMasker.maskNumber(this.number);
        }
        return this.subProductShortDescBank + " " + EmailMasker.maskNumber(this.number);

    }

    /**
     * Fills the card item from the card JSON.
     * @param item the card to fill
     * @param jCardObject the card JSON
     */
    public static void populateFromJson(CardItem item, JsonObject jCardObject) {
        // The ProductItem loader runs first, so the card-specific reads below take precedence over
        // anything it set in the same fields.
        item.loadFromJson(jCardObject);
        item.nameOfTitular = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.name", jCardObject);
        item.cardType = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.product.longDesc", jCardObject);
        item.dateTo = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.dateTo", jCardObject);

        JsonObject creditCardAccount = jCardObject.getJsonObject("creditCardAccount");
        // Everything in this block stays unset when the entry has no creditCardAccount, including
        // entityNumber even though it is read from the card object itself.
        if (creditCardAccount != null) {
            item.loadDueAndClosureDates(creditCardAccount);

            item.accountCustomerOpId = (String) JsonUtils.getByPath("account.customerOperationPermission.customerOperation.operationId", creditCardAccount);
            item.operationInternalNumber = (String) JsonUtils.getByPath("account.customerOperationPermission.customerOperation.operationInternalNumber", creditCardAccount);
            item.entityNumber = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.entityNumber", jCardObject);
            // brand and brandMnemonic receive the same mnemonic; brand is the CardItem field
            // carried through the parcel.
            item.brand = (String) JsonUtils.getByPath("brand.mnemonic", creditCardAccount);
            item.brandShortDesc = (String) JsonUtils.getByPath("brand.shortDesc", creditCardAccount);
            item.brandMnemonic = (String) JsonUtils.getByPath("brand.mnemonic", creditCardAccount);
            item.brandOriginalCodes = (String) JsonUtils.getByPath("brand.originalCodes", creditCardAccount);
            item.brandLongDesc = (String) JsonUtils.getByPath("brand.longDesc", creditCardAccount);
            // Ties the related operation id to the internal operation number read just above.
            item.customerOperationRelatedId = item.operationInternalNumber;
        }

        item.subProductOriginalCodes = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.subproduct.originalCodes", jCardObject);
        item.isMilitarySociety = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.isMilitarySociety", jCardObject);
        item.existsBalance = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.existsBalance", jCardObject);
        item.autoDebit = (String) JsonUtils.getByPath("customerOperationPermission.debit", jCardObject);

        item.isCompany = jCardObject.getStringOrDefault("isCompany", "");

        if (jCardObject.getJsonObject("creditCardCategory") != null) {
            item.creditCardCategory = jCardObject.getJsonObject("creditCardCategory").getStringOrDefault("mnemonic", "");
        }

        // When both category objects are present, cardDbCategoryOwnership wins because it is read
        // second.
        if (jCardObject.getJsonObject("cardDbCategoryOwnership") != null) {
            item.creditCardCategory = jCardObject.getJsonObject("cardDbCategoryOwnership").getStringOrDefault("mnemonic", "");
        }

        if (jCardObject.map.containsKey("creditCardPauseState") && jCardObject.getJsonObject("creditCardPauseState") != null) {
            item.hasStatus = true;
            item.status = (String) JsonUtils.getByPath("creditCardPauseState.mnemonic", jCardObject);
        }
        else {
            item.hasStatus = false;
        }

        // Without the key, any earlier periodOfValidity is kept rather than cleared.
        if (jCardObject.map.containsKey("periodOfValidity")){
            item.periodOfValidity = (String) JsonUtils.getByPath("periodOfValidity", jCardObject);
        }

    }

    @Override
    public void setBrandShortDesc(String s) {
        this.brandShortDesc = s;
    }

    /**
     * Shared by populateFromJson and loadAccountDetails, and final so both get the same behaviour;
     * it overwrites the due and closure dates and both total payment amounts, passing an empty
     * string as the default for each key.
     */
    public final void loadDueAndClosureDates(JsonObject creditCardAccount) {
        this.nextDueDate = creditCardAccount.getStringOrDefault("nextDueDate", "");
        this.totalPaymentAmount = creditCardAccount.getStringOrDefault("totalPaymentAmount", "");
        this.totalPaymentAmountUsd = creditCardAccount.getStringOrDefault("totalPaymentAmountUsd", "");
        this.nextClosureDate = creditCardAccount.getStringOrDefault("nextClosureDate", "");
        this.lastDueDate = creditCardAccount.getStringOrDefault("lastDueDate", "");
        this.lastClosureDate = creditCardAccount.getStringOrDefault("lastClosureDate", "");
    }

    public void loadPurchaseAccumulators(JsonObject json) {
        this.purchaseAcumArs = json.getStringOrDefault("purchaseAcum", "");
        this.purchaseAcumUsd = json.getStringOrDefault("purchaseAcumUsd", "");

        // Also overwrites the inherited customerOperationId with the operation id found in this
        // response.
        this.customerOperationId = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.operationId", json);
    }

    public void loadAccountDetails(JsonObject json) {
        // Exceptions are only printed: fields assigned before the failing read keep their new
        // values and the rest keep their old ones. If getJsonObject yields null for
        // creditCardAccount, the first call fails and nothing changes.
        try {
            JsonObject account = json.getJsonObject("creditCardAccount");

            loadDueAndClosureDates(account);
            this.totalPaidAmountUsd = account.getStringOrDefault("totalPaidAmountUsd", "");
            this.minimunPaymentAmount = account.getStringOrDefault("minimunPaymentAmount", "");
            this.previousDueDate = account.getStringOrDefault("previousDueDate", "");

            this.accountOperationId = (String) JsonUtils.getByPath("account.operationId", account);
            this.creditCardTypeLongDesc = (String) JsonUtils.getByPath("creditCardType.longDesc", account);

            this.lastEffectiveMonthlyRate = account.getStringOrDefault("lastEffectiveMonthlyRate", "");
            this.lastEffectiveMonthlyRateUsd = account.getStringOrDefault("lastEffectiveMonthlyRateUsd", "");
            this.lastNominalAnnualRate = account.getStringOrDefault("lastNominalAnnualRate", "");
            this.lastNominalAnnualRateUsd = account.getStringOrDefault("lastNominalAnnualRateUsd", "");
            // Same key loadDueAndClosureDates just read, so the value does not change.
            this.lastClosureDate = account.getStringOrDefault("lastClosureDate", "");
            this.actualPaymentAmountArs = account.getStringOrDefault("actualPaymentAmount", "");
            this.actualPaymentAmountUSD = account.getStringOrDefault("actualPaymentAmountUSD", "");
            // Advance payments, status, payment method and numberOnCard come from the outer
            // object, not from creditCardAccount.
            this.advancePaymentsArs = json.getStringOrDefault("advancePayments", "");
            this.advancePaymentsUsd = json.getStringOrDefault("advancePaymentsUsd", "");
            this.statusShortDesc = (String) JsonUtils.getByPath("status.shortDesc", json);
            this.paymentMethodCreditCardShortDesc = (String)
                    JsonUtils.getByPath("paymentMethodCreditCard.shortDesc", json);
            this.numberOnCard = json.getStringOrDefault("numberOnCard", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAvailableLimits(JsonObject json) {
        // A null response leaves every limit as it was.
        if (json != null) {
            this.availableCashAdvanceLimit = json.getStringOrDefault("availableCashAdvanceLimit", "");
            this.availableConsumerLoanLimit = json.getStringOrDefault("availableConsumerLoanLimit", "");
            this.availableFinancingLoanLimit = json.getStringOrDefault("availableFinancingLoanLimit", "");
            this.availableInstallmentPurchaseLimit = json.getStringOrDefault("availableInstallmentPurchaseLimit", "");
            this.availablePurchaseLimit = json.getStringOrDefault("availablePurchaseLimit", "");
            this.cashAdvanceLimit = json.getStringOrDefault("cashAdvanceLimit", "");
            this.consumerLoanLimit = json.getStringOrDefault("consumerLoanLimit", "");
            this.financingLoanLimit = json.getStringOrDefault("financingLoanLimit", "");
            this.installmentPurchaseLimit = json.getStringOrDefault("installmentPurchaseLimit", "");
            this.purchaseLimit = json.getStringOrDefault("purchaseLimit", "");
        }

    }

    public String getTotalPaymentFormatted() {
        // An empty amount is shown as zero, e.g. "" becomes formatAmount(0.0) after
        // currencyShortDesc. A non-empty value that is not a number makes Double.parseDouble throw
        // NumberFormatException to the caller.
        String payment = TextUtils.isEmpty(this.totalPaymentAmount) ? "0" : this.totalPaymentAmount;
        return currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(payment));
    }

    /**
     * Uses the alias when non-empty, else subProductShortDescBank, then a space and the masked
     * display number. Unlike toString, it relies on the context-based display number rather than
     * the number field.
     */
    public String getDisplayName(Context context) {
        return CommonHelpers
                .newBuilderWithTwoStrings(TextUtils.isEmpty(this.alias) ? this.subProductShortDescBank : this.alias, " ")
                .append(EmailMasker.maskNumber(getDisplayNumber(context)) ).toString();
    }

    public boolean isCompanyCard() {
        // A null flag or any text other than "true", in any letter case, gives false.
        return "true".equalsIgnoreCase(this.isCompany);
    }

    public String getLastDueDateOrDash() {
        return !TextUtils.isEmpty(this.lastDueDate) ? this.lastDueDate : "-";
    }

    /**
     * Orders movements by parsed txnDate, earliest first. A null first date counts as equal and
     * returns 0; so does any exception during parsing, and so does a null second date, since
     * Date.compareTo throws on null and the catch returns 0.
     */
    public static int compareByTxnDate(CreditCardMovementItem item1, CreditCardMovementItem item2) {
        try {
            Date date1 = DateUtils.parseServiceDate(item1.txnDate);
            Date date2 = DateUtils.parseServiceDate(item2.txnDate);
            if (date1 != null) {
                return date1.compareTo(date2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Each array entry must wrap its data in a creditCardMov object. Any exception stops the loop
     * and skips the sort, so the caller gets the movements parsed before the failure, in array
     * order; the result is never null.
     */
    public final List<CreditCardMovementItem> parseMovements(JsonArray creditCardMovements) {
        List<CreditCardMovementItem> movements = new ArrayList<>();
        try {
            for (int i = 0; i < creditCardMovements.size(); i++) {
                JsonObject movement = creditCardMovements.getObjectAt(i);
                movements.add(CreditCardMovementItem.fromResponse(movement.getRequiredObject("creditCardMov")));
            }
            // Collections.sort is stable, so movements with equal dates keep their array order.
            Collections.sort(movements, CardItem::compareByTxnDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return movements;
    }

    public String getCleanSubProductCodes() {
        // Removes every "originalCode=" and every semicolon, e.g.
        // "originalCode=12;originalCode=34;" becomes "1234"; null or empty input is returned as it
        // is.
        if (!TextUtils.isEmpty(this.subProductOriginalCodes)) {
            String cleanOriginalCodes = this.subProductOriginalCodes.replaceAll("originalCode=", "");
            cleanOriginalCodes = cleanOriginalCodes.replace(";", "");
            return cleanOriginalCodes;
        }
        return this.subProductOriginalCodes;
    }

    public String getTotalPaymentUsdFormatted() {
        // Same zero default and parse rule as getTotalPaymentFormatted, but without a currency
        // prefix.
        String payment = TextUtils.isEmpty(totalPaymentAmountUsd) ? "0" : totalPaymentAmountUsd;
        return MoneyFormat.formatAmount(Double.parseDouble(payment));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ProductItem fields go first. The Parcel constructor reads back in exactly this
        // order, so adding, removing or moving a write here must be mirrored there, or every later
        // read gets another field's value.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.nextDueDate);
        parcel.writeString(this.totalPaymentAmount);
        parcel.writeString(this.totalPaymentAmountUsd);
        parcel.writeString(this.nextClosureDate);
        parcel.writeString(this.brand);
        parcel.writeString(this.brandShortDesc);
        parcel.writeString(this.lastDueDate);
        parcel.writeString(this.totalPaidAmountUsd);
        parcel.writeString(this.minimunPaymentAmount);
        parcel.writeString(this.previousDueDate);
        parcel.writeString(this.accountCustomerOpId);
        parcel.writeString(this.accountOperationId);
        parcel.writeString(this.entityNumber);
        parcel.writeString(this.creditCardTypeLongDesc);
        parcel.writeString(this.lastEffectiveMonthlyRate);
        parcel.writeString(this.lastEffectiveMonthlyRateUsd);
        parcel.writeString(this.lastNominalAnnualRate);
        parcel.writeString(this.lastNominalAnnualRateUsd);
        parcel.writeString(this.lastClosureDate);
        parcel.writeString(this.actualPaymentAmountArs);
        parcel.writeString(this.actualPaymentAmountUSD);
        parcel.writeString(this.advancePaymentsArs);
        parcel.writeString(this.advancePaymentsUsd);
        parcel.writeString(this.statusShortDesc);
        parcel.writeString(this.paymentMethodCreditCardShortDesc);
        parcel.writeString(this.numberOnCard);
        parcel.writeString(this.availableCashAdvanceLimit);
        parcel.writeString(this.availableConsumerLoanLimit);
        parcel.writeString(this.availableFinancingLoanLimit);
        parcel.writeString(this.availableInstallmentPurchaseLimit);
        parcel.writeString(this.availablePurchaseLimit);
        parcel.writeString(this.cashAdvanceLimit);
        parcel.writeString(this.consumerLoanLimit);
        parcel.writeString(this.financingLoanLimit);
        parcel.writeString(this.installmentPurchaseLimit);
        parcel.writeString(this.purchaseLimit);
        parcel.writeString(this.purchaseAcumArs);
        parcel.writeString(this.purchaseAcumUsd);
        parcel.writeString(this.authorizedNumber);
        parcel.writeString(this.isMilitarySociety);
        parcel.writeString(this.existsBalance);
        parcel.writeString(this.autoDebit);
        parcel.writeString(this.isCompany);
        parcel.writeString(this.nameOfTitular);
        parcel.writeString(this.creditCardCategory);
        parcel.writeString(this.cardType);
        parcel.writeString(this.dateTo);
        parcel.writeString(this.status);
        // hasStatus travels as an int, 1 for true and 0 for false.
        int stat = 0;
        if (this.hasStatus){
            stat = 1;
        }
        parcel.writeInt(stat);
        parcel.writeString(this.periodOfValidity);
        parcel.writeString(operationInternalNumber);

    }

    /**
     * The card number. numberOnCard is kept as the keystore cipher's decrypt call wrote it
     * (EncryptedCardCallback), and its encrypt call is the one that reads it back (the RSA variant
     * before API 23); until the detail has read numberOnCard, the operation number stands for it, read
     * back as the session stored it (getDisplayNumber).
     */
    public String getNumber(Context context) {
        if (!TextUtils.isEmpty(numberOnCard)) {
            // The cipher is chosen by API level, with 23 as the boundary.
            StringCipher cipher = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M ? new KeystoreCipher() : new RsaKeystoreCipher(context);
            String plain = cipher.encrypt(numberOnCard, false);
            // Both an empty numberOnCard and a null cipher result fall through to
            // getDisplayNumber.
            if (plain != null) {
                return plain;
            }
        }
        return getDisplayNumber(context);
    }

    /**
     * Leaves every field null or false until populateFromJson and the load methods fill it.
     */
    public CardItem() {
    }

    public CardItem(Parcel p) {
        // super consumes the ProductItem part first; each read below must match the write at the
        // same position in writeToParcel.
        super(p);
        this.nextDueDate = p.readString();
        this.totalPaymentAmount = p.readString();
        this.totalPaymentAmountUsd = p.readString();
        this.nextClosureDate = p.readString();
        this.brand = p.readString();
        this.brandShortDesc = p.readString();
        this.lastDueDate = p.readString();
        this.totalPaidAmountUsd = p.readString();
        this.minimunPaymentAmount = p.readString();
        this.previousDueDate = p.readString();
        this.accountCustomerOpId = p.readString();
        this.accountOperationId = p.readString();
        this.entityNumber = p.readString();
        this.creditCardTypeLongDesc = p.readString();
        this.lastEffectiveMonthlyRate = p.readString();
        this.lastEffectiveMonthlyRateUsd = p.readString();
        this.lastNominalAnnualRate = p.readString();
        this.lastNominalAnnualRateUsd = p.readString();
        this.lastClosureDate = p.readString();
        this.actualPaymentAmountArs = p.readString();
        this.actualPaymentAmountUSD = p.readString();
        this.advancePaymentsArs = p.readString();
        this.advancePaymentsUsd = p.readString();
        this.statusShortDesc = p.readString();
        this.paymentMethodCreditCardShortDesc = p.readString();
        this.numberOnCard = p.readString();
        this.availableCashAdvanceLimit = p.readString();
        this.availableConsumerLoanLimit = p.readString();
        this.availableFinancingLoanLimit = p.readString();
        this.availableInstallmentPurchaseLimit = p.readString();
        this.availablePurchaseLimit = p.readString();
        this.cashAdvanceLimit = p.readString();
        this.consumerLoanLimit = p.readString();
        this.financingLoanLimit = p.readString();
        this.installmentPurchaseLimit = p.readString();
        this.purchaseLimit = p.readString();
        this.purchaseAcumArs = p.readString();
        this.purchaseAcumUsd = p.readString();
        this.authorizedNumber = p.readString();
        this.isMilitarySociety = p.readString();
        this.existsBalance = p.readString();
        this.autoDebit = p.readString();
        this.isCompany = p.readString();
        this.nameOfTitular = p.readString();
        this.creditCardCategory = p.readString();
        this.cardType = p.readString();
        this.dateTo = p.readString();
        this.status = p.readString();
        // Only the value 1 restores true; anything else gives false.
        this.hasStatus = p.readInt() ==1 ? true : false;
        this.periodOfValidity = p.readString();
        this.operationInternalNumber = p.readString();
    }


    /**
     * Lets Android rebuild CardItem instances and arrays from a parcel; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<CardItem> CREATOR = new Parcelable.Creator<CardItem>() {
        @Override
        public CardItem createFromParcel(Parcel in) {
            return new CardItem(in);
        }

        @Override
        public CardItem[] newArray(int size) {
            return new CardItem[size];
        }
    };
}
