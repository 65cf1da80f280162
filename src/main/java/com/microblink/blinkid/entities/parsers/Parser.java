package com.microblink.blinkid.entities.parsers;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.Entity;

/** Base of the text parsers: an entity whose result can be reset or taken over from another result. */
public abstract class Parser<T extends Parser.Result> extends Entity<T> {

    public Parser(long nativeContext, @NonNull T result) {
        super(nativeContext, result);
    }

    public Parser(long nativeContext, @NonNull T result, @NonNull Parcel parcel) {
        super(nativeContext, result, parcel);
    }

    public abstract void resetResult();

    public abstract void setResult(@NonNull Result result);

    /** Result of a parser, read from the native result context. */
    public abstract static class Result extends Entity.Result {
        /** How far parsing got: nothing yet, an uncertain read, or a valid one. */
        public enum State {
            Empty,
            Uncertain,
            Valid
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public State getResultState() {
            return State.values()[nativeGetState(nativeContext)];
        }

        public static native int nativeGetState(long nativeContext);
    }
}
