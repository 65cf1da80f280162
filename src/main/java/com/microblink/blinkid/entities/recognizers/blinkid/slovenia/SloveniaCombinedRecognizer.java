/*
 * Wraps a native recognizer for a combined document scan behind Java's Recognizer and Parcelable
 * contracts. Each instance keeps a native handle in nativeContext. Every setting, copy,
 * serialization and result merge is a static native call that takes that handle. The constructors
 * pair the handle with a nested Result built over the native result handle owned by that
 * recognizer. Result reads the match status, the first-side flag and the signature image from
 * native memory on each call, so it holds no Java-side copies.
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

import unnamed.CombinedDataSource;
import unnamed.CombinedRecognizerHolder;
import unnamed.BlinkIdResult;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.NativeLibraryLoader;
import unnamed.OperationStatus;
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

@Deprecated
public final class SloveniaCombinedRecognizer extends Recognizer<SloveniaCombinedRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {
    /**
     * Final but assigned in the static block, after the native library has been loaded.
     */
    public static final Parcelable.Creator<SloveniaCombinedRecognizer> CREATOR;

    public static native void fullDocumentImageExtensionFactorsNativeSet(long l, float[] fArr);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long j, long j2);

    public static native long nativeCopy(long j);

    public static native void nativeDeserialize(long j, byte[] bArr);

    public static native void nativeDestruct(long j);

    public static native byte[] nativeSerialize(long j);

    public static native void returnFullDocumentImageNativeSet(long j, boolean z);

    public static native void returnSignatureImageNativeSet(long j, boolean z);

    @Override
    public SloveniaCombinedRecognizer clone() {
        // nativeCopy returns a new handle, and the new wrapper builds its own Result from that
        // handle, so changing the clone's settings goes through a different native context.
        return new SloveniaCombinedRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public final void destruct(long j) {
        // Frees the native object named by the handle argument rather than reading
        // this.nativeContext.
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

    public SloveniaCombinedRecognizer(Parcel parcel, long j) {
        // Fetches the result handle tied to recognizer handle j and wraps it, so the Result reads
        // the same native state this recognizer writes into; the parcel goes on to the base
        // constructor.
        super(j, new Result(Entity.nativeGetNativeResultContext(j)), parcel);
    }

    public SloveniaCombinedRecognizer(long j) {
        super(j, new Result(Entity.nativeGetNativeResultContext(j)));
    }

    @Override
    @Nullable
    public BlinkIdResult getRecognizer() {
        // Returns the Result held by the base class as a BlinkIdResult, not a copy.
        return this.result;
    }

    @Override
    public void setEnabled(boolean z) {
        // Only the full document image is switched here; signature images have their own setter
        // below.
        returnFullDocumentImageNativeSet(this.nativeContext, z);
    }

    @Override
    public void onResult(@NonNull ExtensionFactors extensionFactors) {
        // The factors cross into native code as the flat float array from toArray.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    @Override
    public void setSignatureEnabled(boolean z) {
        returnSignatureImageNativeSet(this.nativeContext, z);
    }

    @Override
    public Entity copyEntity() {
        return clone();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming from itself does nothing. Another entity must be this exact class, because its
        // result handle is merged natively into this recognizer. Any other type throws
        // IllegalArgumentException before native code is reached.
        if (this != entity) {
            if (entity instanceof SloveniaCombinedRecognizer) {
                nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SloveniaCombinedRecognizer");
        }
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    static {
        // Runs first in class initialisation, so CREATOR's call to nativeConstruct can only happen
        // after the library is loaded.
        NativeLibraryLoader.load();
        CREATOR = new Parcelable.Creator<SloveniaCombinedRecognizer>() {
            @Override
            public SloveniaCombinedRecognizer createFromParcel(Parcel parcel) {
                // Builds a fresh native recognizer, then the parcel constructor applies the parcel
                // to it.
                return new SloveniaCombinedRecognizer(parcel, SloveniaCombinedRecognizer.nativeConstruct());
            }

            @Override
            public SloveniaCombinedRecognizer[] newArray(int i) {
                return new SloveniaCombinedRecognizer[i];
            }
        };
    }

    public SloveniaCombinedRecognizer() {
        this(nativeConstruct());
    }

    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource, SignatureImageProvider {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A new native result is made first so that readFromParcel has a handle to read
                // into.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        public static native int documentDataMatchNativeGet(long j);

        public static native long nativeConstruct();

        public static native long nativeCopy(long j);

        public static native void nativeDeserialize(long j, byte[] bArr);

        public static native void nativeDestruct(long j);

        public static native byte[] nativeSerialize(long j);

        public static native boolean scanningFirstSideDoneNativeGet(long j);

        public static native long signatureImageNativeGet(long j);

        @Override
        public Result clone() {
            return new Result(nativeCopy(this.nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        @Override
        public final void destruct(long j) {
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
        public boolean isComplete() {
            // Completion is the native first-side-done flag.
            return scanningFirstSideDoneNativeGet(this.nativeContext);
        }

        @Override
        @Nullable
        public Image getImage() {
            long j = this.nativeContext;
            long signatureImageNativeGet = signatureImageNativeGet(j);
            // A zero handle means no signature image is held, so null is returned instead of a
            // wrapped image.
            if (signatureImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        @NonNull
        public OperationStatus getCombinedData() {
            // The native int indexes OperationStatus.values(), so it must follow the enum's
            // declaration order. For example, 0 gives the first constant, and a value outside the
            // range throws ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(this.nativeContext)];
        }

        @Override
        public String toString() {
            return "Slovenia Combined Recognizer";
        }
    }
}
