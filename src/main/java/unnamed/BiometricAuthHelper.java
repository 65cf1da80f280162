/*
 * Handles fingerprint enrollment and removal: it creates the keystore keys and shows the
 * fingerprint dialog, clears the stored alias, name and biometric data, and reports create and
 * delete marks to the server. Marks go out through sendMark, whose callback keeps two preference
 * pairs. One is the last accepted operation code and user id, which applyOperation checks so it
 * does not repeat a send. The other is a pending retry pair, which resumePendingMark resends on
 * its next call. Both clearStoredData and the enrollment chain started by showFingerprintDialog
 * finish in resumePendingMark.
 */
package unnamed;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.util.MultiprocessPreferences;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

/**
 * Helper para manejar la autenticación biométrica.
 */
public class BiometricAuthHelper {

    /**
     * Keystore aliases: the first key is created with the auth flag set and encrypts the full
     * credentials; the second is created without it and encrypts the alias and the user name.
     */
    public static final String ALIAS_AES_WITH_AUTH = "MacroAesKeyAlias";
    public static final String ALIAS_AES_WITHOUTH_AUTH = "MacroAesKeyAliasWithoutAuth";
    /**
     * Retry pair written when a mark fails: the op id key holds the user id, and the type key
     * holds the operation code.
     */
    public static final String RETRY_MARK_OP_ID = "retryMarkOpId";
    public static final String RETRY_MARK_TYPE = "retryMarkType";
    /**
     * Last accepted pair: the operation code and user id of the latest mark that the server
     * confirmed or answered with DATOS_BIOMETRICOS_INEXISTENTES.
     */
    public static final String LAST_MARK_IN_PROFILING = "lastMarkInProfiling";
    public static final String LAST_OP_ID_MARK_IN_PROFILING = "lastOpIdMarkInProfiling";
    /**
     * Fragment tag checked so that a second dialog is not stacked; the literal passed to show has
     * the same value.
     */
    public static final String TAG_FINGERPRINT_DIALOG = "FingerprintDialog";

    public interface AuthCallback {
        void onSuccess(String s);

        void onError(String s);
    }

    /**
     * Operation codes sent as the generic event type; toString yields the code, which is also the
     * value the last-mark preference stores.
     */
    public enum FingerprintOperation {
        CREATE_FINGERPRINT("A"), DELETE_FINGERPRINT("B");

        public String value;

        FingerprintOperation(String value) {
            this.value = value;
        }

        @NonNull
        @Override
        public String toString() {
            return value;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void unlockStoredAlias(Context context, final AuthCallback callback) throws InvalidKeyException {
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(context);
        String storedUserAlias = MultiprocessPreferences.getPreferences(sessionStore.ctx)
                .getString("user_alias_saved", null);
        // With no saved alias there is nothing to decrypt, so the callback gets onSuccess with
        // null right away.
        if (storedUserAlias != null) {
            // The stored encrypted string is passed both to build the decrypt cipher and as the
            // data to decrypt, using the key without auth.
            Cipher cipher = KeystoreCrypto.getDecryptCipher
                    (ALIAS_AES_WITHOUTH_AUTH, storedUserAlias);
            if (cipher != null) {
                KeystoreCrypto.decrypt(context, cipher, storedUserAlias, ALIAS_AES_WITHOUTH_AUTH,
                        new KeystoreCrypto.KeystoreCallback() {
                            @Override
                            public void onSuccess(String s) {
                                callback.onError(s);
                            }

                            @Override
                            public void onError(String s) {
                                callback.onSuccess(s);
                            }
                        });
            }
        } else {
            callback.onSuccess(null);
        }
    }

    public static void applyOperation(FingerprintOperation operation, Context context, ReceiptCallback
            callback, Object itemApi) {
        String userId = BanelcoSessionHelper.getSystemUserId();
        String lastSent = MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                .getString(LAST_MARK_IN_PROFILING, null);
        String lastOpId = MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                .getString(LAST_OP_ID_MARK_IN_PROFILING, null);

        // When no session user id is available, a delete reuses the user id of the last accepted
        // mark; a create with no user id falls to the skip branch.
        if (TextUtils.isEmpty(userId) && FingerprintOperation.DELETE_FINGERPRINT.value.equals(operation.value)) {
            userId = lastOpId;
        }

        // Sends unless the same operation was already accepted for the same user. Example: last
        // accepted "A" for user "u1"; a create for "u1" is skipped, while a delete ("B") is sent.
        // After a failed send the last code is removed, so equals(null) is false and the same pair
        // is sent again.
        if (!TextUtils.isEmpty(userId) && (!userId.equals(lastOpId) || !operation.value.equals
                (lastSent))) {
            sendMark(context, operation.value, userId, callback);
        } else {
            // A skipped send still completes the callback, with an empty receipt.
            callback.onReceiptReady(new JsonObject());
        }
    }

    /**
     * Elimina tanto el alias del usuario como los datos biométricos.
     */
    public static void clearStoredData(MacroAppCompatActivity activity, boolean
            dismissedEnrollment, final ReceiptCallback callback) {
        // Removes the saved biometric data, user name and alias; the enrollment-message flag set
        // by suppressEnrollmentMessage is cleared only when dismissedEnrollment is true.
        final AppSessionStore.PreferencesSessionStore sessionStore =
                new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        MultiprocessPreferences.getPreferences(sessionStore.ctx).remove("biometric_data");
        MultiprocessPreferences.getPreferences(sessionStore.ctx).remove("user_name_saved");
        MultiprocessPreferences.getPreferences(sessionStore.ctx).remove("user_alias_saved");
        if (dismissedEnrollment) {
            MultiprocessPreferences.getPreferences(sessionStore.ctx).remove("do_not_show_enrollment_msg");
        }
        // The keys are only deleted from API 23 on, the level that showFingerprintDialog requires
        // before it creates them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeystoreCrypto.deleteKey(ALIAS_AES_WITH_AUTH);
            KeystoreCrypto.deleteKey(ALIAS_AES_WITHOUTH_AUTH);
        }

        // Completion is reported through resumePendingMark, which first resends any earlier failed
        // mark; the delete operation itself is handed to the result adapter, not sent here.
        resumePendingMark(activity, FingerprintOperation.DELETE_FINGERPRINT, callback);
    }

    /**
     * Devuelve los datos biométricos guardados.
     */
    public static String getBiometricData() {
        final AppSessionStore.PreferencesSessionStore sessionStore =
                new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());

        return MultiprocessPreferences.getPreferences(sessionStore.ctx).getString("biometric_data", null);
    }

    /**
     * Si encuentra un evento de huella de alta/baja pendiente, lo envía.
     */
    public static void resumePendingMark(Context context, FingerprintOperation catuCallbackReceptor,
                                  ReceiptCallback callback) {
        // The adapter receives the requested operation and the caller's callback; it is completed
        // either by the retry send or directly with null.
        ActivityResultAdapter resultAdapter = new
                ActivityResultAdapter(catuCallbackReceptor, context, callback);

        String opId = MultiprocessPreferences.getPreferences(ApplicationContext
                .getAppContext()).getString(RETRY_MARK_OP_ID, null);
        String opType = MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                .getString(RETRY_MARK_TYPE, null);

        // Both retry keys must be present. A successful send removes only the op id key, so a
        // leftover type on its own leads to the else branch, which clears both keys.
        if (!TextUtils.isEmpty(opId) && !TextUtils.isEmpty(opType)) {
            sendMark(context, opType, opId, new ActivityCallback(resultAdapter));
        } else {
            MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                    .remove(RETRY_MARK_OP_ID);
            MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                    .remove(RETRY_MARK_TYPE);
            resultAdapter.onResult(null);
        }
    }

    /**
     * Envía la marca de alta/baja de huella para el usuario indicado.
     */
    public static void sendMark(@NonNull Context context, final @NonNull String operationId,
                                 final @NonNull String userId,
                                 final @NonNull ReceiptCallback callback) {
        // The device is identified by brand, model, channel mnemonic and the stored uuid, which is
        // an empty string when it is missing.
        BiometricDevice biometricDevice = new BiometricDevice();
        biometricDevice.brand = Build.BRAND;
        ChannelElement channelElement = new ChannelElement();
        channelElement.putValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper
                .getChannelMnemonic());
        biometricDevice.channel = channelElement;
        biometricDevice.model = Build.MODEL;

        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(context);
        biometricDevice.universalIdentifier = MultiprocessPreferences.getPreferences(sessionStore.ctx)
                .getString("uuid", "");

        Customer customer = new Customer();
        customer.setTokenValue(BanelcoSessionHelper.getTokenValue());
        GenericParamsBuilder genericParams = new GenericParamsBuilder();
        CommonHelpers.sendErrorPayload("type",
                "java.lang.String", genericParams, "/generic/eventType");
        // The operation code, "A" or "B", is sent as the event type; the user id goes in the
        // request header.
        genericParams.putValue("generic.eventType", operationId);
        RequestHeader executingOperatorBody = new RequestHeader(userId);
        ApiRequest message = new BiometricDeviceRequest(biometricDevice, customer,
                genericParams, executingOperatorBody).buildMessage(
                "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI");

        ReceiptCallback sendMarkCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                // Recording the pair lets applyOperation skip an identical later send. As in the
                // registered branch of onError, the retry op id is removed, so resumePendingMark
                // does not send the mark again.
                MultiprocessPreferences.getPreferences(ApplicationContext
                        .getAppContext()).putString(LAST_MARK_IN_PROFILING, operationId);
                MultiprocessPreferences.getPreferences(ApplicationContext
                        .getAppContext()).putString(LAST_OP_ID_MARK_IN_PROFILING, userId);
                MultiprocessPreferences.getPreferences(ApplicationContext
                        .getAppContext()).remove(RETRY_MARK_OP_ID);
                callback.onReceiptReady(receipt);
            }

            @Override
            public void onError(JsonObject errorReceipt) {
                // Si no hay datos biométricos en el servidor, la marca se da por registrada.
                if (!"DATOS_BIOMETRICOS_INEXISTENTES".equals(MacroUtils
                        .getErrorCode(errorReceipt))) {
                    // Any other error stores the pair for retry and drops the last accepted code,
                    // so neither resumePendingMark nor applyOperation treats the mark as done.
                    MultiprocessPreferences.getPreferences(ApplicationContext
                            .getAppContext()).putString(RETRY_MARK_OP_ID, userId);
                    MultiprocessPreferences.getPreferences(ApplicationContext
                            .getAppContext()).putString(RETRY_MARK_TYPE, operationId);
                    MultiprocessPreferences.getPreferences(ApplicationContext
                            .getAppContext()).remove(LAST_MARK_IN_PROFILING);
                } else {
                    MultiprocessPreferences.getPreferences(ApplicationContext
                            .getAppContext()).putString(LAST_MARK_IN_PROFILING, operationId);
                    MultiprocessPreferences.getPreferences(ApplicationContext
                            .getAppContext()).putString(LAST_OP_ID_MARK_IN_PROFILING, userId);
                    MultiprocessPreferences.getPreferences(ApplicationContext
                            .getAppContext()).remove(RETRY_MARK_OP_ID);
                }
                // The caller sees the error in both branches, even when the mark is counted as
                // registered.
                callback.onError(errorReceipt);
            }
        };

        // The request is sent asynchronously, and the preferences change only once the response
        // arrives, so a call made before then still sees the old pairs.
        BSRequestManager.sendRequestAsync(message, sendMarkCallback);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void showFingerprintDialog(MacroAppCompatActivity activity, String password, final
    RescueActionListener listener) {
        final AppSessionStore.PreferencesSessionStore sessionStore =
                new AppSessionStore.PreferencesSessionStore(activity);

        // Creates the key without auth (flag false) and the key with auth (flag true) before
        // asking for ciphers.
        KeystoreCrypto.createKey(ALIAS_AES_WITHOUTH_AUTH, false);
        KeystoreCrypto.createKey(ALIAS_AES_WITH_AUTH, true);
        // Two separate encrypt ciphers come from the non-auth key, one for the alias and one for
        // the user name; the auth-key cipher encrypts the credentials.
        Cipher cipher = KeystoreCrypto.getEncryptCipher(ALIAS_AES_WITH_AUTH);
        Cipher cipher2 = KeystoreCrypto.getEncryptCipher(ALIAS_AES_WITHOUTH_AUTH);
        Cipher cipher3 = KeystoreCrypto.getEncryptCipher(ALIAS_AES_WITHOUTH_AUTH);

        // Activa la autenticación biométrica
        if (cipher != null && cipher2 != null && cipher3 != null) {
            // If the dialog is already showing, nothing happens and the listener is not called.
            if (activity.getFragmentManager().findFragmentByTag(TAG_FINGERPRINT_DIALOG) == null) {
                FingerprintDialog biometricFragment = new FingerprintDialog();
                // The auth-key cipher is both wrapped for the dialog and passed as cipherWithAuth,
                // so the credentials are encrypted with the same instance the dialog was given.
                FingerprintManagerCompat.CryptoObject crypto = new FingerprintManagerCompat
                        .CryptoObject(cipher);
                AuthFlowCallback callback = new AuthFlowCallback(listener, password, activity,
                        cipher2, sessionStore, cipher3, cipher);
                biometricFragment.mCallback = callback;
                biometricFragment.mCryptoObject = crypto;
                FragmentManager fragmentManager = activity.getFragmentManager();
                biometricFragment.show(fragmentManager, "FingerprintDialog");
            }
        } else {
            // Si salió algo mal creando los ciphers.
            listener.onFirstAction();
        }
    }

    public static void suppressEnrollmentMessage() {
        AppSessionStore.PreferencesSessionStore sessionStore =
                new AppSessionStore.PreferencesSessionStore(ApplicationContext
                        .getAppContext());
        MultiprocessPreferences.getPreferences(sessionStore.ctx).putBoolean("do_not_show_enrollment_msg", true);
    }
}
