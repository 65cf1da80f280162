/*
 * Forwards each detection result to the owner's quad view manager if one is set, updates the
 * message view, then clears the owner's pending items.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ResultListener6 implements ResultCallback6 {

    public final OwnerController owner;

    public ResultListener6(OwnerController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(@NonNull TransformedQuadrilateral result) {
        QuadViewManager quadViewManager = this.owner.quadViewManager;
        if (quadViewManager != null) {
            quadViewManager.onDetectionResult(result);
        }

        if (this.owner.messageView != null) {
            DetectionStatus.Code.from(result.status);
            // With a message view but no statusListener, a NullPointerException is thrown before
            // the view update and before pendingItems is cleared.
            if (this.owner.statusListener == null) {
                throw new NullPointerException();
            }
            this.owner.messageView.update(0);
        }
        this.owner.pendingItems.clear();
    }
}
