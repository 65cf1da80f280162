package com.microblink.blinkid.entities.ocrengine.deep;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.ocrengine.AbstractOCREngineOptions;

/**
 * Class for configuring options for DeepOCR engine
 */
public final class DeepOCREngineOptions extends AbstractOCREngineOptions<DeepOCREngineOptions> {

    /**
     * Creates a set of default Deep OCR engine options
     */
    public DeepOCREngineOptions() {
        // A new native object with no owner, so this instance frees it when finalized.
        super(nativeConstruct(), (Object) null);
    }

    @Override
    public final void destruct(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    @Override
    public final void deserialize(@NonNull byte[] serialized) {
        nativeDeserialize(nativeHandle, serialized);
    }

    @NonNull
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeHandle);
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies the native object rather than calling super.clone, so the clone owns a separate
        // handle and neither frees the other's.
        long cloneHandle = nativeCopy(nativeHandle);
        return new DeepOCREngineOptions(cloneHandle, null);
    }

    /**
     * Method for internal use only.
     * <p>
     * Constructor to create settings object from existing native object
     *
     * @hide
     * @param nativeHandle Pointer to the native object from which this Java object should be constructed
     * @param owner The object that owns native object
     */
    public DeepOCREngineOptions(long nativeHandle, @Nullable final Object owner) {
        // With a non-null owner the finalizer leaves the native object alone, and the owner
        // holding the reference keeps it from being collected first.
        super(nativeHandle, owner);
    }

    /**
     * Restores DeepOCREngineOptions from a parcel
     * @hide
     */
    public DeepOCREngineOptions(@NonNull final Parcel in) {
        // Starts from a default native object and then overwrites its state with the data in the
        // parcel.
        super(nativeConstruct(), in);
    }

    /**
     * Android finds CREATOR by name through reflection, so it must survive code shrinking.
     */
    @Keep
    @NonNull
    public static Parcelable.Creator<DeepOCREngineOptions> CREATOR = new Parcelable.Creator<DeepOCREngineOptions>() {
        public DeepOCREngineOptions createFromParcel(Parcel in) {
            return new DeepOCREngineOptions(in);
        }

        public DeepOCREngineOptions[] newArray(int size) {
            return new DeepOCREngineOptions[size];
        }
    };

    /**
     * Helper method to connect Java and native side and dispose native object
     * @param nativeHandle pointer to native DeepOCREngineOptions object
     */
    public static native void nativeDestruct(long nativeHandle);

    /**
     * Helper method to connect Java and native side and construct native object
     * @return pointer to native object being constructed
     */
    public static native long nativeConstruct();

    /**
     * Helper method to connect Java and native side and make copy of native object
     * @param nativeHandle pointer to native object being copied
     * @return pointer to native object being copy
     */
    public static native long nativeCopy(long nativeHandle);

    /**
     * Helper method to connect Java and native side and deserialize native object
     * @param nativeHandle pointer to native DeepOCREngineOptions object
     * @param serialized binary data representing serialized native DeepOCREngineOptions object
     */
    public static native void nativeDeserialize(long nativeHandle, @NonNull byte[] serialized);

    /**
     * Helper method to connect Java and native side and serialize native object
     * @param nativeHandle pointer to native DeepOCREngineOptions object
     * @return binary data representing serialized native DeepOCREngineOptions object
     */
    @NonNull
    public static native byte[] nativeSerialize(long nativeHandle);
}
