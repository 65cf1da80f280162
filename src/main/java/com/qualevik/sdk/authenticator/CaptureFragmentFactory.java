package com.qualevik.sdk.authenticator;

/**
 * Supplied by an app that brings its own capture screens; the SDK keeps it and hands it to the
 * authenticators. The app here supplies none.
 */
public interface CaptureFragmentFactory {
}
