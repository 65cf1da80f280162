package com.qualevik.fido.client.sdk.notify;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

/**
 * The SDK's own notifier. Keys in the SDK's key table carry no expiry date, so it has no
 * warnings to report.
 */
public class DefaultNotifier implements Notifier {

    @Override
    public INotifyUafResultCallback.ExpiryWarning[] getExpiryWarnings() {
        return new INotifyUafResultCallback.ExpiryWarning[0];
    }
}
