/*
 * Defines the analytics vocabulary for the money-transfer flow. Step keys and tag enums hold fixed
 * name/value string pairs, and the Companion helpers map app values such as account types,
 * contacts, amounts and screens onto those tags. trackEvent logs the slider-access step with an
 * operation tag and a position tag chosen for the screen. The WhenMappings tables turn enum
 * ordinals into case numbers, so reordering ScreenPosition, AccountType or the wallet-button enum
 * without updating them changes which case each constant reaches.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.custom.welcome.WelcomeActivity;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MoneyTransferTracking {
    /**
     * The one shared helper instance. Its constructor ignores the marker argument, so null is
     * passed.
     */
    @NotNull
    public static final TrackingActions Companion = new TrackingActions(null);

    public enum MoneyTransferStep implements StepKey {
        MODO_SLIDER_ACCESS("modo_slider"),
        CONTACT_SELECTED("envio_dinero_busqueda_contacto"),
        AUTH_REQUIRED("envio_dinero_ingreso_clave"),
        NEW_CONTACT("envio_dinero_crear_contacto"),
        UNAVALIABLE_CONTACT("envio_dinero_contacto_no_registrado_modo"),
        INVITE("envio_dinero_enviar_invitacion_modo"),
        CONFIRMATION("envio_dinero_confirmacion"),
        SUCCESS("envio_dinero_exitoso"),
        ERROR("envio_dinero_error");
        @NotNull
        public final String tag;

        MoneyTransferStep(String stepTag) {
            this.tag = stepTag;
        }

        @Override
        @NotNull
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * All six constants share the tag name "op" and differ only in their value.
     */
    public enum OperationTag implements TagProvider {
        ENVIA("op", "Envia"),
        PEDI("op", "Pedi"),
        PAGA("op", "Paga"),
        MAP("op", "Mapa"),
        PROMOS("op", "Promos"),
        DASHBOARD("op", "Dashboard");
        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        OperationTag(String tagNameText, String tagValueText) {
            this.tagName = tagNameText;
            this.tagValue = tagValueText;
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
     * Both constants use the tag name "posicion". Their lowercase values differ from the
     * capitalized "posicion" values that trackEvent builds for ScreenPosition.
     */
    public enum PositionTag implements TagProvider {
        HOME("posicion", "home"),
        INTERNAL("posicion", "interno");
        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        PositionTag(String tagNameText, String tagValueText) {
            this.tagName = tagNameText;
            this.tagValue = tagValueText;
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

    public enum OriginTag implements TagProvider {
        /**
         * The value of USER_CONTACT, "CA", equals the value of AccountTag.SAVING, but the two are
         * told apart by their tag names, "origen" and "cuenta".
         */
        FRECUENT_CONTACT("origen", "CF"),
        NOT_REGISTRED("origen", "NR"),
        USER_CONTACT("origen", "CA");
        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        OriginTag(String tagNameText, String tagValueText) {
            this.tagName = tagNameText;
            this.tagValue = tagValueText;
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

    public enum AccountTag implements TagProvider {
        SAVING("cuenta", "CA"),
        CURRENT("cuenta", "CC");
        @NotNull
        public final String tagName;
        @NotNull
        public final String tagValue;

        AccountTag(String tagNameText, String tagValueText) {
            this.tagName = tagNameText;
            this.tagValue = tagValueText;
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
     * Chosen by trackEvent's lookup: WELCOME gives "Home", GLOBAL_POSITION gives "Consolidada" and
     * DASHBOARD gives "Dashboard".
     */
    public enum ScreenPosition {
        WELCOME,
        GLOBAL_POSITION,
        DASHBOARD
    }

    public static final class TrackingActions{
        /**
         * The marker parameter is ignored; its only role is to be passed in, and Companion passes
         * null.
         */
        public TrackingActions(DefaultConstructorMarker defaultConstructorMarker) {

        }


        /**
         * Maps by ordinal: 0 gives SAVING, 1 gives CURRENT, and null gives null. Any further
         * AccountType constant throws UnexpectedStateException, so a new account type needs its
         * own branch here.
         */
        public final TagProvider toAccountTag(AccountType accountType) {
            if (accountType == null) {
                return null;
            }
            int ordinal = accountType.ordinal();
            if (ordinal == 0) {
                return AccountTag.SAVING;
            }
            if (ordinal == 1) {
                return AccountTag.CURRENT;
            }
            throw new UnexpectedStateException();
        }

        public final TagProvider toPositionTag(boolean isHome) {
            return isHome ? PositionTag.HOME : PositionTag.INTERNAL;
        }

        /**
         * A ContactAvatarItem whose isSuggested is Boolean.TRUE gives FRECUENT_CONTACT, and any
         * other ContactAvatarItem gives USER_CONTACT. Anything else gives NOT_REGISTRED, including
         * null, since instanceof is false for null.
         */
        public final OriginTag toOriginTag(ContactInfo2 contactInfo) {
            ContactAvatarItem contactAvatarItem;

            boolean isAvatarItem = contactInfo instanceof ContactAvatarItem;
            if (isAvatarItem) {
                contactAvatarItem = (ContactAvatarItem) contactInfo;
            } else {
                contactAvatarItem = null;
            }
            // areEqual compares without unboxing, so a null isSuggested counts as not suggested
            // instead of throwing.
            boolean isSuggestedContact = contactAvatarItem != null ? Intrinsics.areEqual(contactAvatarItem.isSuggested, Boolean.TRUE) : false;

            return isSuggestedContact ? OriginTag.FRECUENT_CONTACT : isAvatarItem ? OriginTag.USER_CONTACT : OriginTag.NOT_REGISTRED;
        }

        /**
         * The value is the amount's String.valueOf form: for example, 1500 becomes "1500.0". A
         * null amount gives no tag at all.
         */
        public final TagProvider toAmountTag(Double amount) {
            if (amount != null) {
                return new ResultField("monto", String.valueOf(amount.doubleValue()));
            }
            return null;
        }
        @JvmStatic
        public final void trackEvent(@NotNull Context ctx, @NotNull OperationTag op, @NotNull ScreenPosition position) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(op, "op");
            Intrinsics.checkNotNullParameter(position, "position");
            // Traced: GLOBAL_POSITION has ordinal 1, the table maps it to case 2, the first test
            // (not 1) passes, and the second (not 2) fails, so the tag is "Consolidada". An
            // ordinal left at 0 would put null into the tag array.
            AnalyticsHelper.Companion.logEvent(ctx, MoneyTransferStep.MODO_SLIDER_ACCESS, new TagProvider[]{op, WhenMappings.$EnumSwitchMapping$0[position.ordinal()] != 1 ? WhenMappings.$EnumSwitchMapping$0[position.ordinal()] != 2 ? WhenMappings.$EnumSwitchMapping$0[position.ordinal()] != 3 ? null : new ResultField("posicion", "Dashboard") : new ResultField("posicion", "Consolidada") : new ResultField("posicion", "Home")});
        }

        public static final class WhenMappings {
            /**
             * Indexed by ScreenPosition ordinal and read by trackEvent to pick the position case.
             */
            public static final int[] $EnumSwitchMapping$0;
            /**
             * Maps AccountType ordinals 0 and 1 to cases 1 and 2.
             */
            public static final int[] $EnumSwitchMapping$1;
            public static final int[] $EnumSwitchMapping$2;

            static {
                // Sized from values(), so every ordinal has a slot. A slot that is never set keeps
                // 0, which matches none of the cases.
                int[] positions = new int[ScreenPosition.values().length];
                positions[0] = 1;
                positions[1] = 2;
                positions[2] = 3;
                $EnumSwitchMapping$0 = positions;
                int[] accountTypes = new int[AccountType.values().length];
                accountTypes[0] = 1;
                accountTypes[1] = 2;
                $EnumSwitchMapping$1 = accountTypes;
                // Only WalletButton ordinals 8, 7, 4, 2 and 3 get cases 1 to 5; every other ordinal
                // stays 0.
                int[] welcomeScreens = new int[WelcomeActivity.WalletButton.values().length];
                welcomeScreens[8] = 1;
                welcomeScreens[7] = 2;
                welcomeScreens[4] = 3;
                welcomeScreens[2] = 4;
                welcomeScreens[3] = 5;
                $EnumSwitchMapping$2 = welcomeScreens;
            }
        }
    }
}
