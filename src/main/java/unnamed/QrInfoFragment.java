package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.MacroAppCompatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * First content of the account detail's QR tab: a progress indicator while the account's QR is
 * loaded (QrCodeLoadAction in the activity's AccountViewModel scope). The resulting state makes
 * AccountDetailActivity.handleStep swap in the QR, message or activation screen; a service error is
 * shown by the host.
 */
public class QrInfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountViewModel viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        MacroAppCompatActivity host = (MacroAppCompatActivity) requireActivity();
        QrCodeLoadAction action = new QrCodeLoadAction(viewModel, error -> {
            host.runOnUiThread(() -> host.showCmmError(error.cmmError, false));
            return Unit.INSTANCE;
        });
        Function2<CoroutineScope, Continuation<? super Unit>, Object> load = (scope, continuation) -> action.execute(continuation);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, load);
    }
}
