/*
 * Requests a token for the session user and reports the outcome through a LiveData of ResultState.
 * It first posts Dismissed, then sends an asynchronous TokenRequest. The callback posts Success
 * with the token URL or Failure with a ServiceError. Error payloads are converted through
 * CMMError, and a missing or unreadable token.value becomes a local error with the generic service
 * message. Updates are posted with postValue, so they may come from background threads, and
 * observers see only the latest pending value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.saludTraditum.data.SaludTraditumContext;
import ar.bramevan.custom.saludTraditum.data.TokenRequest;
import ar.bramevan.util.UIMessage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TokenViewModel extends ViewModel {
    public String channel;
    @NotNull
    public final TokenRepository repository;
    @NotNull
    public final SaludTraditumContext context;
    @NotNull
    public final MutableLiveData<ResultState> _activityStep;

    public TokenViewModel(final TokenRepository repository, final SaludTraditumContext context) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = repository;
        this.context = context;
        this._activityStep = new MutableLiveData<ResultState>();
    }

    /**
     * force is passed unchanged into TokenRequest.
     */
    public final void requestToken(boolean force) {
        this._activityStep.postValue(ResultState.Dismissed.INSTANCE);
        // Casts userData to the AutoValue session class to read userId. The following check throws
        // on a null id before any request is sent.
        final String userId = (($AutoValue_UserSession) this.context.userData).userId;
        Intrinsics.checkNotNullExpressionValue(userId, "context.userData.userId()");
        final ReceiptCallback listener = new ReceiptCallback() {
            @Override
            public void onError(@NotNull final JsonObject jsonObject) {
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                // Converts the server's error JSON into a ServiceError so observers get a Failure.
                final ServiceError serviceError = CMMError.fromJson(jsonObject).toInfo();
                Intrinsics.checkNotNullExpressionValue(serviceError, "fromJSON(jsonObject).toServiceError()");
                TokenViewModel.this._activityStep.postValue(new ResultState.Failure(serviceError));
            }

            @Override
            public void onReceiptReady(@NotNull final JsonObject jsonObject) {
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                TokenResponse tokenResponse;
                // A missing or malformed token yields a response without a URL
                try {
                    // Any exception here, including a failed cast to String, leaves the response
                    // with a null URL.
                    String value = (String) JsonUtils.getByPath("token.value", jsonObject);
                    tokenResponse = new TokenResponse(value);
                } catch (Exception e) {
                    e.getMessage();
                    tokenResponse = new TokenResponse(null);
                }
                final String tokenUrl = tokenResponse.tokenUrl;
                // Only a non-null URL is posted as Success; every other case becomes Failure.
                if (tokenUrl != null) {
                    TokenViewModel.this._activityStep.postValue(new ResultState.Success(tokenUrl));
                }
                else {
                    final String string = ApplicationContext.Companion.getAppContext().getString(R.string.general_service_error_msg);
                    // Wraps the generic message in a locally created error, so observers see the
                    // same Failure shape as for a server error.
                    final ServiceError serviceError = CMMError.createWithMessage(new UIMessage.FromLiteral(string)).toInfo();
                    Intrinsics.checkNotNullExpressionValue(serviceError, "createLocalError(\n      \u2026r_msg))).toServiceError()");
                    TokenViewModel.this._activityStep.postValue(new ResultState.Failure(serviceError));
                }
            }
        };
        if (this.repository != null) {
            Intrinsics.checkNotNullParameter(userId, "systemUserId");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Wraps the listener in ForwardingCallback13 and sends the request asynchronously. The
            // method returns at once, and results arrive later through the callbacks above.
            BSRequestManager.sendRequestAsync(new TokenRequest(userId, force).build(), new ForwardingCallback13(listener));
            return;
        }
        throw null;
    }
}
