/*
 * Immutable user status: a soft-token flag, plus an optional wallet token, favourite account and
 * error. isEnabled reports the soft-token flag, while equals, hashCode and toString use all four
 * fields. Builder creates instances, requires only the flag, and leaves the other three fields
 * null when they are not set.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.common.AccountItem;

public final class UserStatus extends EnabledFlag {
   public final boolean hasSoftToken;
   public final WalletToken walletToken;
   public final AccountItem favouriteAccount;
   public final CMMError error;

   public UserStatus(boolean hasSoftToken, WalletToken walletToken, AccountItem favouriteAccount, CMMError error) {
      this.hasSoftToken = hasSoftToken;
      this.walletToken = walletToken;
      this.favouriteAccount = favouriteAccount;
      this.error = error;
   }

   @Override
   boolean isEnabled() {
      return this.hasSoftToken;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else {
         if(o instanceof EnabledFlag) {
            EnabledFlag that = (EnabledFlag)o;
            if(this.hasSoftToken == ((UserStatus)that).hasSoftToken) {
               WalletToken walletToken = this.walletToken;
               // Null-safe field comparison: two nulls count as equal, and a single null counts as
               // unequal.
               if(walletToken == null) {
                  if(((UserStatus)that).walletToken != null) {
                     return false;
                  }
               } else if(!walletToken.equals(((UserStatus)that).walletToken)) {
                  return false;
               }

               AccountItem favouriteAccount = this.favouriteAccount;
               if(favouriteAccount == null) {
                  if(((UserStatus)that).favouriteAccount != null) {
                     return false;
                  }
               } else if(!favouriteAccount.equals(((UserStatus)that).favouriteAccount)) {
                  return false;
               }

               // The last field decides the result. If both errors are null or the errors are
               // equal, the method returns true; otherwise it falls through to false.
               CMMError error = this.error;
               if(error == null) {
                  if(((UserStatus)that).error == null) {
                     return true;
                  }
               } else if(error.equals(((UserStatus)that).error)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public int hashCode() {
      int h1 = 1;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
      // folded in as h = h * 1000003 ^ fieldHash, with null fields contributing 0 and int overflow
      // wrapping.
      int h = h1 * 1000003 ^ (this.hasSoftToken?1231:1237);
      h *= 1000003;
      WalletToken walletToken = this.walletToken;
      int h2 = h ^ (walletToken == null?0:walletToken.hashCode());
      h = h2 * 1000003;
      AccountItem favouriteAccount = this.favouriteAccount;
      if(favouriteAccount == null) {
         h1 = 0;
      } else {
         h1 = favouriteAccount.hashCode();
      }

      CMMError error = this.error;
      h2 = 0;
      if(error != null) {
         h2 = error.hashCode();
      }

      // The fields are combined in the same order equals compares them, so equal instances get
      // equal hashes.
      return (h ^ h1) * 1000003 ^ h2;
   }

   public String toString() {
      // For example, this prints "UserStatus{hasSoftToken=true, walletToken=null,
      // favouriteAccount=null, error=", and the helper then appends the error and the closing
      // brace.
      return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("UserStatus{hasSoftToken=").append(this.hasSoftToken).append(", walletToken=").append(this.walletToken).append(", favouriteAccount=").append(this.favouriteAccount).append(", error="),
            this.error, "}");
   }

   public static final class Builder extends EnabledFlag.FlagBuilder {
      /**
       * Boxed so that null can mean setEnabled was never called, as distinct from false.
       */
      public Boolean hasSoftToken;
      public WalletToken walletToken;
      public AccountItem favouriteAccount;
      public CMMError error;

      @Override
      public EnabledFlag.FlagBuilder setEnabled(boolean enabled) {
         this.hasSoftToken = Boolean.valueOf(enabled);
         return this;
      }

      @Override
      public EnabledFlag build() {
         String missing = "";
         // hasSoftToken is the only required property. Calling build before setEnabled throws
         // IllegalStateException naming it.
         if(this.hasSoftToken == null) {
            missing = missing + " hasSoftToken";
         }

         if(!missing.isEmpty()) {
            throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
         } else {
            return new UserStatus(this.hasSoftToken, this.walletToken, this.favouriteAccount, this.error);
         }
      }
   }
}
