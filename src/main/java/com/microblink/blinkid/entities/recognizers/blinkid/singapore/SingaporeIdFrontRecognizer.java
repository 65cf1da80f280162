/*
 * Wraps a native document recognizer. Each operation passes this object's native context handle
 * (`this.nativeContext`) to a static native method: configuration, serialization, copying and
 * result transfer. The static initializer loads the native library before any native method can
 * run. Each constructor pairs the recognizer handle with a `Result` wrapper, built on the result
 * handle that native code reports for that recognizer. `Result` fetches the full document image on
 * demand by asking native code for an image handle. Both parcel creators first construct a fresh
 * native context and only then read the parcel data into it.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;

@Deprecated
public final class SingaporeIdFrontRecognizer extends Recognizer<SingaporeIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    public static final Parcelable.Creator<SingaporeIdFrontRecognizer> CREATOR;

    static {
        // make sure the native library is loaded
        NativeLibraryLoader.ensureLoaded();
        // Unparcelling never reuses an existing native object: a new recognizer context is
        // constructed first, and the parcel goes with it to the superclass constructor.
        CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                long context = SingaporeIdFrontRecognizer.nativeConstruct();
                return new SingaporeIdFrontRecognizer(parcel, context);
            }

            @Override
            public Object[] newArray(int size) {
                return (new SingaporeIdFrontRecognizer[size]);
            }
        };
    }

    /**
     * Allocates a new native recognizer and delegates to the handle constructor, which also builds
     * the matching `Result` wrapper.
     */
    public SingaporeIdFrontRecognizer() {
        this(nativeConstruct());
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long context);

    public static native void nativeDeserialize(long context, byte[] data);

    public static native byte[] nativeSerialize(long context);

    public static native long nativeCopy(long context);

    public static native void nativeConsumeResult(long context, long resultContext);

    public static native void returnFullDocumentImageNativeSet(long context, boolean enabled);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is stored on the native side, so the recognizer returns a full document image
        // only when it is enabled here.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors cross into native code as a plain float array, so `toArray` decides the
        // order the native setter receives them in.
        float[] factors = extensionFactors.toArray();
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, factors);
    }

    @Override
    public Entity copyEntity() {
        return this.clone();
    }

    @Override
    public void consumeResult(@NonNull Entity other) {
        // Consuming itself does nothing, which keeps a recognizer from being fed its own result
        // handle.
        if (this != other) {
            if (other instanceof SingaporeIdFrontRecognizer) {
                // Only the other recognizer's result handle is passed, alongside this recognizer's
                // handle, so the other's result is taken in at the native level.
                nativeConsumeResult(this.nativeContext, other.result.nativeContext);
            } else {
                // Any other entity type is rejected, because its result handle would not match
                // what this recognizer's native code expects.
                throw new IllegalArgumentException("Parameter type has to be SingaporeIdFrontRecognizer");
            }
        }
    }

    @Override
    public final void destruct(long context) {
        // Frees the handle given by the caller rather than `this.nativeContext`, so the caller
        // decides which native object is released.
        nativeDestruct(context);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(this.nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return this.clone();
    }

    @Override
    public SingaporeIdFrontRecognizer clone() {
        // The clone is built on the handle returned by `nativeCopy`, and its constructor derives a
        // new `Result` from that handle, so the clone's native state is separate from this
        // recognizer's wrapper state.
        long context = nativeCopy(this.nativeContext);
        return new SingaporeIdFrontRecognizer(context);
    }

    public SingaporeIdFrontRecognizer(long context) {
        // The result handle is derived from the recognizer handle, which ties each `Result` to the
        // recognizer it was built with.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    public SingaporeIdFrontRecognizer(Parcel parcel, long context) {
        super(context, new Result(Entity.nativeGetNativeResultContext(context)), parcel);
    }

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator() {
            @Override
            public Entity.Result createFromParcel(Parcel parcel) {
                // Construct an empty native result first, because `readFromParcel` needs a live
                // handle to load the parcel data into.
                SingaporeIdFrontRecognizer.Result result = new SingaporeIdFrontRecognizer.Result(SingaporeIdFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Entity.Result[] newArray(int size) {
                return new SingaporeIdFrontRecognizer.Result[size];
            }
        };

        public static native long nativeConstruct();

        public static native void nativeDestruct(long context);

        public static native void nativeDeserialize(long context, byte[] data);

        public static native byte[] nativeSerialize(long context);

        public static native long nativeCopy(long context);

        public static native long fullDocumentImageNativeGet(long context);

        public Result(long context) {
            super(context);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(this.nativeContext);
            // A zero handle means there is no image yet, so null is returned; otherwise the image
            // is built from the handle together with this result.
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(this.nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return this.clone();
        }

        @Override
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.nativeContext, data);
        }

        @Override
        public SingaporeIdFrontRecognizer.Result clone() {
            long context = nativeCopy(this.nativeContext);
            return new SingaporeIdFrontRecognizer.Result(context);
        }

        @Override
        public String toString() {
            return "Singapore Id Front Recognizer";
        }

    }
}
