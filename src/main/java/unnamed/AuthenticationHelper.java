package unnamed;

import android.content.Context;
import android.os.Build;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.values.$AutoValue_SUAuthentication;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Static helpers for the soft token flows: identity checks, device association and registration,
 * token fetching and security headers. Results arrive only through the callbacks passed in, never
 * as return values.
 */
public class AuthenticationHelper {

    public static final String OPERATOR_WITHOUT_ASOCIATED_SCHEMA = "OPERATOR_WITHOUT_ASOCIATED_SCHEMA";
    public static final String CUSTOMER_NOT_FOUND = "CUSTOMER_NOT_FOUND";
    public static final String SOFT_TOKEN_AUTHENTICATION_METHOD_ALREADY_ADHERED = "SOFT_TOKEN_AUTHENTICATION_METHOD_ALREADY_ADHERED";
    public static final String TCORD = "TCORD";
    public static final String SMS = "SMS";
    public static final String SMSTD = "SMSTD";
    public static final String AUTHENTICATIONS = "authentications";
    public static final String ID_NUMBER = "idNumber";
    public static final String ID_TYPE_MNEMONIC = "idTypeMnemonic";
    public static final String SHP_ID_TYPE = "Codigo_de_Tipo_de_Numero_de_Documento";
    public static final String SHP_ID_NUMBER = "Numero_de_Documento";
    public static final String WF_SOFT_TOKEN_AUTH_TYPE_ID = "wf.authenticationTypeId";
    public static final String WF_KEY_VALUE = "wf.KeyValue";
    public static final String WF_KEY_ALIAS = "wf.KeyAlias";
    public static final String RESIDENCE_CODE = "ARG";

    /** The generator of generateRandomCode, made once and shared. */
    private static SecureRandom random;
    public static final String CHANNEL = "node17z@net.technisys.RF.09.01@PR.58@DB-MB-BI";
    public static final String SOFT_TOKEN_PRISMA_URI_TECH = "uriTech=ESQUEMA_SOFT_TOKEN_PRISMA";
    public static final String SHP_REMEMBER_ME = "Recardarme_Check_Status";
    public static final String SOFT_TOKEN_PRISMA = "SOFT_TOKEN_PRISMA";
    public static final String SOFT_TOKEN_PRISMA_SCHEMA = "uriTech=METODO_AUTENTICACION@150;uriSFB=SOFT_TOKEN_PRISMA;";

    public static void verifyIdentity(String idType, String idNumber, final MacroAppCompatActivity activity,
                                      final String paramIdTypeMnemonic, final ReceiptCallback callback) {

        SingleSelectOperatorSchemaRequest request = new SingleSelectOperatorSchemaRequest(idNumber, idType);
        request.send(activity.getScreenTitle(), new RetryingResponseCallback(idNumber, idType, paramIdTypeMnemonic, activity, callback));
    }

    public static void activateExternalToken(String idNumber, String idTypeMnemonic, final String restrictionCode,
                                             final Context context, final ReceiptCallback generalCallback) {

        // restrictionCode must be non-null, since equals is called on it. Any other code, or a
        // disallowed flow, calls onError(null), so the callback must accept a null argument.
        if (restrictionCode.equals("EXTERNAL_TOKEN_ACTIVATION") && ExclusionChecker.isFlowAllowed("TOKEN_ATM", context)) {
            InsertCustomerRestrictionRequest insertRestriction = new InsertCustomerRestrictionRequest(idNumber, idTypeMnemonic, "TOKEN_ATM");
            insertRestriction.send(new ForwardingListener3(generalCallback));
        } else {
            generalCallback.onError(null);
        }
    }

    /**
     * Saves the soft token keys to the config.
     */
    public static void saveSoftTokenKeys(final String pwd, final String alias, final String token, final String jsonFile) {
        try {
            JsonObject customer = BanelcoSessionHelper.getCustomer();
            // With no customer in session nothing is saved, and nothing is reported.
            if (customer != null) {

                // originalCodes is expected to look like "key=value;": the part after the first
                // '=' is kept and semicolons are dropped, e.g. "X=7;" gives "7". A missing path, a
                // value with no '=' or a non-String value throws, and the catch below means
                // nothing is saved.
                String pseudoIdType = ((String) JsonUtils.getByPath("identificationType.originalCodes", customer)).split("=")[1].replace(";", "");
                // fetchToken passes idNumber as pwd and idType as alias. With pseudoIdType "7" and
                // pwd "123", the key alias is "SOFT_TOKEN_PRISMA-ARG-7-123" and the value is
                // "<idType>;123;<token>".
                String keyAlias = SOFT_TOKEN_PRISMA + "-" + RESIDENCE_CODE + "-" + pseudoIdType + "-" + pwd;
                String value = alias + ";" + pwd + ";" + token;

                ConfigManager3 configManager3 = ConfigManager3.getInstance();
                // The three writes run in order. An exception stops the remaining ones and is only
                // logged.
                configManager3.setConfigValue(WF_SOFT_TOKEN_AUTH_TYPE_ID, SOFT_TOKEN_PRISMA_SCHEMA, jsonFile);

                ConfigManager3 aliasConfigManager = ConfigManager3.getInstance();
                aliasConfigManager.setConfigValue(WF_KEY_ALIAS, keyAlias, jsonFile);

                ConfigManager3 valueConfigManager = ConfigManager3.getInstance();
                valueConfigManager.setConfigValue(WF_KEY_VALUE, value, jsonFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkCustomerStatus(String idType, final ReceiptCallback callback) {
        new SingleSelectStatusContactsRequest(idType).send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jo) {
                // Only a parsed Success reaches onReceiptReady. Every other parse result goes to
                // onError with the same raw JSON.
                SingleSelectCustomerStatusContactsRes response = SingleSelectCustomerStatusContactsRes.parseOrDefault(jo);
                if (response instanceof SingleSelectCustomerStatusContactsRes.Success) {
                    callback.onReceiptReady(jo);
                } else {
                    callback.onError(jo);
                }
            }

            @Override
            public void onError(JsonObject jo) {
                callback.onError(jo);
            }
        });
    }

    /**
     * Handles if a customer is registered for token devices.
     *
     * @param idNumber customer ID number.
     */
    public static void checkAuthentication(final String idNumber, String idType, String channel, final ReceiptCallback callback) {
        SingleSelectOperatorSchemaRequest request = new SingleSelectOperatorSchemaRequest(idNumber, idType);
        ReceiptCallback authFound = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jo) {
                // Both conditions must hold: the server lists a soft token schema, and a seed is
                // stored locally.
                ArrayList<SUAuthentication> authentications = SUAuthentication.parseList((JsonArray) JsonUtils.getByPath(
                        "systemUser.authentications", jo));
                // The seed key here is idType immediately followed by idNumber.
                if (hasSoftTokenSchema(authentications) &&
                        TokenManager.getInstance().hasSavedSeed(idType + idNumber)) {
                    callback.onReceiptReady(jo);
                } else {
                    callback.onError(jo);
                }
            }

            @Override
            public void onError(JsonObject jo) {
                callback.onError(jo);
            }
        };
        // A non-null channel builds the message for that channel and sends it through
        // BSRequestManager. Null falls back to the request's own send.
        if (channel != null) {
            ApiRequest message = request.buildMessage(channel);
            BSRequestManager.sendRequestAsync(message, authFound);
        } else {
            request.send(authFound);
        }
    }

    /**
     * Checks whether the customer can sign with the soft token on this device: the server must
     * list a soft token schema and the seed must be stored here (checkAuthentication). The seed
     * only lives on the device that registered it, so deviceId needs no check of its own.
     *
     * @param idNumber customer ID number.
     * @param idType   customer ID type.
     * @param deviceId this device.
     * @param callback success when both hold; otherwise onError with the reply.
     */
    public static void checkSoftToken(String idNumber, String idType, String deviceId,
                                      ReceiptCallback callback) {
        checkAuthentication(idNumber, idType, null, callback);
    }

    /**
     * Does a verification of customer additional authentication schemas and stored token seed
     *
     * @param authentications list of additional schemas customer has.
     * @param idNumber        customer ID number.
     * @param tokenCallback   the result callback for the async TokenManager.
     */
    public static void checkAuthenticationStatus(ArrayList<SUAuthentication> authentications,
                                                 final String idNumber, String idType, final TokenManager.TokenCallback tokenCallback) {
        // The seed key here is idType followed by idNumber.
        if (hasSoftTokenSchema(authentications) &&
                TokenManager.getInstance().hasSavedSeed(idType + idNumber)) {
            // The argument mirrors the outcome: true on success, false on error.
            tokenCallback.onSuccess(true);
        } else {
            tokenCallback.onError(false);
        }
    }

    /**
     * Requests the deletion of the soft token device.
     *
     * @param idNumber    customer ID number.
     * @param idType      customer ID type.
     * @param errCallback the result callback.
     */
    public static void requestAuthentication(String idNumber, String idType,
                                             MacroAppCompatActivity activity, ReceiptCallback errCallback) {
        // The constructor takes idType before idNumber, plus the fixed residence code and the
        // session's channel mnemonic.
        DeleteSoftTokenDeviceRequest request = new DeleteSoftTokenDeviceRequest(idType,
                idNumber, RESIDENCE_CODE, BanelcoSessionHelper.getChannelMnemonic());
        request.send(activity.getScreenTitle(), errCallback);
    }

    /**
     * Deletes the stored token seed and passcode.
     *
     * @param idType     customer ID type.
     * @param idNumber   customer ID number.
     */
    public static void clearStoredCredentials(String idType, String idNumber) {
        // The seed and the passcode are stored under the same combined key, so both are removed
        // together.
        String usernameBE = CommonHelpers.concatTwoStrings(idType, idNumber);
        TokenManager tkManager = TokenManager.getInstance();
        tkManager.deleteStoredSeed(usernameBE);
        tkManager.deleteStoredPascode(usernameBE);
    }



    public static void registerDevice(final String deviceId, final String userPasscode,
                                      final String deviceToken1, final String deviceToken2,
                                      final boolean logged, final MacroAppCompatActivity activity,
                                      final String isMainDevice, final ReceiptCallback callback) {
        // associateDevice passes idTypeBE as deviceToken2 and idNumberBE as deviceToken1, so the
        // key starts with the id type.
        final String usernameBE = CommonHelpers.concatTwoStrings(deviceToken2, deviceToken1);

        TokenManager.getInstance().registerDevice(deviceId, userPasscode, usernameBE, new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(Object registrationResult) {
                // logged comes from isSoftTokenPrisma in associateDevice. Only then is a customer
                // schema request sent after local registration; otherwise the callback gets an
                // empty JsonObject.
                if (logged) {
                    MessageBuilder message = new CustomerSchemaRequest(deviceToken1, deviceToken2, RESIDENCE_CODE);
                    BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL), new AuthRetryCallback(
                            deviceToken2, deviceToken1, activity, isMainDevice, callback));
                } else {
                    callback.onReceiptReady(new JsonObject());
                }
            }

            @Override
            public void onError(Object registrationError) {
                CommonHelpers.deliverEmptyResult(callback);
            }
        });
    }

    /**
     * Generate random code to be used as password in soft token registration
     */
    public static String generateRandomCode() {
        try {
            // SecureRandom.getInstanceStrong is only available from API 26 (O). Older devices use
            // the default SecureRandom. The generator is created once and shared across calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (random == null) {
                    random = SecureRandom.getInstanceStrong();
                }
            } else {
                if (random == null) {
                    random = new SecureRandom();
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            random = new SecureRandom();
        }
        return String.valueOf(random.nextInt(900000) + 100000);
    }

    /**
     * Verifies if list of authentications contains soft token one
     *
     * @param authentications list of authentications
     * @return if it has soft token authentication
     */
    public static boolean hasSoftTokenSchema(ArrayList<SUAuthentication> authentications) {
        if (authentications != null) {
            try {
                for (SUAuthentication auth : authentications) {
                    // Matching is a substring test on schemaId. Any exception, such as a failed
                    // cast or a null schemaId, stops the scan and gives false, even if a later
                    // entry would match.
                    if ((($AutoValue_SUAuthentication) auth).schemaId.contains(SOFT_TOKEN_PRISMA_URI_TECH)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void associateDevice(final String idTypeBE, final String idNumberBE, final boolean isSoftTokenPrisma,
                                       String deviceName, final MacroAppCompatActivity activity,
                                       final String isMainDevice, final ReceiptCallback callback) {
        // The same passcode goes to the server registration request and then to local registration
        // in registerDevice.
        final String passCode = generateRandomCode();
        MessageBuilder message = new DeviceSoftTokenRegistrationRequest(passCode, idTypeBE, idNumberBE, deviceName);
        BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject jo) {
                // The association code returned by the server becomes the device id for local
                // registration.
                String deviceId = (String) JsonUtils.getByPath("device.associationCode", jo);
                registerDevice(deviceId, passCode, idNumberBE, idTypeBE, isSoftTokenPrisma, activity, isMainDevice, callback);

            }

            @Override
            public void onError(JsonObject jo) {
                callback.onError(jo);
            }
        });
    }

    public static void associateDefaultDevice(String deviceName, MacroAppCompatActivity activity,
                                              final String isMainDevice, final ReceiptCallback callback) {
        // Uses the session's identity and always passes true, so a schema request follows
        // successful registration.
        associateDevice(BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(), true, deviceName, activity, isMainDevice, callback);
    }

    /**
     * Checks whether the security item weighting of the credential is "2".
     *
     * @param mnemonic new credential mnemonic
     * @return if the weighting is "2"
     */
    public static boolean isStatusTwo(String mnemonic) {
        // getSecurityItemWeighting must not return null here. The weighting is compared as the
        // string "2", not as a number.
        return BanelcoSessionHelper.getSecurityItemWeighting(mnemonic).equals("2");
    }

    /**
     * Handles token generation. If isSoftToken is true, we also ask to backend to verify the
     * generated token. Otherwise we just asume the token is valid and save it.
     * To verify the token in backend, an extended token is built from the id type, the id number
     * and the token.
     *
     * @param context        activity context
     * @param sessionJsonId  session identifier
     * @param isSoftToken    if we must do the backend verification to the token.
     * @param idType         idType to generate encrypted seed's name
     * @param idNumber       idNumber to generate encrypted seed's name
     * @param requestHeader  header needed for verification request
     */
    public static void fetchToken(final Context context, final String sessionJsonId, final TokenManager.TokenCallback callback,
                                  final boolean isSoftToken, final String idType, final String idNumber,
                                  final RequestHeader requestHeader) {

        String nameSeed = CommonHelpers.concatTwoStrings(idType, idNumber);

        final TokenManager tokenManager = TokenManager.getInstance();

        tokenManager.fetchToken(nameSeed, new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(Object tokenResult) {

                JsonObject jo = (JsonObject) tokenResult;
                // A missing token field becomes "", and the flow continues with it.
                final String token = jo.getString("token", "");

                if (isSoftToken) {

                    // Example: idType "X", idNumber "123", token "456789" give "X;123;456789".
                    String extendedTokenValue = CommonHelpers.concatFiveStrings(idType, ";", idNumber, ";", token);

                    MessageBuilder message = new VerifyTokenSoftTokenValueExtendedRequest(extendedTokenValue, requestHeader.executingOperatorId);
                    BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL),
                            new TokenResultHandler(idNumber, idType, token, sessionJsonId,
                                    callback, context));
                } else {
                    // Without backend verification the token is stored directly. The stored value
                    // becomes "<idType>;<idNumber>;<token>".
                    saveSoftTokenKeys(idNumber, idType, token, sessionJsonId);
                    callback.onSuccess(tokenResult);
                }
            }

            @Override
            public void onError(Object tokenError) {
                callback.onError(tokenError);
            }
        });
    }

    /**
     * Fetches the security header for the given session.
     *
     * @param session            the user session
     * @param activity           activity from which the request comes
     * @param resultCallback     the result callback from this async
     */
    public static void fetchSecurityHeader(final UserSession session,
                                           final MacroAppCompatActivity activity,
                                           final ResultCallback2<SecurityHeader> resultCallback) {

        SecurityHeaderClient client = new SecurityHeaderClient(new RequestSender(activity, ""), false);
        // session must be a $AutoValue_UserSession, or this cast throws.
        $AutoValue_UserSession autoSession = ($AutoValue_UserSession) session;
        client.requestSecurityHeader(autoSession.idType, autoSession.idNumber, autoSession.userId, new ResultCallback2() {
            @Override
            public void onSuccess(Object headerJSON) {
                // The header result is treated as a String and turned into a soft token header by
                // the session.
                SecurityHeader header = session.buildSoftTokenHeader((String) headerJSON);
                resultCallback.onSuccess(header);
            }

            @Override
            public void onError(CMMError error) {
                resultCallback.onError(error);
            }
        });
    }
}
