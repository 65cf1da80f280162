/*
 * Wraps a slave recognizer in a native grabber built around the slave's native handle, and keeps
 * the Java slave object referenced. The grabber's Result exposes only the captured success frame.
 * Read values stay in the slave's own result. Copying builds a new grabber around a copy of the
 * slave. Merging updates the slave first and then the grabber's own native result, so the two stay
 * paired.
 */
package com.microblink.blinkid.entities.recognizers.successframe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.NativeLibraryLoader;

/**
 * Wraps another recognizer and keeps the camera frame on which that recognizer succeeded.
 */
public final class SuccessFrameGrabberRecognizer extends Recognizer<SuccessFrameGrabberRecognizer.Result> {

    /** Result of the grabber: the success frame, beside the wrapped recognizer's own result. */
    public static final class Result extends Recognizer.Result {

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /** The frame the wrapped recognizer succeeded on, or null when there is none. */
        @Nullable
        public Image getSuccessFrame() {
            // A handle of 0 means no success frame was captured.
            long nativeImage = successFrameNativeGet(nativeContext);
            if (nativeImage != 0) {
                // The Image is tied to this Result as its owner and does not free the handle
                // itself.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        public static native long nativeCopy(long nativeHandle);

        public static native long successFrameNativeGet(long nativeHandle);

        public static native byte[] nativeSerialize(long nativeHandle);

        public static native void nativeDeserialize(long nativeHandle, byte[] data);

        public static native void nativeDestruct(long nativeHandle);

        @Override
        @Nullable
        public final byte[] serialize() {
            return nativeSerialize(nativeContext);
        }

        @Override
        public final void deserialize(@NonNull final byte[] data) {
            nativeDeserialize(nativeContext, data);
        }

        @Override
        public final void destruct(long nativeHandle) {
            nativeDestruct(nativeHandle);
        }

        @Override
        public Entity.Result copyResult() {
            // nativeCopy gives the copied result its own native frame result.
            return new Result(nativeCopy(nativeContext));
        }
    }

    @NonNull
    private final Recognizer slaveRecognizer;

    public SuccessFrameGrabberRecognizer(@NonNull Recognizer slaveRecognizer) {
        // The slave's handle is read before construction, so the slave must already hold a native
        // context.
        this(nativeConstruct(slaveRecognizer.nativeContext), slaveRecognizer);
    }

    private SuccessFrameGrabberRecognizer(long nativeContext, @NonNull Recognizer slaveRecognizer) {
        // As in the other recognizers, the Result wraps the result context owned by this native
        // grabber.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
        this.slaveRecognizer = slaveRecognizer;
    }

    /** The wrapped recognizer, whose result holds the data read from the document. */
    @NonNull
    public Recognizer getSlaveRecognizer() {
        return slaveRecognizer;
    }

    static {
        // Runs at class initialisation, before any native method of this class is called.
        NativeLibraryLoader.ensureLoaded();
    }

    public static native long nativeConstruct(long slaveNativeContext);

    public static native void nativeDeserialize(long nativeHandle, byte[] data);

    public static native byte[] nativeSerialize(long nativeHandle);

    public static native void nativeDestruct(long nativeHandle);

    public static native void nativeConsumeResult(long nativeHandle, long consumeNativeContext);

    @Override
    @Nullable
    public final byte[] serialize() {
        return nativeSerialize(nativeContext);
    }

    @Override
    public final void deserialize(@NonNull final byte[] data) {
        nativeDeserialize(nativeContext, data);
    }

    @Override
    public final void destruct(final long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public Recognizer copyRecognizer() {
        // The slave is copied first. The copy is then wrapped in a newly constructed native
        // grabber instead of a native copy of this one, so the wrapper is fresh around the copied
        // slave.
        return new SuccessFrameGrabberRecognizer(slaveRecognizer.copyRecognizer());
    }

    @Override
    public Entity copyEntity() {
        return copyRecognizer();
    }

    @Override
    public void consumeResult(@NonNull final Entity consumeEntity) {
        if (this == consumeEntity) {
            return;
        }
        if (consumeEntity instanceof SuccessFrameGrabberRecognizer) {
            // Slave results are merged first, then the grabber's own result. Each part merges into
            // its matching part of the other grabber.
            slaveRecognizer.consumeResult(((SuccessFrameGrabberRecognizer) consumeEntity).slaveRecognizer);
            nativeConsumeResult(nativeContext, consumeEntity.result.nativeContext);
        } else {
            // Any other entity type is refused, even if it is the same kind of recognizer as the
            // slave.
            throw new IllegalArgumentException("Parameter type has to be SuccessFrameGrabberRecognizer");
        }
    }
}
