/*
 * Success state that carries liveness data, an optional bitmap and a validating flag, with value
 * equality over all three. The constructor rejects a null livenessData, which lets equals and
 * hashCode call its methods without null checks. bitmap may be null, and both equals and hashCode
 * handle that case explicitly.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import ar.bramevan.custom.challenge.toc_rnp.selfie.LivenessData;

public final class LivenessPreview extends UiMessageState.Success {

    public final LivenessData livenessData;

    public final Bitmap bitmap;

    public final boolean isValidating;

    public LivenessPreview(LivenessData livenessData, @Nullable Bitmap bitmap, boolean isValidating) {
        if (livenessData == null) {
            throw new NullPointerException("Null livenessData");
        }
        this.livenessData = livenessData;
        this.bitmap = bitmap;
        this.isValidating = isValidating;
    }

    @Override
    public String toString() {
        return "Preview{" + "livenessData=" + livenessData + ", bitmap=" + bitmap +
                ", isValidating=" + isValidating + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LivenessPreview) {
            UiMessageState.Success that = (UiMessageState.Success) o;
            return (this.livenessData.equals(((LivenessPreview) that).livenessData)) &&
                    ((this.bitmap == null) ? (((LivenessPreview) that).bitmap == null) :
                    this.bitmap.equals(((LivenessPreview) that).bitmap)) &&
                    (this.isValidating == ((LivenessPreview) that).isValidating);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR with 1000003 over the three fields. A null bitmap contributes 0, and
        // the flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= livenessData.hashCode();
        h$ *= 1000003;
        h$ ^= (bitmap == null) ? 0 : bitmap.hashCode();
        h$ *= 1000003;
        h$ ^= isValidating ? 1231 : 1237;
        return h$;
    }
}
