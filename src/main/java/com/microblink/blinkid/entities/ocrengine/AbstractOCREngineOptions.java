package com.microblink.blinkid.entities.ocrengine;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for OCR engine options whose state lives in a native object; parceling goes through
 * serialize/deserialize of that object.
 */
public abstract class AbstractOCREngineOptions<T extends AbstractOCREngineOptions<T>> implements Parcelable {
    /**
     * Handle to the native object representing this entity
     */
    public long nativeHandle;

    /**
     * Object owning the native object this entity is constructed from, if created from native object
     */
    public Object owner;


    public AbstractOCREngineOptions(long nativeHandle, @Nullable Object owner) {
        this.nativeHandle = nativeHandle;
        this.owner = owner;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();

        // Only an instance with no owner frees its native object, so options borrowed from another
        // object are never destroyed here; zeroing the handle stops a second destruct.
        if (nativeHandle != 0 && owner == null) {
            destruct(nativeHandle);
            nativeHandle = 0;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        byte[] data = serialize();
        // The length goes first so the parcel constructor can size its array before reading; keep
        // both sides in this order.
        dest.writeInt(data.length);
        dest.writeByteArray(data);
    }

    /**
     * Method for internal use only.
     * <p>
     * Constructs a new OCR engine options instance from its native counterpart
     *
     * @hide
     * @param nativeHandle Handle to the native object from which to construct a new instance
     * @param in The parcel from which full state of the options will be extracted
     */
    public AbstractOCREngineOptions(long nativeHandle, @NonNull Parcel in) {
        // Must be set before deserialize, which subclasses apply to this handle; owner stays null,
        // so the finalizer will free it.
        this.nativeHandle = nativeHandle;
        byte[] data = new byte[in.readInt()];
        in.readByteArray(data);
        deserialize(data);
    }

    /**
     * Method for internal use only.
     * <p>
     * Called from finalizer to destruct the native object
     *
     * @hide
     * @param nativeHandle Handle to the native object to destruct
     */
    public abstract void destruct(long nativeHandle);

    /**
     * Method for internal use only.
     * <p>
     * Restores the options from the given serialized data.
     *
     * @hide
     * @param serialized serialized data that contains options and values that should be set
     */
    public abstract void deserialize(@NonNull byte[] serialized);

    /**
     * Method for internal use only.
     * <p>
     * Serializes the current options so that they can be transferred to the native
     * object.
     *
     * @hide
     * @return serialized data which will be used to configure OCR engine options
     */
    @NonNull
    public abstract byte[] serialize();


    public static native void nativeSetColorDropoutEnabled(long nativeHandle, boolean colorDropoutEnabled);
}
