/*
 * Scanner overlay that draws detected points on a PointSetView. createOverlayView must run first,
 * because it creates the view that onDisplayablePointsDetected, onScanProgress and clear all use.
 * Detections are shown only when they match the configured detection type. MRTD detection builds
 * the view with an extra count and a color taken from resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.library.R;
import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;
import com.microblink.blinkid.view.viewfinder.points.PointSetView;

public class PointSetOverlayController implements RecognizerOverlayCallbacks {

    @NonNull
    public DetectionType detectionType;
    public PointSetView pointSetView;

    public PointSetOverlayController(@NonNull DetectionType detectionType) {
        this.detectionType = detectionType;
    }

    @Override
    public void onDisplayablePointsDetected(@NonNull final DisplayablePointsDetection displayablePointsDetection) {
        // A detection whose IllIIIIllI field does not equal detectionType is ignored, and the
        // previous points stay shown.
        if(displayablePointsDetection.IllIIIIllI == detectionType) {
            pointSetView.setDisplayablePointsDetection(displayablePointsDetection);
        }
    }

    @Nullable
    @Override
    public View createOverlayView(@NonNull RecognizerRunnerView recognizerRunnerView, @NonNull RecognizerOverlayParams recognizerOverlayParams) {
        Context context = recognizerRunnerView.getContext();
        if (detectionType == DetectionType.MRTD_DETECTION) {
            // Only MRTD_DETECTION uses the five-argument constructor with mb_mrz_point_color;
            // every other type uses the defaults.
            pointSetView = new PointSetView(context, null, recognizerRunnerView.getHostScreenOrientation(), 7, context.getResources().getColor(R.color.mb_mrz_point_color));
        } else {
            pointSetView = new PointSetView(context, null, recognizerRunnerView.getHostScreenOrientation());
        }
        return pointSetView;
    }

    @Override
    public void onScanProgress(int hostScreenOrientation) {
        // Forwards the orientation that the callback receives, so the points are drawn for the
        // current host orientation.
        pointSetView.setHostActivityOrientation(hostScreenOrientation);
    }

    @Override
    public void clear() {
        // Passing null removes the points that are drawn now.
        pointSetView.setDisplayablePointsDetection(null);
    }
}
