/*
 * Holds the id, display name and description of the SAETA notification channel as constant
 * strings.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaetaChannelConstants {
    @NotNull
    public static final String CHANNEL_DESCRIPTION = "Tarjeta Virtual SAETA";
    @NotNull
    public static final String SAETA_CHANNEL_NAME = "Notificaciones";
    @NotNull
    public static final String SAETA_CHANNEL_NOTIF = "CHANNEL_SAETA";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Has no members. Its constructor ignores the Kotlin DefaultConstructorMarker argument, so
     * null is passed when the Companion field is created.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
