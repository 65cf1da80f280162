/*
 * Value holding an optional preview bitmap; two instances are equal when both bitmaps are null or
 * Bitmap.equals holds between them.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public final class ShowPreview extends ScanStepReducer {

    @Nullable
    public final Bitmap bitmap;

    public ShowPreview(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ShowPreview) {
            ScanStepReducer that = (ScanStepReducer) o;
            return (this.bitmap == null ? ((ShowPreview) that).bitmap == null : this.bitmap.equals(((ShowPreview) that).bitmap));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null bitmap adds 0, so an instance without a bitmap hashes to exactly 1000003.
        h ^= (this.bitmap == null) ? 0 : this.bitmap.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ShowPreview{"
                + "bitmap=" + bitmap
                + "}";
    }

}
