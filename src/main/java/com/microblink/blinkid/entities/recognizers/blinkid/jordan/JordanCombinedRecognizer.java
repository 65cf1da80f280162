/*
 * Wraps a native combined recognizer and its native result in Java objects that hold only long
 * handles. Every setting, copy, serialization and result query is forwarded to static native
 * methods using that handle. The static block loads the native library and then sets up the
 * Parcelable creator. Each constructor pairs the recognizer handle with a Result built from
 * nativeGetNativeResultContext of that same handle. Extension factors and the enabled flag are
 * pushed to native code as they arrive, while the Result reads completeness and the data-match
 * status from native state on every call.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;

import unnamed.BlinkIdResult;
import unnamed.CombinedDataSource;
import unnamed.CombinedRecognizerHolder;
import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.NativeLibraryLoader;
import unnamed.OperationStatus;

@Deprecated
public final class JordanCombinedRecognizer extends Recognizer<JordanCombinedRecognizer.Result> implements CombinedRecognizerHolder, FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
    /**
     * Assigned inside the static block only after the library load, so class initialization always
     * loads the library before a creator can call nativeConstruct.
     */
    public static final Parcelable.Creator<JordanCombinedRecognizer> CREATOR;

    static {
        // the native library has to be loaded before any native method is called
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<JordanCombinedRecognizer>() {
            @Override
            public JordanCombinedRecognizer createFromParcel(Parcel parcel) {
                // A fresh native recognizer is constructed first, and then the parcel goes to the
                // three-argument constructor together with that handle.
                return new JordanCombinedRecognizer(parcel, nativeConstruct());
            }

            @Override
            public JordanCombinedRecognizer[] newArray(int size) {
                return new JordanCombinedRecognizer[size];
            }
        };
    }

    /**
     * The Result is built from the result context of this same handle, so the Java result refers
     * to the recognizer it was created with.
     */
    public JordanCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public JordanCombinedRecognizer() {
        this(nativeConstruct());
    }

    public JordanCombinedRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the given handle through the recognizer's own nativeDestruct; the Result uses
        // its separate nativeDestruct for its own handle.
        nativeDestruct(nativeContext);
    }

    @Override
    public Entity copyEntity() {
        // copyEntity and copyRecognizer both delegate to clone, so either one yields a new wrapper
        // around a native copy.
        return clone();
    }

    @Override
    public Recognizer copyRecognizer() {
        return clone();
    }

    @Override
    @NonNull
    public JordanCombinedRecognizer clone() {
        // Goes through the handle constructor, so the copy gets its own Result bound to the copied
        // handle's result context instead of sharing this object's Result.
        return new JordanCombinedRecognizer(nativeCopy(this.nativeContext));
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // consuming own result is a no-op
        if (this != entity) {
            // Other entity types are rejected with IllegalArgumentException before any native
            // call, so only a JordanCombinedRecognizer's result handle reaches
            // nativeConsumeResult.
            if (!(entity instanceof JordanCombinedRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be JordanCombinedRecognizer");
            }
            // Passes the other entity's result handle, not its recognizer handle, to be consumed
            // into this recognizer's native side.
            nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
        }
    }

    @Override
    @Nullable
    public final BlinkIdResult getRecognizer() {
        // Returns the Result created in the constructor, the same instance on every call, as the
        // BlinkIdResult that CombinedRecognizerHolder asks for.
        return this.result;
    }

    @Override
    public final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.nativeContext, data);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Works on the recognizer handle only; the Result has its own serialize and deserialize
        // pair for the result handle.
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
        // ExtensionFactors is flattened to a float array because the native setter takes only
        // primitive data.
        fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
    }

    /**
     * Holds only a native result handle and answers each query by reading native state, with no
     * fields cached in Java.
     */
    public static final class Result extends Recognizer.Result implements BlinkIdResult, CombinedDataSource {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result is constructed before readFromParcel runs, so reading the
                // parcel already has a handle to work on.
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
            // Wraps the handle returned by nativeCopy in a new Result object distinct from this
            // one.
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

        public static native int documentDataMatchNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        @Override
        public boolean isComplete() {
            // Completeness is read from the native scanningFirstSideDone flag on each call, so it
            // can change between calls with no Java state involved.
            return scanningFirstSideDoneNativeGet(this.nativeContext);
        }

        @Override
        public String toString() {
            return "Jordan Combined Recognizer";
        }

        @Override
        @NonNull
        public OperationStatus getCombinedData() {
            // The native int is used as a position in OperationStatus.values(): 0 gives the first
            // declared constant, 1 the second, and a value outside the range throws
            // ArrayIndexOutOfBoundsException.
            return OperationStatus.values()[documentDataMatchNativeGet(this.nativeContext)];
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is not stored in Java; it goes straight to the native
        // returnFullDocumentImageNativeSet setter on this recognizer's handle.
        returnFullDocumentImageNativeSet(this.nativeContext, enabled);
    }
}
