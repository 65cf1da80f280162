/*
 * Persists login session and app state as key/value preferences. Plain flags and strings go
 * through MultiprocessPreferences, while wallet credentials, BS credentials and e-commerce values
 * go through WalletCardStorage. Structured values (selected routes, wallet token, feedback
 * properties, triggered rule actions) are written as JSON strings and parsed back on read, and
 * those reads return null when the stored text is empty or does not parse. Many keys are a fixed
 * prefix with a path, user or conditions id appended, so each one gets its own entry. The consume
 * methods read a pending value, clear it and move it to an in-process key, so a second call finds
 * nothing pending.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import ar.bramevan.communication.services.common.values.AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.feedback.data.CierreSesionProperties;
import ar.bramevan.custom.wallet.welcome.WalletCredentials;
import ar.bramevan.util.MultiprocessPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * Contract used by session consumers; several public methods of PreferencesSessionStore, such as
 * consumeCupon and setCookie, sit outside it.
 */
public interface AppSessionStore {
    /**
     * Holds no state beyond the context, since every method reads or writes the preferences
     * directly. The constants are the preference keys, and the security-suite, do-not-show,
     * welcome, carrousel and expanded keys serve as prefixes for a per-path, per-user or per-id
     * suffix.
     */
    class PreferencesSessionStore implements AppSessionStore {
        public static final String SUITE_SEGURIDAD_TRIGGERED_RULE_ACTION = "suite_seguridad_triggered_rule_action";
        public static final String SUITE_SEGURIDAD_TRANSACTION_ID = "suite_seguridad_transaction_id";
        public static final String SUITE_SEGURIDAD_SESSION_ID = "suite_seguridad_session_id";
        public static final String SUITE_SEGURIDAD_COOKIE = "suite_seguridad_cookie";
        public static final String CUPON = "cupon";
        public static final String CUPON_IN_PROCESS = "cupon_in_process";
        public static final String REG_MODO_REQ = "reg_modo_required";
        public static final String UUID = "uuid";
        public static final String WALLET_TOKEN = "walletToken";
        public static final String WALLET_CREDENTIALS = "walletCredentials";
        public static final String BIOMETRIC_DATA = "biometric_data";
        public static final String USER_NAME_SAVED = "user_name_saved";
        public static final String USER_ID = "userId";
        public static final String USER_ALIAS_SAVED = "user_alias_saved";
        public static final String BIOMETRIC_FACE_DATA_ENCODE = "biometricFaceDataEncode";
        public static final String BIOMETRIC_FACE_IV = "biometricFaceIv";
        public static final String BS_CREDENTIALS = "bsCredentials";
        public static final String IS_OTHER_REGISTER_BIOMETRIC_FACE = "isOtherRegisterBiometricFace";
        public static final String IS_REGISTER_BIOMETRIC_FACE = "isRegisterBiometricFace";
        public static final String KEY_OTHER_REGISTER_BIOMETRIC_FACE = "keyOtherRegisterBiometricFace";
        public static final String DO_NOT_SHOW_BIOMETRIC_FACE_MSG = "do_not_show_biometric_face_msg";
        public static final String DO_NOT_SHOW_ENROLLMENT_MSG = "do_not_show_enrollment_msg";
        public static final String DO_NOT_SHOW_RENEW_LOAN_MSG = "do_not_show_renew_loan_msg";
        public static final String DO_NOT_SHOW_LOAN_MSG = "do_not_show_loan_msg";
        public static final String IS_SELECTA = "isSelecta";
        public static final String IS_SELECTA_PRIVADO = "isSelectaPrivado";
        public static final String IS_EMPRESA_SELECTA = "isEmpresaSelecta";
        public static final String IS_ALTERNATE_STYLE = "isAlternateStyle";
        public static final String FEEDBACK_PROPERTIES_LOGOUT = "feedback_properties_logout";
        public static final String FEEDBACK_TRANSACTIONS_LOGOUT = "feedback_transactions_logout";
        public static final String BACK = "back";
        public static final String ROUTE_SELECTED = "routesSelected";
        public static final String SHOW_CARROUSEL_MODO = "show_carrousel_modo";
        public static final String SHOW_WELCOME_MODO = "show_welcome_modo";
        public static final String SHOW_WELCOME_MANAGER_MODO = "show_welcome_manager_modo";
        public static final String SHOW_TRADITUM_BANNER = "show_traditum_banner";
        public static final String MODO_EXPANDED = "modo_expanded";
        public static final String ONBOARDING_SUCCESS = "onboardingSuccess";
        public static final String NEWS_ALREADY_SHOWED = "newsAlreadyShowed";
        public static final String FLAG_SYNC = "flagSync";
        public static final String PREVIOUS_ROUTES = "PREVIOUS_ROUTES";
        public static final String USER_LOGGED = "userLogged";

        /**
         * Keeps the application context rather than the caller's, so a long-lived store keeps no
         * Activity alive.
         */
        public final Context ctx;

        public PreferencesSessionStore(Context ctx) {
            this.ctx = ctx.getApplicationContext();
        }

        @Override
        public boolean isUserLogged() {
            // Reads false until setUserLogged has stored a value.
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(USER_LOGGED, false);
        }

        public void setUserLogged(boolean userLogged) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putBoolean(USER_LOGGED, userLogged);
        }

        /**
         * Serializes the four BankConfig fields into one JSON string, which getRoutesSelected
         * passes back to the BankConfig JSON constructor, so the key names here must match what
         * that constructor reads.
         */
        @Override
        public void setRoutesSelected(BankConfig routesSelected) {
            MultiprocessPreferences.MultiprocessSharedPreferences preferences = MultiprocessPreferences.getDefaultSharedPreferences(ctx);
            JsonObject json = new JsonObject();
            try {
                json.put("name", routesSelected.name);
                json.put("id", routesSelected.id);
                json.put("bankingServer", routesSelected.bankingServer);
                json.put("tokenServer", routesSelected.tokenServer);
            } catch (JsonException jsonException) {
                // A failed put only prints the exception, and the partly filled object is still
                // stored below.
                jsonException.printStackTrace();
            }
            preferences.putString(ROUTE_SELECTED, json.toString());
        }

        @Override
        public BankConfig getRoutesSelected() {
            String routesSelectedSt = MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(ROUTE_SELECTED, null);
            // Returns null when nothing is stored, the text is empty, or it fails to parse.
            if (!TextUtils.isEmpty(routesSelectedSt)) {
                try {
                    return new BankConfig(new JsonObject(routesSelectedSt));
                } catch (JsonException e) {
                    return null;
                }
            }
            return null;
        }

        /**
         * Transaction, session and cookie values are kept per path: the key is the prefix followed
         * directly by the path, so for path "/login" the transaction id lives under
         * "suite_seguridad_transaction_id/login". The getters return "" when that path has nothing
         * stored.
         */
        @Override
        public void setTransactionId(String path, String transactionId) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(SUITE_SEGURIDAD_TRANSACTION_ID + path, transactionId);
        }

        @Override
        public String getTransactionId(String path) {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(SUITE_SEGURIDAD_TRANSACTION_ID + path, "");
        }

        @Override
        public void setSessionId(String path, String sessionId) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(SUITE_SEGURIDAD_SESSION_ID + path, sessionId);
        }

        @Override
        public String getSessionId(String path) {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(SUITE_SEGURIDAD_SESSION_ID + path, "");
        }

        public void setCookie(String path, String cookie) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(SUITE_SEGURIDAD_COOKIE + path, cookie);
        }

        @Override
        public String getCookie(String path) {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(SUITE_SEGURIDAD_COOKIE + path, "");
        }

        /**
         * Hands the pending coupon over once by reading CUPON, clearing it and copying the value
         * to CUPON_IN_PROCESS. After setCupon("A1"), the first call returns "A1" and leaves CUPON
         * "" and CUPON_IN_PROCESS "A1". A second call returns "" and also overwrites
         * CUPON_IN_PROCESS with "".
         */
        public String consumeCupon() {
            String cupon = MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(CUPON, "");
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(CUPON, "");
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(CUPON_IN_PROCESS, cupon);
            return cupon;
        }

        @Override
        public void setCupon(String cupon) {
            // Overwrites any coupon that has not been consumed yet.
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(CUPON, cupon);
        }

        /**
         * The e-commerce setters write WalletCardStorage principal values rather than
         * MultiprocessPreferences entries. consumeQrCodeEcommerce reads them back with
         * loadPrincipalValue.
         */
        @Override
        public void setUrlSuccessEcommerce(String urlSuccess) {
            WalletCardStorage.savePrincipalValue("url_success_ecommerce", urlSuccess, ctx);
        }

        @Override
        public void setUrlEcommerce(String urlEcommerce) {
            WalletCardStorage.savePrincipalValue("url_ecommerce", urlEcommerce, ctx);
        }

        @Override
        public void setQrCodeEcommerce(String deeplink) {
            WalletCardStorage.savePrincipalValue("qr_code_ecommerce", deeplink, ctx);
        }

        /**
         * With a pending deep link, moves it to "qrcode_ecom_in_prog", clears "qr_code_ecommerce"
         * and returns the link. With none pending, it resets the whole flow: the state becomes
         * "false", the in-progress link and both URLs are cleared, and the empty value is
         * returned.
         */
        public String consumeQrCodeEcommerce() {
            String deepLink = WalletCardStorage.loadPrincipalValue("qr_code_ecommerce", ctx);
            if(deepLink.isEmpty()) {
                WalletCardStorage.savePrincipalValue("is_qr_code_ecommerce", "false", ctx);
                WalletCardStorage.savePrincipalValue("qrcode_ecom_in_prog", "", ctx);
                WalletCardStorage.savePrincipalValue("url_success_ecommerce", "", ctx);
                WalletCardStorage.savePrincipalValue("url_ecommerce", "", ctx);
            } else {
                WalletCardStorage.savePrincipalValue("qrcode_ecom_in_prog", deepLink, ctx);
                WalletCardStorage.savePrincipalValue("qr_code_ecommerce", "", ctx);
            }
            return deepLink;
        }

        @Override
        public void setQrCodeEcommerceState(String state) {
            // Stores the state string as given; consumeQrCodeEcommerce sets it to "false" when no
            // deep link is pending.
            WalletCardStorage.savePrincipalValue("is_qr_code_ecommerce", state, ctx);
        }

        /** Whether MODO registration is still required; false until setRegModoRequired stores it. */
        public boolean isRegModoRequired() {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(REG_MODO_REQ, false);
        }

        @Override
        public void setRegModoRequired(boolean isRequired) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putBoolean(REG_MODO_REQ, isRequired);
        }

        @Override
        public void setUuid(String uuid) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(UUID, uuid);
        }

        @Override
        public void saveUserId(String userId) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(USER_ID, userId);
        }

        /**
         * Returns "" when no uuid has been stored.
         */
        @Override
        public String getUuid() {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(UUID, "");
        }

        /**
         * getWalletToken parses this text as JSON and reads refreshToken, accessToken, expiresIn
         * and tokenType, so the WalletTokenParams2 text must be a JSON object with those names.
         */
        @Override
        public void setWalletToken(WalletToken walletToken) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(WALLET_TOKEN, new WalletTokenParams2(walletToken).toString());
        }

        @Override
        public WalletToken getWalletToken() {
            // Because of the "{}" default, an absent token still parses and yields a WalletToken
            // with empty refresh, access and expiry strings and tokenType "Bearer". Null comes
            // back only when the stored text is null or not valid JSON.
            String walletToken = MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(WALLET_TOKEN, "{}");
            if (walletToken != null) {
                try {
                    JsonObject json = new JsonObject(walletToken);
                    return new AutoValue_WalletToken(
                            json.optString("refreshToken", ""),
                            json.optString("accessToken", ""),
                            json.optString("expiresIn", ""),
                            json.optString("tokenType", "Bearer"));
                } catch (JsonException e) {
                    // do nothing
                }
            }

            return null;
        }

        @Override
        public void clearWalletToken() {
            // Writes "{}" instead of removing the key, so a later getWalletToken returns the empty
            // "Bearer" token rather than null.
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(WALLET_TOKEN, "{}");
        }

        @Override
        public WalletCredentials getWalletCredentials() {
            // Returns null when nothing is stored, the text is empty, or parsing throws; a parse
            // error is printed first.
            String walletCredentials = WalletCardStorage.loadValue(ctx, WALLET_CREDENTIALS);
            if (walletCredentials != null && !walletCredentials.isEmpty()) {
                try {
                    return WalletCredentials.fromJson(new JsonObject(walletCredentials));
                } catch (JsonException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void clearWalletCredentials() {
            // Removes the key directly on WalletCardStorage's own preferences. apply updates
            // memory at once and writes to disk in the background.
            SharedPreferences pref = new WalletCardStorage(ctx).pref;
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(WALLET_CREDENTIALS);
            editor.apply();
        }

        @Override
        public void setBiometricData(String biometricData) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(BIOMETRIC_DATA, biometricData);
        }

        @Override
        public void setUserName(String userName){
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(USER_NAME_SAVED, userName);
        }

        @Override
        public void setUserAlias(String alias){
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(USER_ALIAS_SAVED, alias);
        }

        public void setBiometricFaceDataEncode(String providerEncoded) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(BIOMETRIC_FACE_DATA_ENCODE, providerEncoded);
        }

        public void setBiometricFaceIv(String iv){
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(BIOMETRIC_FACE_IV, iv);
        }

        /**
         * Parses stored credentials into a BSCredentials, reading any missing field as "". When
         * nothing or an empty string is stored, it falls back to AuthCredentials.create(ctx,
         * false) instead of returning null, so null comes back only when the stored text fails to
         * parse.
         */
        public AuthCredentials getBsCredentials() {
            String bsCredentialsSt = WalletCardStorage.loadValue(ctx, BS_CREDENTIALS);
            if (bsCredentialsSt != null && !bsCredentialsSt.isEmpty()) {
                try {
                    JsonObject json = new JsonObject(bsCredentialsSt);
                    String appId = json.optString("appId", "");
                    String credentials = json.optString("credentials", "");
                    return new BSCredentials(appId, credentials);
                }catch (JsonException je) {
                    return null;
                }
            } else {
                return AuthCredentials.create(ctx, false);
            }
        }

        /**
         * The argument must be a BSCredentials, since any other AuthCredentials subtype makes the
         * casts throw ClassCastException. The JSON is written through
         * WalletCardStorage.storeEncrypted under the same key that getBsCredentials loads.
         */
        public void setBsCredentials(AuthCredentials authCredentials) {
            JsonObject json = new JsonObject();
            try {
                json.put("appId", ((BSCredentials) authCredentials).appId);
                json.put("credentials", ((BSCredentials) authCredentials).credentials);
            } catch (JsonException je) {
            }
            WalletCardStorage.storeEncrypted(ctx, BS_CREDENTIALS, json.toString());
        }

        /**
         * The key is the prefix plus the conditions id, so each set of conditions has its own
         * flag. Both loan checks read false when nothing is stored, and this class has no setter
         * for them.
         */
        @Override
        public boolean isDoNotShowRenewLoanMsg(String conditionsId) {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(DO_NOT_SHOW_RENEW_LOAN_MSG + conditionsId, false);
        }

        @Override
        public boolean isDoNotShowLoanMsg(String conditionsId){
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(DO_NOT_SHOW_LOAN_MSG+conditionsId, false);
        }

        /**
         * The Selecta flags read false until something stores true under their key.
         */
        public boolean isSelecta() {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(IS_SELECTA, false);
        }

        public boolean isEmpresaSelecta() {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(IS_EMPRESA_SELECTA, false);
        }

        /** Whether the session shows the alternate style (the stop-debit confirmation's dialog reads it). */
        public boolean isAlternateStyle() {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(IS_ALTERNATE_STYLE, false);
        }

        public boolean isSelectaPrivado(){
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(IS_SELECTA_PRIVADO, false);
        }

        @Override
        public void setPreviousRoutes(String previousRoutes){
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(PREVIOUS_ROUTES, previousRoutes);
        }

        /**
         * Previous routes are stored as one opaque string, and the getter returns "" when none is
         * stored.
         */
        @Override
        public String getPreviousRoutes(){
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(PREVIOUS_ROUTES, "");
        }

        /**
         * Copies twenty-one CierreSesionProperties values into one JSON object.
         * getFeedbackProperties hands that object to the CierreSesionProperties JSON constructor,
         * so these key names are the ones it receives.
         */
        public void setFeedbackProperties(CierreSesionProperties properties) {
            MultiprocessPreferences.MultiprocessSharedPreferences preferences = MultiprocessPreferences.getDefaultSharedPreferences(ctx);
            JsonObject json = new JsonObject();
            try {
                json.put("interceptId", properties.interceptId);
                json.put("transaction", properties.transaction);
                json.put("cierreSesion", properties.getCierreSesion());
                json.put("tipoCierre", properties.getTipoCierre());
                json.put("entityMis", properties.getEntityMis());
                json.put("entityBV", properties.getEntityBV());
                json.put("nombre", properties.getNombre());
                json.put("apellido", properties.getApellido());
                json.put("fechaNacimiento", properties.getFechaNacimiento());
                json.put("codProvincia", properties.getCodProvincia());
                json.put("descProvincia", properties.getDescProvincia());
                json.put("codCategoria", properties.getCodCategoria());
                json.put("descCategoria", properties.getDescCategoria());
                json.put("codSegmento", properties.getCodSegmento());
                json.put("descSegmento", properties.getDescSegmento());
                json.put("codSubsegmento", properties.getCodSubsegmento());
                json.put("descSubsegmento", properties.getDescSubsegmento());
                json.put("codDatosAcceso", properties.getCodDatosAcceso());
                json.put("descDatosAcceso", properties.getDescDatosAcceso());
                json.put("codDatosOficina", properties.getCodDatosOficina());
                json.put("descDatosOficina", properties.getDescDatosOficina());
            } catch (JsonException jsonException) {
                // As in setRoutesSelected, a failed put still leaves the partial object to be
                // stored.
                jsonException.printStackTrace();
            }
            preferences.putString(FEEDBACK_PROPERTIES_LOGOUT, json.toString());
        }

        public CierreSesionProperties getFeedbackProperties() {
            String feedbackPropertiesSP = MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(FEEDBACK_PROPERTIES_LOGOUT, "");
            // Returns null when the text is empty or fails to parse.
            if (feedbackPropertiesSP != null && !feedbackPropertiesSP.isEmpty()) {
                try {
                    return new CierreSesionProperties(new JsonObject(feedbackPropertiesSP));
                } catch (JsonException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Keeps a comma-separated list of transaction ids with no repeats.
         */
        public void addFeedbackTransactionLogout(String transactionId) {
            String feedbackTransactionsLocal = MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(FEEDBACK_TRANSACTIONS_LOGOUT, "");
            // The first id is stored alone, with no leading comma.
            if (feedbackTransactionsLocal.isEmpty()) {
                MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(FEEDBACK_TRANSACTIONS_LOGOUT, transactionId);
            } else if (!("," + feedbackTransactionsLocal + ",").contains("," + transactionId + ",")) {
                String feedbackTransactionsUpdated = CommonHelpers.concatThreeStrings(feedbackTransactionsLocal, ",", transactionId);
                MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(FEEDBACK_TRANSACTIONS_LOGOUT, feedbackTransactionsUpdated);
            }
        }

        public void setBack(boolean back){
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putBoolean(BACK, back);
        }

        /**
         * Stores false under SHOW_CARROUSEL_MODO plus the user, so each user has a separate flag.
         */
        public void setCarrouselModoShown(String user){
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putBoolean(SHOW_CARROUSEL_MODO + user, false);
        }

        /**
         * Sets both the welcome flag and the welcome-manager flag to true for the user.
         * isWelcomeModoShown and isWelcomeManagerModoShown also read true when nothing is stored,
         * so only a stored false changes their answer.
         */
        @Override
        public void setShowWelcomeModo(String user){
            putValue(CommonHelpers.concatTwoStrings(SHOW_WELCOME_MODO, user), true);
            putValue(SHOW_WELCOME_MANAGER_MODO+user, true);
        }

        public boolean isWelcomeModoShown(String path) {
            return getBooleanPref(CommonHelpers.concatTwoStrings(SHOW_WELCOME_MODO, path), true);
        }

        public void setWelcomeModoShown(boolean show, String path) {
            putValue(CommonHelpers.concatTwoStrings(SHOW_WELCOME_MODO, path), show);
        }

        public boolean isWelcomeManagerModoShown(String path) {
            return getBooleanPref(CommonHelpers.concatTwoStrings(SHOW_WELCOME_MANAGER_MODO, path), true);
        }

        @Override
        public void setShowWelcomeManagerModo(boolean show, String path) {
             putValue(CommonHelpers.concatTwoStrings(SHOW_WELCOME_MANAGER_MODO, path), show);
        }

        /**
         * A null modoExpanded fails every instanceof check in putValue. Its toString call then
         * throws inside that method's try, so the exception is printed and nothing is stored.
         */
        @Override
        public void setModoExpanded(Boolean modoExpanded, String path){
            putValue(MODO_EXPANDED + path, modoExpanded);
        }

        /**
         * getBooleanPref and getStringPref read plain keys, so they do not see Integer or Float
         * values, which putValue stores under encoded keys.
         */
        public Boolean getBooleanPref(@NotNull String key, Boolean defaultValue) {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getBoolean(key, defaultValue);
        }

        public String getStringPref(@NotNull String key, String defaultValue) {
            return MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(key, defaultValue);
        }

        /**
         * Chooses the storage call from the runtime type of value. Boolean and String go under the
         * plain key, and Integer and Float go through an editor under the Base64 form of the key.
         * Anything else, including Long, is stored as its toString text under the plain key.
         */
        public void putValue(@NotNull String key, @NotNull Object value) {
            if (value instanceof Boolean) {
                MultiprocessPreferences.getDefaultSharedPreferences(ctx).putBoolean(key, (Boolean)value);
            } else if (value instanceof String) {
                MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(key, (String) value);
            } else if (value instanceof Integer) {
                MultiprocessPreferences.MultiprocessSharedPreferences preferences = MultiprocessPreferences.getDefaultSharedPreferences(ctx);
                // The int is widened to long and written with putLong. With the key "count" it
                // lands under "Y291bnQ=", the NO_WRAP Base64 of the key bytes, which has no
                // trailing newline.
                long longValue = ((Integer) value).intValue();
                MultiprocessPreferences.Editor editor = preferences.edit();
                // keys are stored Base64-encoded
                String encodedKey = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
                editor.putLong(encodedKey, longValue);
                editor.apply();
            } else if (value instanceof Float) {
                MultiprocessPreferences.MultiprocessSharedPreferences preferences = MultiprocessPreferences.getDefaultSharedPreferences(ctx);
                float floatValue = (Float) value;
                MultiprocessPreferences.Editor editor = preferences.edit();
                String encodedKey = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
                editor.putFloat(encodedKey, floatValue);
                editor.apply();
            } else {
                try {
                    MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(key, value.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Stores the InstructionDescription text once per path. getTriggeredRuleAction parses that
         * text as JSON through OpcodeInfo.Companion.fromJson, so the text must be a JSON object.
         */
        public void setTriggeredRuleAction(String path, OpcodeInfo triggeredRuleAction) {
            MultiprocessPreferences.getDefaultSharedPreferences(ctx).putString(CommonHelpers.concatTwoStrings(SUITE_SEGURIDAD_TRIGGERED_RULE_ACTION, path),
                    new InstructionDescription(triggeredRuleAction).toString());
        }

        @Override
        public OpcodeInfo getTriggeredRuleAction(String path) {
            String triggeredRuleActionSP = MultiprocessPreferences.getDefaultSharedPreferences(ctx).getString(SUITE_SEGURIDAD_TRIGGERED_RULE_ACTION + path, "");
            // Returns null when nothing is stored for the path, the text is empty, or it fails to
            // parse.
            if (triggeredRuleActionSP != null && !triggeredRuleActionSP.isEmpty()) {
                try {
                    JsonObject json = new JsonObject(triggeredRuleActionSP);
                    return OpcodeInfo.Companion.fromJson(json);
                } catch (JsonException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            return null;
        }

    }

    WalletToken getWalletToken();

    void clearWalletToken();

    WalletCredentials getWalletCredentials();

    void clearWalletCredentials();

    void setTransactionId(String path, String transactionId);

    String getTransactionId(String path);

    void setSessionId(String path, String sessionId);

    String getSessionId(String path);

    boolean isUserLogged();

    void setUserName(String userName);

    void setUserAlias(String alias);

    void setUuid(String uuid);

    String getUuid();

    /** Keeps the system user id, e.g. when a failed wallet token access wipes the token. */
    void saveUserId(String userId);

    OpcodeInfo getTriggeredRuleAction(String path);

    void setWalletToken(WalletToken walletToken);

    void setBiometricData(String biometricData);

    void setRoutesSelected(BankConfig routesSelected);

    BankConfig getRoutesSelected();

    boolean isDoNotShowRenewLoanMsg(String id);

    boolean isDoNotShowLoanMsg(String id);

    String getCookie(String path);

    void setCupon(String cupon);

    void setUrlSuccessEcommerce(String cupon);

    void setQrCodeEcommerce(String cupon);

    void setQrCodeEcommerceState(String state);

    void setUrlEcommerce(String urleEcommerce);

    void setPreviousRoutes(String previousRoutes);

    String getPreviousRoutes();

    void setRegModoRequired(boolean isRequired);

    boolean isWelcomeManagerModoShown(String path);

    void setShowWelcomeManagerModo(boolean show, String path);


    void setModoExpanded(Boolean modoExpanded, String path);

    void setShowWelcomeModo(String user);
}
