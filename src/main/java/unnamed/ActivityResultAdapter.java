package unnamed;

import android.content.Context;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Turns an activity result into a call to BiometricAuthHelper.applyOperation with the stored
 * operation, context and callback.
 */
public final class ActivityResultAdapter implements MacroAppCompatActivity.ResultCallback2 {
    public final BiometricAuthHelper.FingerprintOperation target;
    public final Context context;
    public final ReceiptCallback callback;

    public ActivityResultAdapter(BiometricAuthHelper.FingerprintOperation target, Context context, ReceiptCallback callback) {
        this.target = target;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        BiometricAuthHelper.applyOperation(target, context, callback, result);
    }
}
