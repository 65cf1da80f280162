package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

/**
 * A frame that knows the frame it was called from.
 */
@SinceKotlin(version = "1.3")
public interface CallerFrame {

    /**
     * Returns the frame that called this one, or {@code null} if there is none.
     */
    @Nullable
    CallerFrame getCallerFrame();

}
