/*
 * Wraps a native license-plate parser and its result so that both can be created, copied, parceled
 * and freed through long native handles. Each parser's Result is built on the result context that
 * Entity.nativeGetNativeResultContext returns for the parser's own context, rather than on a
 * separately constructed one. Results move between parsers by passing native contexts to
 * nativeConsumeResult. Only the Result class has native serialization, and the static block loads
 * the native library before any native method is used.
 */
package com.microblink.blinkid.entities.parsers.licenseplates;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.parsers.Parser;

import unnamed.NativeLibraryLoader;

public final class LicensePlatesParser extends Parser {

    static {
        // Runs once when the class loads, so the native methods below resolve before any
        // constructor calls nativeConstruct.
        NativeLibraryLoader.load();
    }

    public LicensePlatesParser() {
        this(nativeConstruct());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a brand-new native parser instead of copying this one, so none of this parser's
        // native state carries over to the clone.
        return new LicensePlatesParser(nativeConstruct());
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public void resetResult() {
        // Passes 0 as the source context in place of another result's handle.
        nativeConsumeResult(this.nativeContext, 0L);
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        // Consuming from itself is skipped, because the source and target would be the same native
        // context.
        if (this != entity) {
            // Other entity types are rejected before any native call is made.
            if (!(entity instanceof LicensePlatesParser)) {
                throw new IllegalArgumentException("Parameter type has to be LicensePlatesParser");
            }
            nativeConsumeResult(this.nativeContext, entity.result.nativeContext);
        }
    }

    @Override
    public void setResult(@NonNull Parser.Result result) {
        // The cast throws ClassCastException if a different Parser.Result subtype is passed.
        LicensePlatesParser.Result licensePlateResult = (LicensePlatesParser.Result) result;
        // If the given result is already this parser's result, no native transfer is made.
        if (this.result != licensePlateResult) {
            nativeConsumeResult(this.nativeContext, licensePlateResult.nativeContext);
        }
    }

    /**
     * The parser has no serialized form of its own: deserialize ignores the data and serialize
     * returns null.
     */
    @Override
    public final void deserialize(@NonNull byte[] data) {
    }

    @Nullable
    @Override
    public final byte[] serialize() {
        return null;
    }

    @Override
    public Entity copyEntity() {
        return new LicensePlatesParser(nativeConstruct());
    }

    public static final Parcelable.Creator<LicensePlatesParser> CREATOR = new Parcelable.Creator<LicensePlatesParser>() {
        @Override
        public LicensePlatesParser createFromParcel(Parcel source) {
            // A new native context is created first, and the superclass constructor then reads the
            // parcel data into it.
            return new LicensePlatesParser(source, LicensePlatesParser.nativeConstruct());
        }

        @Override
        public LicensePlatesParser[] newArray(int size) {
            return new LicensePlatesParser[size];
        }
    };

    public LicensePlatesParser(Parcel parcel, long nativeContext) {
        // The result shares the parser's native result context, so the two stay tied to the same
        // native parser.
        super(nativeContext, new LicensePlatesParser.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public LicensePlatesParser(long nativeContext) {
        super(nativeContext, new LicensePlatesParser.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static final class Result extends Parser.Result {
        @SuppressWarnings("unused")
        public static final Parcelable.Creator<LicensePlatesParser.Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A native result is constructed first so that readFromParcel has a handle to
                // fill.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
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

        @Override
        public LicensePlatesParser.Result clone() {
            // nativeCopy duplicates the native state, so the clone holds its own handle,
            // independent of this one.
            long nativeContextCopy = Result.nativeCopy(this.nativeContext);
            return new Result(nativeContextCopy);
        }

        @Override
        public Entity.Result copyResult() {
            return clone();
        }

        public Result(long ptr) {
            super(ptr);
        }

        @Override
        @NonNull
        public String toString() {
            // Returns the plate text produced by the native side, not a description of the object.
            return licensePlateNativeGet(this.nativeContext);
        }

        public native static long nativeConstruct();
        public native static long nativeCopy(long nativeContext);
        public native static void nativeDeserialize(long nativeContext, byte[] data);
        public native static byte[] nativeSerialize(long nativeContext);
        public native static void nativeDestruct(long nativeContext);
        public native static String licensePlateNativeGet(long nativeContext);
    }

    public native static long nativeConstruct();

    public native static void nativeConsumeResult(long nativeContext, long otherContext);

    public native static void nativeDestruct(long nativeContext);
}
