/*
 * Mutable holder for invoice values (amount, currency, due date, invoice number and the chosen
 * origin company) with value equality. Three query methods read the company's allowable-amount and
 * payment-type mnemonics and turn them into an AllowableAmountType or payment-mode flags, treating
 * a missing company or mnemonic as NONE or false. equals, hashCode and toString all cover the six
 * fields in the same order, so equal instances also match in hash-based collections.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InvoiceCriteria {

  @Nullable public String amount;
  @Nullable public InsuranceCompany2 currency;
  @Nullable public InvoiceCompany eftOriginCompany;
  @Nullable public List<EftOriginHolder> eftOriginCompanies;
  @Nullable public String firstDueDate;
  @Nullable public String invoiceNumber;

  /**
   * Maps the typeAllowableAmount mnemonic to the enum constant of the same name. A null company,
   * type or mnemonic becomes NONE, and an unknown mnemonic such as "X" makes valueOf throw
   * IllegalArgumentException, which the catch also turns into NONE.
   */
  @NotNull
  public final AllowableAmountType resolveAllowableAmountType() {
    AllowableAmountType typeAllowableAmount;
    try {
      String mnemonic =
          eftOriginCompany == null
              ? null
              : (eftOriginCompany.typeAllowableAmount != null
                  ? eftOriginCompany.typeAllowableAmount.mnemonic
                  : null);
      if (mnemonic == null) {
        mnemonic = "NONE";
      }
      typeAllowableAmount = AllowableAmountType.valueOf(mnemonic);
    } catch (IllegalArgumentException e) {
      // The enum must declare NONE; otherwise this second valueOf throws out of the method.
      typeAllowableAmount = AllowableAmountType.valueOf("NONE");
    }
    return typeAllowableAmount;
  }

  /**
   * True only when the payment type mnemonic equals WITH_INVOICE exactly and with matching case; a
   * null company, payment type or mnemonic gives false.
   */
  public final boolean isWithInvoicePayment() {

    InsuranceCompany2 paymentType =
        eftOriginCompany != null ? eftOriginCompany.paymentType : null;
    String mnemonic = paymentType != null ? paymentType.mnemonic : null;
    return Intrinsics.areEqual(mnemonic, "WITH_INVOICE");
  }

  public final boolean isWithoutDebtPayment() {

    InsuranceCompany2 paymentType;
    if (eftOriginCompany != null) {
      paymentType = eftOriginCompany.paymentType;
    } else {
      paymentType = null;
    }
    String mnemonic = paymentType == null ? null : paymentType.mnemonic;
    // Case-sensitive substring test, since ignoreCase is false, so a mnemonic such as
    // "PAY_WITHOUT_DEBT" also returns true; a null mnemonic is replaced by an empty string, which
    // gives false.
    return StringsKt.contains(
        mnemonic == null ? "" : mnemonic,
        "WITHOUT_DEBT",
        false);
  }

  /**
   * Null-safe comparison of all six fields, so two instances whose fields are all null are equal.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof InvoiceCriteria)) {
      return false;
    }
    InvoiceCriteria that = (InvoiceCriteria) other;
    if (!Intrinsics.areEqual(this.amount, that.amount)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.currency, that.currency)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.eftOriginCompany, that.eftOriginCompany)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.eftOriginCompanies, that.eftOriginCompanies)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.firstDueDate, that.firstDueDate)) {
      return false;
    }
    return Intrinsics.areEqual(this.invoiceNumber, that.invoiceNumber);
  }

  /**
   * Uses the 31-multiplier scheme over the fields in equals order, with 0 for each null, and int
   * overflow simply wraps. Example: with only amount set to "a" (hash 97), the result is 97
   * multiplied by 31 five times.
   */
  @Override
  public int hashCode() {
    int fieldHash;
    int result;
    String amount = this.amount;
    if (amount != null) {
      result = amount.hashCode();
    } else {
      result = 0;
    }

    result *= 31;
    InsuranceCompany2 currency = this.currency;
    // invoiceNumber's hash is added last with no further multiplication, so lastHash stays 0 when
    // that field is null.
    int lastHash = 0;
    if (currency != null) {
      fieldHash = currency.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    InvoiceCompany eftOriginCompany = this.eftOriginCompany;
    if (eftOriginCompany != null) {
      fieldHash = eftOriginCompany.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    List<EftOriginHolder> eftOriginCompanies = this.eftOriginCompanies;
    if (eftOriginCompanies != null) {
      fieldHash = eftOriginCompanies.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    String firstDueDate = this.firstDueDate;
    if (firstDueDate != null) {
      fieldHash = firstDueDate.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    String invoiceNumber = this.invoiceNumber;
    if (invoiceNumber != null) {
      lastHash = invoiceNumber.hashCode();
    }

    result = result + lastHash;
    return result;
  }

  @Override
  @NotNull
  public String toString() {
    // The output starts with the label InvoiceBC and lists the fields in declaration order;
    // finishToString appends the invoice number and the closing parenthesis.
    StringBuilder builder = CommonHelpers.newBuilderWithString("InvoiceBC(amount=")
        .append(this.amount);
    builder = builder.append(", currency=").append(this.currency);
    builder = builder.append(", eftOriginCompany=").append(this.eftOriginCompany);
    builder = builder.append(", eftOriginCompanies=").append(this.eftOriginCompanies);
    builder = builder.append(", firstDueDate=").append(this.firstDueDate);
    builder = builder.append(", invoiceNumber=");
    return CommonHelpers.finishToString(builder, this.invoiceNumber, ')');
  }
}
