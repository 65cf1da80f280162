/*
 * Builds a native free-text recognizer and attaches to it the native contexts of the parser-group
 * processors it is given. The Java processors array is kept on the instance, and copies reuse the
 * same array. A copy runs the same constructor, so the processor contexts are attached again to
 * the copied native recognizer. Merging, serialisation and destruction go straight to native calls
 * on the recognizer handle. The Result has no getters of its own.
 */
package com.microblink.blinkid.entities.recognizers.blinkinput;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.blinkid.entities.recognizers.Recognizer;

import unnamed.NativeLibraryLoader;

/**
 * Recognizer for free text (BlinkInput): runs its parser-group processors over the scanned
 * region; the values read are in the parsers' results.
 */
public final class BlinkInputRecognizer extends Recognizer<BlinkInputRecognizer.Result> {

    static {
        // Runs once at class initialisation, before any of the native methods below can be called.
        NativeLibraryLoader.load();
    }

    /** The processors are kept so they live as long as the recognizer that uses their contexts. */
    @NonNull
    public final ParserGroupProcessor[] processors;

    /**
     * With varargs, a call with no processors passes an empty array, and the native recognizer
     * then gets an empty context list.
     */
    public BlinkInputRecognizer(@NonNull ParserGroupProcessor... processors) {
        this(nativeConstruct(), processors);
    }

    public BlinkInputRecognizer(long nativeContext, @NonNull ParserGroupProcessor[] processors) {
        // super must come first in Java. That is also where the Result wraps this recognizer's
        // native result context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
        this.processors = processors;
        long[] processorContexts = new long[processors.length];
        // The processor contexts are collected in array order. For example, processors with
        // contexts A and B give the array [A, B], so the native side sees them in the same order
        // as the Java array.
        for (int i = 0; i < processors.length; i++) {
            processorContexts[i] = processors[i].nativeContext;
        }
        // This runs on every construction, including copies. A copy's native recognizer therefore
        // always gets the processor contexts set again.
        processorsNativeSet(nativeContext, processorContexts);
    }

    @NonNull
    @Override
    public Recognizer copyRecognizer() {
        // The copy is given the same processors array, not copies of it. Both recognizers then
        // point at the same processor objects and their native contexts.
        return new BlinkInputRecognizer(nativeCopy(nativeContext), processors);
    }

    @Override
    public Entity copyEntity() {
        return copyRecognizer();
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this == entity) {
            return;
        }
        if (!(entity instanceof BlinkInputRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BlinkInputRecognizer");
        }
        // Only reached for another BlinkInputRecognizer. The other recognizer's result context is
        // merged into this one in native code.
        nativeConsumeResult(nativeContext, entity.result.nativeContext);
    }

    @Override
    public final void destruct(long nativeContext) {
        // The parameter hides the field, so the handle passed in is the one freed.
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

    public static final class Result extends Recognizer.Result {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            return "BlinkInput Recognizer";
        }

        @Override
        public Entity.Result copyResult() {
            // Each result copy gets its own native result through nativeCopy.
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

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDestruct(long nativeContext);
    }

    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long otherContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    /**
     * Replaces the native recognizer's processor list with the given contexts.
     */
    public static native void processorsNativeSet(long nativeContext, long[] processorContexts);
}
