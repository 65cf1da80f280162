/*
 * One personal loan entry, holding amounts, rates, terms and a date as strings, plus a selection
 * flag and a nested related operation. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, starting with operationId and ending with customerOperationRelated.
 * The JSON constructor fills every string field, using an empty string for any missing key, and it
 * leaves isChecked false.
 */
package ar.bramevan.custom.personalLoans.values;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class PersonalLoansItem implements Parcelable {
  public String loPrincipalAmount;

  public String insurancePercent;

  public String totalTermDays;

  public CustomerOperationRelated customerOperationRelated;

  public String averageInstallment;

  public String totalOperationAmount;

  public String annualInterestRate;

  public String totalExpenses;

  public String operationId;

  public String amountInstallment;

  public String nextInstallmentDate;

  public String interestRateValue;

  public String totalFinancialCost;

  public String tfcWithoutVat;

  /**
   * Neither the Parcel code nor the JSON constructor sets or writes this field, so it is null
   * after a parcel round trip and after JSON parsing.
   */
  public JsonObject personalLoansJson;

  /**
   * Only the Parcel code sets this field. Entries built from JSON start as false.
   */
  public boolean isChecked;

  public PersonalLoansItem() {}

  /**
   * The reads must follow writeToParcel's order exactly. Because most fields are strings, swapping
   * two reads would not fail but would quietly put values in the wrong fields.
   */
  public PersonalLoansItem(Parcel in) {
    operationId = in.readString();
    loPrincipalAmount = in.readString();
    totalExpenses = in.readString();
    totalTermDays = in.readString();
    insurancePercent = in.readString();
    amountInstallment = in.readString();
    nextInstallmentDate = in.readString();
    annualInterestRate = in.readString();
    interestRateValue = in.readString();
    totalFinancialCost = in.readString();
    averageInstallment = in.readString();
    totalOperationAmount = in.readString();
    tfcWithoutVat = in.readString();
    // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
    isChecked = in.readByte() != 0;
    customerOperationRelated = in.readParcelable(CustomerOperationRelated.class.getClassLoader());
  }

  public static final Creator<PersonalLoansItem> CREATOR = new Creator<PersonalLoansItem>() {
    @Override
    public PersonalLoansItem createFromParcel(Parcel in) {
      return new PersonalLoansItem(in);
    }

    @Override
    public PersonalLoansItem[] newArray(int size) {
      return new PersonalLoansItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(operationId);
    dest.writeString(loPrincipalAmount);
    dest.writeString(totalExpenses);
    dest.writeString(totalTermDays);
    dest.writeString(insurancePercent);
    dest.writeString(amountInstallment);
    dest.writeString(nextInstallmentDate);
    dest.writeString(annualInterestRate);
    dest.writeString(interestRateValue);
    dest.writeString(totalFinancialCost);
    dest.writeString(averageInstallment);
    dest.writeString(totalOperationAmount);
    dest.writeString(tfcWithoutVat);
    dest.writeByte((byte) (isChecked ? 1 : 0));
    dest.writeParcelable(customerOperationRelated, flags);
  }

    /**
     * The JSON object must not be null, because its methods are called directly. A missing key
     * yields "" instead of null, so callers reading these fields get empty text for absent data.
     */
    public PersonalLoansItem(JsonObject jsonPersonalLoanItem) {
        loPrincipalAmount = jsonPersonalLoanItem.getString("loPrincipalAmount", "");
        insurancePercent = jsonPersonalLoanItem.getString("insurancePercent", "");
        totalTermDays = jsonPersonalLoanItem.getString("totalTermDays", "");
        averageInstallment = jsonPersonalLoanItem.getString("averageInstallment", "");
        totalOperationAmount = jsonPersonalLoanItem.getString("totalOperationAmount", "");
        annualInterestRate = jsonPersonalLoanItem.getString("annualInterestRate", "");
        totalExpenses = jsonPersonalLoanItem.getString("totalExpenses", "");
        operationId = jsonPersonalLoanItem.getString("operationId", "");
        amountInstallment = jsonPersonalLoanItem.getString("amountInstallment", "");
        nextInstallmentDate = jsonPersonalLoanItem.getString("nextInstallmentDate", "");
        interestRateValue = jsonPersonalLoanItem.getString("interestRateValue", "");
        totalFinancialCost = jsonPersonalLoanItem.getString("totalFinancialCost", "");
        tfcWithoutVat = jsonPersonalLoanItem.getString("tfcWithoutVat", "");
        operationId = jsonPersonalLoanItem.getString("operationId", "");
        // The nested constructor accepts a null object and leaves its fields null, so an absent
        // "customerOperationRelated" section still produces an instance.
        customerOperationRelated = new CustomerOperationRelated(jsonPersonalLoanItem.getJsonObject("customerOperationRelated"));
    }
}
