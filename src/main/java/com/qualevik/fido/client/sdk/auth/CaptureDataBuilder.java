package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;

/** Builds the UAF authentication response that carries an ADoS authenticator's capture data. */
public final class CaptureDataBuilder {

    private CaptureDataBuilder() {
    }

    /**
     * The response answers the request: same version, application ID and server data, the final
     * challenge as fcParams and the one assertion.
     */
    public static AuthenticationResponse build(AuthenticationRequest request, String finalChallenge,
                                               AuthenticatorSignAssertion assertion) {
        AuthenticationResponse response = new AuthenticationResponse();
        response.header = new OperationHeader();
        response.header.upv = request.header.upv;
        response.header.op = Operation.Auth;
        response.header.appID = request.header.appID;
        response.header.serverData = request.header.serverData;
        response.fcParams = finalChallenge;
        response.assertions = new AuthenticatorSignAssertion[]{assertion};
        return response;
    }
}
