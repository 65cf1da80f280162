package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Download of the account QR PDF, launched in the fragment's lifecycle scope once storage may be
 * written: the generated file is copied to Downloads as "macro-QR-<timestamp>.pdf", the loading view
 * goes away and the user is told the outcome.
 */
public final class DownloadPdfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final QrPaymentFragment fragment;

    public DownloadPdfCoroutine(QrPaymentFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        int message;
        try {
            QrPaymentFragment.copyToDownloads(fragment, "QR", true);
            message = R.string.message_pdf_downloaded;
        } catch (Exception e) {
            e.printStackTrace();
            message = R.string.error_saving_pdf;
        }
        fragment.binding.fragmentLoading.setVisibility(android.view.View.GONE);
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
