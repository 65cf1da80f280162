/*
 * Models a salary advance loan as ten string fields. The fields are read from a flat JSON object,
 * written into request JSON under the loan root, and copied through a Parcel. JSON parsing and
 * Parcel transfer cover all ten fields. buildJson writes nine of them and places operationId under
 * a nested path.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.BaseRequest;
import unnamed.JsonObject;

/**
 * Advance Salary Loan Entity.
 */
public class LoanAdvanceSalary extends BaseRequest implements Parcelable{

    public static final String ROOT_PATH = "loan";

    public String closedDate;
    public String prospectNumber;
    public String annualInterestRate;
    public String effectiveAnnualRate;
    public String totalFinancialCost;
    public String operationId;
    public String dueCapitalBalance;
    public String totalOperationAmount;
    public String inputDate;
    public String initialDisbursedAmount;

    public static final Creator<LoanAdvanceSalary> CREATOR = new Creator<LoanAdvanceSalary>() {
        @Override
        public LoanAdvanceSalary createFromParcel(Parcel in) {
            return new LoanAdvanceSalary(in);
        }

        @Override
        public LoanAdvanceSalary[] newArray(int size) {
            return new LoanAdvanceSalary[size];
        }
    };

    public LoanAdvanceSalary(final JsonObject jsonResponse) {
        // With a null response every field stays null. A non-null response fills every field,
        // using an empty string for any missing key.
        if(jsonResponse != null) {
            closedDate = jsonResponse.optString("closedDate", "");
            annualInterestRate = jsonResponse.optString("annualInterestRate", "");
            effectiveAnnualRate = jsonResponse.optString("effectiveAnnualRate", "");
            totalFinancialCost = jsonResponse.optString("totalFinancialCost", "");
            operationId = jsonResponse.optString("operationId", "");
            dueCapitalBalance = jsonResponse.optString("dueCapitalBalance", "");
            totalOperationAmount = jsonResponse.optString("totalOperationAmount", "");
            inputDate = jsonResponse.optString("inputDate", "");
            initialDisbursedAmount = jsonResponse.optString("initialDisbursedAmount", "");
            prospectNumber = jsonResponse.optString("prospectNumber", "");
        }
    }

    @Override
    public void buildJson() {
        // dueCapitalBalance is parcelled but not written here, so it never reaches the built
        // request.
        putValue(ROOT_PATH + ".annualInterestRate", annualInterestRate);
        putValue(ROOT_PATH + ".closedDate", closedDate);
        // operationId is read from the flat top-level key but written nested. For example, an
        // operationId of "123" becomes loan.customerOperationRelated.operationId = "123".
        putValue(ROOT_PATH + ".customerOperationRelated.operationId", operationId);
        putValue(ROOT_PATH + ".effectiveAnnualRate", effectiveAnnualRate);
        putValue(ROOT_PATH + ".initialDisbursedAmount", initialDisbursedAmount);
        putValue(ROOT_PATH + ".inputDate", inputDate);
        putValue(ROOT_PATH + ".prospectNumber", prospectNumber);
        putValue(ROOT_PATH + ".totalFinancialCost", totalFinancialCost);
        putValue(ROOT_PATH + ".totalOperationAmount", totalOperationAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // These ten writes share their order with the reads in the Parcel constructor below.
        // Inserting a field in only one place shifts every later value.
        dest.writeString(closedDate);
        dest.writeString(annualInterestRate);
        dest.writeString(effectiveAnnualRate);
        dest.writeString(totalFinancialCost);
        dest.writeString(operationId);
        dest.writeString(dueCapitalBalance);
        dest.writeString(totalOperationAmount);
        dest.writeString(inputDate);
        dest.writeString(initialDisbursedAmount);
        dest.writeString(prospectNumber);
    }

    /**
     * Leaves all fields null. This is for callers that set fields directly before calling
     * buildJson.
     */
    public  LoanAdvanceSalary() {}

    public LoanAdvanceSalary(Parcel in) {
        closedDate = in.readString();
        annualInterestRate = in.readString();
        effectiveAnnualRate = in.readString();
        totalFinancialCost = in.readString();
        operationId = in.readString();
        dueCapitalBalance = in.readString();
        totalOperationAmount = in.readString();
        inputDate = in.readString();
        initialDisbursedAmount = in.readString();
        prospectNumber = in.readString();
    }
}
