/*
 * Static helpers for a FIDO biometric liveness flow, kept in a companion object and mostly marked
 * @JvmStatic so Java code can call them as class methods. They build and strip a prefixed
 * identification string, create a FidoContextRequired, register a biometric face, pick an
 * authenticator set by aaid, and check for or prompt for a device screen lock. Shared state lives
 * in outside holders: FidoSession.isRegister, attempt counters stored under each attempt enum's
 * string form, and FidoLivenessFragment.fidoContextRequired. buildFlowParams reads that context,
 * so it must already hold a $AutoValue_FidoContextRequired. resetAttemptCounters zeroes the same
 * mismatch counters that buildFlowParams uses to decide the last attempt.
 */
package unnamed

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoForgotPassAttempts
import ar.bramevan.custom.challenge.fidosdkliveness.attempts.FidoLoginAttempts
import ar.bramevan.custom.challenge.fidosdkliveness.data.`$AutoValue_FidoContextRequired`
import ar.bramevan.custom.challenge.fidosdkliveness.data.AutoValue_FidoContextRequired
import ar.bramevan.custom.challenge.fidosdkliveness.data.FidoContextRequired
import com.qualevik.fido.client.sdk.model.Authenticator
import java.util.HashMap
import kotlin.jvm.JvmStatic

class FidoHelper {

    companion object {

        @JvmStatic
        fun prefixIdentification(identificationNumber:String,sex: Char): String {
            // Wraps the id as "01" + id + sex, so "12345678" with 'M' gives "0112345678M";
            // stripIdentification reverses this.
            return "01$identificationNumber$sex"
        }

        @JvmStatic
        fun createFidoContext(keyIdentificationFido: String, smType: SmsType): FidoContextRequired {
            return AutoValue_FidoContextRequired(keyIdentificationFido, smType)
        }

        @JvmStatic
        fun stripIdentification(identification:String): String {
            // Drops the two-character prefix and the final sex character, so "0112345678M" gives
            // "12345678"; a three-character input gives "" and anything shorter throws.
            return identification.substring(2, identification.length - 1);
        }

        /**
         *  Checks whether the login biometric key is set.
         */
        @JvmStatic
        fun hasBiometricKey(): Boolean {
            val appContext = ApplicationContext.getContext()
            // The flag is looked up in ConfigProvider under the key held in the
            // login_macro_biometric_key string resource.
            val client = ConfigProvider.getValue(appContext.getString(R.string.login_macro_biometric_key))
            return client.asBoolean()
        }

        @JvmStatic
        fun enableFingerprint() {
            if (!BiometricFaceManager.isRegisteredBiometricFace()) {
                // Nothing happens below API 23, and the registered flag stays unset there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BiometricFaceManager.decryptBiometricFace(ApplicationContext.getContext(), SaveBiometricFaceCallback())
                    // Set as soon as the decrypt call returns, not from SaveBiometricFaceCallback.
                    BiometricFaceManager.setRegisteredBiometricFace(true)
                }
            }
        }

        @JvmStatic
        fun clearSession() {
            // Drops the registration state the shared FIDO session holds for the finished flow.
            FidoSession.isRegister = false
        }

        @JvmStatic
        fun resetAttemptCounters() {
            for (value in MismatchAttemptType.values()) {
                // Mismatch counters go through savePreferenceInt and login counters through
                // setGlobalValue, each keyed by the enum constant's string form.
                AppUtils.savePreferenceInt(value.toString(), 0);
            }
            for (value in LoginAttemptType.values()) {
                AppUtils.setGlobalValue(value.toString(), 0);
            }
        }

        @JvmStatic
        fun findAuthenticatorSet(authenticatorSets:Array<Array<Authenticator>>, aaids: String): Array<Authenticator> {
            // The last set that contains the aaid is returned
            var authenticators: Array<Authenticator> = emptyArray()
            // Sets [[A,B],[C,A]] with aaid A yield [C,A]; if nothing matches, the empty array from
            // above is returned.
            for ( i in authenticatorSets.indices) {
                for (j in authenticatorSets[i].indices){
                    if (authenticatorSets[i][j].aaid == aaids){
                        authenticators = authenticatorSets[i]
                    }
                }
            }
            return authenticators
        }

        @JvmStatic
        fun buildFlowParams(): Map<String, Any> {
            var islastAttempt: Boolean
            var flow = ""
            // The cast throws unless the stored context is a $AutoValue_FidoContextRequired
            // instance.
            if ((FidoLivenessFragment.fidoContextRequired as `$AutoValue_FidoContextRequired`).smType == SmsType.login || (FidoLivenessFragment.fidoContextRequired as `$AutoValue_FidoContextRequired`).smType == SmsType.menuBiometria) {
                // Last attempt means the next mismatch reaches the limit: stored count 2 with a
                // max of 3 gives 2+1 >= 3, which is true.
                islastAttempt = (AppUtils.getIntegerPreference(MismatchAttemptType.notMatchLoginAttempt.toString(), 0) + 1) >= FidoLoginAttempts.loginMaxAttemptsBiometricNotMatch
                flow = when ((FidoLivenessFragment.fidoContextRequired as `$AutoValue_FidoContextRequired`).smType) {
                    SmsType.login -> {
                        AuthFlow.LOGIN.toString()
                    }
                    SmsType.menuBiometria -> {
                        AuthFlow.REGISTRO.toString()
                    }
                    else -> {
                        ""
                    }
                }
            }else if ((FidoLivenessFragment.fidoContextRequired as `$AutoValue_FidoContextRequired`).smType == SmsType.olvidoClave) {
                islastAttempt = (AppUtils.getIntegerPreference(MismatchAttemptType.notMatchForgotPassAttempt.toString(), 0) + 1) >= FidoForgotPassAttempts.forgotPassMaxAttemptsBiometricNotMatch
                flow = AuthFlow.RECUPERO.toString()
            } else {
                islastAttempt = false
            }
            // Callers get exactly two entries: "flow" as a String and "islastAttempt" as a
            // Boolean.
            val parametros = HashMap<String, Any>()
            parametros.put("flow", flow)
            parametros.put("islastAttempt", islastAttempt)
            return parametros
        }

        @JvmStatic
        fun isScreenLockSet(context: Context): Boolean {
            val keyguardManager: KeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // isDeviceSecure exists only from API 23, so older devices fall back to the deprecated
            // keyguard check.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyguardManager.isDeviceSecure
            } else {
                @Suppress("DEPRECATION")
                keyguardManager.isKeyguardSecure
            }
        }

        fun showSettingsDialog(activity: ComponentActivity, listener: OperationCallback5) {
            // The dialog cannot be dismissed by back or an outside tap, so its single button is
            // the only way out.
            AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.fido_screen_lock_fingerprint_video))
                    .setMessage(activity.getString(R.string.fido_screen_lock_description))
                    .setCancelable(false)
                    .setPositiveButton(R.string.fido_screen_lock_go_to_settings) { dialog, id ->
                        dialog.dismiss()
                        activity.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                        // Code 3 with an empty message tells the caller that the user was sent to
                        // the system Settings screen.
                        listener.onError(3, "")
                    }
                    .show()
        }

    }
}
