/*
 * Holds the details of one loan for display, built from a service response by fromJson. fromJson
 * reads the "loan" object of the response and pulls flat keys and three nested paths into strings.
 * It passes them, with two descriptions the caller supplies, to the main constructor. That
 * constructor keeps every raw string, derives formatted copies in the underscore fields, and
 * builds label strings from those copies, so all display values are fixed once construction ends.
 * The mask constructor and the no-argument constructor both route into the main one with blank
 * values.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoanInfo {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Raw values as received, kept unchanged alongside the derived fields below.
     */
    public final String operationId;
    public final String loPrincipalAmount;
    public final String totalExpenses;
    public final String totalAmountPaid;
    public final String totalAmount;
    public final String customerOperationRelatedId;
    public final String insuranceCompanyDesc;
    public final String fundDestinyDesc;
    public final String amountInstallment;
    public final String averageInstallmentAmount;
    public final String totalOperationAmount;
    public final String nextInstallmentDate;
    public final String annualInterestRate;
    public final String interestRateValue;
    public final String insurancePercent;
    public final String termId;
    public final String totalFinancialCost;
    public final String tfcWithoutVat;
    public final String amortizationTypeShortDesc;
    public final String interestVariableTypeShortDesc;

    /**
     * Formatted copies made by MoneyFormat.formatStringAmount; the rates and the insurance percent
     * go through the same amount formatter as the money values.
     */
    public final String _loPrincipalAmount;
    public final String _totalAmountPaid;
    public final String _totalExpenses;
    public final String _amountInstallment;
    public final String _averageInstallmentAmount;
    public final String _totalOperationAmount;
    public final String _annualInterestRate;
    public final String _insurancePercent;
    public final String _interestRateValue;
    public final String _totalFinancialCost;
    public final String _totalAmount;
    /**
     * The only derived field formatted as a date rather than as an amount.
     */
    public final String _nextInstallmentDate;
    @NotNull
    public final String labelAnnualInterestRate;
    @NotNull
    public final String labelInsurancePercent;
    @NotNull
    public final String labelInterestRateValue;
    @NotNull
    public final String labelTotalFinancialCost;
    /**
     * Aliases of _nextInstallmentDate and _totalAmountPaid, set to the same references.
     */
    public final String labelNextInstallmentDate;
    public final String labelTotalAmountPaid;

    public LoanInfo(String operationId, String loPrincipalAmount, String totalExpenses, String totalAmountPaid, String totalAmount, String customerOperationRelatedId, String insuranceCompanyDesc, String fundDestinyDesc, String amountInstallment, String averageInstallmentAmount, String totalOperationAmount, String nextInstallmentDate, String annualInterestRate, String interestRateValue, String insurancePercent, String termId, String totalFinancialCost, String tfcWithoutVat, String amortizationTypeShortDesc, String interestVariableTypeShortDesc) {
        // operationId, customerOperationRelatedId, the four description fields, termId and
        // tfcWithoutVat get no formatted copy; only the fields handled further down do.
        this.operationId = operationId;
        this.loPrincipalAmount = loPrincipalAmount;
        this.totalExpenses = totalExpenses;
        this.totalAmountPaid = totalAmountPaid;
        this.totalAmount = totalAmount;
        this.customerOperationRelatedId = customerOperationRelatedId;
        this.insuranceCompanyDesc = insuranceCompanyDesc;
        this.fundDestinyDesc = fundDestinyDesc;
        this.amountInstallment = amountInstallment;
        this.averageInstallmentAmount = averageInstallmentAmount;
        this.totalOperationAmount = totalOperationAmount;
        this.nextInstallmentDate = nextInstallmentDate;
        this.annualInterestRate = annualInterestRate;
        this.interestRateValue = interestRateValue;
        this.insurancePercent = insurancePercent;
        this.termId = termId;
        this.totalFinancialCost = totalFinancialCost;
        this.tfcWithoutVat = tfcWithoutVat;
        this.amortizationTypeShortDesc = amortizationTypeShortDesc;
        this.interestVariableTypeShortDesc = interestVariableTypeShortDesc;

        // Formatting happens in the constructor, so each instance formats eleven amounts and one
        // date exactly once, and later reads of the fields do no further work.
        this._loPrincipalAmount = MoneyFormat.formatStringAmount(loPrincipalAmount);
        this._totalAmountPaid = MoneyFormat.formatStringAmount(totalAmountPaid);
        this._totalExpenses = MoneyFormat.formatStringAmount(totalExpenses);
        this._amountInstallment = MoneyFormat.formatStringAmount(amountInstallment);
        this._averageInstallmentAmount = MoneyFormat.formatStringAmount(averageInstallmentAmount);
        this._totalOperationAmount = MoneyFormat.formatStringAmount(totalOperationAmount);
        this._annualInterestRate = MoneyFormat.formatStringAmount(annualInterestRate);
        this._insurancePercent = MoneyFormat.formatStringAmount(insurancePercent);
        this._interestRateValue = MoneyFormat.formatStringAmount(interestRateValue);
        this._totalFinancialCost = MoneyFormat.formatStringAmount(totalFinancialCost);
        this._totalAmount = MoneyFormat.formatStringAmount(totalAmount);

        this._nextInstallmentDate = DateUtils.formatServiceDateToDisplay(nextInstallmentDate);

        // These four lines read the formatted fields assigned above, so they must stay after them;
        // the raw rates are never used for the labels. Each call gets a fresh StringBuilder, so no
        // text carries over from one label to the next.
        this.labelAnnualInterestRate = CommonHelpers.appendStringChar(new StringBuilder(), this._annualInterestRate, '%');
        this.labelInsurancePercent = CommonHelpers.appendStringChar(new StringBuilder(), this._insurancePercent, '%');
        this.labelInterestRateValue = CommonHelpers.appendStringChar(new StringBuilder(), this._interestRateValue, '%');
        this.labelTotalFinancialCost = CommonHelpers.appendStringChar(new StringBuilder(), this._totalFinancialCost, '%');

        // The two plain labels reuse the formatted strings instead of formatting again.
        this.labelNextInstallmentDate = this._nextInstallmentDate;
        this.labelTotalAmountPaid = this._totalAmountPaid;
    }

    // Every parameter whose bit is set in the mask becomes an empty string, the others null.
    public LoanInfo(String operationId, String loPrincipalAmount, String totalExpenses, String totalAmountPaid, String totalAmount, String customerOperationRelatedId, String insuranceCompanyDesc, String fundDestinyDesc, String amountInstallment, String averageInstallmentAmount, String totalOperationAmount, String nextInstallmentDate, String annualInterestRate, String interestRateValue, String insurancePercent, String termId, String totalFinancialCost, String tfcWithoutVat, String amortizationTypeShortDesc, String interestVariableTypeShortDesc, int defaults) {
        // Bit values map to parameters in order, from 1 for operationId up to 0x80000 for
        // interestVariableTypeShortDesc; for example defaults = 5 sets 1 and 4, so operationId and
        // totalExpenses become "" and the other raw fields are null.
        this((defaults & 1) != 0 ? "" : null, (defaults & 2) != 0 ? "" : null, (defaults & 4) != 0 ? "" : null, (defaults & 8) != 0 ? "" : null, (defaults & 0x10) != 0 ? "" : null, (defaults & 0x20) != 0 ? "" : null, (defaults & 0x40) != 0 ? "" : null, (defaults & 0x80) != 0 ? "" : null, (defaults & 0x100) != 0 ? "" : null, (defaults & 0x200) != 0 ? "" : null, (defaults & 0x400) != 0 ? "" : null, (defaults & 0x800) != 0 ? "" : null, (defaults & 0x1000) != 0 ? "" : null, (defaults & 0x2000) != 0 ? "" : null, (defaults & 0x4000) != 0 ? "" : null, (defaults & 0x8000) != 0 ? "" : null, (defaults & 0x10000) != 0 ? "" : null, (defaults & 0x20000) != 0 ? "" : null, (defaults & 0x40000) != 0 ? "" : null, (defaults & 0x80000) != 0 ? "" : null);
    }

    public LoanInfo() {
        // 1048575 is 0xFFFFF, the twenty low bits all set, so every one of the twenty parameters
        // becomes "" and the no-argument instance holds empty strings rather than nulls in its raw
        // fields.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1048575);
    }

    /** Static form of Companion.fromJson (what @JvmStatic gives). */
    @NotNull
    public static final LoanInfo fromJson(@NotNull JsonObject jsonObject, @NotNull String amortizationTypeShortDesc, @NotNull String interestVariableTypeShortDesc) {
        // Forwards to the Companion, which holds the only parsing code.
        return Companion.fromJson(jsonObject, amortizationTypeShortDesc, interestVariableTypeShortDesc);
    }

    public static final class Companion {
        /**
         * The marker parameter is not read; the constructor runs once, with null, to create
         * Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final LoanInfo fromJson(@NotNull JsonObject jsonObject, @NotNull String amortizationTypeShortDesc, @NotNull String interestVariableTypeShortDesc) {
            LoanInfo loanInfo;
            // A null argument throws before any parsing starts, and the message names that
            // parameter.
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            Intrinsics.checkNotNullParameter(amortizationTypeShortDesc, "amortizationTypeShortDesc");
            Intrinsics.checkNotNullParameter(interestVariableTypeShortDesc, "interestVariableTypeShortDesc");
            // If optJsonObject yields null for "loan", the method throws IllegalStateException
            // instead of returning a blank LoanInfo.
            JsonObject loan = jsonObject.optJsonObject("loan");
            if (loan == null) {
                throw new IllegalStateException("Required value was null.".toString());
            } else if (Intrinsics.areEqual(loan, loan)) {
                // Flat keys are read from loan, with "" passed to optString as the fallback value.
                String operationId = loan.optString("operationId", "");
                String loPrincipalAmount = loan.optString("loPrincipalAmount", "");
                String totalExpenses = loan.optString("totalExpenses", "");
                String totalAmountPaid = loan.optString("totalAmountPaid", "");
                String totalAmount = loan.optString("totalAmount", "");
                // Nested values are looked up by dotted path inside loan and kept only when they
                // are Strings; anything else, including null, gives "". For example, if
                // customerOperationRelated.operationId holds a number, customerOperationRelatedId
                // becomes "".
                Object relatedOperation = JsonUtils.getValueAtPath("customerOperationRelated.operationId", loan);
                String customerOperationRelatedId = relatedOperation instanceof String ? (String) relatedOperation : "";
                Object insuranceCompany = JsonUtils.getValueAtPath("insuranceCompanySel.shortDesc", loan);
                String insuranceCompanyDesc = insuranceCompany instanceof String ? (String) insuranceCompany : "";
                Object fundDestiny = JsonUtils.getValueAtPath("fundDestinySel.shortDesc", loan);
                String fundDestinyDesc = fundDestiny instanceof String ? (String) fundDestiny : "";
                String amountInstallment = loan.optString("amountInstallment", "");
                String averageInstallmentAmount = loan.optString("averageInstallmentAmount", "");
                String totalOperationAmount = loan.optString("totalOperationAmount", "");
                String nextInstallmentDate = loan.optString("nextInstallmentDate", "");
                String annualInterestRate = loan.optString("annualInterestRate", "");
                String insurancePercent = loan.optString("insurancePercent", "");
                Object term = JsonUtils.getValueAtPath("term.termId", loan);
                // The argument order must match the constructor. interestRateValue,
                // totalFinancialCost and tfcWithoutVat are read inline here, and the two short
                // descriptions come from the caller, not from the JSON.
                loanInfo = new LoanInfo(operationId, loPrincipalAmount, totalExpenses, totalAmountPaid, totalAmount, customerOperationRelatedId, insuranceCompanyDesc, fundDestinyDesc, amountInstallment, averageInstallmentAmount, totalOperationAmount, nextInstallmentDate, annualInterestRate, loan.optString("interestRateValue", ""), insurancePercent, term instanceof String ? (String) term : "", loan.optString("totalFinancialCost", ""), loan.optString("tfcWithoutVat", ""), amortizationTypeShortDesc, interestVariableTypeShortDesc);
                return loanInfo;
            } else {
                loanInfo = new LoanInfo((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1048575);
                return loanInfo;
            }
        }
    }
}
