/*
 * Supplies the camera overlay for a document scan. createContainer inflates the default overlay
 * into the recognizer view, wires the back button and creates the icon config. createOverlayView
 * then hands the torch button and icons to a controller, so it depends on createContainer running
 * first. The four result getters build retry dialogs from the strings bundle, which is resolved
 * from resources when none was given. The remaining interface methods do nothing or return empty
 * values.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.fragment.overlay.blinkid.document.DocumentOverlayStrings;
import com.microblink.blinkid.library.R$id;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public class DefaultDocumentOverlay implements BlinkIdScanner {
    @StyleRes
    public int themeResId;

    public DocumentOverlayStrings strings;

    // These views assigned on createContainer() method
    public ImageView torchButton;
    /**
     * Holds the exit and torch icons. It is created in createContainer and read by
     * createOverlayView.
     */
    public SimpleBoxOverlay config;

    public DefaultDocumentOverlay(@NonNull DocumentOverlayStrings strings, @StyleRes int themeResId) {
        this.themeResId = themeResId;
        this.strings = strings;
    }

    @Override
    public ViewGroup createContainer(@NonNull Activity activity, @NonNull RecognizerRunnerView recognizerRunnerView) {
        this.config = new SimpleBoxOverlay(activity, themeResId);

        // When no strings are given, they are resolved from the library's resources with this
        // activity.
        if (strings == null) {
            StringResolver<DocumentOverlayStrings.b, DocumentOverlayStrings.b.a> DocumentOverlayStringsResolver = new DocumentOverlayStrings.b(activity);
            strings = new DocumentOverlayStrings(DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.NOT_MATCHING_SIDES_TITLE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.NOT_MATCHING_SIDES_MESSAGE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.DATA_MISMATCH_TITLE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.DATA_MISMATCH_MESSAGE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.UNSUPPORTED_DOC_TITLE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.UNSUPPORTED_DOC_MESSAGE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.RECOGNITION_TIMEOUT_TITLE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.RECOGNITION_TIMEOUT_MESSAGE), DocumentOverlayStringsResolver.getString(DocumentOverlayStrings.b.a.RETRY_BUTTON));
        }

        // attachToRoot is false because the view is added explicitly to the recognizer view's
        // inner container below.
        final ViewGroup cameraOverlay = (ViewGroup) activity.getLayoutInflater().inflate(BlinkIdLayouts.defaultCameraOverlayLayout, recognizerRunnerView, false);
        this.torchButton = cameraOverlay.findViewById(R$id.defaultTorchButton);

        final ImageView buttonClose = cameraOverlay.findViewById(R$id.defaultBackButton);
        buttonClose.setImageDrawable(config.exitScanIcon);
        // The back button uses the config's exit icon and a listener bound to this activity.
        buttonClose.setOnClickListener(new BackOnClickListener(activity));

        recognizerRunnerView.IIllllllll.addView(cameraOverlay);
        JsonUtils.applyScanSource(recognizerRunnerView, ScanSource.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);
        return cameraOverlay;
    }

    @Override
    @NonNull
    public OverlayController createOverlayView(@NonNull RecognizerRunnerView recognizerRunnerView) {
        OverlayController controller = new OverlayController();
        // createContainer must have run first, since config and torchButton are read here.
        controller.configure(torchButton, recognizerRunnerView, config.torchOffIcon, config.torchOnIcon);
        return controller;
    }

    @Override
    @NonNull
    public RetryDialogContent getScanResult() {
        // All four dialogs share strings.l as their third argument and differ only in the first
        // two.
        return new RetryDialogContent(strings.h, strings.i, strings.l);
    }

    @Override
    @NonNull
    public RetryDialogContent getPrimaryResult() {
        return new RetryDialogContent(strings.d, strings.e, strings.l);
    }

    @Override
    @NonNull
    public RetryDialogContent getSecondaryResult() {
        return new RetryDialogContent(strings.j, strings.k, strings.l);
    }

    @Override
    @NonNull
    public RetryDialogContent getFinalResult() {
        return new RetryDialogContent(strings.f, strings.g, strings.l);
    }

    /**
     * The scanner controls from here on are no-ops. Elapsed time is always 0 and error info is
     * always null.
     */
    @Override
    public void setFlashEnabled(boolean enable) { }

    @Override
    public void setSoundEnabled(boolean enable) { }

    @Override
    public void setErrorListener(@NonNull ValidationError onError) { }

    @Override
    public void setCallback(@NonNull DocumentScanStatus scanCallback) { }

    @Override
    public void finishRecognition() { }

    @Override
    public void startRecognition() { }

    @Override
    public void pauseRecognition() { }

    @Override
    public void resumeRecognition() { }

    @Override
    public void stopRecognition() { }

    @Override
    public void resetRecognition() { }

    @Override
    public void setOrientation(int orientation) { }

    @Override
    public long getElapsedTime() { return 0L; }

    @Override
    public void setVibrationEnabled(boolean enabled) { }

    @Override
    public void setAutoFocus(boolean enable) { }

    @Override
    @Nullable
    public DocumentScanner getErrorInfo() { return null; }
}
