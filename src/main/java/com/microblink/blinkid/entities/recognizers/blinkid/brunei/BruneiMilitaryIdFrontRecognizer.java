/*
 * Bridges a native recognizer for the front of a Brunei military ID to the Recognizer and Result
 * types, where each Java method forwards to a static native keyed by a long context handle. A
 * recognizer either allocates its native context or receives one, and its Result wraps the result
 * context obtained through Entity.nativeGetNativeResultContext, so recognizer and result refer to
 * one native object. Copying, parceling, serialization and consuming another recognizer's result
 * are all native operations. The Java methods set two options: full-document-image return and its
 * extension factors. The Result exposes the full document image.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.brunei;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;
import com.microblink.blinkid.results.date.Date;

import unnamed.NativeLibraryLoader;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageSource;

public final class BruneiMilitaryIdFrontRecognizer
        extends Recognizer<BruneiMilitaryIdFrontRecognizer.Result>
        implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {

    static {
        // Runs at class initialization, ahead of any constructor or static native call, so the
        // native methods below can be linked on first use.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Creates a new BruneiMilitaryIdFrontRecognizer instance.
     */
    public BruneiMilitaryIdFrontRecognizer() {
        // Allocates a native recognizer and delegates to the long constructor, which builds the
        // matching Result wrapper.
        this(nativeConstruct());
    }

    public BruneiMilitaryIdFrontRecognizer(Parcel parcel, long nativeCtx) {
        // Called from CREATOR with a freshly constructed native context; the parcel is passed on
        // to the superclass constructor with the result wrapper.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), parcel);
    }

    public BruneiMilitaryIdFrontRecognizer(long nativeCtx) {
        // Wraps the result context already inside nativeCtx, so no separate native result is
        // created here.
        super(nativeCtx, new Result(Entity.nativeGetNativeResultContext(nativeCtx)));
    }

    /**
     * Sets to also return the full document image.
     * @param returnImage True to set to return the full document image.
     */
    @Override
    public void setEnabled(boolean returnImage) {
        // Stores the flag only in the native recognizer; the Java object keeps no copy.
        returnFullDocumentImageNativeSet(nativeContext, returnImage);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors are flattened by toArray into the float array that the native setter reads.
        fullDocumentImageExtensionFactorsNativeSet(nativeContext, extensionFactors.toArray());
    }

    @Override
    public Entity copyEntity() {
        // Shares its behaviour with copyRecognizer: both return a clone over a new native copy.
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming its own result would transfer nothing, so it exits before touching native
        // code.
        if (this == entity) {
            return;
        }
        // A null entity fails instanceof too, so null input ends in IllegalArgumentException
        // rather than a native call.
        if (!(entity instanceof BruneiMilitaryIdFrontRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be BruneiMilitaryIdFrontRecognizer");
        }
        // The receiving recognizer's handle goes first and the source result context second;
        // reversing them would move data the other way.
        BruneiMilitaryIdFrontRecognizer.nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public final void destruct(long context) {
        // Frees whichever handle is passed in, not necessarily this.nativeContext.
        nativeDestruct(context);
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    public BruneiMilitaryIdFrontRecognizer clone() {
        // nativeCopy creates an independent native recognizer, and the long constructor wraps that
        // copy's result context, so clone and original share no native state.
        return new BruneiMilitaryIdFrontRecognizer(nativeCopy(nativeContext));
    }

    public static final Parcelable.Creator<BruneiMilitaryIdFrontRecognizer> CREATOR = new Parcelable.Creator() {
        public BruneiMilitaryIdFrontRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is created for each parcel, and the parcel constructor then
            // applies the stored state.
            return new BruneiMilitaryIdFrontRecognizer(in, BruneiMilitaryIdFrontRecognizer.nativeConstruct());
        }

        public BruneiMilitaryIdFrontRecognizer[] newArray(int size) {
            return new BruneiMilitaryIdFrontRecognizer[size];
        }
    };

    /**
     * Keeps no fields in Java; each read of the image goes to the native result context supplied
     * at construction.
     */
    public static final class Result
            extends Recognizer.Result
            implements FullDocumentImageSource {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator() {
            public BruneiMilitaryIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // Unlike a result obtained from a recognizer, this one wraps its own newly
                // constructed native result, which readFromParcel fills in.
                Result result = new BruneiMilitaryIdFrontRecognizer.Result(BruneiMilitaryIdFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public BruneiMilitaryIdFrontRecognizer.Result[] newArray(int size) {
                return new BruneiMilitaryIdFrontRecognizer.Result[size];
            }
        };

        public Result(long result) {
            super(result);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageHandle = fullDocumentImageNativeGet(nativeContext);
            // A zero handle from the native getter means there is no image, so the method returns
            // null and callers must check.
            if (imageHandle != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageHandle, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            // A constant name; none of the recognized values are included.
            return "Brunei Military Id Front Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public Result clone() {
            // Copies the native result so the returned object's native state is separate from this
            // one's.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public final void destruct(long context) {
            nativeDestruct(context);
        }

        @Override
        public final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Nullable
        @Override
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String fullNameNativeGet(long nativeContext);

        public static native Date dateOfBirthNativeGet(long nativeContext);

        public static native String rankNativeGet(long nativeContext);
    }

    public static native long nativeConstruct();

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    /**
     * Passes the result held at nativeContextFrom into the recognizer at nativeContext, matching
     * the argument order used by consumeResult.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeContextFrom);

    /**
     * Backs setEnabled; the flag controls whether a full document image is returned.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newState);

    public static native void detectGlareNativeSet(long nativeContext, boolean newState);

    /**
     * Receives the array produced by ExtensionFactors.toArray in onResult.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] values);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
}
