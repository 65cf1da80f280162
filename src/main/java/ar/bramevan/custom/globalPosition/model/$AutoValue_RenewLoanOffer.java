/*
 * Holds an immutable show flag and amount with value-based toString, equals and hashCode, leaving
 * construction from and writing to a Parcel to its concrete subclass.
 */
package ar.bramevan.custom.globalPosition.model;

@SuppressWarnings("all")
public abstract class $AutoValue_RenewLoanOffer extends RenewLoanOffer {

  public final boolean showOffer;
  public final double amount;

  public $AutoValue_RenewLoanOffer(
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
    return "RenewLoanOffer{"
        + "showOffer=" + showOffer + ", "
        + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RenewLoanOffer) {
      $AutoValue_RenewLoanOffer that = ($AutoValue_RenewLoanOffer) o;
      // Matching amounts by bit pattern makes NaN equal NaN and keeps 0.0 apart from -0.0, in line
      // with hashCode.
      return (this.showOffer == that.showOffer)
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= showOffer ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the 64 amount bits into an int by XORing the high half onto the low half; the compound
    // assignment keeps only the low 32 bits.
    h$ ^= (Double.doubleToLongBits(this.amount) >>> 32) ^ Double.doubleToLongBits(this.amount);
    return h$;
  }

}
