/*
 * Holds the 1200 by 1200 size for generated QR codes as constants, plus an empty Companion
 * instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * QR generator constants
 */
public final class QrCodeConstants {
    public static final int QR_WIDTH = 1200;
    public static final int QR_HEIGHT = 1200;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Has no members, and its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }

}
