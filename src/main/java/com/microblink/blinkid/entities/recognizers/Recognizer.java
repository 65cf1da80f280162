package com.microblink.blinkid.entities.recognizers;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.Entity;

/** Base of the document recognizers: an entity whose result is a {@link Recognizer.Result}. */
public abstract class Recognizer<T extends Recognizer.Result> extends Entity<T> {

    public Recognizer(long nativeContext, @NonNull T result) {
        super(nativeContext, result);
    }

    public Recognizer(long nativeContext, @NonNull T result, @NonNull Parcel parcel) {
        super(nativeContext, result, parcel);
    }

    @NonNull
    public abstract Recognizer copyRecognizer();

    /** Result of a recognizer, read from the native result context. */
    public abstract static class Result extends Entity.Result {
        /** How far recognition got: nothing yet, an uncertain read, a valid one, or one stage of several valid. */
        public enum State {
            Empty,
            Uncertain,
            Valid,
            StageValid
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
