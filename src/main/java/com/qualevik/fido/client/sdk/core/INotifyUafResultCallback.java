package com.qualevik.fido.client.sdk.core;

/** Result of handing a server's UAF result to the SDK. */
public interface INotifyUafResultCallback {
    void onExpiryWarning(ExpiryWarning[] expiryWarnings);

    /** A registered key that is close to expiring. */
    class ExpiryWarning {
        public final String aaid;
        public final String keyId;

        public ExpiryWarning(String aaid, String keyId) {
            this.aaid = aaid;
            this.keyId = keyId;
        }

        public String getAaid() {
            return aaid;
        }

        public String getKeyId() {
            return keyId;
        }
    }
}
