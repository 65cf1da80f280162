package com.qualevik.sdk.authenticator.controller.impl;

/**
 * Capture controller of the ADoS SRP passcode authenticator: as the passcode one, the server
 * verifying the passcode by SRP.
 */
public class SrpPasscodeCaptureController extends PasscodeCaptureController {
}
