/*
 * Kotlin function object that, given an Error, hides the fragment's loading indicator and shows a
 * non-cancelable alert with the invalid-authentication message. The retry button calls the
 * activity's onBackPressed, and the cancel button finishes the activity. Returns Unit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.ValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidCredentialsHandler
extends Lambda
implements Function1 {
    public final ValidateCredentialsFragment fragment;

    public InvalidCredentialsHandler(ValidateCredentialsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // Throws if the argument is null, and the cast throws ClassCastException for any argument
        // that is not an Error.
        Intrinsics.checkNotNullParameter((Error) o, "it");
        this.fragment.hideLoading();
        // setCancelable(false) stops the back key and outside touches from dismissing the alert,
        // so the user must press one of the two buttons.
        new AlertDialog.Builder(this.fragment.requireActivity()).setCancelable(false).setMessage(R.string.auth_invalida).setPositiveButton(R.string.btn_reintentar, (dialogInterface, which) -> onRetryClick(this.fragment, dialogInterface, which)).setNegativeButton(R.string.btn_cancelar, (dialogInterface, which) -> onCancelClick(this.fragment, dialogInterface, which)).show();
        return Unit.INSTANCE;
    }

    /**
     * Retry only calls onBackPressed on the host activity. requireActivity throws if the fragment
     * is no longer attached when the button is pressed.
     */
    public static final void onRetryClick(ValidateCredentialsFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    public static final void onCancelClick(ValidateCredentialsFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }
}
