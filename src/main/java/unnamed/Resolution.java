/*
 * Immutable width and height pair implementing Dimensions, with value equality, a derived pixel
 * count and an aspect ratio.
 */
package unnamed;

import androidx.annotation.IntRange;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class Resolution implements Dimensions {
    @JvmField
    public final int width;
    @JvmField
    public final int height;

    /**
     * The non-negative ranges are annotations only; the constructor does not check them.
     */
    public Resolution(@IntRange(from=0L) int width, @IntRange(from=0L) int height) {
        this.width = width;
        this.height = height;
    }

    public final int getPixelCount() {
        // For 1920 by 1080 this gives 2073600.
        return this.width * this.height;
    }

    public final float getAspectRatio()  {
        // If either side is zero the result is NaN rather than 0 or infinity; 1920 by 1080 gives
        // about 1.778.
        if(this.width != 0 && this.height != 0) {
            return ((float)this.width) / ((float)this.height);
        }
        return Float.NaN;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Resolution)) {
            return false;
        }

        Resolution resolution = (Resolution) other;
        return this.width == resolution.width && this.height == resolution.height;
    }

    @Override
    public int hashCode() {
        // 1920 by 1080 hashes to 1920 * 31 + 1080 = 60600.
        return this.width * 31 + this.height;
    }

    @Override
    @NotNull
    public String toString() {
        return "Resolution(width=" + this.width + ", height=" + this.height + ")";
    }
}
