/*
 * Drives the capture screen for one side of an identity document. It reads the side, a parameter
 * object and a navigator from its arguments, and asks the view model for a session. Once the
 * session id arrives it launches the capture activity. On a successful result it stores that
 * side's token in a rebuilt parameter object and decodes the returned image for the confirm view.
 * Continue then either moves to the back side or uploads both tokens in a multipart POST. Results
 * come back through the view model's LiveData fields to observers set up in onCreateView, and
 * mRnpParameters is the state handed on to the navigator at each step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.id_card.$AutoValue_AutoCaptureSideDataCard;
import ar.bramevan.custom.challenge.toc_rnp.id_card.AutoCaptureSideDataCard;

import cl.toc.labs.autocapture.CameraHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Create instances through newInstance: onCreateView calls equals on documentSide without a null
 * check, so the argument bundle must carry the side.
 */
public class DocumentCaptureFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView; the two places must use
     * the same keys.
     */
    public static final String NAVIGATOR_KEY = "navigator";
    public static final String RNP_PARAMETERS = "rnpParameters";
    /**
     * Flag and status values passed to sendStatistic. Success paths pass STATISTIC_SUCCESS with
     * STATISTIC_STATUS_SUCCESS; showError and onRetriesExhausted pass "S" with
     * STATISTIC_STATUS_ERROR.
     */
    public static final String STATISTIC_STATUS_ERROR = "EE";
    public static final String STATISTIC_STATUS_SUCCESS = "EJ";
    public static final String STATISTIC_SUCCESS = "N";
    public static final String DOCUMENT_SIDE = "documentSide";

    public static final String PREVIEW_DOCUMENT_SIDE = "previewDocumentSide";
    /**
     * Values for documentSide. Any value other than DOCUMENT_SIDE_FRONT falls into the back
     * branches of onCreateView and handleCaptureResult.
     */
    public static final String DOCUMENT_SIDE_FRONT = "front";

    public static final String DOCUMENT_SIDE_BACK = "back";
    /**
     * Values for previewDocumentSide. INI marks the front before any capture, FRONT is set after a
     * front capture and BACK after a back capture; onOptionsItemSelected reads them to choose
     * where Up goes.
     */
    public static final String PREVEW_DOCUMENT_SIDE_INI = "inicializacion";
    public static final String PREVEW_DOCUMENT_SIDE_FRONT = "previewFront";
    public static final String PREVEW_DOCUMENT_SIDE_BACK = "previewBack";
    /**
     * Built in onCreateView. It turns capture results into AutoCaptureSideDataCard objects, and
     * its fragment field is the target of the camera permission request.
     */
    public AutoCaptureResultParser cameraHandler;
    public MacroAppCompatActivity activity;
    /**
     * RNPParameters is immutable here: each capture replaces this field with a rebuilt copy
     * carrying the new token, so no older reference should be kept.
     */
    public RNPParameters mRnpParameters;
    public String documentSide;
    public String previewDocumentSide;
    public RNPNavigator navigator;
    public DniCaptureBinding binding;
    /**
     * Scoped to this fragment through ViewModelProviders, so it outlives configuration changes
     * while the fragment exists.
     */
    public AutocaptureViewModel viewModel;

    /**
     * Lets data-binding layouts pass an int drawable resource id to android:src; the drawable is
     * loaded with the view's own context.
     */
    @BindingAdapter("android:src")
    public static void bindImageSrc(final ImageView imageView, final int resource) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), resource));
    }

    /**
     * Puts all four values in the argument bundle, so they survive the fragment being recreated by
     * the system; navigator and parameters go in as Parcelables.
     */
    public static DocumentCaptureFragment newInstance(
            RNPNavigator navigator, RNPParameters rnpParameters, String documentSide,
            final String previewDocumentSide) {

        Bundle args = new Bundle();
        args.putParcelable(NAVIGATOR_KEY, navigator);
        args.putString(DOCUMENT_SIDE, documentSide);
        args.putParcelable(RNP_PARAMETERS, rnpParameters);
        args.putString(PREVIEW_DOCUMENT_SIDE, previewDocumentSide);
        DocumentCaptureFragment fragment = new DocumentCaptureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Continue action on the confirm view. Only on the back side with both tokens set does it show
     * progress and POST the tokens. Every other case, such as the front side or a missing token,
     * logs a statistic and opens the back side in the front-preview state.
     */
    private void submitDocuments() {
        if (documentSide.equals(DOCUMENT_SIDE_BACK)
                && (($AutoValue_RNPParameters) mRnpParameters).tokenFrontDataCard != null
                && (($AutoValue_RNPParameters) mRnpParameters).tokenBacktDataCard != null) {
            // Shows the shared progress dialog and disables the button; both stay that way until
            // enableCaptureButton runs, for example from onValidateCodeResult or showError.
            disableCaptureButton();
            viewModel.sendStatistic(
                    (($AutoValue_RespondentUser) (($AutoValue_RNPParameters) mRnpParameters).respondentUser).userId,
                    "17553", STATISTIC_SUCCESS, STATISTIC_STATUS_SUCCESS);
            if ((($AutoValue_RNPParameters) mRnpParameters).tokenFrontDataCard != null) {
                // Only SmsType.adhesion logs under statistic_id_smtype; every other smType logs
                // under statistic_id_smtype_nofia.
                if (SmsType.adhesion == (($AutoValue_RNPParameters) mRnpParameters).smType) {
                    AppUtils.logTwoValueEvent(
                            getString(R.string.statistic_id_smtype),
                            getString(R.string.statistic_type_rnp_send_document_downloads));
                } else {
                    AppUtils.logTwoValueEvent(
                            getString(R.string.statistic_id_smtype_nofia),
                            getString(R.string.statistic_type_rnp_send_document_downloads));
                }
                // The form sends the two side tokens, not image data, along with documentType and
                // the R.string.error_cfi value as the apiKey part.
                String apiKey = getString(R.string.error_cfi);
                String uploadUrl = getString(R.string.dni_url_upload_document_images);
                $AutoValue_RNPParameters parameters = ($AutoValue_RNPParameters) mRnpParameters;
                String tokenFrontDataCard = parameters.tokenFrontDataCard;
                String tokenBacktDataCard = parameters.tokenBacktDataCard;
                String documentType = parameters.documentType;
                AutocaptureCallback uploadCallback = new AutocaptureCallback(viewModel);
                // A new client is built for every submission. The timeout values are in milliseconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                        .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                        .readTimeout(10000L, TimeUnit.MILLISECONDS)
                        .build();
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("id_front", tokenFrontDataCard)
                        .addFormDataPart("id_back", tokenBacktDataCard)
                        .addFormDataPart("documentType", documentType)
                        .addFormDataPart("apiKey", apiKey)
                        .build();
                // The call is enqueued, so this method returns at once; the response reaches
                // uploadCallback later, and that callback only holds the view model.
                DynatraceInstrumentation.enqueue(
                        client.newCall(new Request.Builder().url(uploadUrl).post(body).build()),
                        uploadCallback);
            }
        } else {
            viewModel.sendStatistic(
                    (($AutoValue_RespondentUser) (($AutoValue_RNPParameters) mRnpParameters).respondentUser).userId,
                    "17552", STATISTIC_SUCCESS, STATISTIC_STATUS_SUCCESS);
            // Front side: moves on to back capture and records that a front preview exists.
            navigator.showDialog(
                    this, mRnpParameters, DOCUMENT_SIDE_BACK, PREVEW_DOCUMENT_SIDE_FRONT);
        }
    }

    /**
     * Observer for validateCodeReader. It logs the statistic, shows the navigator's simple dialog
     * and dismisses the progress dialog opened by submitDocuments.
     */
    public void onValidateCodeResult(CheckDetailValue validateResult) {
        viewModel.sendStatistic(
                (($AutoValue_RespondentUser) (($AutoValue_RNPParameters) mRnpParameters).respondentUser).userId,
                "17610", STATISTIC_SUCCESS, STATISTIC_STATUS_SUCCESS);
        navigator.showSimpleDialog(DocumentCaptureFragment.this, mRnpParameters);
        enableCaptureButton();
    }

    /**
     * Launches the CameraHandler activity with the view-model session id, the side, the document
     * type and two endpoint strings. The result returns through onActivityResult under
     * INTENT_AUTOCAPTURE_CODE.
     */
    public void startCapture(String sessionResultId) {
        Intent captureActivityIntent = new Intent(getActivity(), CameraHandler.class);
        captureActivityIntent.putExtra("session_id", sessionResultId);
        captureActivityIntent.putExtra("document_side", documentSide);
        captureActivityIntent.putExtra("document_type", (($AutoValue_RNPParameters) mRnpParameters).documentType);
        captureActivityIntent.putExtra("show_flash_button", true);
        captureActivityIntent.putExtra("url_wsac", getString(R.string.url_wsac));
        captureActivityIntent.putExtra("url_lbac", getString(R.string.url_lbac));
        // The same captured event is logged for both sides; only the smType picks the id string.
        if (SmsType.adhesion == (($AutoValue_RNPParameters) mRnpParameters).smType) {
            AppUtils.logTwoValueEvent(
                    getString(R.string.statistic_id_smtype),
                    getString(R.string.statistic_type_f_front_captured_downloads));
        } else {
            AppUtils.logTwoValueEvent(
                    getString(R.string.statistic_id_smtype_nofia),
                    getString(R.string.statistic_type_f_front_captured_downloads));
        }
        startActivityForResult(captureActivityIntent, AutoCaptureResultParser.INTENT_AUTOCAPTURE_CODE);
    }

    /**
     * Runs for resultCode 200. It parses the result and writes its token into the front or back
     * token field, chosen by documentSide. It then decodes the base64 image to a size that matches
     * the view on screen.
     */
    public final void handleCaptureResult(int requestCode, int resultCode, Intent data, Context context) {
        AutoCaptureSideDataCard autoCaptureResult;
        if (documentSide.equals(DOCUMENT_SIDE_FRONT)) {
            previewDocumentSide = PREVEW_DOCUMENT_SIDE_FRONT;
            autoCaptureResult = cameraHandler.toAutoCaptureResult(requestCode, resultCode, data);
            // The token is set through a builder and the rebuilt object replaces mRnpParameters,
            // so submitDocuments later sees both tokens.
            RNPParameters.Builder builder = mRnpParameters.toBuilder();
            String token = (($AutoValue_AutoCaptureSideDataCard) autoCaptureResult).token;
            $AutoValue_RNPParameters.Builder autoValueBuilder = ($AutoValue_RNPParameters.Builder) builder;
            autoValueBuilder.tokenFrontDataCard = token;
            RNPParameters parameters = autoValueBuilder.build();
            mRnpParameters = parameters;
        } else {
            previewDocumentSide = PREVEW_DOCUMENT_SIDE_BACK;
            autoCaptureResult = cameraHandler.toAutoCaptureResult(requestCode, resultCode, data);
            RNPParameters.Builder builder = mRnpParameters.toBuilder();
            String token = (($AutoValue_AutoCaptureSideDataCard) autoCaptureResult).token;
            $AutoValue_RNPParameters.Builder autoValueBuilder = ($AutoValue_RNPParameters.Builder) builder;
            autoValueBuilder.tokenBacktDataCard = token;
            RNPParameters parameters = autoValueBuilder.build();
            mRnpParameters = parameters;
        }
        int imageWidth;
        int imageHeight;
        // On a retake the confirm view is already visible, so the image is decoded to the preview
        // ImageView's size. Otherwise it uses the capture view's width less 32dp on each side and
        // 43% of its height. Example: a captureView of 1080x1500 px where 32dp is 64px gives
        // 1080-64-64 = 952 wide and (int)(1500*0.43f) = 645 high.
        if (binding.confirmView.getVisibility() == View.VISIBLE) {
            imageWidth = binding.previewImageView.getWidth();
            imageHeight = binding.previewImageView.getHeight();
        } else {
            int frameSize = binding.captureView.getWidth();
            int frameSizePixels = AppUtils.dipToPixels(context, 32);
            frameSize -= frameSizePixels;
            frameSize -= frameSizePixels;
            imageWidth = frameSize;
            imageHeight = (int) (binding.captureView.getHeight() * 0.43f);
        }
        // Copied to locals so the lambda keeps fixed references instead of reading the fields when
        // the decode finishes.
        AutocaptureViewModel captureViewModel = this.viewModel;
        Context previewContext = getContext();
        try {
            // The decoded image goes to the view model's onPreviewDecoded with the context taken
            // above. The catch sees only exceptions thrown by decodeAsync itself and posts a
            // message string to the error LiveData.
            Base64BitmapTask.decodeAsync((($AutoValue_AutoCaptureSideDataCard) autoCaptureResult).b64Image,
                    imageWidth, imageHeight,
                    image -> captureViewModel.onPreviewDecoded(previewContext, image));
        } catch (Exception e) {
            captureViewModel.error.postValue(previewContext.getString(2131953036));
        }
    }

    /**
     * Retry after a failed capture. A front failure restarts at the initial front state and a back
     * failure at the back side with the front-preview state; the answer is not read.
     */
    public void onErrorDialogResult(boolean isFront, Object answer) {
        if (isFront) {
            navigator.showDialog(
                    this, mRnpParameters, DOCUMENT_SIDE_FRONT, PREVEW_DOCUMENT_SIDE_INI);
        } else {
            navigator.showDialog(
                    this, mRnpParameters, DOCUMENT_SIDE_BACK, PREVEW_DOCUMENT_SIDE_FRONT);
        }
    }

    /**
     * Pairs with enableCaptureButton, which re-enables the button and dismisses the same singleton
     * progress dialog.
     */
    public final void disableCaptureButton() {
        binding.sacarFotoBtn.setEnabled(false);
        ProgressDialogManager.getInstance().showDialog(getContext());
    }

    public final void enableCaptureButton() {
        binding.sacarFotoBtn.setEnabled(true);
        ProgressDialogManager.getInstance().dismissDialog();
    }

    /**
     * Observer for previewBitmap. It slides from the capture view to the confirm view, and a null
     * bitmap shows the spinner instead of an image. The sacarFotoBtn listener is cleared and the
     * retake and continue listeners are set, so only those two respond here.
     */
    public final void showPreview(Bitmap preview) {
        enableCaptureButton();
        AppUtils.slideViews(binding.captureView, binding.confirmView, false);
        if (preview == null) {
            binding.progressCircular.setVisibility(View.VISIBLE);
            binding.previewImageView.setVisibility(View.GONE);
        } else {
            binding.progressCircular.setVisibility(View.GONE);
            binding.previewImageView.setVisibility(View.VISIBLE);
            binding.previewImageView.setImageBitmap(preview);
        }
        binding.sacarFotoBtn.setOnClickListener(null);
        binding.repetirFotoBtn.setOnClickListener(
                v -> onRetakePhotoClick(this,v));
        binding.continuarBtn.setOnClickListener(
                s -> onContinueClick(this,s));
    }

    /**
     * Logs an error statistic for the current side and shows an error dialog whose answer goes to
     * finishIf(false, answer). With enableButton false the button and progress dialog are left
     * alone, which is why onActivityResult re-enables them itself.
     */
    public final void showError(String error, boolean enableButton) {
        if (documentSide.equals(DOCUMENT_SIDE_BACK)) {
            viewModel.sendStatistic(
                    (($AutoValue_RespondentUser) (($AutoValue_RNPParameters) mRnpParameters).respondentUser).userId,
                    "17553", "S", STATISTIC_STATUS_ERROR);
        } else {
            viewModel.sendStatistic(
                    (($AutoValue_RespondentUser) (($AutoValue_RNPParameters) mRnpParameters).respondentUser).userId,
                    "17552", "S", STATISTIC_STATUS_ERROR);
        }
        MacroAppCompatActivity statusActivity = activity;
        statusActivity.showStatusDialog(
                error, MacroUtils.Severity.ERROR,
                R.string.global_accept, answer -> {
                    statusActivity.finishIf(false,answer);
                });
        if (enableButton) {
            enableCaptureButton();
        }
    }

    /**
     * Observer for retriesAutocapture. It logs an error statistic, closes progress and offers a
     * keep-trying dialog; the answer returns to onErrorDialogResult with the side of the failed
     * capture.
     */
    public final void onRetriesExhausted(CardSide side) {
        String header = getString(R.string.dni_capture_error_reverso);
        viewModel.sendStatistic(
                (($AutoValue_RespondentUser) (($AutoValue_RNPParameters) mRnpParameters).respondentUser).userId,
                "17610", "S", STATISTIC_STATUS_ERROR);
        boolean isFront = true;
        if (CardSide.BACK == side) {
            isFront = false;
            header = getString(R.string.dni_capture_error_anverso);
        }
        enableCaptureButton();
        // The lambda needs an effectively final copy, because isFront is reassigned above.
        boolean finalIsFront = isFront;
        activity.showStatusDialog(
                getString(R.string.dni_code_digitalization_error, header),
                MacroUtils.Severity.ERROR, R.string.label_keep_trying,
                answer -> onErrorDialogResult(finalIsFront, answer));
    }

    /**
     * Only INTENT_AUTOCAPTURE_CODE results are handled. 200 goes to handleCaptureResult; 403 and
     * 430 only re-enable the button, with no message. 407 shows service_unavailable, and every
     * other code shows the generic error. Any exception, including one from parsing a 200 result,
     * is shown with the button re-enabled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AutoCaptureResultParser.INTENT_AUTOCAPTURE_CODE) {
            try {
                switch (resultCode) {
                    case 200:
                        handleCaptureResult(requestCode, resultCode, data, getContext());
                        break;
                    case 403:
                    case 430:
                        enableCaptureButton();
                        break;
                    case 407:
                        showError(getString(R.string.service_unavailable), false);
                        enableCaptureButton();
                        break;
                    default:
                        showError(getString(R.string.error_is), false);
                        enableCaptureButton();
                        break;
                }
            } catch (Exception e) {
                showError(getString(R.string.error_is), true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        viewModel = ViewModelProviders.of(this).get(AutocaptureViewModel.class);

        // Arguments are read before inflation because documentSide picks the icon, help text and
        // caption set just below.
        Bundle arguments = getArguments();

        if (arguments != null) {
            documentSide = arguments.getString(DOCUMENT_SIDE);
            mRnpParameters = requireArguments().getParcelable(RNP_PARAMETERS);
            navigator = requireArguments().getParcelable(NAVIGATOR_KEY);
            previewDocumentSide = requireArguments().getString(PREVIEW_DOCUMENT_SIDE);
        }
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dni_capture, container, false);
        binding.setStepIndex(documentSide.equals(DOCUMENT_SIDE_FRONT)
                ? R.drawable.front_icon : R.drawable.back_icon);
        binding.setHelpText(getString(
                documentSide.equals(DOCUMENT_SIDE_FRONT)
                        ? R.string.dni_help_message_fotocopia : R.string.dni_help_message));
        binding.setImageCaption(getString(
                documentSide.equals(DOCUMENT_SIDE_FRONT)
                        ? R.string.image_caption_dni_front : R.string.image_caption_dni_back));
        activity = (MacroAppCompatActivity) getActivity();
        // Constructed with this fragment; the click handlers later pass cameraHandler.fragment to
        // the permission request.
        cameraHandler = new AutoCaptureResultParser(this);

        AppUtils.slideViews(binding.confirmView, binding.captureView, true);

        // Continue stays inert until showPreview gives it a listener.
        binding.continuarBtn.setOnClickListener(null);
        binding.sacarFotoBtn.setOnClickListener(
                v -> DocumentCaptureFragment.onTakePhotoClick(this,v));

        // An empty session id is handled as an error, re-enabling the button; any other id starts
        // capture.
        Observer<String> captureFinished = s -> {
            if (!s.equals("")) {
                startCapture(s);
            } else {
                showError(getString(R.string.error_is), true);
            }
        };
        Observer<CardSide> retyObserver = this::onRetriesExhausted;
        Observer<CheckDetailValue> validateCodeObserver = this::onValidateCodeResult;
        Observer<String> errorObserver = s -> showError(s, true);
        Observer<Bitmap> previewApp = this::showPreview;
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on the next onCreateView.
        viewModel.sessionId.observe(getViewLifecycleOwner(), captureFinished);
        viewModel.error.observe(getViewLifecycleOwner(), errorObserver);
        viewModel.previewBitmap.observe(getViewLifecycleOwner(), previewApp);
        viewModel.validateCodeReader.observe(getViewLifecycleOwner(), validateCodeObserver);
        viewModel.retriesAutocapture.observe(getViewLifecycleOwner(), retyObserver);
        HelpDialogHandler helpDialogHandler = new HelpDialogHandler(activity, false);
        binding.helpLabel.setOnClickListener(view -> onHelpClick(helpDialogHandler,view));

        return binding.getRoot();
    }

    /**
     * Up navigation. On the front side before any capture it replaces this screen with the
     * document-type fragment. On the back side, unless the front-preview state is set, it reopens
     * the back side. Every other combination returns to the initial front state.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (documentSide.equals(DOCUMENT_SIDE_FRONT)
                        && previewDocumentSide.equals(PREVEW_DOCUMENT_SIDE_INI)) {
                    RnpDocumentTypeFragment fragment = RnpDocumentTypeFragment.newInstance(
                            navigator, mRnpParameters);
                    AppUtils.replaceFragment(
                            requireActivity(), fragment, false);
                } else if (!documentSide.equals(DOCUMENT_SIDE_FRONT)
                        && !previewDocumentSide.equals(PREVEW_DOCUMENT_SIDE_FRONT)) {
                    navigator.showDialog(
                            this, mRnpParameters, DOCUMENT_SIDE_BACK,
                            PREVEW_DOCUMENT_SIDE_FRONT);
                } else {
                    navigator.showDialog(
                            this, mRnpParameters, DOCUMENT_SIDE_FRONT,
                            PREVEW_DOCUMENT_SIDE_INI);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 2002 is the request code the click handlers use. On a grant the button click is replayed so
     * the session request runs now. Any other outcome, including an empty grant array after a
     * cancelled prompt, shows the camera permission error.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 2002 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.sacarFotoBtn.performClick();
        } else {
            showError(getString(R.string.error_permission_CAMERA), false);
        }
    }

    /**
     * Goes ahead only when requestCameraPermission returns true; on false the flow resumes in
     * onRequestPermissionsResult, which clicks the button again once permission is granted. The
     * finally block closes click tracking even if the request throws.
     */
    public static void onTakePhotoClick(final DocumentCaptureFragment fragment, final View view) {
        ClickInstrumentation.onClickStart(view);
        try {
            if (AppUtils.requestCameraPermission(fragment.cameraHandler.fragment, 2002)) {
                fragment.disableCaptureButton();
                fragment.viewModel.requestSession(
                        fragment.getString(R.string.error_cfi),
                        fragment.getString(R.string.dni_capture_error_captura_vuelva_a_intentar));
            }
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Same steps as onTakePhotoClick, wired to the retake button of the confirm view by
     * showPreview.
     */
    public static void onRetakePhotoClick(final DocumentCaptureFragment fragment, final View view) {
        ClickInstrumentation.onClickStart(view);
        try {
            if (AppUtils.requestCameraPermission(fragment.cameraHandler.fragment, 2002)) {
                fragment.disableCaptureButton();
                fragment.viewModel.requestSession(
                        fragment.getString(R.string.error_cfi),
                        fragment.getString(R.string.dni_capture_error_captura_vuelva_a_intentar));
            }
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Action.Clicked);
        }
    }

    /**
     * Wired by showPreview; all decisions about the next step are made in submitDocuments.
     */
    public static void onContinueClick(final DocumentCaptureFragment fragment, final View view) {
        ClickInstrumentation.onClickStart(view);
        try {
            fragment.submitDocuments();
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Action.Clicked);
        }
    }

    public static void onHelpClick(final HelpDialogHandler helpDialogHandler, final View view) {
        ClickInstrumentation.onClickStart(view);
        try {
            helpDialogHandler.show();
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Action.Clicked);
        }
    }

}
