/*
 * Immutable set of optional camera settings, each a Mapper from available options or bounds to a
 * chosen value, where null leaves that setting unset. The main constructor applies a defaults mask
 * to the first two mappers, and the no-argument form builds an all-null configuration. The
 * ValidationProvider getters return fields directly, some under method names that differ from the
 * field they return. jpegQuality and antiBandingMode have no getter here. Equality, hashing and
 * text all cover the ten fields in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateConfiguration implements ValidationProvider {
     /**
      * The Companion singleton holds no state.
      */
     public static final unnamed.UpdateConfiguration.Companion Companion = new unnamed.UpdateConfiguration.Companion((DefaultConstructorMarker)null);
     @Nullable
     public final Mapper<Iterable<? extends FlashMode>, FlashMode> flashMode;
     @Nullable
     public final Mapper<Iterable<? extends FocusMode>, FocusMode> focusMode;
     @Nullable
     public final Mapper<IntBounds, Integer> jpegQuality;
     @Nullable
     public final Mapper<IntBounds, Integer> exposureCompensation;
     @Nullable
     public final Mapper<Frame, FrameResult> frameProcessor;
     @Nullable
     public final Mapper<Iterable<FpsRange>, FpsRange> previewFpsRange;
     @Nullable
     public final Mapper<Iterable<? extends AntiBandingMode>, AntiBandingMode> antiBandingMode;
     @Nullable
     public final Mapper<Iterable<Integer>, Integer> sensorSensitivity;
     @Nullable
     public final Mapper<Iterable<Resolution>, Resolution> previewResolution;
     @Nullable
     public final Mapper<Iterable<Resolution>, Resolution> pictureResolution;

     /**
      * Bit 1 of defaultsMask forces flashMode to null and bit 2 forces focusMode to null, whatever
      * was passed in. Arguments after focusMode are stored as given.
      */
     public UpdateConfiguration(Mapper flashMode, Mapper focusMode, Mapper jpegQuality, Mapper exposureCompensation, Mapper frameProcessor, Mapper previewFpsRange, Mapper antiBandingMode, Mapper sensorSensitivity, Mapper previewResolution, Mapper pictureResolution, int defaultsMask) {
          // Example: with mask 3 both flashMode and focusMode end up null, whatever the arguments
          // were. Bits above 2 are not read.
          if ((defaultsMask & 1) != 0) {
               flashMode = (Mapper)null;
          }

          if ((defaultsMask & 2) != 0) {
               focusMode = (Mapper)null;
          }

          this.flashMode = flashMode;
          this.focusMode = focusMode;
          // The remaining settings are taken from the arguments as given.
          this.jpegQuality = jpegQuality;
          this.exposureCompensation = exposureCompensation;
          this.frameProcessor = frameProcessor;
          this.previewFpsRange = previewFpsRange;
          this.antiBandingMode = antiBandingMode;
          this.sensorSensitivity = sensorSensitivity;
          this.previewResolution = previewResolution;
          this.pictureResolution = pictureResolution;
     }

     public UpdateConfiguration() {
          // 1023 sets the ten low bits, but only bits 1 and 2 are read. Every argument is null
          // anyway, so all ten fields end up null.
          this((Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, (Mapper)null, 1023);
     }

     @Override
     @Nullable
     public Mapper<Iterable<? extends FlashMode>, FlashMode> getFlashMode() {
          return this.flashMode;
     }

     @Override
     @Nullable
     public Mapper<Iterable<? extends FocusMode>, FocusMode> getFocusMode() {
          return this.focusMode;
     }

     @Override
     @Nullable
     public Mapper<IntBounds, Integer> getDateErrors() {
          return this.exposureCompensation;
     }

     @Override
     @Nullable
     public Mapper<Frame, FrameResult> getCompositeErrors() {
          return this.frameProcessor;
     }

     @Override
     @Nullable
     public Mapper<Iterable<FpsRange>, FpsRange> getPreviewFpsRange() {
          return this.previewFpsRange;
     }

     @Override
     @Nullable
     public Mapper<Iterable<Integer>, Integer> getIntegerListErrors() {
          return this.sensorSensitivity;
     }

     @Override
     @Nullable
     public Mapper<Iterable<Resolution>, Resolution> getCitizenErrors() {
          return this.previewResolution;
     }

     @Override
     @Nullable
     public Mapper<Iterable<Resolution>, Resolution> getPictureResolution() {
          return this.pictureResolution;
     }

     @Override
     @NotNull
     public String toString() {
        // Lists all ten fields in declaration order, each appended as the mapper object stands.
        return StringHelper.newBuilder("UpdateConfiguration(flashMode=").append(this.flashMode).append(", focusMode=").append(this.focusMode).append(", jpegQuality=").append(this.jpegQuality).append(", exposureCompensation=").append(this.exposureCompensation).append(", frameProcessor=").append(this.frameProcessor).append(", previewFpsRange=").append(this.previewFpsRange).append(", antiBandingMode=").append(this.antiBandingMode).append(", sensorSensitivity=").append(this.sensorSensitivity).append(", previewResolution=").append(this.previewResolution).append(", pictureResolution=").append(this.pictureResolution).append(")").toString();
     }

     @Override
     public int hashCode() {
          // Builds the usual 31-multiplier hash over the ten fields in declaration order, with a
          // null field adding 0. hash and next take turns as the running total, and int overflow
          // simply wraps. An all-null configuration hashes to 0.
          Mapper value = this.flashMode;
          // Each step multiplies the running total by 31 before the next field is added, so the
          // position of a field changes the result.
          int hash = (value != null ? value.hashCode() : 0) * 31;
          value = this.focusMode;
          int next = (hash + (value != null ? value.hashCode() : 0)) * 31;
          value = this.jpegQuality;
          hash = (next + (value != null ? value.hashCode() : 0)) * 31;
          value = this.exposureCompensation;
          next = (hash + (value != null ? value.hashCode() : 0)) * 31;
          value = this.frameProcessor;
          hash = (next + (value != null ? value.hashCode() : 0)) * 31;
          value = this.previewFpsRange;
          next = (hash + (value != null ? value.hashCode() : 0)) * 31;
          value = this.antiBandingMode;
          hash = (next + (value != null ? value.hashCode() : 0)) * 31;
          value = this.sensorSensitivity;
          next = (hash + (value != null ? value.hashCode() : 0)) * 31;
          value = this.previewResolution;
          hash = (next + (value != null ? value.hashCode() : 0)) * 31;
          value = this.pictureResolution;
          return hash + (value != null ? value.hashCode() : 0);
     }

     @Override
     public boolean equals(@Nullable Object other) {
          // The same instance is equal at once. Otherwise other must be an UpdateConfiguration
          // whose ten fields match pairwise under Equality.areEqual.
          if (this != other) {
               if (other instanceof unnamed.UpdateConfiguration) {
                    unnamed.UpdateConfiguration that = (unnamed.UpdateConfiguration)other;
                    // The chain stops at the first field pair that differs.
                    if (!Equality.areEqual(this.flashMode, that.flashMode) || !Equality.areEqual(this.focusMode, that.focusMode) || !Equality.areEqual(this.jpegQuality, that.jpegQuality) || !Equality.areEqual(this.exposureCompensation, that.exposureCompensation) || !Equality.areEqual(this.frameProcessor, that.frameProcessor) || !Equality.areEqual(this.previewFpsRange, that.previewFpsRange) || !Equality.areEqual(this.antiBandingMode, that.antiBandingMode) || !Equality.areEqual(this.sensorSensitivity, that.sensorSensitivity) || !Equality.areEqual(this.previewResolution, that.previewResolution) || !Equality.areEqual(this.pictureResolution, that.pictureResolution)) {
                         return false;
                    }
               } else {
                    return false;
               }
          }

          return true;
     }

     /**
      * The nested Companion has no members beyond a constructor that ignores its marker argument.
      */
     public static final class Companion {
          public Companion(DefaultConstructorMarker marker) {
          }
     }
}
