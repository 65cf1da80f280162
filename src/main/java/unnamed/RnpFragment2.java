/*
 * Hosts the RNP selfie capture screen. It builds the capture view model and binding when its view
 * is created, and it turns activity and permission results into events sent to the view model's
 * sink. It routes validation outcomes to the navigator or back to the calling activity. The
 * navigator and RNPParameters travel in the fragment arguments, so newInstance must be used, and
 * both are read again each time they are needed. onCreateView must run before the result
 * callbacks, which throw while the liveness launcher is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.selfie.AutoValue_LivenessData;
import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.util.UIMessage;

public class RnpFragment2 extends Fragment implements Refreshable2 {
    public static final String NAVIGATOR_KEY = "navigator";
    /**
     * Result code set on the hosting activity before it finishes, in the consolidada branches of
     * onRetry and of the home button.
     */
    public static final int GO_TO_CONSOLIDADA = 20221;
    public LivenessLauncher cameraHandler;
    /**
     * Validation outcome handler passed into SelfieCaptureViewModel. Success navigates back,
     * failure navigates forward, and retry either finishes the activity or logs out.
     */
    public StepCallback2 validationStepListener = new StepCallback2() {
        @Override
        public void onSuccess() {
            RNPNavigator navigator = (RNPNavigator) RnpFragment2.this.requireArguments().getParcelable(RnpFragment2.NAVIGATOR_KEY);
            navigator.navigateBack(RnpFragment2.this);
        }

        @Override
        public void onFailure() {
            RNPNavigator navigator = (RNPNavigator) RnpFragment2.this.requireArguments().getParcelable(RnpFragment2.NAVIGATOR_KEY);
            navigator.navigateForward(RnpFragment2.this);
        }

        @Override
        public void onRetry(Boolean result) {
            RNPParameters parameters = (RNPParameters) RnpFragment2.this.requireArguments().getParcelable("rnpParameters");
            // A consolidada flow whose retry result is false finishes the activity with
            // GO_TO_CONSOLIDADA; every other case logs out through the hosting
            // MacroAppCompatActivity.
            if (SmsType.consolidada == (($AutoValue_RNPParameters) parameters).smType && !result.booleanValue()) {
                RnpFragment2.this.requireActivity().setResult(RnpFragment2.GO_TO_CONSOLIDADA);
                RnpFragment2.this.requireActivity().finish();
                return;
            }
            ((MacroAppCompatActivity) RnpFragment2.this.requireActivity()).logout();
        }
    };
    public SelfieCaptureViewModel gui;

    public static RnpFragment2 newInstance(RNPNavigator navigator, RNPParameters rnpParameters) {
        // Both values are read back later through requireArguments under these keys, so a fragment
        // only has them when it is created here.
        Bundle bundle = new Bundle();
        bundle.putParcelable(NAVIGATOR_KEY, navigator);
        bundle.putParcelable("rnpParameters", rnpParameters);
        RnpFragment2 fragment = new RnpFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the view model to reload by dispatching RefreshRequested to its sink.
     */
    @Override
    public void refresh() {
        ((EventDispatcher) (TypePair<ScanState, ResultState2>) this.gui.sink).dispatch(new RefreshRequested());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AutoValue_LivenessData livenessData;
        LivenessLauncher livenessCaptureHandler = this.cameraHandler;
        // cameraHandler is set in onCreateView, so a result that arrives before then throws
        // NullPointerException through throw null.
        if (livenessCaptureHandler == null) {
            throw null;
        }
        // Only VALIDATE_LIVENESS with RESULT_OK yields liveness data. Anything else is dispatched
        // as a cancelled capture.
        if (requestCode == LivenessLauncher.VALIDATE_LIVENESS && resultCode == Activity.RESULT_OK) {
            livenessData = new AutoValue_LivenessData(intent.getStringExtra("image"), intent.getStringExtra("liveness_token"));
        } else {
            livenessData = null;
        }
        SelfieCaptureViewModel gui2 = this.gui;
        if (livenessData != null) {
            // The preview size trims 32 dp from each side and 64 dp plus 56 dp from the height. If
            // 1 dp were 3 px, a 1080 by 1920 view would give 888 by 1560.
            int width = gui2.binding.captureView.getWidth();
            int margin = (int) AppUtils.dipToPixelsFloat(gui2.ctx, 32);
            int height = (gui2.binding.captureView.getHeight() - ((int) AppUtils.dipToPixelsFloat(gui2.ctx, 64))) - ((int) AppUtils.dipToPixelsFloat(gui2.ctx, 56));
            Point point = new Point(width - margin - margin, height);
            ((EventDispatcher) gui2.sink).dispatch(new PreparePreview(livenessData, point.x, point.y));
            return;
        }
        ((EventDispatcher) gui2.sink).dispatch(new CaptureCancelled());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Enables the options menu so that the home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        CaptureViewModel viewModel = ViewModelProviders.of(this, new CaptureViewModelFactory(this)).get(CaptureViewModel.class);
        CaptureLayoutBinding captureLayoutBinding = (CaptureLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.rnp_selfie_view, viewGroup, false);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The launcher is created before the view model and shared with it; the result callbacks
        // read it from this field.
        this.cameraHandler = new LivenessLauncher(this);
        HelpDialogHandler uiHelper = new HelpDialogHandler(appCompatActivity, true);
        ErrorDialogHelper.ErrorDialogPresenter errorDialogPresenter = new ErrorDialogHelper.ErrorDialogPresenter(this);
        // gui must exist before refresh, the result callbacks and the home button, since all of
        // them read it.
        this.gui = new SelfieCaptureViewModel(getViewLifecycleOwner(), captureLayoutBinding, this.cameraHandler, uiHelper, errorDialogPresenter, this.validationStepListener, viewModel.dispatcher, viewModel.dispatcher.liveState, (MacroAppCompatActivity) getActivity(), (RNPParameters) requireArguments().getParcelable("rnpParameters"));
        this.gui.bind();
        return captureLayoutBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button's behaviour depends on the current validation step: Idle leaves the
        // flow, Success restarts this screen, and any other step asks the navigator to show a
        // dialog.
        if (menuItem.getItemId() == android.R.id.home) {
            RNPNavigator navigator = (RNPNavigator) requireArguments().getParcelable(NAVIGATOR_KEY);
            RNPParameters rnpParameters = (RNPParameters) requireArguments().getParcelable("rnpParameters");
            if (((ValidationStateWrapper) this.gui.liveData.getValue()).step instanceof UiMessageState.Idle) {
                // Consolidada flows return GO_TO_CONSOLIDADA to the calling activity; other flows
                // start WelcomeActivity without finishing this one.
                if (SmsType.consolidada == (($AutoValue_RNPParameters) rnpParameters).smType) {
                    requireActivity().setResult(GO_TO_CONSOLIDADA);
                    requireActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                    getActivity().startActivity(intent);
                }
            } else if (((ValidationStateWrapper) this.gui.liveData.getValue()).step instanceof UiMessageState.Success) {
                if (navigator == null) {
                    throw null;
                }
                // A fresh instance with the same navigator and parameters replaces this one.
                RnpFragment2 fragment = newInstance(navigator, rnpParameters);
                AppUtils.replaceFragment(requireActivity(), fragment, false);
            } else {
                navigator.showDialog(this, rnpParameters, "back", "previewFront");
            }
            // Every home press is consumed here, whatever the step.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LivenessLauncher capture = this.cameraHandler;
        // As in onActivityResult, this needs onCreateView to have run first.
        if (capture == null) {
            throw null;
        }
        // Granted only for VALIDATE_LIVENESS with a non-empty result whose first entry is
        // PERMISSION_GRANTED. The capture button's click is then replayed.
        boolean granted = requestCode == LivenessLauncher.VALIDATE_LIVENESS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        SelfieCaptureViewModel gui2 = this.gui;
        if (granted) {
            gui2.binding.sacarFotoBtn.performClick();
        } else {
            // A denial, an empty result or another request code shows a popup error built from a
            // string resource.
            UIMessage.FromResource message = new UIMessage.FromResource(2131953043);
            ((EventDispatcher) gui2.sink).dispatch(new ShowPopupError(message));
        }
    }
}
