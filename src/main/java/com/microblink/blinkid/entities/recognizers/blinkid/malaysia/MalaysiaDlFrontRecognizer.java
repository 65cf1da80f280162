/*
 * Exposes a native recognizer and its native result as Java objects that can be copied, turned
 * into bytes and restored, or passed through an Android Parcel; every method simply forwards to a
 * static native method on the stored handle. The static initializer loads the native library
 * before any handle exists. consumeResult accepts results only from another recognizer of this
 * class, and the Result may supply a full document image.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageExtensionOptions;

@Deprecated
public final class MalaysiaDlFrontRecognizer extends Recognizer<MalaysiaDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Rebuilds a recognizer from a Parcel: a fresh handle from nativeConstruct and the parcel both
     * go to the parcel-aware constructor.
     */
    public static final Parcelable.Creator<MalaysiaDlFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaDlFrontRecognizer>() {
        @Override
        public MalaysiaDlFrontRecognizer createFromParcel(Parcel parcel) {
            return new MalaysiaDlFrontRecognizer(parcel, MalaysiaDlFrontRecognizer.nativeConstruct());
        }

        @Override
        public MalaysiaDlFrontRecognizer[] newArray(int size) {
            return new MalaysiaDlFrontRecognizer[size];
        }
    };

    static {
        // Runs once when the class is initialized, so the library is present before
        // nativeConstruct or any other native method here is called.
        NativeLibraryLoader.ensureLoaded();
    }

    public MalaysiaDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result is not given a nativeConstruct handle of its own; it wraps the result handle
     * Entity.nativeGetNativeResultContext returns for this recognizer's handle.
     */
    public MalaysiaDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MalaysiaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long handle, float[] factors);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long handle, long resultHandle);

    public static native long nativeCopy(long handle);

    public static native void nativeDeserialize(long handle, byte[] bytes);

    public static native void nativeDestruct(long handle);

    public static native byte[] nativeSerialize(long handle);

    public static native void returnFullDocumentImageNativeSet(long handle, boolean returnImage);

    @Override
    public MalaysiaDlFrontRecognizer clone() {
        // Wraps the handle from nativeCopy rather than this.nativeContext, so the clone and its
        // Result hold separate handles.
        return new MalaysiaDlFrontRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public final void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(this.nativeContext, bytes);
    }

    @Override
    public final void destruct(long handle) {
        // Frees whatever handle the caller supplies, not necessarily this.nativeContext.
        nativeDestruct(handle);
    }

    /**
     * Converts the extension factors with toArray and passes the resulting float array to the
     * native side together with this recognizer's handle.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Does nothing when passed itself; any other type, null as well, fails the instanceof check
     * and throws IllegalArgumentException. The native call receives the other entity's result
     * handle rather than its recognizer handle.
     */
    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this == entity)
            return;
        if (!(entity instanceof MalaysiaDlFrontRecognizer))
            throw new IllegalArgumentException("Parameter type has to be MalaysiaDlFrontRecognizer");
        nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * Passes the flag as is to returnFullDocumentImageNativeSet for this handle.
     */
    @Override
    public void setEnabled(boolean returnImage) {
        returnFullDocumentImageNativeSet(this.nativeContext, returnImage);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        /**
         * A Result from a Parcel begins with its own nativeConstruct handle and is then filled by
         * readFromParcel; the cast back holds because the object was created as this type.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public MalaysiaDlFrontRecognizer.Result createFromParcel(Parcel parcel) {
                Entity.Result result = new MalaysiaDlFrontRecognizer.Result(MalaysiaDlFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return (MalaysiaDlFrontRecognizer.Result) result;
            }

            @Override
            public MalaysiaDlFrontRecognizer.Result[] newArray(int size) {
                return new MalaysiaDlFrontRecognizer.Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static native long fullDocumentImageNativeGet(long handle);

        public static native long nativeConstruct();

        public static native long nativeCopy(long handle);

        public static native void nativeDeserialize(long handle, byte[] bytes);

        public static native void nativeDestruct(long handle);

        public static native byte[] nativeSerialize(long handle);

        /**
         * Uses the handle returned by nativeCopy rather than sharing this result's handle.
         */
        @Override
        public MalaysiaDlFrontRecognizer.Result clone() {
            return new MalaysiaDlFrontRecognizer.Result(nativeCopy(this.nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(this.nativeContext, bytes);
        }

        @Override
        public final void destruct(long handle) {
            nativeDestruct(handle);
        }

        /**
         * fullDocumentImageNativeGet returning 0 means there is no image, giving null; any nonzero
         * handle is wrapped by ImageBuilder, with this result passed along.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(this.nativeContext);
            if (imageContext != 0L)
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            return null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        /**
         * Constant label that does not depend on the native state.
         */
        @Override
        public String toString() {
            return "Malaysia Dl Front Recognizer";
        }
    }
}
