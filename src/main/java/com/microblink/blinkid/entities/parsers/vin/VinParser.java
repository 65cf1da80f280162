/*
 * Wraps a native VIN parser and its result for the Java side. Each parser holds a native handle
 * from nativeConstruct, and its Result wraps the result context reached through that handle. The
 * parser keeps no state of its own to serialize. Its Result is copied, serialized and turned into
 * text by native calls. Results move between parsers through nativeConsumeResult. The static block
 * loads the native library when the class is initialized.
 */
package com.microblink.blinkid.entities.parsers.vin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.parsers.Parser;

import unnamed.NativeLibraryLoader;

public final class VinParser extends Parser {

    public static final Parcelable.Creator<VinParser> CREATOR = new Parcelable.Creator<VinParser>() {
        public VinParser createFromParcel(Parcel parcel) {
            // A parcel-built parser still gets a fresh native handle, and the superclass then
            // reads the parcel into it.
            return new VinParser(parcel, VinParser.nativeConstruct());
        }

        public VinParser[] newArray(int n) {
            return new VinParser[n];
        }
    };

    public VinParser() {
        this(nativeConstruct());
    }

    public VinParser(long nativeHandle) {
        // The Result is built on the result context taken from this parser's own native handle,
        // not on a separately constructed native result.
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)));
    }

    public VinParser(Parcel parcel, long nativeHandle) {
        super(nativeHandle, new Result(Entity.nativeGetNativeResultContext(nativeHandle)), parcel);
    }

    @Override
    @Nullable
    public final byte[] serialize() {
        // Null means there is no parser state to store, which is why deserialize ignores its
        // input.
        return null;
    }

    @Override
    public final void destruct(long nativeHandle) {
        nativeDestruct(nativeHandle);
    }

    @Override
    public final void deserialize(@NonNull byte[] serialized) {
        // don't do anything - there is no state to deserialize
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Clone builds a new native parser with its own result context, so the current result of
        // this parser is not carried into the clone.
        return new VinParser(nativeConstruct());
    }

    @Override
    public Entity copyEntity() {
        return new VinParser(nativeConstruct());
    }

    @Override
    public void consumeResult(@NonNull Entity possibleResultHolder) {
        // Consuming from itself does nothing, and any holder that is not a VinParser is rejected
        // before the native call.
        if (this == possibleResultHolder) {
            return;
        } else if (!(possibleResultHolder instanceof VinParser)) {
            throw new IllegalArgumentException("Parameter type has to be VinParser");
        }

        // Passes the other holder's result context so the native side can take that result into
        // this parser.
        nativeConsumeResult(nativeContext, possibleResultHolder.result.nativeContext);
    }

    public native static long nativeConstruct();

    public native static void nativeDestruct(long nativeHandle);

    public native static void nativeConsumeResult(long nativeHandle, long resultHandle);

    @Override
    public void resetResult() {
        // Resetting reuses the consume call with a zero result handle in place of a real result
        // context.
        nativeConsumeResult(nativeContext, 0);
    }

    @Override
    public void setResult(@NonNull Parser.Result result) {
        // The cast throws ClassCastException for any Parser.Result that is not a VinParser.Result.
        Result vinParserResult = (Result) result;

        // if the result already belongs to this parser, there is nothing to consume
        if (this.result == vinParserResult) {
            return;
        }
        nativeConsumeResult(nativeContext, vinParserResult.nativeContext);
    }

    static {
        // Loading here makes the native library available before any native method of this class
        // runs.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final class Result extends Parser.Result {
        public Result(long nativeHandle) {
            super(nativeHandle);
        }

        @Override
        public Result clone() {
            // The copy gets its own native handle from nativeCopy, so destroying one result leaves
            // the other intact.
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        public native static long nativeConstruct();

        public static final Parcelable.Creator<Result> CREATOR =
                new Parcelable.Creator<Result>() {
                    public VinParser.Result createFromParcel(Parcel parcel) {
                        // An empty native result is constructed first, because readFromParcel
                        // needs a live context to fill.
                        Result r = new Result(nativeConstruct());
                        r.readFromParcel(parcel);
                        return r;
                    }

                    public VinParser.Result[] newArray(int n) {
                        return new VinParser.Result[n];
                    }
                };

        public native static long nativeCopy(long nativeHandle);

        @NonNull
        public String toString() {
            // The text comes entirely from the native result, so it reflects whatever the parser
            // last stored there.
            return vinNativeGet(nativeContext);
        }

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void destruct(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        @Override
        public final void deserialize(@NonNull byte[] serialized) {
            nativeDeserialize(nativeContext, serialized);
        }

        public static native String vinNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] serialized);

        public static native void nativeDestruct(long nativeHandle);

    }

}
