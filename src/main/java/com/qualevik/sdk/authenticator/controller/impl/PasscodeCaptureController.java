package com.qualevik.sdk.authenticator.controller.impl;

import com.qualevik.sdk.authenticator.controller.BaseAdosCaptureController;

/**
 * Capture controller of the ADoS passcode authenticator: the passcode the user enters is the
 * captured data and the server verifies it.
 */
public class PasscodeCaptureController extends BaseAdosCaptureController {
}
