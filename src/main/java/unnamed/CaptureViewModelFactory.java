package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;

/**
 * Builds the selfie step's CaptureViewModel (whatever modelClass asks for) with its dispatcher:
 * the state comes from the fragment's "rnpParameters" argument and starts at the error step with no
 * popup and no session id, so the first tap on take-selfie asks for a session; FaceValidator runs
 * the effects.
 */
public class CaptureViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    public final Fragment fragment;

    public CaptureViewModelFactory(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        final CaptureViewModel viewModel = new CaptureViewModel();
        final Context context = fragment.requireContext();
        // Throws when the argument is missing, like the fragment's own reads of it.
        final RNPParameters rnpParameters = fragment.requireArguments().getParcelable("rnpParameters");
        final $AutoValue_RNPParameters parameters = ($AutoValue_RNPParameters) rnpParameters;

        ValidationStateWrapper.Builder builder = new ValidationStateWrapper.Builder();
        builder.setStep(UiMessageState.Empty.empty());
        builder.setLabel("");
        builder.user = parameters.respondentUser;
        builder.smType = parameters.smType;
        builder.validateRetries = parameters.retries;
        builder.fronDniToken = parameters.tokenFrontDataCard;
        builder.backDniToken = parameters.tokenBacktDataCard;
        builder.documentType = parameters.documentType;
        final ScanState state = builder.build();

        // The same key and upload address as the document step (DocumentCaptureFragment).
        final FaceValidator validator = new FaceValidator(context.getString(R.string.error_cfi),
                "", context.getString(R.string.dni_url_upload_document_images));
        viewModel.setDispatcher(new EventDispatcher<>(validator, state));
        return (T) viewModel;
    }
}
