/*
 * Each subclass pairs a native object handle with a Result that wraps that object's result handle,
 * and the abstract methods move state in and out of native memory. Writing to a Parcel puts the
 * entity's serialized bytes first and the result's bytes second. Reading takes them back in the
 * same order, so the two sides must stay in step. finalize releases the native context once and
 * then zeroes the handle.
 */
package com.microblink.blinkid.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of every recognizer and parser: a Java view over a native context (nativeContext) that
 * owns a native result context, wrapped by {@link Result}. State crosses a Parcel as the bytes
 * that serialize() returns.
 */
public abstract class Entity<T extends Entity.Result> implements Parcelable {
    /**
     * Native handle; it is 0 once finalize has released it.
     */
    public long nativeContext;
    @NonNull
    public T result;

    public static native long nativeGetNativeResultContext(long nativeContext);

    public Entity(long nativeContext, @NonNull T result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    /**
     * The result is assigned by this(...) before readFromParcel runs, because reading fills both
     * the entity and its result.
     */
    public Entity(long nativeContext, @NonNull T result, @NonNull Parcel parcel) {
        this(nativeContext, result);
        readFromParcel(parcel);
    }

    @NonNull
    public T getResult() {
        return result;
    }

    public abstract void destruct(long nativeContext);

    @Nullable
    public abstract byte[] serialize();

    public abstract void deserialize(@NonNull byte[] data);

    @NonNull
    public abstract Entity copyEntity();

    public abstract void consumeResult(@NonNull Entity other);

    public void readFromParcel(@NonNull Parcel parcel) {
        // A null array written by writeToParcel comes back as null here. deserialize is then
        // skipped, so the native object keeps the state it was built with.
        byte[] data = parcel.createByteArray();
        if (data != null) {
            deserialize(data);
        }
        result.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeByteArray(serialize());
        result.writeToParcel(parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Zeroing the handle after destruct keeps a second pass from freeing the same handle
            // again.
            if (nativeContext != 0) {
                destruct(nativeContext);
                nativeContext = 0;
            }
        } finally {
            super.finalize();
        }
    }

    /** The result half of an entity: a view over the native result context. */
    public abstract static class Result implements Parcelable {
        public long nativeContext;

        public Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        public abstract void destruct(long nativeContext);

        @Nullable
        public abstract byte[] serialize();

        public abstract void deserialize(@NonNull byte[] data);

        @NonNull
        public abstract Result copyResult();

        public void readFromParcel(@NonNull Parcel parcel) {
            byte[] data = parcel.createByteArray();
            if (data != null) {
                deserialize(data);
            }
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            parcel.writeByteArray(serialize());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
