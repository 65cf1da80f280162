/*
 * Holds a native recognizer handle and its native result handle in Java objects that support
 * cloning, byte serialization and Android Parcel transfer, where each method just calls a static
 * native method with the held handle. The library is loaded by the static initializer before any
 * handle is made. consumeResult only takes results from another recognizer of this same class, and
 * the Result can return a full document image when one exists.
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
public final class MalaysiaIkadFrontRecognizer extends Recognizer<MalaysiaIkadFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Restores a recognizer from a Parcel by giving the parcel-aware constructor both the parcel
     * and a new handle from nativeConstruct.
     */
    public static final Parcelable.Creator<MalaysiaIkadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaIkadFrontRecognizer>() {
        @Override
        public MalaysiaIkadFrontRecognizer createFromParcel(Parcel parcel) {
            return new MalaysiaIkadFrontRecognizer(parcel, MalaysiaIkadFrontRecognizer.nativeConstruct());
        }

        @Override
        public MalaysiaIkadFrontRecognizer[] newArray(int size) {
            return new MalaysiaIkadFrontRecognizer[size];
        }
    };

    static {
        // Executes once at class initialization, so the library is loaded before nativeConstruct
        // or any other native method in this class can run.
        NativeLibraryLoader.ensureLoaded();
    }

    public MalaysiaIkadFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * No separate nativeConstruct handle is made for the Result; it wraps the result handle that
     * Entity.nativeGetNativeResultContext yields for this recognizer's handle.
     */
    public MalaysiaIkadFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MalaysiaIkadFrontRecognizer(Parcel parcel, long nativeContext) {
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
    public MalaysiaIkadFrontRecognizer clone() {
        // Built on the handle from nativeCopy, never this.nativeContext, so the clone and its
        // Result get their own handles.
        return new MalaysiaIkadFrontRecognizer(nativeCopy(this.nativeContext));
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
        // Frees the handle given by the caller, which may differ from this.nativeContext.
        nativeDestruct(handle);
    }

    /**
     * Turns the extension factors into a float array with toArray and sends it to the native side
     * along with this recognizer's handle.
     */
    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    /**
     * Returns immediately when given itself; any other class, null included, fails the instanceof
     * check and throws IllegalArgumentException. The native call is given the other entity's
     * result handle, not its recognizer handle.
     */
    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this == entity)
            return;
        if (!(entity instanceof MalaysiaIkadFrontRecognizer))
            throw new IllegalArgumentException("Parameter type has to be MalaysiaIkadFrontRecognizer");
        nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    /**
     * The flag goes unchanged to returnFullDocumentImageNativeSet for this handle.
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
         * A parcelled Result is first given its own nativeConstruct handle and then populated by
         * readFromParcel; the cast back is sound since the object was created as this type.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public MalaysiaIkadFrontRecognizer.Result createFromParcel(Parcel parcel) {
                Entity.Result result = new MalaysiaIkadFrontRecognizer.Result(MalaysiaIkadFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return (MalaysiaIkadFrontRecognizer.Result) result;
            }

            @Override
            public MalaysiaIkadFrontRecognizer.Result[] newArray(int size) {
                return new MalaysiaIkadFrontRecognizer.Result[size];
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
         * Wraps the handle from nativeCopy instead of sharing the handle of this result.
         */
        @Override
        public MalaysiaIkadFrontRecognizer.Result clone() {
            return new MalaysiaIkadFrontRecognizer.Result(nativeCopy(this.nativeContext));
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
         * When fullDocumentImageNativeGet returns 0 there is no image and the method returns null;
         * a nonzero handle is wrapped by ImageBuilder, with this result passed along.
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
         * Fixed label that is unaffected by the native state.
         */
        @Override
        public String toString() {
            return "Malaysia I Kad Front Recognizer";
        }
    }
}
