package com.qualevik.fido.client.ixuaf;

import android.os.Bundle;

/** The app's link to its FIDO server; the SDK calls it for every server step of an operation. */
public interface IXUAFCommService {
    void serviceRequestRegistrationPolicy(IXUAFCommServiceListener listener);

    void serviceRequestRegistrationWithUsername(String username, IXUAFCommServiceListener listener);

    void serviceRegister(String response, IXUAFCommServiceListener listener);

    void serviceRequestAuthenticationWithParams(Bundle params, IXUAFCommServiceListener listener);

    void serviceAuthenticate(String request, String response, String username, IXUAFCommServiceListener listener);

    void serviceRequestDeregistration(String id, IXUAFCommServiceListener listener);

    void serviceUpdate(String uafMessage, String username, IXUAFCommServiceListener listener);

    void serviceSubmitFailedAuthData(Bundle params, IXUAFCommServiceListener listener);
}
