/*
 * Service message for processVirtualWalletAccountsAndFavourite version 1.0 that carries wallet
 * tokens and account preferences. setSession can replace the access token, getBody converts the
 * accounts to JSON, and getMetadata names userId as the executing operator.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;

public class UserWalletRequest extends MessageBuilder implements SessionHolder {
    public String userId;
    public String refreshToken;
    public String accessToken;
    public String tokenType;
    public ArrayList<AccountsModel> accounts;

    public UserWalletRequest(final String userId, final String refreshToken, final String accessToken, final String tokenType,
                             final ArrayList<AccountsModel> accounts) {
        this.userId = userId;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.accounts = accounts;
    }

    @Override
    public void setSession(final AuthToken credentials) {
        // Null credentials keep the token given to the constructor; any other credentials must be
        // an AccessToken, or the cast fails.
        if (credentials != null) {
            accessToken = ((AccessToken) credentials).accessToken;
        }
    }

    @Override
    public JsonBuilderBase getBody() {
        JsonArray accountsArray = new JsonArray();
        // The accounts array is built when getBody is called, not when the JSON is built. A null
        // accounts list throws here, and an empty one yields an empty array.
        for (AccountsModel account : accounts) {
            try {
                JsonObject accountJson = new JsonObject();
                JsonObject accountObject = new JsonObject();
                accountObject.put("bukNumber", account.bukNumber);
                JsonUtils.putPathValue(account.accountNumber, "customerOperationPermission.customerOperation.operationId", accountObject);
                JsonUtils.putPathValue(account.productTypeMnemonic, "customerOperationPermission.customerOperation.subproduct.product.mnemonic", accountObject);
                JsonUtils.putPathValue(account.currencyMnemonic, "customerOperationPermission.customerOperation.currency.mnemonic", accountObject);
                accountObject.put("isVirtualWalletFavourite", account.favourite);
                accountJson.put("account", accountObject);
                // The add comes last in the try block, so an account whose fields fail with
                // WrappedException2 is left out of the array entirely instead of being added
                // half-filled.
                accountsArray.add(accountJson);
            } catch (final WrappedException2 e) {
                e.printStackTrace();
            }
        }
        // The token fields are read when buildJson runs, so a setSession call made after getBody
        // but before building still changes accessToken.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.refreshToken", refreshToken);
                putValue("walletToken.accessToken", accessToken);
                putValue("walletToken.tokenType", tokenType);
                putValue("accounts", accountsArray);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "processVirtualWalletAccountsAndFavourite";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}
