/*
 * Wraps a native recognizer for the front of a New Zealand driver's license. Java holds only a
 * long handle, and every setting, copy, merge, serialization and teardown is forwarded to a static
 * native method on that handle. The nested Result wraps a second handle, obtained from the
 * recognizer's handle at construction, and turns non-zero image handles into Image objects for the
 * full document and the signature. A static initializer loads the native library before any of
 * these natives can run. Both Parcelable creators start from a freshly constructed native object
 * before the parcel is applied.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.newzealand;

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
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * Recognizer for New Zealand driver's license front side.
 */
@Deprecated
public final class NewZealandDlFrontRecognizer extends Recognizer<NewZealandDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {
    @Override
    public void setEnabled(boolean enabled) {
        // Writes the returnFullDocumentImage flag on this recognizer's native object.
        // Result.getFullDocumentImage returns null whenever the native side reports a zero image
        // handle.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The native setter takes only a float array, so the factors cross as the flat array that
        // toArray produces, in that order.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean enabled) {
        // Same pattern as setEnabled, but for the signature flag, which Result.getImage reads back
        // through its own zero-handle check.
        returnSignatureImageNativeSet(this.nativeContext, enabled);
    }

    static {
        // Runs once at class initialization, before any constructor or static native call. JNI
        // natives whose library is not loaded fail with UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    @Override
    public Entity copyEntity() {
        // Delegates to clone, so the copy is built on the handle nativeCopy returns rather than on
        // this object's handle.
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity sourceEntity) {
        // Merging an object into itself is skipped.
        if (this == sourceEntity) {
            return;
        }
        // Only another NewZealandDlFrontRecognizer is accepted. The source's result handle, not
        // its recognizer handle, is passed to the native merge into this recognizer.
        if (sourceEntity instanceof NewZealandDlFrontRecognizer) {
            nativeConsumeResult(this.nativeContext, sourceEntity.result.nativeContext);
            return;
        }
        // Any other Entity type, including other recognizer classes, is rejected rather than
        // silently ignored.
        throw new IllegalArgumentException("Parameter type has to be NewZealandDlFrontRecognizer");
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees whichever handle the caller passes; this.nativeContext is not read here.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        // Loads the bytes into the existing native object in place; the handle stays the same.
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // The bytes may be null, as the annotation allows. Both serialize and deserialize act on
        // this.nativeContext.
        return nativeSerialize(this.nativeContext);
    }

    /**
     * Static initalizer for {@link Parcelable} functionality of this recognizer.
     */
    public static final Parcelable.Creator<NewZealandDlFrontRecognizer> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer>() {
        @Override
        public NewZealandDlFrontRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed first. The parcel is then given to the
            // two-argument constructor, which hands it to the Recognizer superclass.
            return new NewZealandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public NewZealandDlFrontRecognizer[] newArray(int size) {
            return new NewZealandDlFrontRecognizer[size];
        }
    };


    public NewZealandDlFrontRecognizer() {
        // Each default instance gets its own newly constructed native object.
        this(nativeConstruct());
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public NewZealandDlFrontRecognizer clone() {
        // The copy is built on the handle nativeCopy returns, and gets its own Result through the
        // handle constructor.
        return new NewZealandDlFrontRecognizer(nativeCopy(nativeContext));
    }

    public NewZealandDlFrontRecognizer(long nativeContext) {
        // The Result wraps the handle nativeGetNativeResultContext derives from nativeContext.
        // Because it is a super argument, it is created before the Recognizer constructor runs.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public NewZealandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same as the handle constructor, with the parcel also passed on to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Contains result for {@link NewZealandDlFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        /**
         * Static initalizer for {@link Parcelable} functionality of this result.
         */
        public static final Parcelable.Creator<NewZealandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer.Result>() {
            @Override
            public NewZealandDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // Inside Result the unqualified native names resolve to Result's own statics. This
                // creates a native result, not a recognizer, which readFromParcel then fills.
                NewZealandDlFrontRecognizer.Result result = new NewZealandDlFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public NewZealandDlFrontRecognizer.Result[] newArray(int size) {
                return new NewZealandDlFrontRecognizer.Result[size];
            }
        };

        /**
         * Signature image taken from document.
         *
         * @return signature image of the document, or null if there is none.
         */
        @Override
        @Nullable
        public Image getImage() {
            // A zero handle means no signature image is present, so null is returned instead of
            // building an Image.
            long imageExtensionFactoryNativeContext = signatureImageNativeGet(nativeContext);
            if (imageExtensionFactoryNativeContext != 0) {
                // The builder receives the image handle, the flag true and this result.
                return ImageBuilder.buildImageFromNativeContext(imageExtensionFactoryNativeContext, true, this);
            }
            return null;
        }

        /**
         * Returns full document image.
         *
         * @return document image present in the result, or null if there is none.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Uses the same zero-check as getImage, but with the full document image handle.
            long imageExtensionFactoryNativeContext = fullDocumentImageNativeGet(nativeContext);
            if (imageExtensionFactoryNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageExtensionFactoryNativeContext, true, this);
            }
            return null;
        }

        /**
         * Return the result as string.
         *
         * @return Recognizer result as {@link String}.
         */
        @Override
        public String toString() {
            // The text is fixed and includes none of the recognized data.
            return "New Zealand Dl Front Recognizer";
        }

        @Override
        public NewZealandDlFrontRecognizer.Result clone() {
            // Calls Result.nativeCopy on the result handle, not the recognizer's nativeCopy of the
            // same name.
            return new NewZealandDlFrontRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle passed in through Result.nativeDestruct, not the outer class's
            // destructor.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        public static native long fullDocumentImageNativeGet(long scanResultHandle);

        public static native long signatureImageNativeGet(long scanResultHandle);

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public Result(long nativeContext) {
            super(nativeContext);
        }
    }

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
}
