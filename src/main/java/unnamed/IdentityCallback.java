package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.virtualWallet.common.UserContext;

import kotlin.coroutines.Continuation;

/**
 * Resumes the barcode payment (loadBarcodeInvoice) with the identity of the user who signs it: the
 * soft-token credentials built from the token the security-header client hands on, as a
 * ValueResult, or the client's error as a ServiceErrorResult3.
 */
public final class IdentityCallback implements ResultCallback2<Object> {
    public final UserContext userContext;
    public final Continuation<Result5<?>> continuation;

    public IdentityCallback(UserContext userContext, Continuation<Result5<?>> continuation) {
        this.userContext = userContext;
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object token) {
        SecurityHeader header = BanelcoSessionHelper.buildUserSession().buildSoftTokenHeader((String) token);
        SoftTokenSchema credentials;
        try {
            credentials = SoftTokenSchema.create(header.keyAlias, header.keyValue, header.authenticationMethodSchema,
                    header.authenticationMethodWeighting, header.method);
        } catch (NullPointerException e) {
            continuation.resumeWith(new ServiceErrorResult3(CmmException.createUnknownError(SecurityHeaderClient.SERVICE_NAME)));
            return;
        }
        continuation.resumeWith(new ValueResult<>(credentials));
    }

    @Override
    public void onError(CMMError error) {
        continuation.resumeWith(new ServiceErrorResult3(new CmmException(error)));
    }
}
