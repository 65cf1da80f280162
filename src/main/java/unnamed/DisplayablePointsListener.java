package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

/**
 * Receives displayable points detections; called on a worker thread.
 */
@WorkerThread
public interface DisplayablePointsListener {

    /**
     * Handles a points detection that can be displayed.
     */
    void onPointsDetected(@NonNull DisplayablePointsDetection displayablePointsDetection);
}
