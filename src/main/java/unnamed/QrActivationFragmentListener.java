package unnamed;

import android.view.View;
import ar.bramevan.MacroAppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error end of a QR activation started from QrActivationFragment: the loading view gives way to the
 * details again and the host shows the error.
 */
public final class QrActivationFragmentListener implements Function1<CmmException, Unit> {
    public final QrActivationFragment fragment;

    public QrActivationFragmentListener(QrActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CmmException error) {
        fragment.activando = false;
        if (fragment.binding != null) {
            fragment.binding.loadingView.setVisibility(View.GONE);
            fragment.binding.detailsQr.setVisibility(View.VISIBLE);
        }
        if (fragment.getActivity() instanceof MacroAppCompatActivity) {
            ((MacroAppCompatActivity) fragment.getActivity()).showCmmError(error.cmmError, false);
        }
        return Unit.INSTANCE;
    }
}
