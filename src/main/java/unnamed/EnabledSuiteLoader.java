/*
 * Runs a two-step customer authentication. It first asks for the enabled-suite parameter. If that
 * response parses as a successful enum lookup, it sends a process-auth request built from the
 * caller's identification, card and context data. The result of that second request, and a failure
 * at either step, are forwarded to the caller's callback.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

/**
 * Helper class to determine the enabled suite to authenticate the user and proceed with the operation.
 */
public class EnabledSuiteLoader {

    public static final String FUNCTIONALITY = "RF-50-01";
    public static final String CHANNEL = "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
    public static final String WF_TOKEN_KEY = "wf.generic.tokenKey.value";

    public static void fetchEnabledSuite(String functionality, String functionalityFullDescription,
                                  String identificationNumber, String identificationType,
                                  String expectedRisk, String processingCode, String entity,
                                  String cardNumber, ExecutingOperatorBody header, String context,
                                  ReceiptCallback callback) {
        // The session user id is used first; the stored system user id is the fallback when the
        // session id is null or empty.
        String userId = BanelcoSessionHelper.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = SelfManagementHelper.readSystemUserId();
        }
        // A null id becomes an empty string before the transaction data is built.
        SecurityRequest securityRequest = EnableSuiteManager.Companion.buildTransactionData(userId == null ? "" : userId, true,
                SecurityRiskRequest.createRisk("", "EXTERNAL_METHOD"), null);

        CustomerAuthenticationRequest caRequest = new CustomerAuthenticationRequest(functionality,
                functionalityFullDescription, identificationNumber, identificationType, expectedRisk, processingCode,
                entity, cardNumber, securityRequest, context);

        ReceiptCallback enumCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject data) {
                GetEnumRes enumRes = GetEnumRes.parse(data);

                // Only a successful parse fills in the enabled suite, looked up for the
                // "MOBILE_CHG_PWD" entry, and goes on to the second request.
                if (enumRes instanceof GetEnumRes.Success) {
                    GetEnumRes.Success successEnum = (GetEnumRes.Success) enumRes;
                    caRequest.enabledSuite = EnableSuiteManager.getEnumDescription(successEnum, "MOBILE_CHG_PWD");

                    ProcessAuthRequest processAuth = new ProcessAuthRequest(caRequest, header);
                    processAuth.send(new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject data) {
                            callback.onReceiptReady(data);
                        }

                        @Override
                        public void onError(JsonObject data) {
                            callback.onError(data);
                        }
                    });

                } else {

                    // Any other parse result is reported as an error, carrying the raw response.
                    callback.onError(data);
                }
            }

            @Override
            public void onError(JsonObject data) {

                callback.onError(data);
            }
        };
        // Starts the chain; no authentication request is sent until this lookup answers.
        EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", enumCallback);
    }
}
