/*
 * Shows the QR-payment activation screen: a terms switch, a highlighted terms message, an activate
 * button, a details area and a loading view. All of these are reached through a view binding that
 * exists only between onCreateView and onDestroyView. loadContent wires the listeners and reads
 * the shared AccountViewModel's hasCommerce flag. That flag decides whether the terms container is
 * shown and whether the button starts disabled. Pressing activate sets activando, shows the
 * loading view and asks the view model to continue. It does so through an authentication check or
 * a coroutine, and onResume brings the details back once afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QrActivationFragment extends ContentStateFragment {
    /**
     * Null outside the view's lifetime; every use checks it first and throws an
     * uninitialized-property exception instead of working on a null binding.
     */
    public TycQrBinding binding;
    /**
     * Set when activation starts; the next onResume clears it and swaps the loading view back to
     * the details, so the swap happens once for each activation.
     */
    public boolean activando;
    @NotNull
    public Map<Integer, View> _$_findViewCache;
    @NotNull
    public final Lazy viewModel$delegate;

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is set only here and cleared in onDestroyView; any access while it is unset
        // throws instead of using a null binding.
        TycQrBinding inflated = TycQrBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater,container,false)");
        this.binding = inflated;
        if(inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
        // After this, any late listener or onResume that touches the views throws instead of
        // reaching views of a destroyed layout.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an activation started by this fragment restores the details here; a plain resume
        // leaves the views as they are.
        if(this.activando) {
            this.activando = false;
            TycQrBinding binding = this.binding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.loadingView.setVisibility(View.GONE);
            TycQrBinding binding1 = this.binding;
            if(binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding1.detailsQr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadContent() {
        TycQrBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Listeners are set each time loadContent runs, replacing earlier ones, so repeated loads
        // do not stack handlers.
        binding.acceptSwitch.setOnCheckedChangeListener((button, checked) -> loadContent$lambda$0(this, button, checked));
        TycQrBinding binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView messageTyc = binding1.messageTyc;
        HtmlHighlight.Companion highlighter = HtmlHighlight.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String text = this.getString(R.string.text_check_terms_and_conds);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.text_check_terms_and_conds)");
        String extract = this.getString(R.string.terms_and_conds_extract);
        Intrinsics.checkNotNullExpressionValue(extract, "getString(R.string.terms_and_conds_extract)");
        // The terms sentence is shown with the terms_and_conds_extract part highlighted by
        // HtmlHighlight.
        messageTyc.setText(highlighter.highlightText(context, text, extract));
        TycQrBinding binding2 = this.binding;
        if(binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.messageTyc.setOnClickListener(view -> onTermsClicked(this, view));
        TycQrBinding binding3 = this.binding;
        if(binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding3.btnActivateQr.setOnClickListener(view -> onActivateClicked(this, view));
        TycQrBinding binding4 = this.binding;
        if(binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Loading is hidden and details shown before the commerce check, so both branches below
        // start from the same visible state.
        binding4.loadingView.setVisibility(View.GONE);
        TycQrBinding binding5 = this.binding;
        if(binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding5.detailsQr.setVisibility(View.VISIBLE);
        // hasCommerce is compared with Boolean.TRUE, so null counts as false. With commerce, the
        // terms container shows and the button waits for the switch; otherwise the terms are
        // hidden and the button is enabled at once.
        if(Intrinsics.areEqual(Boolean.TRUE, ((AccountViewModel)this.viewModel$delegate.getValue()).hasCommerce)) {
            TycQrBinding binding6 = this.binding;
            if(binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding6.containerTyC.setVisibility(View.VISIBLE);
            TycQrBinding binding7 = this.binding;
            if(binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding7.btnActivateQr.setEnabled(false);
        } else {
            TycQrBinding binding6 = this.binding;
            if(binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding6.containerTyC.setVisibility(View.GONE);
            TycQrBinding binding7 = this.binding;
            if(binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding7.btnActivateQr.setEnabled(true);
        }

    }

    /**
     * Click entry for the terms message: it reports the view to the click instrumentation and runs
     * loadContent$lambda$1. The finally block reports the click finished even when the handler
     * throws.
     */
    public static void onTermsClicked(QrActivationFragment fragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);

        try {
            loadContent$lambda$1(fragment);
        } finally {
            ClickTracker.onClickFinished(ClickTracker.ClickEvent.Clicked);
        }

    }

    /**
     * Click entry for the activate button, with the same instrumentation pairing as onTermsClicked
     * around loadContent$lambda$2.
     */
    public static void onActivateClicked(QrActivationFragment fragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);

        try {
            loadContent$lambda$2(fragment);
        } finally {
            ClickTracker.onClickFinished(ClickTracker.ClickEvent.Clicked);
        }

    }

    // The activate button is only enabled while the terms switch is checked.
    public static final void loadContent$lambda$0(QrActivationFragment this$0, CompoundButton $noName_0, boolean checked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TycQrBinding binding = this$0.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.btnActivateQr.setEnabled(checked);
    }

    /**
     * Tapping the terms text counts as accepting them. The switch is checked first, which through
     * its listener also enables the activate button if it was unchecked. Then the terms dialog
     * opens with the URL from url_tyc_normativo_qr.
     */
    public static final void loadContent$lambda$1(QrActivationFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TycQrBinding binding = this$0.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.acceptSwitch.setChecked(true);
        FragmentTransaction transaction = this$0.requireActivity().getSupportFragmentManager().beginTransaction();
        TyCDialogFragment.Companion factory = TyCDialogFragment.Companion;
        String url = this$0.getString(R.string.url_tyc_normativo_qr);
        Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_tyc_normativo_qr)");
        // The dialog is added under tag "tyc" rather than replacing anything, so it sits over the
        // current screen.
        transaction.add(factory.newInstance(url, "tyc-cobro-qr", true, false, null), "tyc").commit();
    }

    /**
     * Starts activation: sets activando so onResume can restore the details, swaps the details for
     * the loading view, then hands a QrActivationFragmentListener to the view model path that
     * reports the result.
     */
    public static final void loadContent$lambda$2(QrActivationFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.activando = true;
        TycQrBinding binding = this$0.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.loadingView.setVisibility(View.VISIBLE);
        TycQrBinding binding1 = this$0.binding;
        if(binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding1.detailsQr.setVisibility(View.GONE);
        AccountViewModel viewModel = (AccountViewModel)this$0.viewModel$delegate.getValue();
        QrActivationFragmentListener listener = new QrActivationFragmentListener(this$0);
        if(viewModel == null) {
            throw null;
        }

        Intrinsics.checkNotNullParameter(listener, "listener");
        // Without commerce, the user's authentications and ID type and number feed an
        // authentication check first. With commerce, a coroutine is launched in the view model's
        // scope, so it is cancelled if the view model is cleared.
        if(!viewModel.hasCommerce) {
            UserData userData = viewModel.userData;
            if(userData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userData");
                throw null;
            }

            // The user data must be the AutoValue implementation for this cast to succeed; its
            // fields are read directly.
            $AutoValue_UserData data = ($AutoValue_UserData)userData;
            ArrayList<SUAuthentication> authentications = data.authentications;
            String idTypeMnemonic = data.idTypeMnemonic;
            String idNumber = data.idNumber;
            CommerceRoleCallback callback = new CommerceRoleCallback(viewModel, listener);
            try {
                // Authentication is only requested when the role requires it.
                if(AuthenticationHelper.isStatusTwo("ROL@AltaComQR")) {
                    AuthenticationHelper.checkAuthenticationStatus(authentications, idNumber, idTypeMnemonic, callback);
                } else {
                    // When the role needs no authentication, the callback gets TRUE directly, as
                    // if the check had passed.
                    callback.onSuccess(Boolean.TRUE);
                }
            } catch (Exception e) {
                // Exceptions thrown by the check, or by onSuccess itself, turn into
                // onError(FALSE), so failure still reaches the callback.
                callback.onError(Boolean.FALSE);
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(listener, "errorCmm");
            // EmptyCoroutineContext adds nothing to the scope's own context, and
            // CoroutineStart.DEFAULT schedules the coroutine right away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrActivationCoroutine(viewModel, listener, null));
        }

    }

    @Override
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    public QrActivationFragment() {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        // createViewModelLazy only stores the three producers; the store, extras and factory are
        // requested on first access, so construction needs no attached activity.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }
}
