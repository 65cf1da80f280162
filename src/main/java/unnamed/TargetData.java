/*
 * Immutable TransferDetails value holding the amount, account, first and last name, and concept
 * codes. It is created only through its nested Builder, whose build rejects any missing property.
 * equals and hashCode use every field. toBuilder copies all fields back into a Builder for
 * changes.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

public final class TargetData extends TransferDetails {
  public final String amount;

  public final AccountsModel account;

  public final String firstName;

  public final String lastName;

  public final String conceptMnemonic;

  public final String conceptShortDesc;

  /**
   * Only Builder.build calls this, and build guarantees non-null arguments, which equals and
   * hashCode rely on when they call methods on the fields without null checks.
   */
  private TargetData(
      String amount,
      AccountsModel account,
      String firstName,
      String lastName,
      String conceptMnemonic,
      String conceptShortDesc) {
    this.amount = amount;
    this.account = account;
    this.firstName = firstName;
    this.lastName = lastName;
    this.conceptMnemonic = conceptMnemonic;
    this.conceptShortDesc = conceptShortDesc;
  }

  @Override
  public String toString() {
    return "TargetData{"
        + "amount=" + amount + ", "
        + "account=" + account + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "conceptMnemonic=" + conceptMnemonic + ", "
        + "conceptShortDesc=" + conceptShortDesc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TargetData) {
      TargetData that = (TargetData) o;
      return (this.amount.equals(that.amount))
           && (this.account.equals(that.account))
           && (this.firstName.equals(that.firstName))
           && (this.lastName.equals(that.lastName))
           && (this.conceptMnemonic.equals(that.conceptMnemonic))
           && (this.conceptShortDesc.equals(that.conceptShortDesc));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so field order matters:
    // swapping firstName and lastName usually changes the result. int overflow wraps, as Java
    // arithmetic defines.
    int h = 1;
    h *= 1000003;
    h ^= amount.hashCode();
    h *= 1000003;
    h ^= account.hashCode();
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= conceptMnemonic.hashCode();
    h *= 1000003;
    h ^= conceptShortDesc.hashCode();
    return h;
  }

  
  @Override
  public TransferDetails.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends TransferDetails.Builder {
    public String amount;

    public AccountsModel account;

    public String firstName;

    public String lastName;

    public String conceptMnemonic;

    public String conceptShortDesc;

    public Builder() {
    }

    /**
     * The cast requires a TargetData; toBuilder passes this, which satisfies it.
     */
    private Builder(TransferDetails source) {
      TargetData target = (TargetData) source;
      this.amount = target.amount;
      this.account = target.account;
      this.firstName = target.firstName;
      this.lastName = target.lastName;
      this.conceptMnemonic = target.conceptMnemonic;
      this.conceptShortDesc = target.conceptShortDesc;
    }

    
    @Override
    public TransferDetails.Builder setAccountsModel(AccountsModel account) {
      // A null account is rejected when it is set, before build is reached.
      if (account == null) {
        throw new NullPointerException("Null account");
      }
      this.account = account;
      return this;
    }

    
    @Override
    public TransferDetails build() {
      // Example: with amount and lastName unset, missing becomes " amount lastName" and the
      // message reads "Missing required properties: amount lastName"; each name carries its own
      // leading space.
      String missing = "";
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.account == null) {
        missing += " account";
      }
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.conceptMnemonic == null) {
        missing += " conceptMnemonic";
      }
      if (this.conceptShortDesc == null) {
        missing += " conceptShortDesc";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TargetData(
          this.amount,
          this.account,
          this.firstName,
          this.lastName,
          this.conceptMnemonic,
          this.conceptShortDesc);
    }
  }

}
