/*
 * Immutable value holding a camera's id, lens position, sensor orientation and mirroring flag,
 * with field-by-field equality, a matching hash and a readable toString. Two instances are equal
 * exactly when all four fields match, so they can serve as map keys or set members.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CameraCharacteristics2 {
  public final int cameraId;
  @NotNull
  public final LensPosition lensPosition;
  @NotNull
  public final SensorOrientation cameraOrientation;
  public final boolean isMirrored;

  public CameraCharacteristics2(int cameraId, @NotNull LensPosition lensPosition, @NotNull SensorOrientation cameraOrientation, boolean isMirrored) {
    super();
    this.cameraId = cameraId;
    this.lensPosition = lensPosition;
    this.cameraOrientation = cameraOrientation;
    this.isMirrored = isMirrored;
  }

  @NotNull
  public String toString() {
    StringBuilder builder = (new StringBuilder()).append("Characteristics(cameraId=").append(this.cameraId).append(", lensPosition=").append(this.lensPosition).append(", cameraOrientation=").append(this.cameraOrientation).append(", isMirrored=");
    boolean mirrored = this.isMirrored;
    return builder.append(mirrored).append(')').toString();
  }

  /**
   * Folds the fields in declaration order with multiplier 31, giving ((cameraId*31 + lensHash)*31
   * + orientationHash)*31 + (1 if mirrored, else 0). For cameraId 1, lens hash 2, orientation hash
   * 3 and mirrored: 33*31 = 1023, then 1026*31 = 31806, plus 1 gives 31807; int overflow simply
   * wraps.
   */
  public int hashCode() {
    int id = this.cameraId;
    int idHash = id * 31;
    int orientationHash = 0;
    int lensHash = this.lensPosition != null ? ((Object)this.lensPosition).hashCode() : 0;
    int hash = (idHash + lensHash) * 31;
    if (this.cameraOrientation != null) {
      orientationHash = ((Object)this.cameraOrientation).hashCode();
    }

    hash = (hash + orientationHash) * 31;
    boolean mirrored = this.isMirrored;
    byte mirroredFlag = (byte)(mirrored ? 1 : 0);
    byte mirroredHash = mirroredFlag;
    if (mirroredFlag != 0) {
      mirroredHash = 1;
    }

    return hash + mirroredHash;
  }

  /**
   * Identical references return true at once; otherwise the other object must be a
   * CameraCharacteristics2 with the same id and mirroring flag, and with lens position and
   * orientation equal under a null-tolerant comparison.
   */
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      boolean result;
      check: {
        if (other instanceof CameraCharacteristics2) {
          CameraCharacteristics2 that = (CameraCharacteristics2)other;
          int same;
          if (this.cameraId == that.cameraId) {
            same = 1;
          } else {
            same = 0;
          }

          if (same != 0 && Intrinsics.areEqual(this.lensPosition, that.lensPosition) && Intrinsics.areEqual(this.cameraOrientation, that.cameraOrientation)) {
            same = 1;
          } else {
            same = 0;
          }

          if (same != 0 && this.isMirrored == that.isMirrored) {
            result = true;
            break check;
          }
        }

        result = false;
      }

      if (!result) {
        return false;
      }
    }

    return true;
  }
}
