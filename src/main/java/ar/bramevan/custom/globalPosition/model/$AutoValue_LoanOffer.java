/*
 * Holds an immutable loan offer made of a show flag and an amount, returns them through the
 * accessors, and gives the pair value-based toString, equals and hashCode; the Parcelable subclass
 * adds construction and parceling.
 */
package ar.bramevan.custom.globalPosition.model;

@SuppressWarnings("all")
public abstract class $AutoValue_LoanOffer extends LoanOffer {

  public final boolean showOffer;
  public final double amount;

  public $AutoValue_LoanOffer(
      boolean showOffer,
      double amount) {
    this.showOffer = showOffer;
    this.amount = amount;
  }

  @Override
  public boolean showOffer() {
    return showOffer;
  }

  @Override
  public double amount() {
    return amount;
  }

  @Override
  public String toString() {
    return "LoanOffer{"
        + "showOffer=" + showOffer + ", "
        + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoanOffer) {
      $AutoValue_LoanOffer that = ($AutoValue_LoanOffer) o;
      // Amounts are compared by bit pattern rather than ==, so two NaN amounts count as equal
      // while 0.0 and -0.0 do not, which keeps equals consistent with hashCode.
      return (this.showOffer == that.showOffer)
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    h$ ^= showOffer ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(this.amount) >>> 32) ^ Double.doubleToLongBits(this.amount);
    return h$;
  }

}
