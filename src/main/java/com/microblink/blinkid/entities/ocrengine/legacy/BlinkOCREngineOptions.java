/*
 * Each setter writes straight into the native options object behind nativeHandle, so the Java
 * object keeps no copy of the values to read back. Parcelling goes through serialize and
 * deserialize of that native object. A fresh native object is always made before a parcel is read
 * into it.
 */
package com.microblink.blinkid.entities.ocrengine.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.ocrengine.AbstractOCREngineOptions;

import unnamed.NativeLibraryLoader;

/**
 * Options of the legacy (BlinkOCR) text engine: whether upside-down text is read, whether colour
 * is dropped before reading, and the smallest line height in pixels that counts as text.
 */
public final class BlinkOCREngineOptions extends AbstractOCREngineOptions<BlinkOCREngineOptions> {

    static {
        NativeLibraryLoader.load();
    }

    /** Default options of the legacy engine. */
    public BlinkOCREngineOptions() {
        // The cast selects the owner overload of the super constructor. A bare null would pick the
        // more specific Parcel overload instead.
        super(nativeConstruct(), (Object) null);
    }

    public BlinkOCREngineOptions(long nativeHandle, @Nullable Object owner) {
        super(nativeHandle, owner);
    }

    /**
     * A new native object is created first so the parcel's bytes have an object to be deserialized
     * into.
     */
    public BlinkOCREngineOptions(@NonNull Parcel in) {
        super(nativeConstruct(), in);
    }

    public void setDetectFlippedText(boolean detectFlippedText) {
        // The value takes effect on the native object at once; nothing is stored in this wrapper.
        nativeSetDetectFlippedText(nativeHandle, detectFlippedText);
    }

    public void setColorDropoutEnabled(boolean colorDropoutEnabled) {
        nativeSetColorDropoutEnabled(nativeHandle, colorDropoutEnabled);
    }

    public void setMinimalLineHeight(int minimalLineHeight) {
        nativeSetMinimalLineHeight(nativeHandle, minimalLineHeight);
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

    @Keep
    @NonNull
    public static final Parcelable.Creator<BlinkOCREngineOptions> CREATOR = new Parcelable.Creator<BlinkOCREngineOptions>() {
        @Override
        public BlinkOCREngineOptions createFromParcel(Parcel in) {
            return new BlinkOCREngineOptions(in);
        }

        @Override
        public BlinkOCREngineOptions[] newArray(int size) {
            return new BlinkOCREngineOptions[size];
        }
    };

    /**
     * Returns the handle of a new native options object; the no-argument constructor uses it for
     * its defaults.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeHandle);

    public static native void nativeDeserialize(long nativeHandle, @NonNull byte[] serialized);

    @NonNull
    public static native byte[] nativeSerialize(long nativeHandle);

    public static native void nativeSetDetectFlippedText(long nativeHandle, boolean detectFlippedText);

    public static native void nativeSetMinimalLineHeight(long nativeHandle, int minimalLineHeight);
}
