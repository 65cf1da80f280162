/*
 * Background task that refreshes the user's wallet token and builds a UserStatus holding the
 * soft-token flag, the token and the favourite account, or an error. doInBackground runs
 * resolveAccount off the main thread. onPostExecute then reports a null result as a generic Error,
 * a status carrying an error as an Error with that error's message, and anything else as success
 * through the ResultCallback3. resolveAccount first obtains a token for the user id, then
 * exchanges its refresh token for an access token and stores it. It then looks up the favourite
 * account and maps known error codes to statuses without an error.
 */
package unnamed;

import android.os.AsyncTask;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.common.AccountItem;
import kotlin.jvm.internal.Intrinsics;

public class LoadAccountTask extends AsyncTask<Void, Void, EnabledFlag> {

    public final WalletAccountRepository client;
    public final ResultCallback3<EnabledFlag> listener;

    public LoadAccountTask(UserSession userSession, ResultCallback3<EnabledFlag> listener) {
        this.client = new WalletAccountRepository(userSession);
        this.listener = listener;
    }

    @Override
    public EnabledFlag doInBackground(Void... voids) {
        return resolveAccount();
    }

    @Override
    public void onPostExecute(EnabledFlag result) {
        // A null result comes from resolveAccount when no token result was produced, for example
        // an auth error response on either token request.
        if (result == null) {
            listener.onError(new Error());
        } else if (((UserStatus) result).error != null) {
            // The cast assumes the result is a UserStatus whose error is the AutoValue CMMError
            // implementation, and its message is rendered with the application context.
            listener.onError(new Error((($AutoValue_CMMError) ((UserStatus) result).error).message.getText(ApplicationContext.getAppContext())));
        } else {
            listener.onSuccess(result);
        }
    }

    public EnabledFlag resolveAccount() {
        WalletAccountRepository.WalletTokenResult tokenResult = null;
        EnabledFlag result = null;
        // throw null raises a NullPointerException.
        if (client == null) {
            throw null;
        }
        // The labelled block lets break resolveToken leave the try early, skipping persistence and
        // keeping tokenResult as it is for the mapping below.
        resolveToken:
        try {
            WalletTokenRefreshRequest builder = new WalletTokenRefreshRequest((($AutoValue_UserSession) client.userSession).userId);
            JsonObject asJsonObject = BSRequestManager.sendRequest(builder.build());
            // An auth error on the first request leaves tokenResult null, so resolveAccount
            // returns null and onPostExecute reports a generic Error.
            if (BSRequestManager.isAuthError(asJsonObject)) {
                tokenResult = null;
            } else {
                final WalletToken oldToken = WalletToken.fromJson(asJsonObject);
                WalletToken newToken = oldToken;

                // When the first response yields no token, the refresh step is skipped and a
                // SuccessResult wrapping a null token is built below, giving a status without a
                // token.
                if (oldToken != null) {
                    try {
                        WalletTokenAccessRequest refreshBuilder = new WalletTokenAccessRequest((($AutoValue_WalletToken) oldToken).refreshToken);
                        JsonObject access = BSRequestManager.sendRequest(refreshBuilder.build());
                        if (BSRequestManager.isAuthError(access)) {
                            tokenResult = null;
                        } else {
                            tokenResult = new WalletAccountRepository.SuccessResult(WalletToken.updateFromJson(oldToken, access));
                        }
                    } catch (CmmException e) {
                        tokenResult = new WalletAccountRepository.ErrorResult(e);
                    }
                    // No refreshed token: the refresh outcome itself is handled below
                    if (tokenResult == null || tokenResult.getToken() == null) {
                        break resolveToken;
                    }
                    // newToken is the refreshed token, which is saved through
                    // persistentDataManager before being wrapped for the mapping stage.
                    newToken = tokenResult.getToken();
                    if (newToken == null) {
                        client.persistentDataManager.clearWalletToken();
                    } else {
                        client.persistentDataManager.setWalletToken(newToken);
                    }
                }
                // Rewrapping replaces the refresh result, so the mapping below sees a success
                // holding the final token.
                tokenResult = new WalletAccountRepository.SuccessResult(newToken);
            }
        } catch (CmmException exception) {
            // A CmmException raised in the token stage becomes an ErrorResult and is mapped by the
            // error-code branch below.
            tokenResult = new WalletAccountRepository.ErrorResult(exception);
        }

        // If tokenResult is still null, result stays null.
        if (tokenResult != null) {
            if (tokenResult.getError() == null) {
                // Success without a token reports the user with their soft-token flag and with no
                // token or favourite account.
                if (tokenResult.getToken() == null) {
                    UserStatus.Builder userStatus = new UserStatus.Builder();
                    WalletToken token1 = null;
                    AccountItem favoriteAccount1 = null;
                    boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                    userStatus.setEnabled(enabled);
                    userStatus.favouriteAccount = favoriteAccount1;
                    userStatus.walletToken = token1;
                    result = userStatus.build();
                } else {
                    try {
                        String userId = (($AutoValue_UserSession) client.userSession).userId;
                        Intrinsics.checkNotNullExpressionValue(userId, "userSession.userId()");
                        // May throw a CmmException whose sourceCode selects the status built in
                        // the catch block.
                        AccountItem favoriteAccount = client.findFavouriteAccount(userId, tokenResult.getToken());
                        UserStatus.Builder userStatus = new UserStatus.Builder();
                        boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                        userStatus.setEnabled(enabled);
                        userStatus.walletToken = tokenResult.getToken();
                        userStatus.favouriteAccount = favoriteAccount;
                        result = userStatus.build();
                    } catch (CmmException e) {
                        String internalCode = (($AutoValue_CMMError) e.cmmError).sourceCode;
                        // Without a source code, the error is attached to the status, so
                        // onPostExecute reports it through onError.
                        if (internalCode == null) {
                            UserStatus.Builder userStatus = new UserStatus.Builder();
                            boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                            userStatus.setEnabled(enabled);
                            userStatus.error = e.cmmError;
                            result = userStatus.build();
                        } else {
                            switch (internalCode) {
                                // Inactive or unknown users get a status with no error, token or
                                // account, so onPostExecute delivers it as success. For example,
                                // the code "user_not_found" ends in onSuccess with only the
                                // soft-token flag set.
                                case "user_inactive":
                                case "user_not_found": {
                                    UserStatus.Builder userStatus = new UserStatus.Builder();
                                    boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                                    userStatus.setEnabled(enabled);
                                    userStatus.favouriteAccount = null;
                                    userStatus.walletToken = null;
                                    result = userStatus.build();
                                    break;
                                }
                                // A missing account keeps the refreshed token but leaves the
                                // favourite account empty.
                                case "account_not_found": {
                                    UserStatus.Builder userStatus = new UserStatus.Builder();
                                    AccountItem favoriteAccount2 = null;
                                    boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                                    userStatus.setEnabled(enabled);
                                    userStatus.walletToken = tokenResult.getToken();
                                    userStatus.favouriteAccount = favoriteAccount2;
                                    result = userStatus.build();
                                    break;
                                }
                                // Any other code is carried as the status error and reaches
                                // listener.onError.
                                default: {
                                    UserStatus.Builder userStatus = new UserStatus.Builder();
                                    boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                                    userStatus.setEnabled(enabled);
                                    userStatus.error = e.cmmError;
                                    result = userStatus.build();
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                CmmException error = tokenResult.getError();

                String errorType;
                // The code is read null-safely because the ErrorResult may hold no exception, or
                // an exception without a CMMError.
                if (error != null && error.cmmError != null) {
                    errorType = (($AutoValue_CMMError) error.cmmError).sourceCode;
                } else {
                    errorType = null;
                }

                // Same mapping as the account lookup: inactive or unknown users are reported
                // without an error. areEqual also accepts a null code.
                if (Intrinsics.areEqual(errorType, "user_inactive") || Intrinsics.areEqual(errorType, "user_not_found")) {
                    UserStatus.Builder userStatus = new UserStatus.Builder();
                    $AutoValue_UserSession userSession = ($AutoValue_UserSession) client.userSession;
                    boolean enabled = userSession.hasSoftToken;
                    userStatus.setEnabled(enabled);
                    userStatus.favouriteAccount = null;
                    userStatus.walletToken = null;
                    result = userStatus.build();
                } else {
                    UserStatus.Builder userStatus = new UserStatus.Builder();
                    boolean enabled = (($AutoValue_UserSession) client.userSession).hasSoftToken;
                    userStatus.setEnabled(enabled);
                    CmmException failure = tokenResult.getError();
                    // For any other token failure the CMMError goes on the status. If the failure
                    // or its CMMError is null, the status has no error and is delivered as
                    // success.
                    userStatus.error = failure != null ? failure.cmmError : null;
                    result = userStatus.build();
                }
            }
        }
        return result;
    }
}
