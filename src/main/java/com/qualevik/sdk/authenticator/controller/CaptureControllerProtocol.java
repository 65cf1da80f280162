package com.qualevik.sdk.authenticator.controller;

/** Drives one capture (registration or authentication) of an authenticator's UI-less flow. */
public interface CaptureControllerProtocol {
}
