/*
 * Builds the request message for a pull transfer from a linked bank account into a wallet account.
 * The constructor fixes every field, and the five overrides supply the body, metadata, security
 * header, service name and version that MessageBuilder asks for. Body and metadata are anonymous
 * JsonBuilderBase subclasses that read the final fields when their buildJson runs. Each optional
 * input (consent account, target account, reason, amount) that is null only drops its keys from
 * the body, and the currency is always written.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;
import ar.bramevan.virtualWallet.common.AccountsModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTransferPullRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processAccountTransferPull";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final SecurityHeader headerResponse;
    @NotNull
    public final UserSession userSession;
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
     * Only the header, session, transfer id and role are checked, and checkNotNullParameter throws
     * NullPointerException on null. The other four inputs may be null.
     */
    public AccountTransferPullRequest(@NotNull SecurityHeader securityHeader, @NotNull UserSession userSession, @Nullable LinkedBankAccount linkedBankAccount, @Nullable AccountsModel accountsModel, @Nullable DescriptionValue descriptionValue, @Nullable Double d, @NotNull String sTransferId, @NotNull String rol) {
        Intrinsics.checkNotNullParameter(securityHeader, "headerResponse");
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(sTransferId, "sTransferId");
        Intrinsics.checkNotNullParameter(rol, "rol");

        headerResponse = securityHeader;
        this.userSession = userSession;
        consentAccount = linkedBankAccount;
        targetAccount = accountsModel;
        reasonTransaction = descriptionValue;
        amount = d;
        this.sTransferId = sTransferId;
        this.rol = rol;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {

                String bankCode;


                // The central bank code is written only when there is a consent account and its
                // code is non-null. Otherwise the key is left out.
                if (consentAccount != null ? (bankCode = consentAccount.getCentralBankCode()) != null : false) {
                    putValue("accountConsent.bank.centralBankCode", bankCode);
                }


                if (amount != null) {
                    // The amount is sent as the string from AppUtils3.formatCurrencyAmount, not as
                    // the raw double.
                    putValue("virtualWalletTransfer.pullSourceDataTransaction.amount", AppUtils3.formatCurrencyAmount(amount.doubleValue()));
                }

                // The currency mnemonic is always ARS, whatever the accounts or amount are.
                putValue("virtualWalletTransfer.pullSourceDataTransaction.currency.mnemonic", "ARS");


                String mnemonic2;
                // Any non-null reason must be a ProductDescriptor, or this cast throws
                // ClassCastException.
                if (reasonTransaction!=null && (mnemonic2 = ((ProductDescriptor) reasonTransaction).mnemonic) != null ) {
                    putValue("virtualWalletTransfer.pullSourceDataTransaction.reasonSent.mnemonic", mnemonic2);
                }

                String bukNumber2;
                // The consent account's bukNumber goes under targetDataAccountTransfer inside the
                // source data. It is skipped when the account or its number is null.
                if (consentAccount != null ? (bukNumber2 = consentAccount.getBukNumber()) != null : false) {
                    putValue("virtualWalletTransfer.pullSourceDataTransaction.targetDataAccountTransfer.account.bukNumber", bukNumber2);
                }

                // idNumber and idType are read through the concrete $AutoValue_UserSession type.
                // Any other UserSession implementation throws ClassCastException here.
                $AutoValue_UserSession session = ($AutoValue_UserSession) userSession;
                putValue("virtualWalletTransfer.pullTargetDataTransaction.customerOperation.customer.identificationNumber", session.idNumber);
                putValue("virtualWalletTransfer.pullTargetDataTransaction.customerOperation.customer.identificationType.mnemonic", session.idType);

                // The same full name and id number are written twice, once in the source data's
                // target block and once in the target's customer operation.
                putValue("virtualWalletTransfer.pullSourceDataTransaction.targetDataAccountTransfer.customer.name", userSession.getFullName());
                putValue("virtualWalletTransfer.pullSourceDataTransaction.targetDataAccountTransfer.customer.identificationNumber", session.idNumber);
                putValue("virtualWalletTransfer.pullTargetDataTransaction.customerOperation.customer.name", userSession.getFullName());
                putValue("virtualWalletTransfer.sTransferId", sTransferId);


                // Both target-account keys depend only on the account being present. Its
                // productType and bukNumber are passed as they are.
                if (targetAccount != null) {
                    putValue("virtualWalletTransfer.pullTargetDataTransaction.bank.account.product.shortDesc", targetAccount.productType);
                    putValue("virtualWalletTransfer.pullTargetDataTransaction.bank.account.bukNumber", targetAccount.bukNumber);
                }
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The metadata holds only featureId, taken from the role given to the constructor.
                putValue("featureId", rol);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getSecurity() {
        // The SecurityHeader given to the constructor is itself the JsonBuilderBase returned here,
        // so no copy is built.
        return headerResponse;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    /**
     * Holds no state. Its constructor ignores the marker, and the single instance above is created
     * with null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
