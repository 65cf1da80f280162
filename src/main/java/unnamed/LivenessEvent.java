/*
 * Immutable value carrying a captured liveness image together with the width and height of the
 * preview area. Equality and hashing cover all three fields, so two events with equal data and the
 * same size are equal.
 */
package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.LivenessData;

/**
 * Effect of the selfie capture: decode the captured liveness image at the size of the preview
 * area.
 */
public final class LivenessEvent extends ResultState2.Failure {
    public final LivenessData data;
    public final int viewWidth;
    public final int viewHeight;

    public LivenessEvent(LivenessData data, int viewWidth, int viewHeight) {
        // Data is required because equals and hashCode call its methods without a null check.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public String toString() {
        return "PreparePreview{data=" + data + ", viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LivenessEvent)) {
            return false;
        }
        LivenessEvent that = (LivenessEvent) o;
        return data.equals(that.data) && viewWidth == that.viewWidth && viewHeight == that.viewHeight;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiply by 1000003 and an XOR, in the same order that
        // equals compares them.
        int h = 1000003 ^ data.hashCode();
        h = h * 1000003 ^ viewWidth;
        return h * 1000003 ^ viewHeight;
    }
}
