package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Two callbacks: cancellation, and an error with an int code and a non-null message.
 */
public interface ResultCallback11 {
    void onCancelled();

    void onError(int i, @NotNull String str);
}
