/*
 * Wraps a native recognizer for the front of an Ireland driver's licence, and its nested result,
 * behind Java objects that each hold a long native handle. The recognizer's result object is built
 * from a result handle that Entity.nativeGetNativeResultContext derives from the recognizer's own
 * handle, so the two Java objects refer to one native pairing. Option setters pass flags and
 * extension factors straight to native code. The result turns native image handles into Image
 * objects, and copying, serializing, parceling and result merging each delegate to a matching
 * native method.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.ireland;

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
 * A recognizer that can extract information from the front of Ireland driver's licence documents.
 */
@Deprecated
public final class IrelandDlFrontRecognizer extends Recognizer<IrelandDlFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {


    /**
     * Result returned by {@link IrelandDlFrontRecognizer IrelandDlFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {

        public Result(long ptr) {
            super(ptr);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means native code reports no full-document image, so null is returned
            // instead of building an Image.
            long sfiPtr = fullDocumentImageNativeGet(nativeContext);
            return sfiPtr != 0L ? ImageBuilder.buildImageFromNativeContext(sfiPtr, true, this) : null;
        }

        public native static long fullDocumentImageNativeGet(long nativeContext);

        @Nullable
        @Override
        public Image getImage() {
            // Uses the same zero check as the full-document image, but reads the signature image
            // through its own native getter on the same result handle.
            long sfiPtr = signatureImageNativeGet(nativeContext);
            return sfiPtr != 0L ? ImageBuilder.buildImageFromNativeContext(sfiPtr, true, this) : null;
        }

        public native static long signatureImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // Returns a fixed label and carries none of the extracted field values.
            return "Ireland Dl Front Recognizer";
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
            // Inside Result, the unqualified nativeSerialize resolves to Result's own static
            // method and not to the outer recognizer's method of the same name, so this serializes
            // the result handle.
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull final byte[] serializedEntityData) {
            nativeDeserialize(nativeContext, serializedEntityData);
        }

        @Override
        public IrelandDlFrontRecognizer.Result clone() {
            // Wraps the handle returned by nativeCopy in a new Result instead of reusing this
            // object's handle.
            return new IrelandDlFrontRecognizer.Result(nativeCopy(nativeContext));
        }

        @Override
        public final void destruct(long nativeContext) {
            // Destroys the handle passed in as the parameter, which shadows the nativeContext
            // field.
            nativeDestruct(nativeContext);
        }

        /**
         * Deserialization Object Creator
         */
        public static final Parcelable.Creator<IrelandDlFrontRecognizer.Result> CREATOR
                = new Parcelable.Creator<IrelandDlFrontRecognizer.Result>() {

            public IrelandDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // A native result is constructed first, so the entity already has a handle when
                // readFromParcel runs.
                IrelandDlFrontRecognizer.Result entity = new IrelandDlFrontRecognizer.Result(nativeConstruct());
                entity.readFromParcel(in);
                return entity;
            }

            public IrelandDlFrontRecognizer.Result[] newArray(int size) {
                return new IrelandDlFrontRecognizer.Result[size];
            }
        };

        @Override
        public Entity.Result copyResult() {
            return clone();
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Passes the flag to native code on this recognizer's handle, with no check on the Java
        // side.
        returnFullDocumentImageNativeSet(nativeContext, enabled);
    }

    public native static void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // toArray flattens the factors into a float array before they cross into native code.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    @Override
    public void setSignatureEnabled(boolean signatureEnabled) {
        // Forwards the signature-image flag to native code on this recognizer's handle.
        returnSignatureImageNativeSet(nativeContext, signatureEnabled);
    }

    public native static void returnSignatureImageNativeSet(long nativeContext, boolean enabled);



    /**
     * -------------------------------------------------
     * ---------------- Native implementations --------
     * -------------------------------------------------
     */

    static {
        // native library is loaded on IrelandDlFrontRecognizer class loading.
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
        // Passing the same instance does nothing. Any argument that is not an
        // IrelandDlFrontRecognizer throws, and that includes null because null instanceof is
        // false. For a match, this recognizer's handle goes into the source slot of
        // nativeConsumeResult and the other's result handle into the destination slot.
        if (this != other) {
            if (other instanceof IrelandDlFrontRecognizer) {
                nativeConsumeResult(nativeContext, other.result.nativeContext);
            } else {
                throw new IllegalArgumentException("Parameter type has to be IrelandDlFrontRecognizer");
            }
        }
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        // Serializes the recognizer handle with the outer class's nativeSerialize, which is
        // separate from the result's serialize.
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
    public IrelandDlFrontRecognizer clone() {
        // Going through the long constructor also rebuilds a matching Result from the copied
        // handle.
        return new IrelandDlFrontRecognizer(nativeCopy(nativeContext));
    }

    @Override
    public Recognizer copyRecognizer() {
        // copyEntity and copyRecognizer both delegate to clone, so each copy comes from
        // nativeCopy.
        return clone();
    }

    public IrelandDlFrontRecognizer(final long ptr) {
        // The result context is looked up from ptr before the superclass constructor runs, so the
        // Result wraps the handle derived from this same recognizer.
        super(ptr, new IrelandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(ptr)));
    }

    public IrelandDlFrontRecognizer() {
        // Allocates a new native recognizer and hands its handle to the long constructor.
        this(nativeConstruct());
    }

    /**
     * Deserialization Object Creator
     */
    public static final Parcelable.Creator<IrelandDlFrontRecognizer> CREATOR = new Parcelable.Creator<IrelandDlFrontRecognizer>() {
        public IrelandDlFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is built before the Parcel is handed on, so restoring has
            // a handle to work on.
            return new IrelandDlFrontRecognizer(in, nativeConstruct());
        }

        public IrelandDlFrontRecognizer[] newArray(int size) {
            return new IrelandDlFrontRecognizer[size];
        }
    };


    /**
     * Parcelable implementation
     */
    public IrelandDlFrontRecognizer(Parcel in, long nativeContext) {
        // Pairs the result the same way as the long constructor and also hands the Parcel to the
        // superclass.
        super(nativeContext, new IrelandDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

}
