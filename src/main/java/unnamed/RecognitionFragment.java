/*
 * Base fragment for a camera recognition session whose outcome is a result code plus an Intent.
 * Subclasses supply the layout and start the session. Each onResume calls startRecognition, which
 * reads SmmaParams from the arguments, sets the preview's visibility, and builds a new result
 * intent that carries the params under their broadcast action. It then starts the session and maps
 * a thrown exception to a NoEnrollments or Error status. The result code and intent survive
 * recreation through onSaveInstanceState and onCreateView, and onPause cancels any open dialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.veldenia.smma.param.SmmaParams;
import com.veldenia.video.CameraPreview;
import com.veldenia.vvutils.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RecognitionFragment extends FragmentEventBridge implements
        AbstractApiBuilder.Listener {

    /**
     * Replaced in startRecognition and restored from saved state; the host reads it through
     * getResultIntent.
     */
    public Intent resultIntent;
    public Logger logger = LoggerFactory.getLogger(RecognitionFragment.class);
    public AbstractApiBuilder recognitionSession;
    public ViewGroup overlay;
    public int previewVisibility;
    public ProgressDialog progressDialog;
    /**
     * Stays RESULT_CANCELED until a session finishes with Completed.
     */
    public int resultCode = Activity.RESULT_CANCELED;
    public AlertDialog errorDialog;

    /**
     * An empty arguments bundle is set so getArguments is non-null; the caller must still put
     * SmmaParams under FIELD_NAME before getParams runs.
     */
    public RecognitionFragment() {
        resultIntent = new Intent();
        Bundle args = new Bundle();
        setArguments(args);
    }

    /**
     * Each call also loads the native library through the params, using the current activity, so
     * an attached activity is needed.
     */
    public SmmaParams getParams() {
        final Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        SmmaParams params = args.getParcelable(SmmaParams.FIELD_NAME);
        params.loadNativeLibrary(activity);
        return params;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    public abstract int getLayoutId();
    public abstract void startSession(final SmmaParams smmaParams);

    /**
     * Only Completed maps to RESULT_OK; NoEnrollments, Error and every other status give
     * RESULT_CANCELED.
     */
    public int toResultCode(final SessionStatus status) {
        return status == SessionStatus.Completed ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    /**
     * Records only the result code; the recognizer is unused here and is null on the error paths.
     */
    public void onSessionFinished(final SessionStatus status, final MultiRecognizer recognizer) {
        logger.debug("onRecognitionSessionFinished {} {}", status, null);
        resultCode = toResultCode(status);
    }

    public void startRecognition() {
        SmmaParams params = getParams();
        View view = getView();
        // The preview is shown only when params.hasMode(2) holds. Otherwise it is GONE and takes no
        // layout space.
        previewVisibility = params.hasMode(2) ? View.VISIBLE : View.GONE;
        CameraPreview preview = view.findViewById(R.id.camera_view);
        preview.setVisibility(previewVisibility);
        overlay = view.findViewById(R.id.overlay);
        // A new intent on each start keeps extras from an earlier run from carrying over.
        resultIntent = new Intent();
        resultIntent.setAction(params.broadcastName);
        resultIntent.putExtra(SmmaParams.FIELD_NAME, params);
        try {
            logger.debug("{}: {}", params.getClass().getSimpleName(), params);
            startSession(params);
            recognitionSession = null;
        } catch (final Exception e) {
            logger.error("{}", e);
            // Only the exact message "no users enrolled" reports NoEnrollments; any other
            // exception, including one with a null message, reports Error.
            if (e.getMessage() != null && e.getMessage().equals("no users enrolled")) {
                onSessionFinished(SessionStatus.NoEnrollments, null);
            } else {
                onSessionFinished(SessionStatus.Error, null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        progressDialog = null;
        // Restores what onSaveInstanceState stored, so a recreated fragment still reports the
        // earlier result.
        if (savedInstanceState != null) {
            resultCode = savedInstanceState.getInt("resultCode");
            resultIntent = savedInstanceState.getParcelable("resultIntent");
        }
        return view;
    }

    @Override
    public void onPause() {
        logger.info("onPause");
        super.onPause();
        if (errorDialog != null && errorDialog.isShowing()) {
            logger.info("cancelling error dialog");
            errorDialog.cancel();
        }
        // The progress dialog is cancelled and its reference dropped, while errorDialog keeps its
        // reference after being cancelled.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        logger.trace("_recognitionSession {}", (Object) null);
        logger.trace("getCurrentState {}", (Object) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recognition restarts on every resume, including after a pause, which also rebuilds
        // resultIntent.
        startRecognition();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("resultCode", resultCode);
        outState.putParcelable("resultIntent", resultIntent);
    }

}
