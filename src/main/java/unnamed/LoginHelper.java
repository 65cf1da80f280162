/*
 * Drives a customer login against a remote service and keeps the session data in ConfigManager3,
 * where every key is built with the RF-50-01 functionality id. fetchCustomerData sends the
 * customer-login message for an alias and stores the alias, authentication settings, key status
 * and avatar number from the reply. buildSecurityHeader and isKeyActive later read those stored
 * values. loginWithAuthentication builds a security header and calls authenticate, which requests
 * an access token and turns a missing token into a service_error object; on success saveLoginData
 * persists the login fields. The getters print exceptions and return fixed fallbacks.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.ResidenceCode;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.values.$AutoValue_SUAuthentication;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

public class LoginHelper {
    /**
     * Destination key for the response's tokenKey.value in saveLoginData.
     */
    public static final String WF_TOKEN_KEY = "wf.generic.tokenKey.value";

    public static final String ENTE_MIS = "enteMis";
    /**
     * Config key for the avatar number: fetchCustomerData writes it from
     * customer.avatar.avatarNumber and getAvatarNumber reads it.
     */
    public static final String AVATAR_NUMER_PATH = "wf.customer.avatar.avatarNumber";
    /**
     * Destination key for customer.basicIndividualData.birthDate in saveLoginData.
     */
    public static final String WF_CUSTOMER_BIRTH_DAY = "wf.customer.basicIndividualData.birthDate";
    /**
     * Key status mnemonic that isKeyActive treats as an active key.
     */
    public static final String ACTIVE_VALID = "ACTIVE_VALID";
    public static final String US_EXPIRATION_DATE = "us.expirationDateScheme";
    /**
     * Config key where fetchCustomerData stores the alias it was called with, and where
     * getCustomerAlias reads it back.
     */
    public static final String CUSTOMER_ALIAS = "wf.customer.alias";
    /**
     * Functionality id passed to every buildKey and saveMapped call in this class, so reads and
     * writes made here share one scope.
     */
    public static final String FUNCTIONALITY = "RF-50-01";
    /**
     * Channel string passed to buildMessage when fetchCustomerData builds the customer-login
     * message.
     */
    public static final String CHANNEL = "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";


    /**
     * Sets one permission parameter (name, value) of the session's customer. The document number
     * and type come from BanelcoSessionHelper. Residence is always "ARG".
     */
    public static void updateParameter(String name, String value, MacroAppCompatActivity fragmentActivity, ReceiptCallback receiptCallback) {
        // The document number and type mnemonic are read from the current session helper, not
        // supplied by the caller.
        String identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        String identificationTypeMnemonic = BanelcoSessionHelper.getIdentificationTypeMnemonic();

        Customer customer = new Customer();
        EnumJsonStructure residenceCode = new ResidenceCode();
        residenceCode.setMnemonic("ARG");
        // The residence code is merged in by its path in the customer structure rather than
        // assigned to a field.
        customer.mergeFrom("customer.residenceCode", residenceCode);
        customer.identificationNumber = identificationNumber;
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(identificationTypeMnemonic);
        customer.identificationType = identificationType;

        // The executing operator is the session's user id, and it is sent along with the customer
        // and the name/value pair.
        ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        ProcessCustomerPermissionRequest processCustomerPermissionRequest = new ProcessCustomerPermissionRequest(customer, name, value, executingOperatorBody);
        // The activity's screen title goes to the request together with receiptCallback, which
        // receives the outcome.
        processCustomerPermissionRequest.execute(fragmentActivity.getScreenTitle(), receiptCallback);
    }


    /**
     * Returns the avatar number stored by fetchCustomerData. Any exception while reading or
     * casting yields the default "01".
     */
    public static String getAvatarNumber() {
        try {
            ConfigManager3 configManager3 = ConfigManager3.getInstance();
            return (String) configManager3.getValue(configManager3.buildKey(AVATAR_NUMER_PATH, FUNCTIONALITY));
        } catch (Exception e) {
            e.printStackTrace();
            return "01";
        }
    }

    /**
     * Builds a Customer from the fields of the value-class implementation of UserData. If userData
     * is any other implementation the cast throws, the exception is caught, and an empty Customer
     * is returned.
     */
    public static Customer toCustomer(UserData userData) {
        try {
            Customer customer = new Customer();
            $AutoValue_UserData data = ($AutoValue_UserData) userData;
            customer.entityBV = data.entityBV;
            // entityMIS is not assigned to a field; it is written by its path in the customer
            // structure.
            customer.putValue("customer.entityMIS", data.entityMIS);
            customer.identificationNumber = data.idNumber;
            customer.setIdentificationTypeMnemonic(data.idTypeMnemonic);
            return customer;
        } catch (Exception e) {
            e.printStackTrace();
            return new Customer();
        }
    }

    /**
     * Returns the alias saved by fetchCustomerData, or an empty string if reading or casting
     * throws.
     */
    public static String getCustomerAlias() {
        try {
            ConfigManager3 configManager3 = ConfigManager3.getInstance();
            return (String) configManager3.getValue(configManager3.buildKey(CUSTOMER_ALIAS, FUNCTIONALITY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Requests an access token for the given username and password using the password grant, then
     * reports to callback. When no token comes back it calls onError with a service_error object;
     * otherwise the result and the boolean flag go to a session task. Any exception thrown while
     * building or sending the request is printed, and an empty result is delivered through
     * CommonHelpers.
     */
    public static void authenticate(String loginUsername,
                                    String loginPassword,
                                    ProcessSystemUserLoginRequest systemUserLoginRequest,
                                    Boolean modoActive,
                                    ReceiptCallback callback) {
        try {
            Context context = ApplicationContext.getAppContext();
            TokenCredentials loginCredentials = new TokenCredentials(
                    loginUsername,
                    loginPassword,
                    "password"
            );
            // A null request ends the attempt at once with an empty error object, in the else
            // branch below.
            ValueResultBase bsRequest = BSRequestManager.buildBsRequest();
            if (bsRequest != null) {
                // The login request supplies only the session here; the credentials are passed
                // separately.
                new BsServiceClient(context)
                        .sendRequest(
                                bsRequest,
                                systemUserLoginRequest.getSession(),
                                loginCredentials,
                                new ReceiptCallback() {
                                    @Override
                                    public void onError(JsonObject result) {
                                        // Both outcomes are logged under the service name of the
                                        // login request's "MB" message before being forwarded.
                                        BSRequestManager.logResponse(result, systemUserLoginRequest.buildMessage("MB").serviceName);
                                        callback.onError(result);
                                    }

                                    @Override
                                    public void onReceiptReady(JsonObject result) {
                                        BSRequestManager.logResponse(result, systemUserLoginRequest.buildMessage("MB").serviceName);


                                        // An empty access token means the credentials were rejected
                                        if ("".equals(result.optString("access_token", ""))) {
                                            ReceiptCallback receiptCallback = callback;
                                            String aDefault = "USER_OR_PASSWORD_NOT_VALID";
                                            // USER_OR_PASSWORD_NOT_VALID is the error code unless
                                            // the response carries a more specific one.
                                            String errorDetail = aDefault;

                                            try {
                                                // rsParseError holds a JSON document as text, and
                                                // its error_description replaces the default code.
                                                // For example, an rsParseError of
                                                // {"error_description":"X"} yields cmmCode X. If the
                                                // text does not parse, the WrappedException2 is
                                                // ignored and the default stays.
                                                errorDetail = new JsonObject(result.optString("rsParseError", "")).optString("error_description", aDefault);
                                            } catch (WrappedException2 ignore) {
                                            }
                                            // The user-facing message is always the localized
                                            // invalid-alias string, whatever the code is.
                                            String message = ApplicationContext.getAppContext().getString(R.string.invalid_alias_error);
                                            JsonObject demo2;
                                            try {
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.put("msg", message);
                                                if (errorDetail != null) {
                                                    jsonObject.put("cmmCode", errorDetail);
                                                }
                                                // The shape delivered to the caller is
                                                // {"service_error": {"msg": message, "cmmCode":
                                                // code}}.
                                                demo2 = new JsonObject();
                                                demo2.put("service_error", jsonObject);
                                            } catch (Exception e) {
                                                // If building the object throws, an empty object is
                                                // delivered instead, so onError below is still
                                                // reached.
                                                demo2 = new JsonObject();
                                            }
                                            receiptCallback.onError(demo2);

                                        } else {
                                            ReceiptCallback receiptCallback = callback;
                                            Boolean aBoolean = modoActive;
                                            // A token was issued. callback is handed to the
                                            // session task together with the result and the flag,
                                            // instead of being called here.
                                            new SessionTaskRunner().run(new ModoSessionCallback(aBoolean, result, receiptCallback));
                                        }

                                    }
                                });
            } else {
                callback.onError(new JsonObject());
            }
        } catch (Exception e) {
            // Exceptions from the context lookup, or from building or sending the request, are
            // printed and turned into an empty result for callback.
            CommonHelpers.printAndDeliverEmpty(e, callback);
        }
    }

    /**
     * Builds the login security header: keyAlias comes from the dynamic-auth alias in config, and
     * keyValue is the password. Schema id, weighting and type id are always read from config
     * first. When suAuthentication is given, its three values replace them, even if they are null.
     * These config reads sit outside any try, so a failure propagates to the caller.
     */
    public static SecurityHeader buildSecurityHeader(String loginPassword, SUAuthentication suAuthentication) {
        String dynamicAuthenticationAlias = getDynamicAuthAlias();

        ConfigManager3 configManager3Session1FullName = ConfigManager3.getInstance();
        String configValueAuthenticationSchemaAuthenticationSchemaId = (String) configManager3Session1FullName.getValue(configManager3Session1FullName.buildKey("wf.authentication.authenticationSchema.authenticationSchemaId", FUNCTIONALITY));
        ConfigManager3 configManager3Session2BirthDate = ConfigManager3.getInstance();
        String configValueDynamicAuthenticationAuthenticationTypeWeighting = (String) configManager3Session2BirthDate.getValue(configManager3Session2BirthDate.buildKey("wf.authentication.dynamicAuthenticacion.authenticationType.weighting", FUNCTIONALITY));
        ConfigManager3 configManager3DailyLimit = ConfigManager3.getInstance();
        String configValueDynamicAuthenticationAlias = (String) configManager3DailyLimit.getValue(configManager3DailyLimit.buildKey("wf.authentication.dynamicAuthenticacion.authenticationType.authenticationTypeId", FUNCTIONALITY));

        if (suAuthentication != null) {
            // The cast assumes the value-class implementation; any other SUAuthentication type
            // throws ClassCastException.
            $AutoValue_SUAuthentication authentication = ($AutoValue_SUAuthentication) suAuthentication;
            configValueAuthenticationSchemaAuthenticationSchemaId = authentication.schemaId;
            configValueDynamicAuthenticationAuthenticationTypeWeighting = authentication.dynamicWeighting;
            configValueDynamicAuthenticationAlias = authentication.typeId;
        }

        SecurityHeader securityHeader = new SecurityHeader();
        securityHeader.keyAlias = dynamicAuthenticationAlias;
        securityHeader.keyValue = loginPassword;
        securityHeader.authenticationMethodSchema = configValueAuthenticationSchemaAuthenticationSchemaId;
        securityHeader.authenticationMethodWeighting = configValueDynamicAuthenticationAuthenticationTypeWeighting;
        // method is set from the authentication type id.
        securityHeader.method = configValueDynamicAuthenticationAlias;
        return securityHeader;
    }

    /**
     * Reads the user's birth date from the stored context path, and returns an empty string if
     * reading throws.
     */
    public static String getBirthDate() {
        try {
            return (String) JsonUtils.readValue("us.systemUser.customer.basicIndividualData.birthDate", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDynamicAuthAlias() {
        try {
            ConfigManager3 configManager3DynamicAuthAlias = ConfigManager3.getInstance();
            return (String) configManager3DynamicAuthAlias.getValue(configManager3DynamicAuthAlias.buildKey("wf.authentication.dynamicAuthenticacion.alias", FUNCTIONALITY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true only when the stored us.keyChange, which saveLoginData writes from
     * generic.keyChange, is exactly "true". A read or cast failure returns true, so an error
     * forces a key change rather than skipping it.
     */
    public static boolean isKeyChangeRequired() {
        try {
            String keyChange = (String) JsonUtils.readValue(
                    "us.keyChange",
                    ConfigManager3.getInstance().context
            );
            return "true".equals(keyChange);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Compares the key status mnemonic, which fetchCustomerData saves under wf.keyStatus, with
     * ACTIVE_VALID. Any exception yields false, so the key is then treated as inactive.
     */
    public static boolean isKeyActive() {
        try {
            ConfigManager3 configManager3 = ConfigManager3.getInstance();
            String key = (String) configManager3.getValue(configManager3.buildKey("wf.keyStatus.mnemonic", FUNCTIONALITY));
            return ACTIVE_VALID.equals(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies fields from the login data into config. Each mapping entry pairs a path in result
     * with the key it is stored under, and saveMapped writes them in the RF-50-01 scope.
     * Afterwards the avatar number is copied from its wf key to us.customer.avatar.avatarNumber.
     * An exception at any step is printed and the remaining steps are skipped.
     */
    public static void saveLoginData(JsonObject result) {
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("canLogin", "us.canLogin");
            keysMapping.keysMapping.put("customer", "us.customer");
            keysMapping.keysMapping.put("electronicsContacts", "us.electronicsContacts");
            keysMapping.keysMapping.put("generic.hasAvatar", "us.hasAvatar");
            keysMapping.keysMapping.put("generic.hasSecretQuestion", "us.hasSecretQuestion");
            keysMapping.keysMapping.put("generic.keyChange", "us.keyChange");
            keysMapping.keysMapping.put("generic.lastAccessDate", "us.lastAccessDate");
            keysMapping.keysMapping.put("registerTerminal", "us.registerTerminal");
            keysMapping.keysMapping.put("systemUsers", "us.systemUsers");
            keysMapping.keysMapping.put("terminal", "us.terminal");
            keysMapping.keysMapping.put("termsAndConditionsVersion", "us.termsAndConditionsVersion");
            keysMapping.keysMapping.put("usernameChange", "us.usernameChange");
            keysMapping.keysMapping.put("generic.daysExpirationPassword", "us.customer.daysExpirationPassword");
            keysMapping.keysMapping.put("generic.expirationDateScheme", "us.expirationDateScheme");
            keysMapping.keysMapping.put("generic.notifyKeyExpiration", "us.notifyKeyExpiration");
            keysMapping.keysMapping.put("tokenKey.value", WF_TOKEN_KEY);
            keysMapping.keysMapping.put("customer.basicIndividualData.birthDate", WF_CUSTOMER_BIRTH_DAY);
            ConfigManager3 f = ConfigManager3.getInstance();
            f.saveMapped(keysMapping.keysMapping, result, FUNCTIONALITY);
            ConfigManager3 configManager3 = ConfigManager3.getInstance();
            ConfigManager3 configManager3AvatarNumber = ConfigManager3.getInstance();
            // Reads the value that fetchCustomerData stored under AVATAR_NUMER_PATH.
            Object path = configManager3AvatarNumber.getValue(configManager3AvatarNumber.buildKey("wf.customer.avatar.avatarNumber", FUNCTIONALITY));

            // The copy is written by its plain key into the context, not through buildKey.
            JsonUtils.saveValue(path, "us.customer.avatar.avatarNumber", configManager3.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores user data from result under us. keys, and stores the permission set under both
     * wf.itemSubproductPermissionSet and us.itemSubproductPermissionSet. A failure is printed and
     * ends the method.
     */
    public static void saveUserData(JsonObject result) {
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("canLogin", "us.canLogin");
            keysMapping.keysMapping.put("segment.name", "us.segment.name");
            keysMapping.keysMapping.put("generic.lastAccessDateUserInChannel", "us.lastAccessDateUserInChannel");
            keysMapping.keysMapping.put("systemUser", "us.systemUser");
            keysMapping.keysMapping.put("systemUser.administrator", "us.systemUser.administrator");
            keysMapping.keysMapping.put("itemSubproductPermissionSet", "wf.itemSubproductPermissionSet");
            keysMapping.keysMapping.put("lastAccessChannel.shortDesc", "us.lastAccessChannel.shortDesc");
            keysMapping.keysMapping.put("generic.currentDate", "us.currentDate");
            keysMapping.keysMapping.put("segment.enabledQR", "us.segment.enabledQR");
            keysMapping.keysMapping.put("systemUser.bankSegment.segment", "us.systemUser.bankSegment.segment");
            ConfigManager3 f = ConfigManager3.getInstance();
            f.saveMapped(keysMapping.keysMapping, result, FUNCTIONALITY);
            // The permission set goes to a second key, so it needs its own mapping.
            KeysMapping permissionMapping = new KeysMapping();
            permissionMapping.keysMapping.put("itemSubproductPermissionSet", "us.itemSubproductPermissionSet");
            f.saveMapped(permissionMapping.keysMapping, result, FUNCTIONALITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the customer-login message for alias asynchronously. On success the alias and selected
     * reply fields are stored, each in its own try, so one failure blocks neither the other nor
     * the callback; callback then always receives the receipt. Errors are passed through
     * unchanged.
     */
    public static void fetchCustomerData(String alias, Context context, ReceiptCallback callback) {
        // Cookies held by the session manager are reset before the request is built.
        SessionManager2.getInstance(context).resetCookieManager();
        MessageBuilder mBuilderLogin = new ProcessCustomerLoginService(alias);
        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                String customerAlias = alias;
                try {
                    ConfigManager3 configManager3 = ConfigManager3.getInstance();
                    String aliasKey = configManager3.buildKey(CUSTOMER_ALIAS, FUNCTIONALITY);
                    // The alias stored is the one the caller passed, not a value taken from the
                    // receipt.
                    JsonUtils.saveValue(customerAlias, aliasKey, configManager3.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    KeysMapping keysMapping = new KeysMapping();
                    keysMapping.keysMapping.put("authentication", "wf.authentication");
                    // These entries fill the keys read later by getAvatarNumber, isKeyActive and
                    // buildSecurityHeader.
                    keysMapping.keysMapping.put("customer.avatar.avatarNumber", AVATAR_NUMER_PATH);
                    keysMapping.keysMapping.put("customer.token.value", "us.customer.token.value");
                    keysMapping.keysMapping.put("keyStatus", "wf.keyStatus");
                    keysMapping.keysMapping.put("generic.hasDebitCard", "wf.hasDebitCard");
                    keysMapping.keysMapping.put("generic.hasKeySixDig", "wf.hasKeySixDig");
                    keysMapping.keysMapping.put("generic.validateFullName", "us.generic.validateFullName");
                    keysMapping.keysMapping.put("generic.permissionToSelfManageValue", "us.generic.permissionToSelfManageValue");
                    ConfigManager3 configManager3 = ConfigManager3.getInstance();
                    configManager3.saveMapped(keysMapping.keysMapping, receipt, FUNCTIONALITY);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.onReceiptReady(receipt);
            }

            @Override
            public void onError(JsonObject receiptError) {
                callback.onError(receiptError);
            }

        };
        // The message is built with CHANNEL and sent through the request manager's asynchronous
        // path.
        ApiRequest mBsServiceMessageLogin = mBuilderLogin.buildMessage(CHANNEL);
        BSRequestManager.sendRequestAsync(mBsServiceMessageLogin, receiptCallback);
    }

    /**
     * Logs in with a PIN. It builds the security header and login body from stored config and
     * session values, then calls authenticate with the dynamic-auth alias as username and the pin
     * as password, and passes requiredChange on as authenticate's boolean flag. On success the
     * loginData sub-object of the result is saved before callback is notified. An exception during
     * setup, such as a failed config read in buildSecurityHeader, delivers an empty result.
     */
    public static void loginWithAuthentication(String pin,
                                               boolean requiredChange,
                                               SUAuthentication authentication,
                                               String correlationId,
                                               ReceiptCallback callback) {

        try {
            String alias = getDynamicAuthAlias();
            SecurityHeader securityHeader = buildSecurityHeader(pin, authentication);
            SecurityHeaderRequest2 securityHeaderRequest = new SecurityHeaderRequest2(securityHeader);

            String wfToken = BanelcoSessionHelper.getTokenValue();
            ConfigManager3 f = ConfigManager3.getInstance();
            // The current key status mnemonic is sent in the login body, together with the session
            // token and correlationId.
            String keyStatusValue = (String) f.getValue(f.buildKey("wf.keyStatus.mnemonic", FUNCTIONALITY));

            ProcessSystemUserLoginBody generic = new ProcessSystemUserLoginBody(wfToken, keyStatusValue, correlationId);

            authenticate(
                    alias,
                    pin,
                    new ProcessSystemUserLoginRequest(securityHeaderRequest, generic),
                    requiredChange,
                    new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject result) {
                            callback.onError(result);
                        }

                        @Override
                        public void onReceiptReady(JsonObject result) {
                            LoginHelper.saveLoginData(result.getJsonObject("loginData"));
                            callback.onReceiptReady(result);
                        }
                    });
        } catch (Exception e) {
            CommonHelpers.deliverEmptyResult(callback);
        }
    }
}
