/*
 * Each create call returns a fresh ResponseObserver as a ReceiptCallback; the Companion holds no
 * state and ignores its constructor marker.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DefaultCallbackFactory {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @JvmStatic
    @NotNull
    public static final ReceiptCallback create() {
        return new ResponseObserver();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
