/*
 * Forwards each points detection to the owner's detection handler. When the owner has a message
 * view, it also resolves the default detection messages and shows message 0 while the owner's
 * state is set.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;

public class PointsDetectionListener implements DisplayablePointsListener {

    public final OwnerController   owner;


    public PointsDetectionListener(OwnerController   owner) {
        this.owner = owner;
    }

    @Override
    public void onPointsDetected(@NonNull DisplayablePointsDetection pointsDetection) {
        // The handler is called before the message view check, so it runs even when there is no
        // view.
        owner.detectionHandler.onDetection(pointsDetection);
        if ( owner.messageView != null) {
            DetectionMessages.DEFAULT.resolve(pointsDetection.b);
            DetectionMessages.State state = (DetectionMessages.State)  owner.state;
            if (state != null) {
                 owner.messageView.showMessage(0);
            } else {
                throw null;
            }

        }
    }
}
