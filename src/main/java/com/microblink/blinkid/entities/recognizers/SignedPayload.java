package com.microblink.blinkid.entities.recognizers;

/**
 * Result data of a finished scan as handed to the scan listeners (BlinkIdScanListener.onResultReady).
 */
public final class SignedPayload {
}
