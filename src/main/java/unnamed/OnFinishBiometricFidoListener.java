package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Host of FidoLivenessFragment: onCancelled when the FIDO login or registration went through,
 * onError with the numeric error code and message when it failed.
 */
public interface OnFinishBiometricFidoListener {
    void onCancelled();

    void onError(int i, @NotNull String str);
}
