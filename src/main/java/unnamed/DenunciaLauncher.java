/*
 * Records analytics events for each step of the denuncia flow: start, location choice, abandonment
 * and error. Each event sends a DenunciaTag as its key plus several TagProvider values to
 * AnalyticsHelper.Companion, where each value is an enum constant holding a fixed tag name and tag
 * value. The static startDenuncia logs the start, and the shared Companion instance of
 * DenunciaBuilder offers the other three steps. Nullable tag arguments are passed on as null, not
 * left out of the call.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.communication.$AutoValue_CMMError;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DenunciaLauncher {
    /**
     * Single shared builder instance. Its constructor ignores the marker it receives, so null is
     * passed.
     */
    @NotNull
    public static final DenunciaBuilder Companion = new DenunciaBuilder(null);

    /**
     * Says how the user left the flow. Both constants use the tag name metodo_abandono and differ
     * only in value: arrow_back or boton.
     */
    public enum AbandonoMethod implements TagProvider {
        BACK("metodo_abandono", "arrow_back"),
        CANCEL("metodo_abandono", "boton");

        @NotNull public final String tagName;

        @NotNull public final String tagValue;

        AbandonoMethod(String tagName, String tagValue) {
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

    public static final class DenunciaBuilder {
        /**
         * The marker parameter is never read; it only sets this constructor apart.
         */
        public DenunciaBuilder(DefaultConstructorMarker marker) {}

        /**
         * Checks every non-null parameter, then logs DENUNCIA_ABANDONO. The event carries source,
         * card, the optional ubicacionTag, the screen wrapped in a ScreenNameParameter, and the
         * abandon method, in that order.
         */
        @JvmStatic
        public final void startAbandono(
                @NotNull Context ctx,
                @NotNull DenunciaLauncher.DenunciaSource source,
                @NotNull CardBrandResolver.CardBrand card,
                @Nullable DenunciaLauncher.UbicacionTag ubicacionTag,
                @NotNull String screen,
                @NotNull DenunciaLauncher.AbandonoMethod abortMethod) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(card, "card");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(abortMethod, "abortMethod");
            AnalyticsHelper.Companion.logEvent(
                    ctx,
                    DenunciaLauncher.DenunciaTag.DENUNCIA_ABANDONO,
                    source,
                    card,
                    ubicacionTag,
                    new ScreenNameParameter(screen),
                    abortMethod);
        }

        /**
         * Logs DENUNCIA_ERROR. The service name is read from error.cmmError after a cast to
         * $AutoValue_CMMError, so cmmError must be that class or the cast throws. A null screen is
         * sent as a null parameter instead of a ScreenNameParameter. time is wrapped in
         * TimeToConvertValue, and the required card status goes last.
         */
        @JvmStatic
        public final void startError(
                @NotNull Context ctx,
                @Nullable String screen,
                @NotNull DenunciaLauncher.DenunciaSource source,
                @NotNull CardBrandResolver.CardBrand card,
                @Nullable DenunciaLauncher.UbicacionTag ubicacionTag,
                @Nullable DenunciaLauncher.MotivoTag motivoTag,
                @Nullable DenunciaLauncher.DomicilioTag domicilioTag,
                @NotNull DenunciaLauncher.EstadoTarjetaTag status,
                @NotNull CmmException error,
                int time) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(card, "card");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(error, "error");
            AnalyticsHelper.Companion.logErrorEvent(
                    ctx,
                    DenunciaLauncher.DenunciaTag.DENUNCIA_ERROR,
                    error,
                    (($AutoValue_CMMError) error.cmmError).serviceName,
                    screen != null ? new ScreenNameParameter(screen) : null,
                    source,
                    card,
                    ubicacionTag,
                    motivoTag,
                    domicilioTag,
                    new TimeToConvertValue(time),
                    status);
        }

        /**
         * Logs DENUNCIA_UBICACION. Unlike the abandon and error steps, the screen is sent as an ad
         * hoc tag named consulta_link, built with TagProvider.Companion.create rather than as a
         * ScreenNameParameter. It is sent as null when screen is null.
         */
        @JvmStatic
        public final void startUbicacion(
                @NotNull Context ctx,
                @NotNull DenunciaLauncher.DenunciaSource source,
                @NotNull CardBrandResolver.CardBrand card,
                @Nullable DenunciaLauncher.UbicacionTag ubicacionTag,
                @Nullable DenunciaLauncher.MotivoTag motivoTag,
                @Nullable DenunciaLauncher.DomicilioTag domicilioTag,
                @Nullable String screen) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(card, "card");
            AnalyticsHelper.Companion.logEvent(
                    ctx,
                    DenunciaLauncher.DenunciaTag.DENUNCIA_UBICACION,
                    source,
                    card,
                    ubicacionTag,
                    motivoTag,
                    domicilioTag,
                    screen != null
                            ? TagProvider.Companion.create("consulta_link", screen)
                            : null);
        }
    }

    /**
     * Where the flow was opened from. All three constants share the tag name origen and differ
     * only in value.
     */
    public enum DenunciaSource implements TagProvider {
        MENU_CONSOLIDADA("origen", "tres_puntos"),
        LINK_PAUSADO("origen", "link_pausado"),
        MENU_DETALLE("origen", "menu_detalle_tarjeta");

        @NotNull public final String tagName;

        @NotNull public final String tagValue;

        private DenunciaSource(String tagName, String tagValue) {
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
     * Event keys for the flow, one per step. getTag returns the string that StepKey exposes as the
     * event name.
     */
    public enum DenunciaTag implements StepKey {
        DENUNCIA_INICIO("denuncia_iniciar"),
        DENUNCIA_UBICACION("denuncia_ubicacion"),
        DENUNCIA_ABANDONO("denuncia_abandono"),
        DENUNCIA_EXITO("denuncia_exitoso"),
        DENUNCIA_ERROR("denuncia_error");

        @NotNull public final String tag;

        private DenunciaTag(String tag) {
            this.tag = tag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * Whether the address was correct, sent under the tag name domicilio. It is optional in
     * startError and startUbicacion.
     */
    public enum DomicilioTag implements TagProvider {
        OK("domicilio", "correcto"),
        WRONG("domicilio", "incorrecto");

        @NotNull public final String tagName;

        @NotNull public final String tagValue;

        private DomicilioTag(String tagName, String tagValue) {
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
     * Card status under the tag name estado_tarjeta. startError requires it, and no other method
     * shown sends it.
     */
    public enum EstadoTarjetaTag implements TagProvider {
        HABILITADA("estado_tarjeta", "habilitada"),
        DESHABILITADA("estado_tarjeta", "deshabilitada");

        @NotNull public final String tagName;

        @NotNull public final String tagValue;

        private EstadoTarjetaTag(String tagName, String tagValue) {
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
     * Reason tag under the name motivo. It is optional in startError and startUbicacion.
     */
    public enum MotivoTag implements TagProvider {
        ROBO("motivo", "robo"),
        EXTRAVIO("motivo", "extravio");

        @NotNull public final String tagName;

        @NotNull public final String tagValue;

        private MotivoTag(String tagName, String tagValue) {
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
     * Location tag under the name ubicacion. It may be null in the abandon, error and location
     * steps.
     */
    public enum UbicacionTag implements TagProvider {
        NACIONAL("ubicacion", "nacional"),
        INTERNACIONAL("ubicacion", "internacional");

        @NotNull public final String tagName;

        @NotNull public final String tagValue;

        private UbicacionTag(String tagName, String tagValue) {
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
     * Logs DENUNCIA_INICIO with only source and card. Unlike the other steps, it is a static
     * method on DenunciaLauncher itself rather than on Companion.
     */
    @JvmStatic
    public static final void startDenuncia(
            @NotNull Context ctx,
            @NotNull DenunciaSource source,
            @NotNull CardBrandResolver.CardBrand card) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(card, "card");
        AnalyticsHelper.Companion.logEvent(ctx, DenunciaTag.DENUNCIA_INICIO, source, card);
    }
}
