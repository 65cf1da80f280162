package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;

/** Builds the UAF registration response for one authenticator's registration assertion. */
public final class RegistrationResponseBuilder {

    private RegistrationResponseBuilder() {
    }

    /**
     * The response answers the request: same version, application ID and server data, the final
     * challenge as fcParams and the one assertion.
     */
    public static RegistrationResponse build(UafProtocolMessageBase request, String finalChallenge,
                                             AuthenticatorRegistrationAssertion assertion) {
        RegistrationResponse response = new RegistrationResponse();
        response.header = new OperationHeader();
        response.header.upv = request.header.upv;
        response.header.op = Operation.Reg;
        response.header.appID = request.header.appID;
        response.header.serverData = request.header.serverData;
        response.fcParams = finalChallenge;
        response.assertions = new AuthenticatorRegistrationAssertion[]{assertion};
        return response;
    }
}
