/*
 * Stores seven immutable per-product counts with value-based toString, equals and hashCode, and
 * provides a mutable builder whose boxed fields start null so build can tell which counts were
 * never supplied. The builder can be seeded from an existing instance; callers then overwrite
 * single fields and call build, which creates the Parcelable subclass.
 */
package ar.bramevan.custom.globalPosition.model;

@SuppressWarnings("all")
public abstract class $AutoValue_ProductsQuantity extends ProductsQuantity {

  /**
   * The fields are public so the builder's copy constructor and the parceling subclass can read
   * them directly.
   */
  public final int currentAccounts;
  public final int savingAccounts;
  public final int loans;
  public final int fixedTerms;
  public final int mutualFunds;
  public final int debitCards;
  public final int creditCards;

  public $AutoValue_ProductsQuantity(
      int currentAccounts,
      int savingAccounts,
      int loans,
      int fixedTerms,
      int mutualFunds,
      int debitCards,
      int creditCards) {
    this.currentAccounts = currentAccounts;
    this.savingAccounts = savingAccounts;
    this.loans = loans;
    this.fixedTerms = fixedTerms;
    this.mutualFunds = mutualFunds;
    this.debitCards = debitCards;
    this.creditCards = creditCards;
  }

  @Override
  public String toString() {
    return "ProductsQuantity{"
        + "currentAccounts=" + currentAccounts + ", "
        + "savingAccounts=" + savingAccounts + ", "
        + "loans=" + loans + ", "
        + "fixedTerms=" + fixedTerms + ", "
        + "mutualFunds=" + mutualFunds + ", "
        + "debitCards=" + debitCards + ", "
        + "creditCards=" + creditCards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductsQuantity) {
      $AutoValue_ProductsQuantity that = ($AutoValue_ProductsQuantity) o;
      // Every one of the seven counts must match, the same fields that feed hashCode.
      return (this.currentAccounts == that.currentAccounts)
           && (this.savingAccounts == that.savingAccounts)
           && (this.loans == that.loans)
           && (this.fixedTerms == that.fixedTerms)
           && (this.mutualFunds == that.mutualFunds)
           && (this.debitCards == that.debitCards)
           && (this.creditCards == that.creditCards);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before folding in each count ties the result to field position, so
    // swapping loans=1, fixedTerms=0 for loans=0, fixedTerms=1 changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= currentAccounts;
    h$ *= 1000003;
    h$ ^= savingAccounts;
    h$ *= 1000003;
    h$ ^= loans;
    h$ *= 1000003;
    h$ ^= fixedTerms;
    h$ *= 1000003;
    h$ ^= mutualFunds;
    h$ *= 1000003;
    h$ ^= debitCards;
    h$ *= 1000003;
    h$ ^= creditCards;
    return h$;
  }

  /**
   * Counts are held as nullable Integers, where null means the count has not been supplied yet.
   */
  public static class AutoValue_ProductsQuantityBuilder extends ProductsQuantity.Builder {
    public Integer currentAccounts;
    public Integer savingAccounts;
    public Integer loans;
    public Integer fixedTerms;
    public Integer mutualFunds;
    public Integer debitCards;
    public Integer creditCards;

    public AutoValue_ProductsQuantityBuilder() {
    }

    // Starts from the values of an existing instance
    public AutoValue_ProductsQuantityBuilder(ProductsQuantity source) {
      // The source must belong to this class hierarchy or the cast throws ClassCastException; its
      // int counts are boxed into the builder fields.
      $AutoValue_ProductsQuantity quantity = ($AutoValue_ProductsQuantity) source;
      this.currentAccounts = quantity.currentAccounts;
      this.savingAccounts = quantity.savingAccounts;
      this.loans = quantity.loans;
      this.fixedTerms = quantity.fixedTerms;
      this.mutualFunds = quantity.mutualFunds;
      this.debitCards = quantity.debitCards;
      this.creditCards = quantity.creditCards;
    }

    @Override
    public ProductsQuantity build() {
      // Every null field adds its name with a leading space, so one exception lists all gaps, for
      // example "Missing required properties: loans creditCards" when only those two were unset.
      String missing = "";
      if (currentAccounts == null) {
        missing += " currentAccounts";
      }
      if (savingAccounts == null) {
        missing += " savingAccounts";
      }
      if (loans == null) {
        missing += " loans";
      }
      if (fixedTerms == null) {
        missing += " fixedTerms";
      }
      if (mutualFunds == null) {
        missing += " mutualFunds";
      }
      if (debitCards == null) {
        missing += " debitCards";
      }
      if (creditCards == null) {
        missing += " creditCards";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each Integer is unboxed into the int constructor; reaching this point means none is null.
      return new AutoValue_ProductsQuantity(
          currentAccounts,
          savingAccounts,
          loans,
          fixedTerms,
          mutualFunds,
          debitCards,
          creditCards);
    }
  }

}
