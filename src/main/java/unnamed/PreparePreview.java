/*
 * Holds liveness data with a target width and height as an immutable value. Null data is rejected
 * at construction, and equals, hashCode and toString cover all three fields.
 */
package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.LivenessData;

public final class PreparePreview extends LivenessImageTransform {
  public final LivenessData data;
  public final int dstHeight;
  public final int dstWidth;

  public PreparePreview(LivenessData livenessData, int dstWidth, int dstHeight) {
    if (livenessData != null) {
      this.data = livenessData;
      this.dstWidth = dstWidth;
      this.dstHeight = dstHeight;
      return;
    }
    throw new NullPointerException("Null data");
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // The class is final, so instanceof here matches exactly PreparePreview.
    if (obj instanceof PreparePreview) {
      PreparePreview other = (PreparePreview) obj;
      if (this.data.equals(other.data) && this.dstWidth == other.dstWidth && this.dstHeight == other.dstHeight) {
        return true;
      }
      return false;
    }
    return false;
  }

  public int hashCode() {
    // Folds in the data hash, then the width, then the height, using XOR and the 1000003
    // multiplier. Because the order matters, swapping width and height usually changes the result.
    return (((this.data.hashCode() ^ 1000003) * 1000003) ^ this.dstWidth) * 1000003 ^ this.dstHeight;
  }

  public String toString() {
    return "PreparePreview{data=" + this.data + ", dstWidth=" + this.dstWidth + ", dstHeight=" + this.dstHeight + "}";
  }
}
