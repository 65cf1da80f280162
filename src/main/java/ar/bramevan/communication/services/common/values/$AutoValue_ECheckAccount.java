/*
 * Immutable value of six required strings (two operation ids, plus a mnemonic and a short
 * description each for currency and product type) with value-based toString, equals and hashCode.
 * The constructor rejects any null argument, so every field is non-null afterward. That is why
 * equals and hashCode can call methods on fields without null checks. The nested Builder only
 * declares mutable fields.
 */
package ar.bramevan.communication.services.common.values;

public abstract class $AutoValue_ECheckAccount extends ECheckAccount {

  public final String operationId;

  public final String customerOperationId;

  public final String currencyMnemonic;

  public final String currencyShortDesc;

  public final String productTypeMnemonic;

  public final String productTypeShortDesc;

  public $AutoValue_ECheckAccount(
      String operationId,
      String customerOperationId,
      String currencyMnemonic,
      String currencyShortDesc,
      String productTypeMnemonic,
      String productTypeShortDesc) {
    // Checks run in parameter order, so the exception names the first null argument in that order.
    if (operationId == null) {
      throw new NullPointerException("Null operationId");
    }
    this.operationId = operationId;
    if (customerOperationId == null) {
      throw new NullPointerException("Null customerOperationId");
    }
    this.customerOperationId = customerOperationId;
    if (currencyMnemonic == null) {
      throw new NullPointerException("Null currencyMnemonic");
    }
    this.currencyMnemonic = currencyMnemonic;
    if (currencyShortDesc == null) {
      throw new NullPointerException("Null currencyShortDesc");
    }
    this.currencyShortDesc = currencyShortDesc;
    if (productTypeMnemonic == null) {
      throw new NullPointerException("Null productTypeMnemonic");
    }
    this.productTypeMnemonic = productTypeMnemonic;
    if (productTypeShortDesc == null) {
      throw new NullPointerException("Null productTypeShortDesc");
    }
    this.productTypeShortDesc = productTypeShortDesc;
  }

  @Override
  public String toString() {
    return "ECheckAccount{"
        + "operationId=" + operationId + ", "
        + "customerOperationId=" + customerOperationId + ", "
        + "currencyMnemonic=" + currencyMnemonic + ", "
        + "currencyShortDesc=" + currencyShortDesc + ", "
        + "productTypeMnemonic=" + productTypeMnemonic + ", "
        + "productTypeShortDesc=" + productTypeShortDesc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ECheckAccount is cast to this class and compared field by field, and all six must be
    // equal.
    if (o instanceof ECheckAccount) {
      $AutoValue_ECheckAccount that = ($AutoValue_ECheckAccount) o;
      return (this.operationId.equals(that.operationId))
           && (this.customerOperationId.equals(that.customerOperationId))
           && (this.currencyMnemonic.equals(that.currencyMnemonic))
           && (this.currencyShortDesc.equals(that.currencyShortDesc))
           && (this.productTypeMnemonic.equals(that.productTypeMnemonic))
           && (this.productTypeShortDesc.equals(that.productTypeShortDesc));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, letting
    // int overflow wrap. For example, with operationId "a" (hash 97), 1 times 1000003 is 1000003,
    // and 1000003 XOR 97 is 999970, which then feeds the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= operationId.hashCode();
    h$ *= 1000003;
    h$ ^= customerOperationId.hashCode();
    h$ *= 1000003;
    h$ ^= currencyMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= currencyShortDesc.hashCode();
    h$ *= 1000003;
    h$ ^= productTypeMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= productTypeShortDesc.hashCode();
    return h$;
  }

  /**
   * Its fields are public, mutable and may be null, and nothing in this class checks them.
   */
  public static class Builder extends ECheckAccount.Builder {
    public String operationId;
    public String customerOperationId;
    public String currencyMnemonic;
    public String currencyShortDesc;
    public String productTypeMnemonic;
    public String productTypeShortDesc;
  }

}
