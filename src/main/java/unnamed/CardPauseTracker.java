/*
 * Builds the analytics events for pausing and reactivating a card. The enums supply tag name and
 * value pairs (action, source) and screen tags, and the PauseTracker companion checks its
 * arguments and hands them to AnalyticsHelper. There is no order between calls and no shared state
 * beyond the enum constants.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardPauseTracker {

    /**
     * Acciones de pausado o reactivación de una tarjeta.
     */
    public enum PauseAction implements TagProvider {
        /**
         * Both actions share the tag name "accion" and differ only in value, so a single event
         * carries one action at a time.
         */
        PAUSADO_TARJETA("accion", "pausadoTarjeta"),
        QUITADO_PAUSA("accion", "activacionTarjeta");

        @NotNull
        public final String tagName;

        @NotNull
        public final String tagValue;

        private PauseAction(String tagName, String tagValue) {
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
     * Pantallas del flujo de pausado de tarjetas.
     */

    public enum PauseScreenTag implements StepKey {

        /**
         * Each constant wraps the screen tag string that getTag returns to the analytics layer.
         */
        PAUSADO_TARJETA_INICIO("pausado_tarjetas_inicio"),

        PAUSADO_TARJETA_MODAL("pausado_tarjetas_modal_confirmacion"),

        PAUSADO_EXITOSO("pausado_tarjetas_exitoso"),

        PAUSADO_ERROR("pausado_tarjetas_error");

        @NotNull
        public final String tag;

        private PauseScreenTag(String tag) {
            this.tag = tag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * Origen desde el que se inicia el pausado.
     */
    public enum PauseSource implements TagProvider {
        /**
         * Both sources share the tag name "origen", so the value tells whether the flow began from
         * the menu or from the card detail.
         */
        MENU("origen", "tresPuntos"),
        DETALLE("origen", "detalleTarjeta");

        @NotNull
        public final String tagName;

        @NotNull
        public final String tagValue;

        private PauseSource(String tagName, String tagValue) {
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
     * A single shared instance whose methods are marked JvmStatic, so Java callers can also use
     * them as static calls on CardPauseTracker.
     */
    @NotNull
    public static final CardPauseTracker.PauseTracker Companion = new CardPauseTracker.PauseTracker(null);

    public static final class PauseTracker {
        /**
         * The marker argument is ignored, and Companion passes null for it.
         */
        public PauseTracker(DefaultConstructorMarker marker) {
        }

        /**
         * Every parameter is checked non-null first and fails with the parameter name. The event
         * is always logged under PAUSADO_TARJETA_INICIO, whatever the action, together with the
         * action, card brand and source.
         */
        @JvmStatic
        public final void trackPaused(@NotNull Context ctx, @NotNull CardPauseTracker.PauseAction action, @NotNull CardBrandResolver.CardBrand card, @NotNull CardPauseTracker.PauseSource source) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(card, "card");
            Intrinsics.checkNotNullParameter(source, "source");
            AnalyticsHelper.Companion.logEvent(ctx, CardPauseTracker.PauseScreenTag.PAUSADO_TARJETA_INICIO, action, card, source);
        }

        /**
         * Logs under PAUSADO_ERROR along with the exception and the service name. pauseDuration is
         * wrapped in a TimeToConvertValue and is the only argument that is not null-checked,
         * because it is a primitive int.
         */
        @JvmStatic
        public final void trackPauseError(@NotNull Context ctx, @NotNull CardPauseTracker.PauseAction action, @NotNull CardBrandResolver.CardBrand card, @NotNull CardPauseTracker.PauseSource source, @NotNull CmmException error, @NotNull String serviceName, int pauseDuration) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(card, "card");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(serviceName, "serviceName");
            AnalyticsHelper.Companion.logErrorEvent(ctx, CardPauseTracker.PauseScreenTag.PAUSADO_ERROR, error, serviceName, action, card, source, new TimeToConvertValue(pauseDuration));
        }
    }
}
