/*
 * A parser is built around a native context. The public constructor creates one and sets the
 * expression and the OCR options on it, and the Result wraps that context's result handle.
 * resetResult, setResult and consumeResult all move results through nativeConsumeResult, each with
 * a different source handle. Copies and parcels each get a native context of their own, and the
 * Result exposes the matched text only through toString.
 */
package com.microblink.blinkid.entities.parsers.regex;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.ocrengine.AbstractOCREngineOptions;
import com.microblink.blinkid.entities.parsers.Parser;

import unnamed.NativeLibraryLoader;

/**
 * Parser that takes from the OCR text the part matching a regular expression. The OCR engine
 * options given with the expression set how the text is read; the sieve, when used, drops reads
 * that disagree between frames.
 */
public final class RegexParser extends Parser<RegexParser.Result> {

    static {
        NativeLibraryLoader.load();
    }

    /**
     * The regex and the options are set only after this(...) has made the native context and its
     * result wrapper. The options are handed over as their native handle, not as the Java object.
     */
    public RegexParser(@NonNull String regex, @NonNull AbstractOCREngineOptions<?> ocrEngineOptions) {
        this(nativeConstruct());
        regexNativeSet(nativeContext, regex);
        ocrEngineOptionsNativeSet(nativeContext, ocrEngineOptions.nativeHandle);
    }

    /**
     * Wraps an existing native parser, such as one from nativeCopy, with a new Result over its
     * result context.
     */
    public RegexParser(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public RegexParser(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public void setUseSieve(boolean useSieve) {
        useSieveNativeSet(nativeContext, useSieve);
    }

    @Override
    public void resetResult() {
        // Passing 0 as the source context is how the result is cleared instead of being copied in
        // from another parser.
        nativeConsumeResult(nativeContext, 0L);
    }

    @Override
    public void setResult(@NonNull Parser.Result result) {
        // When the given object is this parser's own Result, nothing is passed to native code.
        if (this.result != result) {
            nativeConsumeResult(nativeContext, result.nativeContext);
        }
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this == entity) {
            return;
        }
        // Only another RegexParser is accepted; any other entity type is refused with an
        // IllegalArgumentException.
        if (!(entity instanceof RegexParser)) {
            throw new IllegalArgumentException("Parameter type has to be RegexParser");
        }
        nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public Entity copyEntity() {
        // The copy wraps the context returned by nativeCopy in a new parser with a new Result.
        return new RegexParser(nativeCopy(nativeContext));
    }

    @Override
    public final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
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

    public static final Parcelable.Creator<RegexParser> CREATOR = new Parcelable.Creator<RegexParser>() {
        @Override
        public RegexParser createFromParcel(Parcel source) {
            // A new native parser is created first, and the Entity constructor then reads the
            // parcel's bytes into it.
            return new RegexParser(source, nativeConstruct());
        }

        @Override
        public RegexParser[] newArray(int size) {
            return new RegexParser[size];
        }
    };

    /** The text the expression matched. */
    public static final class Result extends Parser.Result {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Builds a standalone result with its own native context and reads the parcel into
                // it.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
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
        @NonNull
        public String toString() {
            // The matched text is fetched from the native result on every call.
            return parsedStringNativeGet(nativeContext);
        }

        @Override
        public Entity.Result copyResult() {
            return new Result(nativeCopy(nativeContext));
        }

        @Override
        public final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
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

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native String parsedStringNativeGet(long nativeContext);
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long otherContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native void regexNativeSet(long nativeContext, String regex);

    public static native void ocrEngineOptionsNativeSet(long nativeContext, long ocrEngineOptionsHandle);

    public static native void useSieveNativeSet(long nativeContext, boolean useSieve);
}
