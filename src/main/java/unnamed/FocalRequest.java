/*
 * Pairs a point with a preview resolution as an immutable value whose equality, hash and string
 * form depend on both fields. The constructor rejects nulls through the Kotlin checks, so every
 * instance holds two non-null parts.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FocalRequest {
    @NotNull
    public final FloatPoint point;
    @NotNull
    public final Resolution previewResolution;

    public FocalRequest(@NotNull FloatPoint point, @NotNull Resolution previewResolution) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        Intrinsics.checkParameterIsNotNull(previewResolution, "previewResolution");
        this.point = point;
        this.previewResolution = previewResolution;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = CommonHelpers.startBuilder("FocalRequest(point=");
        builder.append(this.point);
        builder.append(", previewResolution=");
        builder.append(this.previewResolution);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The point's hash is multiplied by 31 before the resolution's hash is added, so swapped
        // components give different results. For example, a point hash of 2 and a resolution hash
        // of 5 give 2*31+5 = 67. The null guards would fall back to 0.
        int hashCode = (this.point != null ? this.point.hashCode() : 0) * 31;
        if (this.previewResolution != null) {
            i = this.previewResolution.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // FocalRequest whose point and resolution both match by Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof FocalRequest) {
                FocalRequest focalRequest = (FocalRequest) obj;
                if (Intrinsics.areEqual(this.point, focalRequest.point) && Intrinsics.areEqual(this.previewResolution, focalRequest.previewResolution)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
