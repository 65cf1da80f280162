/*
 * Holds five required strings read from one JSON entry and gives them value semantics. The
 * constructor refuses null for every field, so equals and hashCode can call the fields' own
 * methods directly, and both visit the fields in the same order. The nested builder takes values
 * through public fields. Its build method reports every unset field in one exception before
 * constructing AutoValue_ESummary.
 */
package ar.bramevan.custom.login.result;

import unnamed.CommonHelpers;

public abstract class $AutoValue_ESummary extends ESummary {

  public final String customerOperationCurrencyMnemonic;

  public final String customerOperationId;

  public final String subproductProductMenmonic;

  public final String productRole;

  public final String productType;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names only the
   * first one; each field is set right after its own check.
   */
  public $AutoValue_ESummary(
      String customerOperationCurrencyMnemonic,
      String customerOperationId,
      String subproductProductMenmonic,
      String productRole,
      String productType) {
    if (customerOperationCurrencyMnemonic == null) {
      throw new NullPointerException("Null customerOperationCurrencyMnemonic");
    }
    this.customerOperationCurrencyMnemonic = customerOperationCurrencyMnemonic;
    if (customerOperationId == null) {
      throw new NullPointerException("Null customerOperationId");
    }
    this.customerOperationId = customerOperationId;
    if (subproductProductMenmonic == null) {
      throw new NullPointerException("Null subproductProductMenmonic");
    }
    this.subproductProductMenmonic = subproductProductMenmonic;
    if (productRole == null) {
      throw new NullPointerException("Null productRole");
    }
    this.productRole = productRole;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, with the strings inserted as they are and no quoting.
    return "ESummary{"
        + "customerOperationCurrencyMnemonic=" + customerOperationCurrencyMnemonic + ", "
        + "customerOperationId=" + customerOperationId + ", "
        + "subproductProductMenmonic=" + subproductProductMenmonic + ", "
        + "productRole=" + productRole + ", "
        + "productType=" + productType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is by value over all five fields; none can be null, so String.equals is called
    // without null guards.
    if (o instanceof ESummary) {
      $AutoValue_ESummary that = ($AutoValue_ESummary) o;
      return (this.customerOperationCurrencyMnemonic.equals(that.customerOperationCurrencyMnemonic))
           && (this.customerOperationId.equals(that.customerOperationId))
           && (this.subproductProductMenmonic.equals(that.subproductProductMenmonic))
           && (this.productRole.equals(that.productRole))
           && (this.productType.equals(that.productType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs the next field's hash, in the
    // same order as equals, so equal objects hash alike. For example, a first field "A" (hash 65)
    // turns 1000003 into 999938. Later multiplications wrap around in int arithmetic, and swapping
    // two fields' values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= customerOperationCurrencyMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= customerOperationId.hashCode();
    h$ *= 1000003;
    h$ ^= subproductProductMenmonic.hashCode();
    h$ *= 1000003;
    h$ ^= productRole.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    return h$;
  }

  /**
   * Fields are public and start as null, so callers assign them directly and null means unset.
   */
  public static class AutoValueESummaryBuilder extends ESummaryBuilder {
    public String customerOperationCurrencyMnemonic;
    public String customerOperationId;
    public String subproductProductMenmonic;
    public String productRole;
    public String productType;
    @Override
    public ESummary build() {
      // Collects the name of every null field, each with a leading space, so one exception lists
      // all of them; with only productRole and productType unset the list is " productRole
      // productType".
      String missing = "";
      if (customerOperationCurrencyMnemonic == null) {
        missing += " customerOperationCurrencyMnemonic";
      }
      if (customerOperationId == null) {
        missing += " customerOperationId";
      }
      if (subproductProductMenmonic == null) {
        missing += " subproductProductMenmonic";
      }
      if (productRole == null) {
        missing += " productRole";
      }
      if (productType == null) {
        missing += " productType";
      }
      // An empty list means every field was set. Otherwise the prefix and the list go to
      // CommonHelpers.concatTwoStrings to form the IllegalStateException message.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
      }
      return new AutoValue_ESummary(
              customerOperationCurrencyMnemonic,
              customerOperationId,
              subproductProductMenmonic,
              productRole,
              productType);
    }
  }

}
