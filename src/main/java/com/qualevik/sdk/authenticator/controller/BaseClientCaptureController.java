package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.util.SharedPreference;

/**
 * Capture controller of an authenticator that verifies on the device and so locks itself: failed
 * attempts are counted in the shared preferences under getCounterStorageId(); once the count
 * reaches the "maxAttempts" extension (5 by default) the authenticator is locked until it is
 * registered again. Failed registrations are counted for the current capture only.
 */
public abstract class BaseClientCaptureController extends BaseCaptureController implements ClientLockingProtocol {

    private int failedRegistrationAttempts;

    /** Preference key of the failed attempt counter. */
    public abstract String getCounterStorageId();

    public int getMaxAttempts() {
        return getIntegerExtension("maxAttempts", 5);
    }

    public int getFailedAttempts() {
        return SharedPreference.instance().getInt(getContext(), getCounterStorageId(), 0);
    }

    public ClientLockingProtocol.LockInfo getLockInfo() {
        if (getFailedAttempts() >= getMaxAttempts()) {
            return new ClientLockingProtocol.LockInfo(Authenticator.Lock.PERMANENT);
        }
        return new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
    }

    /** Ends the capture with error 2003 (too many attempts). */
    public void notifyListenerThatAuthenticatorIsLocked(ClientLockingProtocol.LockInfo lockInfo, CaptureCompleteListener listener) {
        completeCaptureWithError(new AuthenticatorError(2003, getContext().getString(R.string.authenticator_max_attempts)), listener);
    }

    private ClientLockingProtocol.LockInfo countFailedAttempt() {
        SharedPreference.instance().putInt(getContext(), getCounterStorageId(), getFailedAttempts() + 1);
        return getLockInfo();
    }

    @Override
    public void onAttemptFailed(Bundle extras, OnAttemptFailedListener listener) {
        ClientLockingProtocol.LockInfo lockInfo = countFailedAttempt();
        if (listener != null) {
            listener.onAttemptFailed(new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, extras));
        }
    }

    /**
     * Counts the failed attempt; when that locks the authenticator the capture ends, otherwise it
     * stays open for another try.
     */
    public void onAttemptFailed(Bundle extras, AuthenticatorError error, CaptureCompleteListener listener) {
        ClientLockingProtocol.LockInfo lockInfo = countFailedAttempt();
        if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
            notifyListenerThatAuthenticatorIsLocked(lockInfo, listener);
        }
    }

    @Override
    public void notifyFailedRegistrationAttempt() {
        failedRegistrationAttempts++;
        if (failedRegistrationAttempts >= getMaxAttempts()) {
            completeCaptureWithError(new AuthenticatorError(2003, getContext().getString(R.string.authenticator_max_attempts)));
        }
    }

    public void resetRegistrationAttempts() {
        failedRegistrationAttempts = 0;
    }
}
