/*
 * Immutable transfer value with a mutable Builder that gathers the six properties and checks them
 * only when build is called. toBuilder copies an instance back into a Builder, so a changed copy
 * can be built while the original stays as it is. Equality and hash cover every field.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

/**
 * Immutable transfer details. Every property is required.
 */
public final class AutoValue_TransferDetails extends TransferDetails {

  public final String amount;
  public final AccountsModel accountsModel;
  public final String conceptMnemonic;
  public final String conceptShortDesc;
  public final String firstName;
  public final String lastName;

  /**
   * No null checks here; build is where missing properties are rejected before this constructor is
   * called.
   */
  public AutoValue_TransferDetails(String amount, AccountsModel accountsModel, String conceptMnemonic,
      String conceptShortDesc, String firstName, String lastName) {
    this.amount = amount;
    this.accountsModel = accountsModel;
    this.conceptMnemonic = conceptMnemonic;
    this.conceptShortDesc = conceptShortDesc;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  @Override
  public TransferDetails.Builder toBuilder() {
    // The builder starts from this instance's six references, and build returns a new instance, so
    // this one is never changed.
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "TransferDetails{"
        + "amount=" + amount + ", "
        + "accountsModel=" + accountsModel + ", "
        + "conceptMnemonic=" + conceptMnemonic + ", "
        + "conceptShortDesc=" + conceptShortDesc + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another AutoValue_TransferDetails can be equal; the strings must match exactly,
    // including case.
    if (o instanceof AutoValue_TransferDetails) {
      AutoValue_TransferDetails that = (AutoValue_TransferDetails) o;
      return this.amount.equals(that.amount)
          && this.accountsModel.equals(that.accountsModel)
          && this.conceptMnemonic.equals(that.conceptMnemonic)
          && this.conceptShortDesc.equals(that.conceptShortDesc)
          && this.firstName.equals(that.firstName)
          && this.lastName.equals(that.lastName);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field's hash is multiplied in by 1000003 and XORed, in field order;
    // the products wrap as int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= amount.hashCode();
    h *= 1000003;
    h ^= accountsModel.hashCode();
    h *= 1000003;
    h ^= conceptMnemonic.hashCode();
    h *= 1000003;
    h ^= conceptShortDesc.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    return h;
  }

  public static final class Builder extends TransferDetails.Builder {
    /**
     * These fields are public and have no setter here, so they are assigned directly and are
     * checked only by build.
     */
    public String amount;
    public AccountsModel accountsModel;
    public String conceptMnemonic;
    public String conceptShortDesc;
    public String firstName;
    public String lastName;

    public Builder() {
    }

    public Builder(TransferDetails source) {
      // The source must be an AutoValue_TransferDetails, or this cast throws ClassCastException.
      AutoValue_TransferDetails details = (AutoValue_TransferDetails) source;
      this.amount = details.amount;
      this.accountsModel = details.accountsModel;
      this.conceptMnemonic = details.conceptMnemonic;
      this.conceptShortDesc = details.conceptShortDesc;
      this.firstName = details.firstName;
      this.lastName = details.lastName;
    }

    @Override
    public TransferDetails.Builder setAccountsModel(AccountsModel accounts) {
      // Unlike the public fields, the accounts model is rejected at once if null.
      if (accounts == null) {
        throw new NullPointerException("Null accounts");
      }
      this.accountsModel = accounts;
      return this;
    }

    @Override
    public TransferDetails build() {
      // Names of absent properties are gathered: with amount and lastName null, the message is
      // "Missing required properties: amount lastName".
      String missing = "";
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.accountsModel == null) {
        missing += " accountsModel";
      }
      if (this.conceptMnemonic == null) {
        missing += " conceptMnemonic";
      }
      if (this.conceptShortDesc == null) {
        missing += " conceptShortDesc";
      }
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TransferDetails(this.amount, this.accountsModel, this.conceptMnemonic,
          this.conceptShortDesc, this.firstName, this.lastName);
    }
  }
}
