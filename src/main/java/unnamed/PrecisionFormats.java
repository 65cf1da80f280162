/*
 * Keeps four per-thread DecimalFormat slots and the assertion status of DurationConverter. The
 * slots are created with no initial value, so get() returns null until a thread sets one.
 */
package unnamed;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public final class PrecisionFormats {

    public static final boolean durationAssertionsEnabled = DurationConverter.class.desiredAssertionStatus();

    @NotNull
    public static final ThreadLocal<DecimalFormat>[] precisionFormats;

    static {
        ThreadLocal[] threadLocals = new ThreadLocal[4];

        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal();
        }

        precisionFormats = threadLocals;
    }

}
