package ar.bramevan.custom.selfManagement;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the implementation. The builder requires wasForATM to be set before build
 * succeeds.
 */
@AutoValue
public abstract class SelfManagementState implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setWasForATM(boolean wasForATM);

        public abstract SelfManagementState build();
    }

    public abstract Builder toBuilder();
}
