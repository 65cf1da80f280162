/*
 * Wraps a native recognizer that can return both a full document image and a signature image, plus
 * factors that extend the full document crop. The recognizer and its nested Result each hold a
 * native handle in nativeContext, and each operation is a static native call on that handle.
 * Because a recognizer wraps the result handle native code ties to it, the Result's two image
 * getters read images that recognizer has produced. The recognizer's two boolean setters switch
 * each image on or off independently, and consumeResult merges results only between instances of
 * this class.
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
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

@Deprecated
public final class SloveniaIdFrontRecognizer extends Recognizer<SloveniaIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {
    /**
     * Left unassigned at declaration and set in the static block after the library loads.
     */
    public static final Parcelable.Creator<SloveniaIdFrontRecognizer> CREATOR;

    public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel runs, so construction comes
                // first.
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

        public static native long signatureImageNativeGet(long j);

        @Override
        public Result clone() {
            // Wraps a new native handle from nativeCopy, so the clone reads a separate native
            // context.
            return new Result(nativeCopy(this.nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long j) {
            // Frees the handle given as the argument.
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
            // Zero from native code means no full document image, and the method returns null for
            // it.
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(j);
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        @Nullable
        public Image getImage() {
            long j = this.nativeContext;
            // Same zero-means-absent rule as the full document image, applied to the signature
            // image handle.
            long signatureImageNativeGet = signatureImageNativeGet(j);
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            return "Slovenia Id Front Recognizer";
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

    public static native void returnSignatureImageNativeSet(long j, boolean z);

    /**
     * The copy has its own native handle and its own Result over that handle's result.
     */
    @Override
    public SloveniaIdFrontRecognizer clone() {
        return new SloveniaIdFrontRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public final void destruct(long j) {
        // Operates on the caller-supplied handle, not this.nativeContext.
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

    public SloveniaIdFrontRecognizer(Parcel parcel, long j) {
        // Uses j both as the recognizer handle and to fetch its result handle, so the pair stays
        // matched; the parcel goes to the base class.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)), parcel);
    }

    public SloveniaIdFrontRecognizer(long j) {
        super(j, new Result(Entity.nativeGetNativeResultContext(j)));
    }

    @Override
    public void setEnabled(boolean z) {
        // Turns the full document image on or off only; the signature image has its own flag.
        returnFullDocumentImageNativeSet(this.nativeContext, z);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // Sends the extension factors as the float array from toArray.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean z) {
        // Sets the native flag for returning the signature image, separate from the full document
        // image flag.
        returnSignatureImageNativeSet(this.nativeContext, z);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Nothing happens when the entity is this instance. Otherwise only a
        // SloveniaIdFrontRecognizer is accepted, with its result handle merged in native code.
        // Other types throw IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof SloveniaIdFrontRecognizer) {
                nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SloveniaIdFrontRecognizer");
        }
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    static {
        // Class initialisation loads the library before CREATOR is created, so its nativeConstruct
        // call comes after loading.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<SloveniaIdFrontRecognizer>() {
            @Override
            public SloveniaIdFrontRecognizer createFromParcel(Parcel parcel) {
                // Creates the native recognizer first, then applies the parcel through the
                // two-argument constructor.
                return new SloveniaIdFrontRecognizer(parcel, SloveniaIdFrontRecognizer.nativeConstruct());
            }

            @Override
            public SloveniaIdFrontRecognizer[] newArray(int i) {
                return new SloveniaIdFrontRecognizer[i];
            }
        };
    }

    public SloveniaIdFrontRecognizer() {
        // Backs a new recognizer with a fresh native object from nativeConstruct.
        this(nativeConstruct());
    }
}
