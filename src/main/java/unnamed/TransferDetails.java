/*
 * AutoValue value type whose create method fills the builder's amount, concept and name fields
 * with empty strings and its accounts model with a new AccountsModel. toBuilder lets callers copy
 * an instance and change fields before building again.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransferDetails {

  /**
   * Starts every field it sets at an empty value rather than null, so build is not blocked by a
   * missing value for any of them.
   */
  public static TransferDetails create() {
    TargetData.Builder builder = new TargetData.Builder();
    builder.amount = "";
    builder.setAccountsModel(new AccountsModel());
    builder.conceptMnemonic = "";
    builder.conceptShortDesc = "";
    builder.firstName = "";
    builder.lastName = "";
    return builder.build();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setAccountsModel(AccountsModel accounts);

    public abstract TransferDetails build();
  }
}
