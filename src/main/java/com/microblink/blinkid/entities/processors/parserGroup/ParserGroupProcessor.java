/*
 * Construction collects the native context of each parser, in array order, and passes them to the
 * processor's native context in one call. The processor keeps the Java parsers referenced. A copy
 * is given the same array, so the copy and the original point at the same parser objects. Results
 * are merged natively through nativeConsumeResult, and the processor's own Result offers only
 * copying, parcelling and release.
 */
package com.microblink.blinkid.entities.processors.parserGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.parsers.Parser;

import unnamed.NativeLibraryLoader;

/**
 * Runs one OCR pass over the scanned region and hands the text to each of its parsers; every
 * parser keeps its own result.
 */
public final class ParserGroupProcessor extends Entity<ParserGroupProcessor.Result> {

    static {
        NativeLibraryLoader.load();
    }

    /** The parsers are kept so they live as long as the processor that uses their contexts. */
    @NonNull
    public final Parser<?>[] parsers;

    public ParserGroupProcessor(@NonNull Parser<?>... parsers) {
        this(nativeConstruct(), parsers);
    }

    public ParserGroupProcessor(long nativeContext, @NonNull Parser<?>[] parsers) {
        // The super call must come first in a Java constructor, so the result wrapper over this
        // processor's result handle exists before the parser list is set.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
        this.parsers = parsers;
        // There is one slot per parser. An empty parser list gives an empty array, which is still
        // passed on.
        long[] parserContexts = new long[parsers.length];
        for (int i = 0; i < parsers.length; i++) {
            parserContexts[i] = parsers[i].nativeContext;
        }
        parsersNativeSet(nativeContext, parserContexts);
    }

    @Override
    public Entity copyEntity() {
        // Only the native processor is copied; the parser array handed on is this one, not copies
        // of its parsers.
        return new ParserGroupProcessor(nativeCopy(nativeContext), parsers);
    }

    @Override
    public void consumeResult(@NonNull Entity entity) {
        if (this == entity) {
            return;
        }
        // A result from any other entity type is refused before native code sees it.
        if (!(entity instanceof ParserGroupProcessor)) {
            throw new IllegalArgumentException("Parameter type has to be ParserGroupProcessor");
        }
        // The source is the other processor's result handle, not its processor context.
        nativeConsumeResult(nativeContext, entity.result.nativeContext);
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

    /** The processor's own result; the parsed values stay in the parsers' results. */
    public static final class Result extends Entity.Result {

        public Result(long nativeContext) {
            super(nativeContext);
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

    public static native void parsersNativeSet(long nativeContext, long[] parserContexts);
}
