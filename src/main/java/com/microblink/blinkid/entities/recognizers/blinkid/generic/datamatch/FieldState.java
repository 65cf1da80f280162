package com.microblink.blinkid.entities.recognizers.blinkid.generic.datamatch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.DocumentField;
import unnamed.OperationStatus;

/**
 * Represents a state of a {@link #field}.
 * @see #field
 * @see #state
 */
public class FieldState implements Parcelable {

    public static final Creator<FieldState> CREATOR = new Creator<FieldState>() {
        @Override
        public FieldState createFromParcel(Parcel source) {
            // The int argument is unused; it only selects the Parcel constructor.
            return new FieldState(source, 0);
        }

        @Override
        public FieldState[] newArray(int size) {
            return new FieldState[size];
        }
    };

    /**
     * The field in this object represents one field of the scanned document.
     */
    @NonNull
    public final DocumentField field;

    /**
     * The state in this object represents a state of a field from {@link #field}.
     */
    @NonNull
    public final OperationStatus state;

    public FieldState(@NonNull DocumentField field, @NonNull OperationStatus state) {
        this.field = field;
        this.state = state;
    }

    // Called from native code.
    @Keep
    @NonNull
    public static FieldState createFromNative(int fieldOrdinal, int stateOrdinal) {
        // Both ordinals index enum values() directly. An out-of-range value throws, so the native
        // code must use the same enum order.
        @NonNull DocumentField documentField = DocumentField.values()[fieldOrdinal];
        @NonNull OperationStatus state = OperationStatus.values()[stateOrdinal];
        return new FieldState(documentField, state);
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field is written before state; the Parcel constructor reads them back in that same
        // order.
        dest.writeInt(field.ordinal());
        dest.writeInt(state.ordinal());
    }

    public FieldState(Parcel in, int ignored) {
        this.field = DocumentField.values()[in.readInt()];
        this.state = OperationStatus.values()[in.readInt()];
    }
}
