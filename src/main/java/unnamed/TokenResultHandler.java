/*
 * Handles the reply to a soft-token request: on success it records the TOKEN functionality and the
 * four key values, then passes the reply to the callback. Five token-state errors trigger
 * SelfManagementHelper.submitEmail instead of being reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import ar.bramevan.MacroAppCompatActivity;

public class TokenResultHandler implements ReceiptCallback {
	public final String userId;
	public final String sessionId;
	public final String deviceId;
	public final String tokenId;
	public final TokenManager.TokenCallback callback;
	public final Context context;
	
	public TokenResultHandler(String userId, String sessionId, String deviceId, String tokenId, TokenManager.TokenCallback callback, Context context) {
		this.userId = userId;
		this.sessionId = sessionId;
		this.deviceId = deviceId;
		this.tokenId = tokenId;
		this.callback = callback;
		this.context = context;
	}
	
	@Override
	public void onReceiptReady(JsonObject json) {
		FunctionalityPrefs.saveFunctionality(Functionality.TOKEN);
		// These are stored before the callback runs, so the keys are saved even if the callback
		// throws.
		AuthenticationHelper.saveSoftTokenKeys(this.userId, this.sessionId, this.deviceId, this.tokenId);
		
		this.callback.onSuccess(json);
	}
	
	@Override
	public void onError(JsonObject json) {
		String errorCode = MacroUtils.getErrorCmmCode(json);
		// A null error code matches none of the five constants and falls to the else branch. The
		// cast below also needs the context to be a MacroAppCompatActivity, not just an Activity.
		if (this.context instanceof Activity
				&& ("SOFT_TOKEN_KEY_DISCHARGED".equals(errorCode) || "SOFT_TOKEN_KEY_NONEXISTENT".equals(errorCode) || "SOFT_TOKEN_KEY_BLOCKED".equals(errorCode) || "SOFT_TOKEN_KEY_MAX_ATTEMPTS".equals(errorCode) || "SOFT_TOKEN_KEY_INACTIVE".equals(errorCode))) {
			SelfManagementHelper.submitEmail("true", (MacroAppCompatActivity) this.context, new SoftTokenRecoveryListener((Activity) this.context, this.callback));
		} else {
			// Any other error, code or context is forwarded unchanged to the caller.
			this.callback.onError(json);
		}
		
		
	}
}
