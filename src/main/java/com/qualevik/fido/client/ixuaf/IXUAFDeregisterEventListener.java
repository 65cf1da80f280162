/*
 * Callbacks that end a deregistration, with a code and message on failure.
 */
package com.qualevik.fido.client.ixuaf;

/** Events of a deregistration. */
public interface IXUAFDeregisterEventListener {
    void onDeregistrationComplete();

    void onDeregistrationFailed(int errorCode, String message);
}
