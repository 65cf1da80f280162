/*
 * Sends API requests to the banking server and turns each reply into either a result JSON object
 * or a CMM error. Both sendRequest (blocking, throws CmmException) and sendRequestAsync (reports
 * through a ReceiptCallback) check the network first, return canned dummy JSON when dummies are
 * enabled, build connection parameters with buildBsRequest, and add a feature id to the request
 * metadata with applyFeatureId. Replies update shared session state in SessionManager2: cookies,
 * the XSRF token and the last server time. Errors are looked for in a fixed order (rsParseError,
 * NS1 fault errors, SOAP fault detail, then a non-2xx status_code), and the first match is stored
 * under service_error. A 401 or 410 status can restart the app at WelcomeActivity.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import ar.bramevan.util.UIMessage;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import ar.bramevan.ApplicationContext;
import ar.bramevan.OnClearFromRecentService;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.welcome.WelcomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class BSRequestManager {

    /**
     * Key of the HTTP status in a response object; a missing key is read as 200 by
     * checkHttpStatusError and as no auth error by isAuthError.
     */
    public static final String STATUS_CODE = "status_code";
    public static final String STATUS = "status";
    public static final String XSRF_TOKEN = "XSRF-TOKEN";
    public static final String SERVER_TIME = "serverTime";
    public static final String RS_PARSE_ERROR = "rsParseError";
    public static final String FEATURE_ID = "featureId";
    public static final String SERVICE_ERROR_KEY = "service_error";
    /**
     * Paths into the SOAP fault detail, read with JsonUtils.getValueByPath by parseSoapError; all
     * three must resolve for an error to be built.
     */
    public static final String SOAP_ERROR_SOURCE_CODE = "soap:Detail.e:errors.error.sourceCode";
    public static final String SOAP_ERROR_CMM_MSG = "soap:Detail.e:errors.error.cmmMsg";
    public static final String SOAP_ERROR_SOURCE = "soap:Detail.e:errors.error.source";
    /**
     * Field names inside a single service error object, read by extractServiceError through
     * getStringValue.
     */
    public static final String SERVICE_ERROR_CMM_CODE = "cmmCode";
    public static final String SERVICE_ERROR_SOURCE_CODE = "sourceCode";
    public static final String SERVICE_ERROR_CMM_MSG = "cmmMsg";
    public static final String SERVICE_ERROR_SOURCE = "source";
    public static final String SERVICE_ERROR_SEVERITY = "severity";
    /**
     * parseNs1Error looks for errors at this path first, then at OTHER_SERVICE_ERROR_PATH_PREFIX
     * followed by this path, which it writes out as one literal.
     */
    public static final String GENERAL_ERRORS_PATH = "NS1:Detail.NS3:errors";
    public static final String OTHER_SERVICE_ERROR_PATH_PREFIX = "NS1:Body.NS1:Fault.";
    public static final String HTTP_STATUS_GONE = "410";
    public static final String HTTP_STATUS_UNAUTHORIZED = "401";
    public static final String TAG = "BSRequestManager";

    /**
     * Fills the featureId metadata field from the request channel when the metadata has none.
     * Example: channel "web@abcRF7" gives channelValue "abcRF7" and featureValue "RF7", which
     * lookupFeatureId maps to the stored id. A channel ending in '@' (no second split part) or
     * lacking "RF" (indexOf gives -1, so substring throws) lands in the catch, which prints the
     * exception and leaves the metadata unchanged.
     */
    public static void applyFeatureId(ApiRequest $this$applyFeatureId, Context context) {
        try {
            JsonBuilderBase jsonBuilderBase = $this$applyFeatureId.getMetadataBuilder();
            jsonBuilderBase.buildJson();
            if (TextUtils.isEmpty(jsonBuilderBase.json.optString(FEATURE_ID, ""))) {

                String channel = $this$applyFeatureId.channel;

                if (!TextUtils.isEmpty(channel) && channel.contains("@")) {
                    String channelValue = channel.split("@")[1];
                    String featureValue = channelValue.substring(channelValue.indexOf("RF"));

                    JsonBuilderBase metadataBuilder = $this$applyFeatureId.getMetadataBuilder();
                    metadataBuilder.putValue(FEATURE_ID, lookupFeatureId(featureValue, context));
                    $this$applyFeatureId.metadata = metadataBuilder;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops OnClearFromRecentService, dismisses and destroys the shared progress dialog, then
     * opens WelcomeActivity with showTimeoutMsg set to true.
     */
    public static void restartToWelcome(Context context) {
        context.stopService(new Intent(context, OnClearFromRecentService.class));
        ProgressDialogManager.getInstance().dismissDialog();
        ProgressDialogManager.getInstance().destroy();
        Intent appIntro = new Intent(context, WelcomeActivity.class);
        appIntro.putExtra("showTimeoutMsg", true);
        // FLAG_ACTIVITY_NEW_TASK is required because callers in this class pass the application
        // context, and Android refuses to start an activity from a non-activity context without
        // it; CLEAR_TOP removes activities above an existing WelcomeActivity.
        appIntro.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(appIntro);
    }

    /**
     * Assembles CallServiceParams for the selected bank route, or returns null when any step
     * throws; both senders treat null as a failed request.
     */
    public static ValueResultBase buildBsRequest() {
        try {
            Context context = ApplicationContext.getAppContext();
            BankConfig selectedBank = ApplicationContext.getInstance2().getRouteType();

            // With no route chosen yet, the first route from the routes XML becomes the selection
            // and is set on the application context, and it is persisted only when the
            // ApplicationContext instance exists.
            if (selectedBank == null) {
                selectedBank = AppUtils2.readRoutesXml(context).routes.get(0);
                ApplicationContext applicationContext = ApplicationContext.getInstance2();
                applicationContext.routeType = selectedBank;
                if (ApplicationContext.instance != null) {
                    AppSessionStore persistentDataManager = applicationContext.persistentDataManager;
                    persistentDataManager.setRoutesSelected(selectedBank);
                }
            }

            String url = selectedBank.bankingServer;

            String appSignatureEncrypted = AppUtils2.base64Encode(AppSignatureUtil.getAppSignature(ApplicationContext.getAppContext()));

            // The configured value is multiplied by 1000 before the int cast, so a configured 30
            // becomes 30000.
            int timeout = (int) (ConfigManager2.getInstance().getLong("timeout_services") * 1000L);

            // Both flags default to true when the message bundle holds no value.
            boolean encryptMsg = MessageBundleUtils.getBooleanOrDefault("encryptMsg", true);
            boolean isXml = MessageBundleUtils.getBooleanOrDefault("requestDataAsXML", true);

            // Names of the two login services, passed to the connection config along with the
            // other settings.
            String[] services = new String[]{"processCustomerLogin", "processSystemUserLogin"};

            HttpRequestConfig httpRequestConfig = new HttpRequestConfig(timeout, url, "UTF-8", "ISO-8859-1", encryptMsg, appSignatureEncrypted, services);
            // Every request carries the session's current cookies (a copy, as Android's cookie store hands out:
            // another request may add one while this one joins them) and XSRF token.
            httpRequestConfig.cookies = new java.util.ArrayList<>(SessionManager2.getInstance(context).msCookieManager.getCookieStore().getCookies());
            httpRequestConfig.token = SessionManager2.getInstance(context).xsrf_token;
            // Version name of the installed package sent with the request; a failed lookup lands
            // in the catch and the method returns null.
            httpRequestConfig.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            AuthCredentials credentials = new AppSessionStore.PreferencesSessionStore(context).getBsCredentials();
            // The stored credentials are cast to BSCredentials; any other type throws
            // ClassCastException and the method returns null.
            String basicCredentials = "Basic " + ((BSCredentials) credentials).credentials;

            CallServiceParams.Builder builder = new CallServiceParams.Builder();
            if (basicCredentials == null) {
                throw new NullPointerException("Null credentials");
            }
            builder.credentials = basicCredentials;
            String appId = ((BSCredentials) credentials).appId;
            if (appId == null) {
                throw new NullPointerException("Null appId");
            }
            builder.appId = appId;
            builder.bsConnection = httpRequestConfig;
            builder.requestAsXml = isXml;
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Blocking send that returns the checked response or throws CmmException. The network check
     * runs first, and dummy mode returns the canned JSON with no handling or error checks. The
     * feature id is applied only once connection parameters exist.
     */
    public static JsonObject sendRequest(ApiRequest $this$sendRequest) throws CmmException {
        JsonObject handledJson;
        Context context = ApplicationContext.getAppContext();
        if (!AppUtils.isNetworkAvailable(context)) {
            // network unavailable message
            CMMError cmmError = CMMError.fromJsonOrNull(MacroUtils.buildErrorResponse(context.getString(R.string.internet_connection_error_msg)));
            throw new CmmException(cmmError);
        }
        if (MessageBundleUtils.isDummiesEnabled()) {
            return DummyServiceHelper.loadDummyJson($this$sendRequest.serviceName);
        }
        ValueResultBase bsRequest = buildBsRequest();
        if (bsRequest == null) {
            // Without connection parameters, the exception is built from the service name alone.
            throw CmmException.ofErrorCode($this$sendRequest.serviceName);
        }
        applyFeatureId($this$sendRequest, context);
        WalletStore walletStore = new WalletStore(context);
        JsonObject responseJson = walletStore.execute(bsRequest, $this$sendRequest);
        // handleResponse updates session state and throws on auth or CMM errors;
        // throwOnServiceError then scans the reply for the remaining error shapes.
        handledJson = handleResponse($this$sendRequest, bsRequest, responseJson, SessionManager2.getInstance(context));
        throwOnServiceError(handledJson);
        return handledJson;
    }

    /**
     * Callback form of sendRequest: every outcome goes to callback and nothing is thrown. Unlike
     * the blocking path, dummy JSON passes through dispatchResponse, so dummy payloads still get
     * error detection.
     */
    public static void sendRequestAsync(final ApiRequest $this$sendRequestAsync, final ReceiptCallback callback) {
        Context context = ApplicationContext.getAppContext();
        if (!AppUtils.isNetworkAvailable(context)) {
            callback.onError(MacroUtils.buildErrorResponse(context.getString(R.string.internet_connection_error_msg)));
        } else if (MessageBundleUtils.isDummiesEnabled()) {
            JsonObject jsonObject = DummyServiceHelper.loadDummyJson($this$sendRequestAsync.serviceName);
            dispatchResponse(jsonObject, context, callback);
        } else {
            try {
                final ValueResultBase params = buildBsRequest();
                if (params != null) {

                    // Kept so that both result handlers can merge this request's cookies into the
                    // session.
                    final HttpRequestConfig config = ((CallServiceParams) params).bsConnection;

                    applyFeatureId($this$sendRequestAsync, context);

                    WalletStore store = new WalletStore(context);

                    // Both handlers do the same work, so dispatchResponse, not the store, decides
                    // whether callback receives a success or an error.
                    store.executeAsync(params, $this$sendRequestAsync, new ReceiptCallback() {

                        @Override
                        public void onReceiptReady(JsonObject response) {
                            // A null or empty reply is logged as an event with a fixed string
                            // resource and the service name, and is still dispatched.
                            if (response == null || "{}".equals(response.toString()))
                                AppUtils.logPairEvent(context.getString(2131955891), $this$sendRequestAsync.serviceName);

                            SessionManager2.getInstance(context).addCookies(config.cookies);
                            logResponse(response, $this$sendRequestAsync.serviceName);
                            dispatchResponse(response, context, callback);
                        }

                        @Override
                        public void onError(JsonObject response) {
                            final String errorMsg;
                            CMMError cmmError = null;

                            if (response != null && !"{}".equals(response.toString())) {
                                cmmError = CMMError.fromJsonOrNull(response);
                                // The detail text is read through the AutoValue implementation
                                // class; when no CMMError can be parsed, the logged message is
                                // empty.
                                errorMsg = ((cmmError != null) ? (($AutoValue_CMMError) cmmError).detail.toString() : "");

                                AppUtils.logPairEvent(errorMsg, $this$sendRequestAsync.serviceName);
                            } else {
                                AppUtils.logPairEvent(context.getString(2131955891), $this$sendRequestAsync.serviceName);
                            }
                            SessionManager2.getInstance(context).addCookies(config.cookies);
                            logResponse(response, $this$sendRequestAsync.serviceName);
                            dispatchResponse(response, context, callback);
                        }
                    });
                } else {
                    // A null parameter set reports an empty JSON error and logs its own event,
                    // separate from the one used when an exception is caught below.
                    callback.onError(new JsonObject());
                    AppUtils.logPairEvent(context.getString(2131956217), $this$sendRequestAsync.serviceName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(new JsonObject());
                AppUtils.logPairEvent(context.getString(2131956218), $this$sendRequestAsync.serviceName);
            }
        }
    }

    /**
     * Reads a raw JSON resource that maps featureValue keys to objects carrying a featureId field.
     * Returns "" when the key is absent or when reading or parsing fails. Example: for an entry
     * {"RF7":{"featureId":"12"}}, featureValue "RF7" returns "12".
     */
    public static String lookupFeatureId(String featureValue, Context context) {
        try {
            InputStream is = context.getResources().openRawResource(2131886092);
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[is.available()];
            if (is.read(buffer) != -1) {
                is.close();
            }
            JsonObject channelObject = new JsonObject(new String(buffer, "UTF-8"));
            if (channelObject.optJsonObject(featureValue) != null) {
                return channelObject.optJsonObject(featureValue).optString(FEATURE_ID, "");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (WrappedException2 ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Turns one service error object, or an array of wrapped errors, into {msg, code, cmmCode,
     * source, severity}. Any other input, including null, gives null. For an array the most severe
     * entry wins: entries with ERROR, WARNING and FATAL rank 2, 3 and 1, so the FATAL one is used.
     */
    public static JsonObject extractServiceError(Object errors) throws WrappedException2 {
        JsonObject result = null;
        JsonObject customError;
        if (errors instanceof JsonObject) {
            customError = (JsonObject) errors;
        } else if (errors instanceof JsonArray) {
            // Each element is read as {"error":{"severity":...}}. Elements whose lookup throws
            // WrappedException2 are skipped, and other exceptions leave the method.
            JsonArray array = (JsonArray) errors;
            SparseArray<JsonObject> errorSeverityList = new SparseArray<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    String severity = array.getJsonObject(i).getJsonObject("error").getString(SERVICE_ERROR_SEVERITY);
                    // lower rank wins below; unknown severities get 0
                    int severityRank;
                    switch (severity) {
                        case "FATAL":
                            severityRank = 1;
                            break;
                        case "ERROR":
                            severityRank = 2;
                            break;
                        case "WARNING":
                            severityRank = 3;
                            break;
                        case "DEBUG":
                            severityRank = 4;
                            break;
                        case "TRACE":
                            severityRank = 5;
                            break;
                        default:
                            severityRank = 0;
                            break;
                    }
                    // Entries are keyed by rank, so a later entry with the same rank replaces an
                    // earlier one.
                    errorSeverityList.put(severityRank, array.getJsonObject(i));
                } catch (WrappedException2 ex) {
                    ex.printStackTrace();
                }
            }
            ArrayList<Integer> errorSeverityValues = new ArrayList<>();
            for (int i = 0; i < errorSeverityList.size(); i++) {
                errorSeverityValues.add(errorSeverityList.keyAt(i));
            }
            int minSeverity = Collections.min(errorSeverityValues);
            JsonObject severityError = null;
            // Takes the entry stored under the lowest rank present.
            for (Integer value : errorSeverityValues) {
                int severityValue = value;
                if (minSeverity == severityValue) {
                    severityError = errorSeverityList.get(severityValue);
                }
            }
            if (severityError != null) {
                customError = severityError.optJsonObject("error");
            } else {
                customError = new JsonObject();
            }
        } else {
            customError = null;
        }
        if (customError != null) {
            String cmmCode = getStringValue(SERVICE_ERROR_CMM_CODE, customError);
            // Soft token key errors also turn off the mobile soft token flag and clear the stored
            // credentials for the current identification before the error object is built.
            if (CollectionsKt.listOf("SOFT_TOKEN_KEY_DISCHARGED", "SOFT_TOKEN_KEY_NONEXISTENT", "SOFT_TOKEN_KEY_BLOCKED", "SOFT_TOKEN_KEY_MAX_ATTEMPTS", "SOFT_TOKEN_KEY_INACTIVE").contains(cmmCode)) {
                BanelcoSessionHelper.setSoftTokenMobile(false);
                AuthenticationHelper.clearStoredCredentials(BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber());
            }
            String cmmMsg = getStringValue(SERVICE_ERROR_CMM_MSG, customError);
            String sourceCode = getStringValue(SERVICE_ERROR_SOURCE_CODE, customError);
            String cmmCode2 = getStringValue(SERVICE_ERROR_CMM_CODE, customError);
            String severity = getStringValue(SERVICE_ERROR_SEVERITY, customError);
            String source = getStringValue(SERVICE_ERROR_SOURCE, customError);
            if (!(cmmMsg == null || sourceCode == null || cmmCode2 == null)) {
                // The result renames the fields: cmmMsg becomes msg and sourceCode becomes code.
                result = new JsonObject();
                result.put("msg", cmmMsg);
                result.put("code", sourceCode);
                result.put("cmmCode", cmmCode2);
                result.put("source", source);
                result.put(SERVICE_ERROR_SEVERITY, severity);
            }
        }
        return result;
    }

    /**
     * Returns {code: status} for a status_code outside 200 to 299, and null otherwise; a missing
     * status_code counts as 200. Example: 404 gives {"code":404}, while 204 gives null.
     */
    public static JsonObject checkHttpStatusError(JsonObject $this$checkHttpStatusError) {
        try {
            int statusCode = $this$checkHttpStatusError.optInt(STATUS_CODE, 200);
            if (statusCode < 200 || statusCode >= 300) {
                JsonObject statusError = new JsonObject();
                statusError.put("code", $this$checkHttpStatusError.get(STATUS_CODE));
                return statusError;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Maps an rsParseError entry to a message object. An Integer is used as a string resource id.
     * An invalid_grant or invalid_token error, given either as an object or as JSON text, becomes
     * the createSessionExpiredError message. With no entry, toString on null throws and the catch
     * returns null, as it does for any other failure.
     */
    public static JsonObject parseRsParseError(JsonObject $this$parseRsParseError) {
        try {
            Object rsParseError = JsonUtils.getValueByPath(RS_PARSE_ERROR, $this$parseRsParseError);
            if (rsParseError instanceof Integer) {
                String msg = ApplicationContext.getAppContext().getResources().getString(((Integer) rsParseError).intValue());
                JsonObject object = new JsonObject();
                object.put("msg", msg);
                return object;
            }
            if (rsParseError instanceof JsonObject && "invalid_grant".equals(((JsonObject) rsParseError).optString("error", ""))) {
                return createSessionExpiredError();
            }
            // Re-parsing the value's text covers a JSON string and also an object carrying
            // invalid_token, which the check above does not match.
            String error = new JsonObject(rsParseError.toString()).optString("error", "");
            if ("invalid_grant".equals(error) || "invalid_token".equals(error)) {
                return createSessionExpiredError();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Builds {msg, code, source} from the SOAP fault detail only when all three paths hold values;
     * a value that is not a String fails the cast, and the catch returns null.
     */
    public static JsonObject parseSoapError(JsonObject $this$parseSoapError) {
        try {
            String cmmMsg = (String) JsonUtils.getValueByPath(SOAP_ERROR_CMM_MSG, $this$parseSoapError);
            String sourceCode = (String) JsonUtils.getValueByPath(SOAP_ERROR_SOURCE_CODE, $this$parseSoapError);
            String source = (String) JsonUtils.getValueByPath(SOAP_ERROR_SOURCE, $this$parseSoapError);
            JsonObject parsedError = null;
            if (!(cmmMsg == null || sourceCode == null || source == null)) {
                parsedError = new JsonObject();
                parsedError.put("msg", cmmMsg);
                parsedError.put("code", sourceCode);
                parsedError.put("source", source);
            }
            return parsedError;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Looks for the NS3 errors node at the top level, then under NS1:Body.NS1:Fault. For an object
     * node, its error child is passed on; an array is passed whole, so extractServiceError picks
     * its most severe entry.
     */
    public static JsonObject parseNs1Error(JsonObject $this$parseNs1Error) {
        try {
            JsonObject jsonObject;
            Object generalError = JsonUtils.getValueByPath(GENERAL_ERRORS_PATH, $this$parseNs1Error);
            if (generalError == null) {
                generalError = JsonUtils.getValueByPath("NS1:Body.NS1:Fault.NS1:Detail.NS3:errors", $this$parseNs1Error);
            }
            if (generalError != null) {
                jsonObject = generalError instanceof JsonObject ? extractServiceError(((JsonObject) generalError).optJsonObject("error")) : extractServiceError(generalError);
            } else {
                jsonObject = null;
            }
            return jsonObject;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the value at key, or "" for a missing or empty value; a value of any type other than
     * String fails the cast.
     */
    public static String getStringValue(String key, JsonObject $this$getStringValue) {
        String pathValue = (String) JsonUtils.getValueByPath(key, $this$getStringValue);
        return !TextUtils.isEmpty(pathValue) ? pathValue : "";
    }

    /**
     * Compares status_code as text against 410 and 401; a missing key yields "" and so false.
     */
    public static boolean isAuthError(JsonObject $this$isAuthError) {
        try {
            String status = $this$isAuthError.optString(STATUS_CODE, "");
            return "410".equals(status) || "401".equals(status);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Builds a message object from a fixed string resource; returns null only if put throws.
     */
    public static JsonObject createSessionExpiredError() {
        String errorMessage = ApplicationContext.getAppContext().getResources().getString(2131954749);
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.put("msg", errorMessage);
            return jsonObject;
        } catch (WrappedException2 e) {
            return null;
        }
    }

    /**
     * Checks the four error shapes in order and throws CmmException for the first one found;
     * otherwise it returns normally. The error is stored under service_error on the response
     * itself before CMMError.fromJson reads the whole response. A WrappedException2 from that step
     * is printed and swallowed, so the caller sees no exception in that case.
     */
    public static void throwOnServiceError(JsonObject $this$throwOnServiceError) throws CmmException {
        JsonObject customError;
        try {

            if ((customError = parseRsParseError($this$throwOnServiceError)) == null &&
                    (customError = parseNs1Error($this$throwOnServiceError)) == null &&
                    (customError = parseSoapError($this$throwOnServiceError)) == null) {
                customError = checkHttpStatusError($this$throwOnServiceError);
            }
            if (customError != null) {
                $this$throwOnServiceError.put(SERVICE_ERROR_KEY, customError);
                CMMError cmmError = CMMError.fromJson($this$throwOnServiceError);
                throw new CmmException(cmmError);
            }
        } catch (WrappedException2 ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates session state from a reply and returns it, or throws. A null reply or a 401 or 410
     * status restarts at WelcomeActivity and throws a general service error. Cookies are merged
     * and the server time replaced (with "" when absent) before any error check, so both update
     * even when an error is thrown afterwards.
     */
    @NotNull
    public static JsonObject handleResponse(ApiRequest $this$handleResponse, ValueResultBase bsRequest, JsonObject jsonObject, SessionManager2 sessionManager) throws CmmException {
        logResponse(jsonObject, $this$handleResponse.serviceName);
        if (jsonObject != null && !isAuthError(jsonObject)) {

            sessionManager.addCookies(((CallServiceParams) bsRequest).bsConnection.cookies);
            String loginTokenVal = jsonObject.optString(XSRF_TOKEN, "");
            if (!loginTokenVal.isEmpty()) {
                sessionManager.xsrf_token = loginTokenVal;
            }

            sessionManager.lastServerTime = jsonObject.optString(SERVER_TIME, "");

            CMMError cmmError = CMMError.fromJsonOrNull(jsonObject);
            // An empty {} reply counts as a network failure only when a synchronous connectivity
            // check also fails; with a connection, it goes on to the CMMError check below.
            if ("{}".equals(jsonObject.toString()) && !AppUtils.isNetworkAvailableSync(ApplicationContext.getAppContext())) {
                CMMError errorNetwork = CMMError.fromJsonOrNull(MacroUtils.buildErrorResponse(ApplicationContext.getAppContext().getString(R.string.internet_connection_error_msg)));
                AppUtils.logPairEvent(ApplicationContext.getAppContext().getString(2131956219), $this$handleResponse.serviceName);
                throw (new CmmException(errorNetwork));
            }

            if (cmmError != null) {
                throw new CmmException(cmmError);
            } else {
                return jsonObject;
            }

        } else {
            restartToWelcome(ApplicationContext.getAppContext());
            throw new CmmException(CMMError.createWithMessage(new UIMessage.FromResource(R.string.general_service_error_msg)));
        }
    }

    /**
     * Routes a reply to callback.onReceiptReady or callback.onError, using the checks of
     * handleResponse and throwOnServiceError without throwing. A null or {} reply triggers an
     * asynchronous connectivity check: when connected, an empty result is delivered; when offline,
     * the network error message is sent.
     */
    public static void dispatchResponse(JsonObject json, Context context, final ReceiptCallback callback) {
        if (json != null && !"{}".equals(json.toString())) {

            // isPaykey is read from ConfigManager3's context and compared with the string "true";
            // in that mode auth errors go straight to onError with no restart.
            boolean isPayKey = "true".equals(
                    JsonUtils.getValueByPath("isPaykey", ConfigManager3.getInstance().context)
            );

            if (isPayKey && isAuthError(json)) {
                callback.onError(json);
                return;
            }

            if (isAuthError(json) && context != null) {
                // A user with a non-empty user id is sent to WelcomeActivity and the callback is
                // not called; otherwise the general error text is put under service_error and
                // onError fires.
                if (!TextUtils.isEmpty(BanelcoSessionHelper.getUserId())) {
                    restartToWelcome(context);

                } else {
                    try {
                        json.put("service_error", context.getString(R.string.general_service_error_msg));
                    } catch (WrappedException2 ex) {
                        ex.printStackTrace();
                    }
                    callback.onError(json);
                }
            } else {
                // The token and server time are stored even when an error is found below, as in
                // handleResponse.
                String xsrfToken = json.optString(XSRF_TOKEN, "");
                if (!TextUtils.isEmpty(xsrfToken)) {
                    SessionManager2.getInstance(context).xsrf_token = xsrfToken;
                }
                SessionManager2.getInstance(context).lastServerTime = json.optString(SERVER_TIME, "");
                try {
                    JsonObject error;
                    if ((error = parseRsParseError(json)) == null &&
                            (error = parseNs1Error(json)) == null &&
                            (error = parseSoapError(json)) == null) {
                        error = checkHttpStatusError(json);
                    }
                    // Here the error is attached under service_error and passed to onError instead
                    // of being thrown; if put throws WrappedException2, neither callback is
                    // called.
                    if (error != null) {

                        json.put("service_error", error);
                        callback.onError(json);
                    } else {
                        callback.onReceiptReady(json);
                    }
                } catch (WrappedException2 e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            AppUtils.checkConnectionAsync(context, connectionAvailable -> {
                if (connectionAvailable) {
                    CommonHelpers.deliverEmptyResult(callback);
                } else {
                    callback.onError(MacroUtils.buildErrorResponse(context.getString(R.string.internet_connection_error_msg)));
                    AppUtils.logPairEvent(ApplicationContext.getAppContext().getString(2131956219), "");
                }
            });
        }
    }

    /**
     * Logs a reply and its service name through LogHelper.logData; a null reply logs nothing.
     */
    public static void logResponse(JsonObject json, String serviceName) {
        String responseText;
        if (json != null) {
            responseText = json.toString();
            try {
                Object traceNumber = JsonUtils.getValueByPath("metadata.traceNumber", new JsonObject(responseText));
                if (traceNumber != null) {
                    traceNumber.toString();
                }
            } catch (Exception ignored) {
            }
            // split the response text into chunks of 4000 characters
            ArrayList<String> arrayList = new ArrayList<>();
            int length = responseText.length();
            int startIndex = 0;
            // Example: 9000 characters give chunks [0,4000), [4000,8000) and [8000,9000); an empty
            // string gives no chunks.
            while (length != 0) {
                int endIndex;
                if (length >= 4000) {
                    endIndex = startIndex + 4000;
                    length -= 4000;
                } else {
                    endIndex = responseText.length();
                    length = 0;
                }
                arrayList.add(responseText.substring(startIndex, endIndex));
                startIndex = endIndex;
            }
            for (String chunk : arrayList) {
            }
            LogHelper.logData(json, serviceName);
        }
    }
}
