package com.qualevik.sdk.authenticator.controller;

/** Lock state of the authenticator after an attempt. */
public interface LockResult {
    ClientLockingProtocol.LockInfo getLockInfo();
}
