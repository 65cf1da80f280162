/*
 * Groups fixed string constants into three enums. ScreenData gives each constant a screen name.
 * ScreenType exposes a tag through StepKey, and Origin exposes a name-value tag pair through
 * TagProvider. The outer class holds only an empty companion instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultScreen {
    @NotNull
    public static final ResultScreen.ResultScreenCompanion Companion = new ResultScreen.ResultScreenCompanion((DefaultConstructorMarker)null);

    /**
     * Each constant carries one fixed screen name, read straight from the public field; there is
     * no lookup from a name back to a constant.
     */
    public static enum ScreenData {
        EMPTY_STATE("ingreso_sin_cuentas"),
        SELECT_SOURCE_ACCOUNT("ingreso_cuenta_origen"),
        SELECT_TARGET_ACCOUNT("ingreso_cuenta_destino"),
        INPUT_AMOUNT("ingreso_importe"),
        CONFIRMATION("ingreso_confirmacion"),
        AWAITING("ingreso_barra_progreso"),
        RESULT("ingreso_resultado"),
        INVALID_ACCOUNT("ingreso_cuenta_invalida");

        @NotNull
        public final String screenName;

        private ScreenData(String screenName) {
            this.screenName = screenName;
        }
    }

    public static enum ScreenType implements StepKey {
        LINK_RESULT("ingreso_vinculacion_cuenta"),
        TRANSACTION_RESULT("ingreso_estado");

        @NotNull
        public final String tag;

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }

        private ScreenType(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Both origins share the tag name "origen" and differ only in tagValue, so code telling them
     * apart must read the value.
     */
    public static enum Origin implements TagProvider {
        MAIN_MENU("origen", "menu_lateral"),
        GLOBAL_POSITION("origen", "consolidada");

        @NotNull
        public final String tagName;

        @NotNull
        public final String tagValue;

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

        private Origin(String tagName, String tagValue) {
            this.tagName = tagName;
            this.tagValue = tagValue;
        }
    }

    /**
     * Has no members; the marker parameter is ignored, and Companion is built with null for it.
     */
    public static final class ResultScreenCompanion {
        public ResultScreenCompanion(DefaultConstructorMarker marker) {
        }
    }
}
