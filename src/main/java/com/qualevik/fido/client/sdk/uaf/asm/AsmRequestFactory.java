package com.qualevik.fido.client.sdk.uaf.asm;

import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.AuthenticateAsmRequest;
import com.qualevik.fido.client.sdk.model.AuthenticateIn;
import com.qualevik.fido.client.sdk.model.DeregisterAsmRequest;
import com.qualevik.fido.client.sdk.model.DeregisterIn;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.IAsmRequestArgs;
import com.qualevik.fido.client.sdk.model.RegisterAsmRequest;
import com.qualevik.fido.client.sdk.model.RegisterIn;
import com.qualevik.fido.client.sdk.model.Version;

/**
 * Factory for generating AsmRequest objects.
 */
public class AsmRequestFactory {

    /**
     * Create a request to get info about an authenticator.
     * @param asmVersion the version
     * @return the request builder
     */
    public static AsmIntentBuilder createGetInfoRequest(Version asmVersion) {
        // GetInfo uses the base AsmRequest with no authenticator index, args or extensions. A null
        // version leaves asmVersion at its default rather than assigning null.
        AsmRequest request = new AsmRequest();
        request.requestType = AsmRequest.Type.GetInfo.toString();
        if (asmVersion != null) {
            request.asmVersion = asmVersion;
        }
        return new AsmIntentBuilder(request);
    }

    /**
     * Create a request to register with an authenticator
     * @param authenticatorIndex the index of the authenticator to use
     * @param asmVersion the version
     * @param args the arguments
     * @return the request builder
     */
    public static AsmIntentBuilder createRegisterRequest(int authenticatorIndex, Version asmVersion, RegisterIn args) {
        // Delegates with null extensions, so the request carries no exts.
        return createRegisterRequestWithExtensions(authenticatorIndex, asmVersion, args, null);
    }

    /**
     * Create a request to register with an authenticator
     * @param authenticatorIndex the index of the authenticator to use
     * @param asmVersion the version
     * @param args the arguments
     * @param exts the extensions to include
     * @return the request builder
     */
    public static AsmIntentBuilder createRegisterRequestWithExtensions(int authenticatorIndex, Version asmVersion, RegisterIn args, Extension[] exts) {
        // The concrete subclass and requestType must be set here, because populateRequest sets
        // neither.
        AsmRequest request = new RegisterAsmRequest();
        request.requestType = AsmRequest.Type.Register.toString();
        return populateRequest(request, authenticatorIndex, asmVersion, args, exts);
    }

    /**
     * Create a request to authenticate with an authenticator
     * @param authenticatorIndex the index of the authenticator to use
     * @param asmVersion the version
     * @param args the arguments
     * @return the request builder
     */
    public static AsmIntentBuilder createAuthenticateRequest(int authenticatorIndex, Version asmVersion, AuthenticateIn args) {
        return createAuthenticateRequestWithExtensions(authenticatorIndex, asmVersion, args, null);
    }

    /**
     * Create a request to authenticate with an authenticator
     * @param authenticatorIndex the index of the authenticator to use
     * @param asmVersion the version
     * @param args the arguments
     * @param exts the extensions to include
     * @return the request builder
     */
    public static AsmIntentBuilder createAuthenticateRequestWithExtensions(int authenticatorIndex, Version asmVersion, AuthenticateIn args, Extension[] exts) {
        AsmRequest request = new AuthenticateAsmRequest();
        request.requestType = AsmRequest.Type.Authenticate.toString();
        return populateRequest(request, authenticatorIndex, asmVersion, args, exts);
    }

    /**
     * Create a request to deregister from an authenticator
     * @param authenticatorIndex the index of the authenticator to use
     * @param asmVersion the version
     * @param args the arguments
     * @return the request builder
     */
    public static AsmIntentBuilder createDeregisterRequest(int authenticatorIndex, Version asmVersion, DeregisterIn args) {
        return createDeregisterRequestWithExtensions(authenticatorIndex, asmVersion, args, null);
    }

    /**
     * Create a request to deregister from an authenticator
     * @param authenticatorIndex the index of the authenticator to use
     * @param asmVersion the version
     * @param args the arguments
     * @param exts the extensions to include
     * @return the request builder
     */
    public static AsmIntentBuilder createDeregisterRequestWithExtensions(int authenticatorIndex, Version asmVersion, DeregisterIn args, Extension[] exts) {
        AsmRequest request = new DeregisterAsmRequest();
        request.requestType = AsmRequest.Type.Deregister.toString();
        return populateRequest(request, authenticatorIndex, asmVersion, args, exts);
    }

    /**
     * Fills the fields common to Register, Authenticate and Deregister. Unlike the GetInfo path,
     * asmVersion is assigned even when null. The int index is boxed into the Integer field. The
     * exts array is stored by reference, so later changes to it show in the request.
     */
    public static AsmIntentBuilder populateRequest(AsmRequest request, Integer authenticatorIndex, Version asmVersion, IAsmRequestArgs args, Extension[] exts) {
        request.asmVersion = asmVersion;
        request.authenticatorIndex = authenticatorIndex;
        // Args pass through setArgs rather than a field, so each request subclass decides how they
        // are held.
        request.setArgs(args);
        request.exts = exts;
        return new AsmIntentBuilder(request);
    }
}
