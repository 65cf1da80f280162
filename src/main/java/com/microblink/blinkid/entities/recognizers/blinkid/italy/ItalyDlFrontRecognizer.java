/*
 * Binds a native recognizer for the front of an Italy driver's licence to Java, with a nested
 * Result. Each object stores a long handle into native code and forwards nearly every call to a
 * static native method. A recognizer handle comes from nativeConstruct or nativeCopy, and its
 * Result wraps the result context that Entity.nativeGetNativeResultContext derives from that
 * handle. The recognizer side takes image options, and the result side hands back full-document
 * and signature images as Image objects. Copy, serialization, parceling and result-merge requests
 * all reach native code without any Java-side transformation.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.italy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.NativeLibraryLoader;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

/**
 * A recognizer that can extract information from the front of Italy driver's licence documents.
 */
@Deprecated
public final class ItalyDlFrontRecognizer extends Recognizer<ItalyDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {


    /**
     * Result returned by {@link ItalyDlFrontRecognizer ItalyDlFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public Result(long ptr) {
            super(ptr);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // When native code returns handle 0 there is no full-document image, and the method
            // returns null rather than an Image.
            long sfiPtr = fullDocumentImageNativeGet(nativeContext);
            return sfiPtr != 0L ? ImageBuilder.buildImageFromNativeContext(sfiPtr, true, this) : null;
        }

        public native static long fullDocumentImageNativeGet(long nativeContext);

        @Nullable
        @Override
        public Image getImage() {
            // The signature image has its own native getter, but a zero handle is handled the same
            // way and yields null.
            long sfiPtr = signatureImageNativeGet(nativeContext);
            return sfiPtr != 0L ? ImageBuilder.buildImageFromNativeContext(sfiPtr, true, this) : null;
        }

        public native static long signatureImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // The string is constant and does not reflect what was recognized.
            return "Italy Dl Front Recognizer";
        }

        /**
         * -------------------------------------------------
         * --------------- Native implementations ----------
         * -------------------------------------------------
         */

        // ctor
        public native static long nativeConstruct();

        // dtor
        public native static void nativeDestruct(long nativeContext);

        public native static byte[] nativeSerialize(long nativeContext);

        public native static void nativeDeserialize(long nativeContext, byte[] data);

        public native static long nativeCopy(long nativeContext);

        /**
         * API implementations
         */

        @Nullable
        @Override
        public final byte[] serialize() {
            // The simple name nativeSerialize here binds to Result's own static method, which
            // shadows the outer class's method, so only the result handle is serialized.
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull final byte[] serializedEntityData) {
            nativeDeserialize(nativeContext, serializedEntityData);
        }

        @Override
        public ItalyDlFrontRecognizer.Result clone() {
            // The copy gets the handle produced by nativeCopy, not this object's handle.
            return new ItalyDlFrontRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public final void destruct(long nativeContext) {
            // Uses the handle given as the argument, not the nativeContext field it shadows.
            nativeDestruct(nativeContext);
        }

        /**
         * Deserialization Object Creator
         */
        public static final Parcelable.Creator<ItalyDlFrontRecognizer.Result> CREATOR
                = new Parcelable.Creator<ItalyDlFrontRecognizer.Result>() {

            public ItalyDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // Construction comes before readFromParcel so that a native handle exists while
                // the parcel is read.
                ItalyDlFrontRecognizer.Result entity = new ItalyDlFrontRecognizer.Result(nativeConstruct());
                entity.readFromParcel(in);
                return entity;
            }

            public ItalyDlFrontRecognizer.Result[] newArray(int size) {
                return new ItalyDlFrontRecognizer.Result[size];
            }
        };

        @Override
        public Entity.Result copyResult() {
            // Delegates to clone, so result copies also depend on nativeCopy.
            return clone();
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        // The flag is handed unchanged to native code for this recognizer's handle.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    public native static void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Native code receives the factors as the float array produced by toArray.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    @Override
    public void setSignatureEnabled(boolean signatureEnabled) {
        // The signature-image flag is handed unchanged to native code for this recognizer's
        // handle.
        returnSignatureImageNativeSet(nativeContext, signatureEnabled);
    }

    public native static void returnSignatureImageNativeSet(long nativeContext, boolean enabled);



    /**
     * -------------------------------------------------
     * ---------------- Native implementations --------
     * -------------------------------------------------
     */

    static {
        // native library is loaded on ItalyDlFrontRecognizer class loading.
        NativeLibraryLoader.load();
    }

    // ctor
    public native static long nativeConstruct();

    // dtor
    public native static void nativeDestruct(long nativeContext);

    public native static byte[] nativeSerialize(long nativeContext);

    public native static void nativeDeserialize(long nativeContext, byte[] data);

    public native static long nativeCopy(long nativeContext);

    public native static void nativeConsumeResult(long nativeContextSrc, long nativeContextDst);

    /**
     * API implementations
     */
    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull final Entity other) {
        // A call with this same object returns without effect. A null or
        // non-ItalyDlFrontRecognizer argument ends in IllegalArgumentException, since null fails
        // instanceof. Otherwise nativeConsumeResult gets this recognizer's handle as source and
        // the other recognizer's result handle as destination.
        if (this != other) {
            if (other instanceof ItalyDlFrontRecognizer) {
                nativeConsumeResult(nativeContext, other.result.nativeContext);
            } else {
                throw new IllegalArgumentException("Parameter type has to be ItalyDlFrontRecognizer");
            }
        }
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        // This is the outer class's nativeSerialize applied to the recognizer handle, distinct
        // from Result.serialize.
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull final byte[] serializedRecognizerData) {
        nativeDeserialize(nativeContext, serializedRecognizerData);
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public ItalyDlFrontRecognizer clone() {
        // The long constructor that receives the copied handle also derives a new Result from it.
        return new ItalyDlFrontRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        // Like copyEntity, this delegates to clone and so to nativeCopy.
        return clone();
    }

    public ItalyDlFrontRecognizer(final long ptr) {
        // The Result is created from the context derived from ptr before the superclass
        // constructor runs, so it belongs to the same native recognizer.
        super(ptr, new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(ptr)));
    }

    public ItalyDlFrontRecognizer() {
        // Creates a new native recognizer and delegates to the long constructor with its handle.
        this(nativeConstruct());
    }

    /**
     * Deserialization Object Creator
     */
    public static final Parcelable.Creator<ItalyDlFrontRecognizer> CREATOR = new Parcelable.Creator<ItalyDlFrontRecognizer>() {
        public ItalyDlFrontRecognizer createFromParcel(Parcel in) {
            // The native recognizer is created before the Parcel is handed on, so the restore has
            // a handle to use.
            return new ItalyDlFrontRecognizer(in, nativeConstruct());
        }

        public ItalyDlFrontRecognizer[] newArray(int size) {
            return new ItalyDlFrontRecognizer[size];
        }
    };


    /**
     * Parcelable implementation
     */
    public ItalyDlFrontRecognizer(Parcel in, long nativeContext) {
        // Pairs the result as the long constructor does and also hands the Parcel to the
        // superclass constructor.
        super(nativeContext, new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

}
