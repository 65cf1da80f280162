package ar.bramevan.custom.softToken.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue supplies the implementation. The builder exposes only setIsBack, so other fields
 * change only through a new instance.
 */
@AutoValue
public abstract class SoftTokenManagementState implements Parcelable {

    @AutoValue.Builder
    public static abstract class SoftTokenManagementStateBuilder {
        public abstract SoftTokenManagementState build();

        public abstract SoftTokenManagementStateBuilder setIsBack(Boolean isBack);
    }

    public abstract SoftTokenManagementStateBuilder toBuilder();
}
