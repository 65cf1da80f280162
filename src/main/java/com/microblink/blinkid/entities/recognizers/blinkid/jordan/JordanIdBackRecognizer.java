/*
 * Wraps a native back-side recognizer and its native result as Java objects holding only long
 * handles, with each operation forwarded to static native methods. Loading the library in the
 * static block comes before the Parcelable creator is set up, so recreation from a parcel can
 * construct native state. Constructors pair the recognizer handle with a Result bound to that
 * handle's result context. Extension factors and the enabled flag flow down into native code. The
 * Result exposes the full document image by turning a native image handle into an Image, or null
 * when the handle is zero.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.jordan;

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
public final class JordanIdBackRecognizer extends Recognizer<JordanIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Set only after the native library load in the same static block, so creating from a parcel
     * can safely reach nativeConstruct.
     */
    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR;

    static {
        // the native library has to be loaded before any native method is called
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<JordanIdBackRecognizer>() {
            @Override
            public JordanIdBackRecognizer createFromParcel(Parcel parcel) {
                // The native recognizer is constructed before the parcel is handed, with the
                // handle, to the three-argument constructor.
                return new JordanIdBackRecognizer(parcel, nativeConstruct());
            }

            @Override
            public JordanIdBackRecognizer[] newArray(int size) {
                return new JordanIdBackRecognizer[size];
            }
        };
    }

    public JordanIdBackRecognizer(long nativeContext) {
        // Binds the Java Result to the result context of this same handle, keeping recognizer and
        // result wrappers paired.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public JordanIdBackRecognizer() {
        this(nativeConstruct());
    }

    public JordanIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees the given handle with the recognizer-level nativeDestruct, which is separate from
        // the Result's.
        nativeDestruct(nativeContext);
    }

    @Override
    public Entity copyEntity() {
        // Both copy entry points return clone, which wraps a native copy.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    @NonNull
    public JordanIdBackRecognizer clone() {
        // Uses the handle constructor, so the copy receives a fresh Result bound to the copied
        // handle instead of this one's Result.
        return new JordanIdBackRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // consuming own result is a no-op
        if (this != entity) {
            // Any entity that is not a JordanIdBackRecognizer causes IllegalArgumentException
            // before native code is touched.
            if (!(entity instanceof JordanIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be JordanIdBackRecognizer");
            }
            // The other entity's result handle, not its recognizer handle, is what native code
            // consumes into this recognizer.
            nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
        }
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Serializes the recognizer handle's state; the Result serializes its own handle
        // separately.
        return nativeSerialize(this.nativeContext);
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // ExtensionFactors is turned into a float array so it can cross to the native setter.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    /**
     * Keeps just a native result handle; the image getter reads native state on each call.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result has to exist before readFromParcel so that parcel data has a
                // handle to go into.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        @NonNull
        public Result clone() {
            // Creates a distinct Result around the handle that nativeCopy returns.
            return new Result(nativeCopy(this.nativeContext));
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

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            return "Jordan Id Back Recognizer";
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native getter yields an image handle rather than image data.
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(this.nativeContext);
            // a zero context means no image is available
            if (fullDocumentImageNativeGet != 0) {
                // Passes the image handle, a true flag and this result to ImageBuilder; nothing is
                // cached, so every call goes back to native state.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled state lives only in native code; the flag is forwarded to
        // returnFullDocumentImageNativeSet on this handle.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }
}
