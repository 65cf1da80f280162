/*
 * Stand-in for BlinkID's native recognizer wrapper, the bridge to the native recognition engine.
 * The engine is a native library that this build doesn't have, so running recognition reports the
 * engine as not available (NativeLibraryLoader throws UnsatisfiedLinkError).
 */
package com.microblink.blinkid.recognition;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;

import java.util.Timer;

import unnamed.NativeLibraryLoader;

public final class NativeRecognizerWrapper {

    /** Set when the recognizer-reset timer has fired (RecognizerResetTask). */
    public volatile boolean IlIllIlIIl;
    /** The timer that runs the pending reset; cleared when it has fired. */
    public volatile Timer IllIIIllII;

    /** Receives the outcome of a recognition run. */
    public interface h {
    }

    /** Runs the bundle's recognizers in the native engine; the engine is not available. */
    public static void h(@NonNull NativeRecognizerWrapper wrapper, @NonNull RecognizerBundle bundle, @NonNull h listener) {
        NativeLibraryLoader.ensureLoaded();
    }
}
