/*
 * Builds the target-account lookup message from fields fixed at construction. The body carries the
 * user, the source account's identifiers and the target bukNumber. The metadata names the same
 * user as executing operator, and no security section is built.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.AccountsModel;

/**
 * Request for service "singleSelectTargetAccountByBukNumber", version "1.0": the account a
 * transfer goes to, found by its bukNumber (owner, bank, ownership CUITs), asked from the source
 * account of the transfer. The reply's "account" is read by WalletParser.toAccountsModel.
 */
public class TargetAccountRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectTargetAccountByBukNumber";
    public static final String VERSION = "1.0";

    public final String userId;
    public final AccountsModel sourceAccount;
    public final String targetBukNumber;

    public TargetAccountRequest(String userId, AccountsModel sourceAccount, String targetBukNumber) {
        this.userId = userId;
        this.sourceAccount = sourceAccount;
        this.targetBukNumber = targetBukNumber;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The builder reads the fields only when buildJson runs, not when getBody is called.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", userId);
                // The source account's uri is sent as customerOperationId, next to its
                // bukNumberHash and currency mnemonic. sourceAccount must be non-null by the time
                // buildJson runs, or these reads throw NullPointerException.
                putValue("sourceDataTransaction.customerOperation.customerOperationId", sourceAccount.uri);
                putValue("sourceDataTransaction.customerOperation.bukNumberHash", sourceAccount.bukNumberHash);
                putValue("sourceDataTransaction.customerOperation.currency.mnemonic", sourceAccount.currencyMnemonic);
                // Only the target's bukNumber is sent; the reply supplies the rest of the target
                // account.
                putValue("targetDataAccountTransfer.account.bukNumber", targetBukNumber);
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // The same userId as in the body's systemUser goes into the metadata as executing
        // operator.
        return new ExecutingOperatorBody(userId);
    }
}
