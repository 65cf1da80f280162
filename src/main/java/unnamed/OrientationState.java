/*
 * Immutable pair of device and screen orientation with value semantics: two states are equal when
 * both orientations are equal, and hashing and printing use the same two fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationState {
    @NotNull
    public final Orientation deviceOrientation;
    @NotNull
    public final Orientation screenOrientation;

    public OrientationState(@NotNull Orientation deviceOrientation, @NotNull Orientation screenOrientation) {
        // A null for either argument fails here with an exception naming that parameter, so both
        // fields are non-null after construction.
        Intrinsics.checkParameterIsNotNull(deviceOrientation, "deviceOrientation");
        Intrinsics.checkParameterIsNotNull(screenOrientation, "screenOrientation");
        this.deviceOrientation = deviceOrientation;
        this.screenOrientation = screenOrientation;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrientationState)) {
            return false;
        }
        OrientationState orientationState = (OrientationState) obj;
        // areEqual checks for null and then compares with equals, so Orientation's own equals
        // decides each field.
        if (!Intrinsics.areEqual((Object) this.deviceOrientation, (Object) orientationState.deviceOrientation)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.screenOrientation, (Object) orientationState.screenOrientation)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Orientation deviceOrientation = this.deviceOrientation;
        int i = 0;
        // The null checks cannot trigger after the constructor's checks. The result is the device
        // hash times 31 plus the screen hash; for example, hashes 2 and 5 give 67.
        int hashCode = (deviceOrientation != null ? deviceOrientation.hashCode() : 0) * 31;
        Orientation screenOrientation = this.screenOrientation;
        if (screenOrientation != null) {
            i = screenOrientation.hashCode();
        }
        return hashCode + i;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = CommonHelpers.newBuilderWithString("OrientationState(deviceOrientation=");
        sb.append(this.deviceOrientation);
        sb.append(", screenOrientation=");
        sb.append(this.screenOrientation);
        sb.append(")");
        return sb.toString();
    }
}
