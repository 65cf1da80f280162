/*
 * Builds the body of the transfer credit-accounts request from three values fixed at construction:
 * the system user, the debit account array and the own-account value. Metadata and security are
 * null, so the body is the only part built here.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Request for the transfer credit accounts, sent with the user's debit accounts. The answer holds
 * "accounts" and "generic.hasBanelcoOwnAccount" (read by TransferUtils.syncAccountsData). Only the
 * body is sent.
 */
public class AccountSyncMessageBuilder extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectAccountCreditForTransfer";
    public static final String VERSION = "2.0";

    public final JsonArray debitAccounts;
    public final SystemUser systemUser;
    public final String ownAccount;

    public AccountSyncMessageBuilder(JsonArray debitAccounts, SystemUser systemUser, String ownAccount) {
        this.debitAccounts = debitAccounts;
        this.systemUser = systemUser;
        this.ownAccount = ownAccount;
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new builder is made on every call and reads the fields as they are at that moment.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The user goes in through mergeFrom under "systemUser"; the other two values are
                // put at their own keys.
                mergeFrom("systemUser", systemUser);
                putValue("banelcoDebitAccounts", debitAccounts);
                putValue("generic.ownAccount", ownAccount);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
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
}
