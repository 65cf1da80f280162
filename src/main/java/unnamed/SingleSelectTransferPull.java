/*
 * Describes the singleSelectAccountTransferPull service call, version 1.0, for a pull transfer
 * from a linked bank account into a target account. Its fields are fixed at construction.
 * getMetadata and getBody each return a new anonymous JsonBuilderBase whose buildJson reads those
 * fields when it runs and writes dotted keys through putValue. Metadata carries rol as featureId,
 * and security is null.
 */
package unnamed;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;
import ar.bramevan.virtualWallet.common.AccountsModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectTransferPull extends MessageBuilder {

   @Nullable
   public final LinkedBankAccount consentAccount;
   @Nullable
   public final AccountsModel targetAccount;
   @Nullable
   public final DescriptionValue reasonTransaction;
   @Nullable
   public final Double amount;
   @NotNull
   public final String sTransferId;
   @NotNull
   public final String rol;

   /**
    * Only sTransferId and rol are checked for null. Every other argument may be null, and the body
    * builder then leaves out the keys that depend on it.
    */
   public SingleSelectTransferPull(@Nullable LinkedBankAccount consentAccount, @Nullable AccountsModel targetAccount, @Nullable DescriptionValue reasonTransaction, @Nullable Double amount, @NotNull String sTransferId, @NotNull String rol) {
      super();
      Intrinsics.checkNotNullParameter(sTransferId, "sTransferId");
      Intrinsics.checkNotNullParameter(rol, "rol");
      this.consentAccount = consentAccount;
      this.targetAccount = targetAccount;
      this.reasonTransaction = reasonTransaction;
      this.amount = amount;
      this.sTransferId = sTransferId;
      this.rol = rol;
   }

   @Nullable
   @Override
   public JsonBuilderBase getSecurity() {
      return null;
   }

   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final String VERSION = "1.0";
   @NotNull
   public static final String SERVICE_NAME = "singleSelectAccountTransferPull";

   @NotNull
   @Override
   public String getVersion() {
      return VERSION;
   }

   @NotNull
   @Override
   public String getServiceName() {
      return SERVICE_NAME;
   }

   @NotNull
   @Override
   public JsonBuilderBase getMetadata() {
      // A new builder on each call; it reads rol only when buildJson runs.
      return new JsonBuilderBase() {
         @Override
         public void buildJson() {
            putValue("featureId", SingleSelectTransferPull.this.rol);
         }

      };
   }

   @NotNull
   @Override
   public JsonBuilderBase getBody() {
      // Keys are written in a fixed order: amount, currency, reason, source bank and bukNumber,
      // sTransferId, then the target account.
      return new JsonBuilderBase() {
         @Override
         public void buildJson() {
            Number amount = SingleSelectTransferPull.this.amount;
            if(amount != null) {
               // The amount is written as text from AppUtils3.formatCurrencyAmount, not as a raw
               // double; a null amount omits the key.
               putValue("virtualWalletTransfer.pullSourceDataTransaction.amount", AppUtils3.formatCurrencyAmount(amount.doubleValue()));
            }

            // The currency mnemonic is always ARS, whatever the accounts hold.
            putValue("virtualWalletTransfer.pullSourceDataTransaction.currency.mnemonic", "ARS");
            if(SingleSelectTransferPull.this.reasonTransaction != null) {
               // The reason must be a ProductDescriptor; any other DescriptionValue throws
               // ClassCastException. A null mnemonic skips the key.
               String mnemonic = ((ProductDescriptor)SingleSelectTransferPull.this.reasonTransaction).mnemonic;
               if(mnemonic != null) {
                  putValue("virtualWalletTransfer.pullSourceDataTransaction.reasonSent.mnemonic", mnemonic);
               }
            }

            String bank;
            String bukNumber;
            // The bank description and bukNumber are added independently, so an account with a
            // bank but no bukNumber still yields the description key.
            if(SingleSelectTransferPull.this.consentAccount != null) {
               bank = SingleSelectTransferPull.this.consentAccount.bank;
               if(bank != null) {
                  putValue("virtualWalletTransfer.pullSourceDataTransaction.targetDataAccountTransfer.account.bank.description", bank);
               }

               bukNumber = SingleSelectTransferPull.this.consentAccount.getBukNumber();
               if(bukNumber != null) {
                  putValue("virtualWalletTransfer.pullSourceDataTransaction.targetDataAccountTransfer.account.bukNumber", bukNumber);
               }
            }

            // Written unconditionally, because the constructor has already rejected a null
            // sTransferId.
            putValue("virtualWalletTransfer.sTransferId", SingleSelectTransferPull.this.sTransferId);
            AccountsModel targetAccount = SingleSelectTransferPull.this.targetAccount;
            // Both target keys are written whenever targetAccount is non-null, even if productType
            // or bukNumber inside it is null.
            if(targetAccount != null) {
               putValue("virtualWalletTransfer.pullTargetDataTransaction.bank.account.product.shortDesc", targetAccount.productType);
               putValue("virtualWalletTransfer.pullTargetDataTransaction.bank.account.bukNumber", targetAccount.bukNumber);
            }

         }
      };
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
