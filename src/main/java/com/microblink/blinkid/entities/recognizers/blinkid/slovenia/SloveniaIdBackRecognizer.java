/*
 * Wraps a native recognizer whose only Java-side options are returning a full document image and
 * the factors that extend its crop. The recognizer and its nested Result each keep a native handle
 * in nativeContext and pass it to static native methods for copying, serializing, freeing and
 * reading. A recognizer wraps the result handle that native code ties to it, so the Result
 * reflects what that recognizer produces. Merging results across instances goes through
 * consumeResult, which accepts only this class.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.slovenia;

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
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.NativeLibraryLoader;

@Deprecated
public final class SloveniaIdBackRecognizer extends Recognizer<SloveniaIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Assigned in the static block once the native library has loaded.
     */
    public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR;

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Constructs an empty native result and only then reads the parcel into it, since
                // readFromParcel works on an existing handle.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        public static native long fullDocumentImageNativeGet(long j);

        public static native long nativeConstruct();

        public static native long nativeCopy(long j);

        public static native void nativeDeserialize(long j, byte[] bArr);

        public static native void nativeDestruct(long j);

        public static native byte[] nativeSerialize(long j);

        @Override
        public Result clone() {
            // Copies the native result and wraps the new handle, so the clone and this result read
            // from different native contexts.
            return new Result(nativeCopy(this.nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long j) {
            // Acts on the handle passed in, which the caller supplies.
            nativeDestruct(j);
        }

        @Override
        public final void deserialize(@NonNull byte[] bArr) {
            nativeDeserialize(this.nativeContext, bArr);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        public Result(long j) {
            super(j);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long j = this.nativeContext;
            // A returned handle of 0 means native code has no full document image.
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(j);
            if (fullDocumentImageNativeGet != 0) {
                // The native image handle is wrapped with this result passed along to the builder.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            return "Slovenia Id Back Recognizer";
        }
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long j, float[] fArr);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long j, long j2);

    public static native long nativeCopy(long j);

    public static native void nativeDeserialize(long j, byte[] bArr);

    public static native void nativeDestruct(long j);

    public static native byte[] nativeSerialize(long j);

    public static native void returnFullDocumentImageNativeSet(long j, boolean z);

    @Override
    public SloveniaIdBackRecognizer clone() {
        // The cloned recognizer gets a new native handle from nativeCopy and a fresh Result over
        // that handle's result.
        return new SloveniaIdBackRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public final void destruct(long j) {
        // Releases whichever native recognizer handle the caller passes, not necessarily this
        // one's.
        nativeDestruct(j);
    }

    @Override
    public final void deserialize(@NonNull byte[] bArr) {
        nativeDeserialize(this.nativeContext, bArr);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    public SloveniaIdBackRecognizer(Parcel parcel, long j) {
        // The result handle comes from the recognizer handle j, so recognizer and Result must be
        // built from the same j; the parcel is handed to the base constructor.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)), parcel);
    }

    public SloveniaIdBackRecognizer(long j) {
        super(j, new Result(Entity.nativeGetNativeResultContext(j)));
    }

    @Override
    public void setEnabled(boolean z) {
        // This flag controls only whether a full document image is returned.
        returnFullDocumentImageNativeSet(this.nativeContext, z);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Converts the factors to a float array before the native call, which takes no Java
        // objects.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Passing this instance is a no-op. A different SloveniaIdBackRecognizer has its result
        // handle merged natively into this one. Anything else raises IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof SloveniaIdBackRecognizer) {
                nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SloveniaIdBackRecognizer");
        }
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    static {
        // Loading comes before CREATOR is built, so parcel-driven construction never runs ahead of
        // the library.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer>() {
            @Override
            public SloveniaIdBackRecognizer createFromParcel(Parcel parcel) {
                // A fresh native recognizer is made first, and the parcel constructor then fills
                // it.
                return new SloveniaIdBackRecognizer(parcel, SloveniaIdBackRecognizer.nativeConstruct());
            }

            @Override
            public SloveniaIdBackRecognizer[] newArray(int i) {
                return new SloveniaIdBackRecognizer[i];
            }
        };
    }

    public SloveniaIdBackRecognizer() {
        // Starts from a new native recognizer made by nativeConstruct.
        this(nativeConstruct());
    }
}
