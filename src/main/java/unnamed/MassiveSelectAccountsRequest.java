/*
 * Builds the request for the "massiveSelectAccountWithBukNumber" service from a user id and a list
 * of accounts. The body is an "accounts" array holding one {"account": {...}} entry per model. The
 * metadata carries the user id in an ExecutingOperatorBody, and no security section is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;

public class MassiveSelectAccountsRequest extends MessageBuilder {

    public String userId;
    public ArrayList<AccountsModel> accounts;

    public MassiveSelectAccountsRequest(String userId, ArrayList<AccountsModel> accounts) {
        this.userId = userId;
        this.accounts = accounts;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The array is filled when getBody runs, not inside buildJson, so later edits to accounts
        // only show on the next getBody call. A null list throws NullPointerException in the loop,
        // and an empty list gives an empty array.
        final JsonArray accountsArray = new JsonArray();

        for (AccountsModel accountsModel : accounts) {
            try {
                JsonObject accountObject = new JsonObject();
                JsonObject accountTag = new JsonObject();

                accountTag.put("bukNumber", accountsModel.bukNumber);
                accountTag.put("availableBalance", accountsModel.balance);

                // Each value is placed in accountTag under the given dotted key path.
                JsonUtils.putJsonValue(accountsModel.uri, "customerOperationPermission.customerOperation.customerOperationId", accountTag);
                JsonUtils.putJsonValue(accountsModel.accountNumber, "customerOperationPermission.customerOperation.operationId", accountTag);
                JsonUtils.putJsonValue(accountsModel.productType, "customerOperationPermission.customerOperation.subproduct.shortDesc", accountTag);
                JsonUtils.putJsonValue(accountsModel.productTypeMnemonic, "customerOperationPermission.customerOperation.subproduct.product.mnemonic", accountTag);
                JsonUtils.putJsonValue(accountsModel.currencyMnemonic, "customerOperationPermission.customerOperation.currency.mnemonic", accountTag);
                JsonUtils.putJsonValue(accountsModel.currency, "customerOperationPermission.customerOperation.currency.shortDesc", accountTag);
                accountTag.put("isVirtualWalletFavourite", accountsModel.favourite);
                accountObject.put("account", accountTag);

                accountsArray.add(accountObject);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }

        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("accounts", accountsArray);
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "massiveSelectAccountWithBukNumber";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}
