/*
 * Callback that turns a result-callback API into a Kotlin coroutine result by resuming a
 * Continuation with a Result5. onError resumes it with a ServiceErrorResult3 wrapping the
 * CMMError. onSuccess treats its value as a device id, builds a SecurityHeader from UserData and
 * resumes with it, or with a generic technical error when no header can be built.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.util.UIMessage;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityHeaderCallback3 implements ResultCallback2 {
	public final UserData userData;
	public final Continuation<Result5<? extends SecurityHeader>> continuation;

	public SecurityHeaderCallback3(UserData userData, Continuation<? super Result5<? extends SecurityHeader>> continuation) {
		this.userData = userData;
		// The raw cast narrows the wildcard continuation type to the field's type. Only Result5
		// values are passed to resumeWith here.
		this.continuation = (Continuation) continuation;
	}

	@Override
	public void onError(@NotNull CMMError error) {
		Intrinsics.checkNotNullParameter(error, "error");
		this.continuation.resumeWith(new ServiceErrorResult3(new CmmException(error)));
	}

	@Override
	public void onSuccess(Object token) {
		// The success value must be a String, and any other type throws ClassCastException.
		String deviceId = (String) token;
		SecurityHeader securityHeader = this.userData.buildSecurityHeader(deviceId);
		if (securityHeader != null) {
			this.continuation.resumeWith(new ValueResult<>(securityHeader));
		} else {
			Context context = ApplicationContext.Companion.getContext();
			String message = context.getString(R.string.generic_technical_error_title);
			this.continuation.resumeWith(new ServiceErrorResult3(new CmmException(CMMError.createWithMessage((UIMessage) (new UIMessage.FromLiteral(message))))));
		}

	}
}
