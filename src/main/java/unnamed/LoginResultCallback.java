/*
 * Receives the user-data response during login and turns it into the next step posted to the
 * controller's loginStep. Errors are first mapped from the status_code string to a small code,
 * which decides whether wallet credentials are cleared, a QR step is offered or a CMM error is
 * shown. A non-empty success receipt is checked for password age against the server time. If the
 * password is too old, the credentials are cleared; otherwise login and security data are saved,
 * userData is rebuilt and a retry step is posted.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.login.UserData;

import java.text.ParseException;
import java.util.Date;

public class LoginResultCallback implements ReceiptCallback {

    public final LoginController viewModel;
    public final String provider;

    public LoginResultCallback(final LoginController viewModel, final String provider) {
        this.viewModel = viewModel;
        this.provider = provider;
    }

    @Override
    public void onError(final JsonObject jsonObject) {
        final CMMError error = LoginController.buildError(viewModel, jsonObject, "getUserData");
        int cmmErrorCode = -1;
        String msg;
        // Maps 401 to 0, 410 to 1, 400 to 2, 412 to 3, 500 to 4 and a missing status_code to 5;
        // any other value keeps -1 and reaches the default branch.
        switch (jsonObject.optString("status_code", "")) {
            case "400":
                cmmErrorCode = 2;
                break;
            case "410":
                cmmErrorCode = 1;
                break;
            case "401":
                cmmErrorCode = 0;
                break;
            case "412":
                cmmErrorCode = 3;
                break;
            case "500":
                cmmErrorCode = 4;
                break;
            case "":
                cmmErrorCode = 5;
                break;
        }
        switch (cmmErrorCode) {
            // Codes 0 and 1 clear stored credentials and post a soft-token state with true; codes
            // 2 and 3 below do the same with false.
            case  0:
            case  1:
                viewModel.persistentDataManager.clearWalletCredentials();
                viewModel.loginStep.setValue(new SoftTokenStatusState(true));
                break;
            case  2:
            case  3:
                viewModel.persistentDataManager.clearWalletCredentials();
                viewModel.loginStep.setValue(new SoftTokenStatusState(false));
                break;
            case  4:
                msg = "";
                try {
                    // rsParseError holds a nested JSON string; if it fails to parse, msg stays
                    // empty and the generic error is posted.
                    msg = new JsonObject(jsonObject.optString("rsParseError", "")).optString("error_description", "");
                } catch (JsonException e) {
                    e.printStackTrace();
                }
                if (msg.equals("MAINTENANCE_TASKS2")) {
                    // The QR step is offered only when wallet credentials are still stored and the
                    // provider matches the fixed value checked here.
                    if (viewModel.persistentDataManager.getWalletCredentials() != null && provider.equals("SAETA")) {
                        viewModel.loginStep.setValue(new LoginStep.ShowQr());
                    } else {
                        viewModel.loginStep.setValue(new CmmErrorResult2(error));
                    }
                } else {
                    viewModel.loginStep.setValue(new CmmErrorResult2(error));
                }
                break;
            case  5:
                try {
                    // Any failure reading the message, including a failed cast, falls to the catch
                    // below and posts the generic error.
                    final String errorMsg = (($AutoValue_CMMError) error).message.toString();
                    if (errorMsg.contains("No hay conexi\u00f3n") && viewModel.persistentDataManager.getWalletCredentials() != null
                                    && provider.equals("SAETA")) {
                        viewModel.loginStep.setValue(new LoginStep.ShowQr());
                    } else {
                        viewModel.loginStep.setValue(new CmmErrorResult2(error));
                    }
                } catch (Exception e) {
                    viewModel.loginStep.setValue(new CmmErrorResult2(error));
                }
                break;
            default:
                viewModel.loginStep.setValue(new CmmErrorResult2(error));
                break;

        }
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        // A null receipt, or one that prints as an empty object, ends the session with a Logout
        // step.
        if (receipt != null && !"{}".equals(receipt.toString())) {
            // Renewal is needed once 30 or more days separate the last OAuth password request from the server time.
            boolean renewClientSecretPassword = false;
            try {
                String lastRequest = WalletCardStorage.loadValue(ApplicationContext.getContext(), "lastOauthPasswordRequest");
                String serverTime = "";
                // Without a stored request time, the receipt's loginData.serverTime is used. If
                // that lookup throws, lastRequest stays empty, parsing fails and the outer catch
                // leaves renewal off.
                if (lastRequest == null) {
                    lastRequest = "";
                    try {
                        lastRequest = (String) JsonPathUtils.getByPath("loginData.serverTime", receipt);
                    } catch (Exception ignored) {
                    }
                }
                if (lastRequest != null) {
                    final Date requestDate = DateFormatFactory.createFormatter("yyyy-MM-dd'T'HH:mm:ss").parse(lastRequest);
                    try {
                        serverTime = (String) JsonPathUtils.getByPath("serverTime", receipt);
                    } catch (Exception ignored) {
                    }
                    Date serverDate = null;
                    try {
                        serverDate = DateFormatFactory.createFormatter("yyyy-MM-dd'T'HH:mm:ss").parse(serverTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long days;
                    try {
                        // Whole days by integer division. Dates 45 days 6 hours apart give 45, so
                        // renewal; dates 29 days 23 hours apart give 29, so no renewal. If
                        // serverDate is null, the subtraction throws and days falls back to 0.
                        days = (serverDate.getTime() - requestDate.getTime()) / 86400000L;
                    } catch (Exception e) {
                        e.printStackTrace();
                        days = 0L;
                    }
                    renewClientSecretPassword = days >= 30L;
                } else {
                    // Reached only when the path lookup returned null; the current time is stored
                    // as the new request time and renewal stays off.
                    WalletCardStorage.storeEncrypted(ApplicationContext.getContext(), "lastOauthPasswordRequest",
                            DateFormatFactory.createFormatter("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (renewClientSecretPassword) {
                viewModel.persistentDataManager.clearWalletCredentials();
                viewModel.loginStep.setValue(new SoftTokenStatusState(false));
            } else {
                final JsonObject loginData = receipt.optJsonObject("loginData");
                final JsonObject userData = receipt.optJsonObject("securityData");
                // Sets generic.notifyKeyExpiration to false in loginData before it is saved.
                JsonUtils.writeAtPath("false", "generic.notifyKeyExpiration", loginData);
                LoginHelper.saveLoginData(loginData);
                LoginHelper.saveUserData(userData);

                // Built from loginData first, then updated with securityData values.
                viewModel.userData = UserData.fromJson(loginData, false);
                viewModel.userData = viewModel.userData.updateFrom(userData);
                viewModel.withOauthSession = true;
                viewModel.loginStep.setValue(new LoginStep.RetryLogin());
            }
        } else {
            viewModel.loginStep.setValue(new LoginStep.Logout());
        }
    }
}
