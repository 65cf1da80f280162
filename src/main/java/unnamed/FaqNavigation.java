/*
 * Logs an analytics event when an FAQ detail is opened. openFaq is reached through the Companion
 * and sends the VER_DETALLE step key with tags for origin, flow name and FAQ id, plus the chosen
 * action. FaqAction constants act as tag providers carrying a tag name and value, and FaqTag
 * constants act as step keys carrying the event tag string.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FaqNavigation {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        @JvmStatic
        public final void openFaq(@NotNull Context ctx, @Nullable String source, @Nullable String flowName, @NotNull String idFaq, @Nullable FaqAction faqAction) {
            // Only ctx and idFaq are checked; source, flowName and faqAction may be null and are
            // passed on unchanged.
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(idFaq, "idFaq");
            AnalyticsHelper.Companion.logEvent(ctx, FaqNavigation.FaqTag.VER_DETALLE, TagProvider.Companion.create("origen", source), TagProvider.Companion.create("nombre_flujo", flowName), TagProvider.Companion.create("nombre_faq", idFaq), faqAction);
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public enum FaqAction implements TagProvider {
        /**
         * All four actions share the tag name tipo_accion, so only the value tells them apart in a
         * logged event.
         */
        ABRIR_PANTALLA("tipo_accion", "abrir_pantalla"),
        ABRIR_LLAMADOR("tipo_accion", "abrir_llamador"),
        FIN_FLUJO("tipo_accion", "finalizar_flujo"),
        ABRIR_MODAL("tipo_accion", "abrir_modal");

        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        private FaqAction(String tagName, String tagValue) {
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

    public enum FaqTag implements StepKey {
        CONSULTA("faqs_consulta"),
        VER_DETALLE("faqs_ver_detalle");

        @NotNull
        public final String tag;

        private FaqTag(String tag) {
            this.tag = tag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }
}
