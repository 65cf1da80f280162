/*
 * Holds camera settings as ten selector functions, each picking one value, such as flash mode,
 * focus mode, JPEG quality or a resolution, from what the camera supports. The main constructor
 * takes all ten plus a bit mask and swaps in a default for every argument whose bit is set. The
 * no-argument constructor and Companion.createDefault both set every bit, giving a fully defaulted
 * configuration. After defaults are applied, eight selectors must be non-null, while
 * frameProcessor and sensorSensitivity may stay null. equals, hashCode and toString all cover the
 * same ten fields.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraConfiguration implements CameraSettings {
    /**
     * Picks one flash mode from the supported modes; required, and defaults to
     * Selectors.defaultFlashMode().
     */
    @NotNull
    public final Transform<Iterable<? extends FlashMode>, FlashMode> flashMode;
    @NotNull
    public final Transform<Iterable<? extends FocusMode>, FocusMode> focusMode;
    @NotNull
    public final Transform<ValueRange, Integer> jpegQuality;
    @NotNull
    public final Transform<ValueRange, Integer> exposureCompensation;
    /**
     * Optional per-frame callback; it is null unless it is supplied with bit 16 cleared.
     */
    @Nullable
    public final Transform<Frame, NoResult> frameProcessor;
    @NotNull
    public final Transform<Iterable<FpsRange>, FpsRange> previewFpsRange;
    @NotNull
    public final Transform<Iterable<? extends AntiBandingMode>, AntiBandingMode> antiBandingMode;
    /**
     * Optional selector that is never null-checked; it is null unless it is supplied with bit 128
     * cleared.
     */
    @Nullable
    public final Transform<Iterable<Integer>, Integer> sensorSensitivity;
    @NotNull
    public final Transform<Iterable<Resolution>, Resolution> pictureResolution;
    @NotNull
    public final Transform<Iterable<Resolution>, Resolution> previewResolution;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the static factory; its constructor ignores the marker argument and stores nothing.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        @JvmStatic
        @NotNull
        public final CameraConfiguration createDefault() {
            // 1023 is 1+2+4+...+512, so all ten bits are set and every argument is replaced by its
            // default.
            return new CameraConfiguration(null, null, null, null, null, null, null, null, null, null, 1023);
        }
    }

    public CameraConfiguration() {
        // Uses the same all-bits mask as createDefault, so both paths apply identical default
        // rules.
        this(null, null, null, null, null, null, null, null, null, null, 1023);
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public CameraConfiguration(Transform function1, Transform function12, Transform function13, Transform function14, Transform function15, Transform function16, Transform function17, Transform function18, Transform function19, Transform function110, int i) {
        // Mask bits follow argument order: 1 flash, 2 focus, 4 JPEG quality, 8 exposure, 16 frame
        // processor, 32 preview FPS, 64 anti-banding, 128 sensitivity, 256 picture size, 512
        // preview size.
        Transform flashMode = (i & 1) != 0 ? Selectors.defaultFlashMode() : function1;
        Transform focusMode;
        if ((i & 2) != 0) {
            // The default focus selector is a chain of four selectors in this order, the last of
            // which looks for FocusMode.Fallback exactly.
            Transform[] functions = {Selectors.preferredFocusMode(), Selectors.secondaryFocusMode(), Selectors.tertiaryFocusMode(), new FirstEqualFinder(FocusMode.Fallback.INSTANCE)};
            Intrinsics.checkNotNull(functions, "functions");
            focusMode = new SelectorChain(functions);
        } else {
            focusMode = function12;
        }
        // The default JPEG quality selector is built with 90 as its argument.
        Transform jpegQuality = (i & 4) != 0 ? Selectors.jpegQuality(90) : function13;
        // Default exposure compensation searches for the value 0.
        Transform exposureCompensation = (i & 8) != 0 ? new FirstEqualFinder(0) : function14;
        Transform previewFpsRange = (i & 32) != 0 ? Selectors.defaultFpsRange() : function16;
        Transform antiBandingMode;
        if ((i & 64) != 0) {
            // Anti-banding defaults to a chain of four exact-match finders, running from Preferred
            // down to Fallback.
            Transform[] functions = {new FirstEqualFinder(AntiBandingMode.Preferred.INSTANCE), new FirstEqualFinder(AntiBandingMode.SecondChoice.INSTANCE), new FirstEqualFinder(AntiBandingMode.ThirdChoice.INSTANCE), new FirstEqualFinder(AntiBandingMode.Fallback.INSTANCE)};
            Intrinsics.checkNotNull(functions, "functions");
            antiBandingMode = new SelectorChain(functions);
        } else {
            antiBandingMode = function17;
        }
        // Both resolution defaults use the shared MaxByFunction instance.
        Transform pictureResolution = (i & 256) != 0 ? MaxByFunction.INSTANCE : function19;
        Transform previewResolution = (i & 512) != 0 ? MaxByFunction.INSTANCE : function110;
        // These checks run after defaults are applied, so only a cleared bit paired with a null
        // argument fails. For example, mask 1022 leaves bit 1 clear, so flashMode comes from
        // function1 and throws here if it is null.
        Intrinsics.checkNotNull(flashMode, "flashMode");
        Intrinsics.checkNotNull(focusMode, "focusMode");
        Intrinsics.checkNotNull(jpegQuality, "jpegQuality");
        Intrinsics.checkNotNull(exposureCompensation, "exposureCompensation");
        Intrinsics.checkNotNull(previewFpsRange, "previewFpsRange");
        Intrinsics.checkNotNull(antiBandingMode, "antiBandingMode");
        Intrinsics.checkNotNull(pictureResolution, "pictureResolution");
        Intrinsics.checkNotNull(previewResolution, "previewResolution");
        // These two default to null rather than to a selector and are not checked, which matches
        // their nullable fields.
        Transform frameProcessor = (i & 16) != 0 ? null : function15;
        Transform sensorSensitivity = (i & 128) != 0 ? null : function18;
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.pictureResolution = pictureResolution;
        this.previewResolution = previewResolution;
    }

    @Override
    @Nullable
    public Transform<Iterable<Integer>, Integer> getSensorSensitivity() {
        // May be null, so callers must handle a missing sensitivity selector.
        return this.sensorSensitivity;
    }

    @Override
    @NotNull
    public Transform<Iterable<Resolution>, Resolution> getPreviewResolution() {
        return this.previewResolution;
    }

    @Override
    @NotNull
    public Transform<ValueRange, Integer> getExposureCompensation() {
        return this.exposureCompensation;
    }

    @Override
    @NotNull
    public Transform<Iterable<FpsRange>, FpsRange> getPreviewFpsRange() {
        return this.previewFpsRange;
    }

    @Override
    @NotNull
    public Transform<Iterable<Resolution>, Resolution> getPictureResolution() {
        return this.pictureResolution;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Compares all ten selectors with null-tolerant areEqual. Two separately built default
            // configurations are therefore equal only if the selector objects themselves report
            // equality.
            return (obj instanceof CameraConfiguration) && Intrinsics.areEqual(this.flashMode, ((CameraConfiguration) obj).flashMode) && Intrinsics.areEqual(this.focusMode, ((CameraConfiguration) obj).focusMode) && Intrinsics.areEqual(this.jpegQuality, ((CameraConfiguration) obj).jpegQuality) && Intrinsics.areEqual(this.exposureCompensation, ((CameraConfiguration) obj).exposureCompensation) && Intrinsics.areEqual(this.frameProcessor, ((CameraConfiguration) obj).frameProcessor) && Intrinsics.areEqual(this.previewFpsRange, ((CameraConfiguration) obj).previewFpsRange) && Intrinsics.areEqual(this.antiBandingMode, ((CameraConfiguration) obj).antiBandingMode) && Intrinsics.areEqual(this.sensorSensitivity, ((CameraConfiguration) obj).sensorSensitivity) && Intrinsics.areEqual(this.pictureResolution, ((CameraConfiguration) obj).pictureResolution) && Intrinsics.areEqual(this.previewResolution, ((CameraConfiguration) obj).previewResolution);
        }
        // The same instance short-circuits to true.
        return true;
    }

    @Override
    @NotNull
    public Transform<Iterable<? extends FocusMode>, FocusMode> getFocusMode() {
        return this.focusMode;
    }

    @Override
    @Nullable
    public Transform<Frame, NoResult> getFrameProcessor() {
        return this.frameProcessor;
    }

    @Override
    @NotNull
    public Transform<Iterable<? extends FlashMode>, FlashMode> getFlashMode() {
        return this.flashMode;
    }

    @Override
    public int hashCode() {
        Transform<Iterable<? extends FlashMode>, FlashMode> function1 = this.flashMode;
        int i = 0;
        // Folds the same ten fields that equals compares using multiplier 31, with a null field
        // counting as 0, so equal configurations hash alike.
        int hashCode2 = (function1 == null ? 0 : function1.hashCode()) * 31;
        Transform<Iterable<? extends FocusMode>, FocusMode> function12 = this.focusMode;
        int hashCode3 = (hashCode2 + (function12 == null ? 0 : function12.hashCode())) * 31;
        Transform<ValueRange, Integer> function13 = this.jpegQuality;
        int hashCode4 = (hashCode3 + (function13 == null ? 0 : function13.hashCode())) * 31;
        Transform<ValueRange, Integer> function14 = this.exposureCompensation;
        int hashCode5 = (hashCode4 + (function14 == null ? 0 : function14.hashCode())) * 31;
        Transform<Frame, NoResult> function15 = this.frameProcessor;
        int hashCode6 = (hashCode5 + (function15 == null ? 0 : function15.hashCode())) * 31;
        Transform<Iterable<FpsRange>, FpsRange> function16 = this.previewFpsRange;
        int hashCode7 = (hashCode6 + (function16 == null ? 0 : function16.hashCode())) * 31;
        Transform<Iterable<? extends AntiBandingMode>, AntiBandingMode> function17 = this.antiBandingMode;
        int hashCode8 = (hashCode7 + (function17 == null ? 0 : function17.hashCode())) * 31;
        Transform<Iterable<Integer>, Integer> function18 = this.sensorSensitivity;
        int hashCode9 = (hashCode8 + (function18 == null ? 0 : function18.hashCode())) * 31;
        Transform<Iterable<Resolution>, Resolution> function19 = this.pictureResolution;
        int hashCode10 = (hashCode9 + (function19 == null ? 0 : function19.hashCode())) * 31;
        Transform<Iterable<Resolution>, Resolution> function110 = this.previewResolution;
        // The last field is added without a further multiply; i is 0 here.
        return hashCode10 + (function110 != null ? function110.hashCode() : i);
    }

    @Override
    @NotNull
    public String toString() {
        // Produces CameraConfiguration(flashMode=..., ...), listing fields in declaration order
        // through each selector's own toString.
        StringBuilder newBuilderWithString = CommonHelpers.newBuilderWithString("CameraConfiguration(flashMode=");
        newBuilderWithString.append(this.flashMode);
        newBuilderWithString.append(", focusMode=");
        newBuilderWithString.append(this.focusMode);
        newBuilderWithString.append(", jpegQuality=");
        newBuilderWithString.append(this.jpegQuality);
        newBuilderWithString.append(", exposureCompensation=");
        newBuilderWithString.append(this.exposureCompensation);
        newBuilderWithString.append(", frameProcessor=");
        newBuilderWithString.append(this.frameProcessor);
        newBuilderWithString.append(", previewFpsRange=");
        newBuilderWithString.append(this.previewFpsRange);
        newBuilderWithString.append(", antiBandingMode=");
        newBuilderWithString.append(this.antiBandingMode);
        newBuilderWithString.append(", sensorSensitivity=");
        newBuilderWithString.append(this.sensorSensitivity);
        newBuilderWithString.append(", pictureResolution=");
        newBuilderWithString.append(this.pictureResolution);
        newBuilderWithString.append(", previewResolution=");
        newBuilderWithString.append(this.previewResolution);
        newBuilderWithString.append(")");
        return newBuilderWithString.toString();
    }
}
