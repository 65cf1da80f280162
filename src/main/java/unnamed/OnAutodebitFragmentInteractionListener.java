/*
 * Callbacks a host implements to receive messages, flags, validation requests, start, finish,
 * retry and cancel events, and key/value results.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface OnAutodebitFragmentInteractionListener {
    void showMessage(@NotNull String title, @NotNull String message);

    void setFlag(@NotNull String key, boolean value);

    boolean isValid(@NotNull String value);

    void onStart2();

    void onFinish();

    void onRetry2();

    void onCancel();

    void onResult(@NotNull String key, @NotNull String value);
}
