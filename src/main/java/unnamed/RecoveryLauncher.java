/*
 * Sends analytics for the adhesion and recovery flows. The nested enums supply the strings those
 * calls send. deriveBlanqueo and trackScreen forward to Companion, which calls
 * AnalyticsHelper.Companion. logRecoveryStart calls AnalyticsHelper directly. logRecoveryError
 * builds its own Bundle and logs it to FirebaseAnalytics as "errores". RecoveryScreen,
 * RecoveryEvent and RecoveryFlow each give one tag through StepKey. RecoveryOperation,
 * RecoveryDestination, RecoveryReason and BiometricUsage each give a tag name and value pair
 * through TagProvider.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.util.UIMessage;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecoveryLauncher {
    /**
     * This single shared instance carries the bodies of deriveBlanqueo and trackScreen; the static
     * versions delegate to it.
     */
    @NotNull
    public static final RecoveryLauncher.Companion Companion = new RecoveryLauncher.Companion(null);

    @JvmStatic
    public static final void logRecoveryStart(@NotNull Context context, @NotNull RecoveryOperation op) {
        // Every call logs ADHESION_RECU_DNI, so op changes the event's data but never the event
        // chosen.
        AnalyticsHelper.Companion.logEvent(context, RecoveryLauncher.RecoveryEvent.ADHESION_RECU_DNI, op);
    }

    @JvmStatic
    public static final void deriveBlanqueo(@NotNull Context context, @NotNull RecoveryDestination destination, @NotNull RecoveryOperation op, @NotNull RecoveryReason reason, @Nullable BiometricUsage biometria) {
        Companion.deriveBlanqueo(context, destination, op, reason, biometria);
    }

    @JvmStatic
    public static final void trackScreen(@NotNull Context context, @NotNull String screenName) {
        Companion.trackScreen(context, screenName);
    }

    public static final void logRecoveryError(@NotNull Context context, @NotNull RecoveryFlow flow, @Nullable CMMError error) {
        // Each error field is read by casting error to $AutoValue_CMMError. A field is added only
        // when both error and that field are non-null, so a null error gives a bundle with only
        // "flujo".
        Bundle bundle = new Bundle();
        String kind = error != null ? (($AutoValue_CMMError) error).kind : null;
        if (kind != null) {
            bundle.putString("tipo", kind);
        }

        UIMessage message = error != null ? (($AutoValue_CMMError) error).message : null;
        if (message != null) {
            // The message is stored through its toString, not as a resource, so the bundle holds
            // whatever text UIMessage gives.
            bundle.putString("detalle", message.toString());
        }

        String sourceCode = error != null ? (($AutoValue_CMMError) error).sourceCode : null;
        if (sourceCode != null) {
            bundle.putString("codigo", sourceCode);
        }

        String serviceName = error != null ? (($AutoValue_CMMError) error).serviceName : null;
        if (serviceName != null) {
            bundle.putString("nombre_servicio", serviceName);
        }

        // "flujo" is added on every call, taken from the flow's tag; for example, RECU_CLAVE gives
        // "recu_clave".
        bundle.putString("flujo", flow.getTag());
        FirebaseAnalytics.getInstance(context).logEvent("errores", bundle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        public final void deriveBlanqueo(@NotNull Context context, @NotNull RecoveryDestination destination, @NotNull RecoveryOperation op, @NotNull RecoveryReason reason, @Nullable BiometricUsage biometria) {
            // Logs the derivation event with all four tag providers. biometria may be null, so
            // AnalyticsHelper.Companion.logEvent has to accept a null provider.
            AnalyticsHelper.Companion.logEvent(context, RecoveryLauncher.RecoveryEvent.RECU_CLAVE_BLANQUEO_DERIVACION, destination, op, reason, biometria);
        }

        @JvmStatic
        public final void trackScreen(@NotNull Context context, @NotNull String screenName) {
            // The third argument is the simple name of the context's class, so the same screenName
            // logged from two activities carries two different class names.
            AnalyticsHelper.Companion.logScreenView(context, screenName, context.getClass().getSimpleName());
        }
    }

    /**
     * Screen identifiers. Each tag is the constant name in lower case, e.g. RECUPERO_CLAVE_ATM
     * gives "recupero_clave_atm".
     */
    public static enum RecoveryScreen implements StepKey {
        RECUPERO_ADHESION_INICIO("recupero_adhesion_inicio"),
        RECUPERO_INICIO("recupero_inicio"),
        RECUPERO_CLAVE_ATM("recupero_clave_atm"),
        RECUPERO_CLAVE_MAIL("recupero_clave_mail"),
        RECUPERO_CLAVE_BLANQUEO("recupero_clave_blanqueo"),
        RECUPERO_CLAVE_EXITO("recupero_clave_exito"),
        RECUPERO_CLAVE_ERROR("recupero_clave_error"),
        RECUPERO_CLAVE_SELECCION_BIOM_MACRO("recupero_clave_seleccion_biom_macro"),
        RECUPERO_SELECTOR_METODO("recupero_selector_metodo"),
        RECUPERO_CLAVE_VALIDACION_MAIL("recupero_clave_validacion_mail");

        @NotNull
        public final String tag;

        private RecoveryScreen(String tag) {
            this.tag = tag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * Event identifiers passed to AnalyticsHelper.Companion.logEvent. In this class only
     * ADHESION_RECU_DNI and RECU_CLAVE_BLANQUEO_DERIVACION are sent.
     */
    public static enum RecoveryEvent implements StepKey {
        ADHESION_RECU_DNI("adhesion_recu_dni"),
        RECU_CLAVE_INGRESO_DE_USUARIO("recu_clave_ingreso_de_usuario"),
        RECU_CLAVE_ROSTRO_VALIDAR_OK("recu_clave_rostro_validar_ok"),
        RECU_CLAVE_BLANQUEO_EXITOSO("recu_clave_blanqueo_exitoso"),
        RECU_CLAVE_MAIL_VALIDAR_OK("recu_clave_mail_validar_ok"),
        RECU_CLAVE_TOKEN_VALIDAR_OK("recu_clave_token_validar_ok"),
        RECU_CLAVE_BLANQUEO_DERIVACION("recu_clave_blanqueo_derivacion");

        @NotNull
        public final String tag;

        private RecoveryEvent(String tag) {
            this.tag = tag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * Flow identifiers. logRecoveryError stores the chosen flow's tag under "flujo".
     */
    public static enum RecoveryFlow implements StepKey {
        ADHESION_O_RECUPERO("adhesion_o_recupero"),
        RECU_CLAVE("recu_clave"),
        RECU_USUARIO("recu_usuario"),
        ADHESION("adhesion"),
        RECU_CLAVE_O_USUARIO("recu_clave_o_usuario");

        @NotNull
        public final String tag;

        private RecoveryFlow(String tag) {
            this.tag = tag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * Operation tags. Every constant shares the tag name "op" and differs only in its tag value,
     * so exactly one operation goes with each event.
     */
    public static enum RecoveryOperation implements TagProvider {
        RECUPOERO_CLAVE_USUARIO("op", "recupero_clave_usuario"),
        ADHESION("op", "adhesion"),
        RECUPERO_CLAVE("op", "recupero_clave"),
        CON_BIOMETRIA_MACRO("op", "con_biometria_macro"),
        CON_MAIL_TOKEN("op", "con_mail_token");

        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        private RecoveryOperation(String tagName, String tagValue) {
            this.tagName = tagName;
            this.tagValue = tagValue;
        }

        @Override
        @NotNull
        public String getTagName() {
            return this.tagName;
        }

        @Override
        @NotNull
        public String getTagValue() {
            return this.tagValue;
        }
    }

    /**
     * Destination tags named "destino", with either "mail_token" or "atm" as the value;
     * deriveBlanqueo always sends one of them.
     */
    public static enum RecoveryDestination implements TagProvider {
        MAIL_TOKEN("destino", "mail_token"),
        ATM("destino", "atm");

        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        private RecoveryDestination(String tagName, String tagValue) {
            this.tagName = tagName;
            this.tagValue = tagValue;
        }

        @Override
        @NotNull
        public String getTagName() {
            return this.tagName;
        }

        @Override
        @NotNull
        public String getTagValue() {
            return this.tagValue;
        }
    }

    /**
     * Reason tags. All share the name "causa", and each value names one cause for sending the user
     * to the password reset.
     */
    public static enum RecoveryReason implements TagProvider {
        PREFERENCIA_USUARIO("causa", "preferencia_usuario"),
        DNI_INVALIDO("causa", "dni_invalido"),
        FALLA_SDK("causa", "falla_sdk"),
        BLOQUEO_MOTOR("causa", "bloqueo_motor"),
        AMBIENTAL("causa", "ambiental"),
        MAIL_INVALIDO("causa", "mail_invalido"),
        TOKEN_INVALIDO("causa", "token_invalido"),
        SIN_TOKEN("causa", "sin_token");

        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        private RecoveryReason(String tagName, String tagValue) {
            this.tagName = tagName;
            this.tagValue = tagValue;
        }

        @Override
        @NotNull
        public String getTagName() {
            return this.tagName;
        }

        @Override
        @NotNull
        public String getTagValue() {
            return this.tagValue;
        }
    }

    /**
     * Biometric-use tags named "uso_biometria". deriveBlanqueo accepts this as nullable, so an
     * event may carry no biometric tag.
     */
    public static enum BiometricUsage implements TagProvider {
        LECTURA_DNI("uso_biometria", "lectura_dni"),
        REGISTRACION("uso_biometria", "registracion"),
        AUTENTICACION("uso_biometria", "autenticacion");

        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        private BiometricUsage(String tagName, String tagValue) {
            this.tagName = tagName;
            this.tagValue = tagValue;
        }

        @Override
        @NotNull
        public String getTagName() {
            return this.tagName;
        }

        @Override
        @NotNull
        public String getTagValue() {
            return this.tagValue;
        }
    }
}
