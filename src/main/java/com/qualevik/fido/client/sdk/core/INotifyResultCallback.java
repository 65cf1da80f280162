package com.qualevik.fido.client.sdk.core;

/** All outcomes of a notify result operation: expiry warnings, confirmation OTP and completion. */
public interface INotifyResultCallback extends INotifyUafResultCallback, IConfirmationOtpListener,
        INotifyUafResultCompleteListener {
}
