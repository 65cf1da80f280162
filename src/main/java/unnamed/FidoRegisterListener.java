/*
 * Adapts FIDO registration events to a single success/error callback. When the authenticator list
 * arrives, it picks the face authenticator set and submits it to the shared FidoSession.fido
 * client. An empty set, a failed registration, an expiry warning or a user-lock warning each end
 * in onError, and only a completed registration reaches onSuccess.
 */
package unnamed;

import com.qualevik.fido.client.ixuaf.IXUAFRegisterEventListener;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.Authenticator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FidoRegisterListener implements IXUAFRegisterEventListener {
   public final OperationCallback5 callback;

   public FidoRegisterListener(OperationCallback5 callback) {
      this.callback = callback;
   }

   @Override
   public void onAuthListAvailable(@NotNull Authenticator[][] authenticators) {
      LogHelper.logData(authenticators, "onAuthListAvailable");
      // The face set is matched by an AAID read from string resources through the static
      // FidoAuthenticatorManager.context, so that context must already be set.
      Authenticator[] authenticatorFace = FidoHelper.Companion.findAuthenticatorSet(authenticators, FidoAuthenticatorManager.context.getString(R.string.fido_aaid_auth_face));
      boolean isEmpty = authenticatorFace.length == 0;
      if (!isEmpty) {
         FidoSession.fido.submitUserSelectedAuth(authenticatorFace);
      }else {
         LogHelper.logData(FidoAuthenticatorManager.context.getString(R.string.fido_empty_list_authenticator), "registro");
         // Code 0 marks errors raised locally in this listener, unlike onRegistrationFailed, which
         // forwards the SDK's own code.
         this.callback.onError(0, FidoAuthenticatorManager.context.getString(R.string.fido_empty_list_authenticator));
      }
   }

   @Override
   public void onRegistrationComplete() {
      this.callback.onSuccess();
   }

   @Override
   public void onRegistrationFailed(@NotNull com.qualevik.fido.client.sdk.core.Error error) {
      LogHelper.logData(error, "onRegistrationFailed");
      int code = error.getCode();
      String message = error.getMessage();
       this.callback.onError(code, message);
   }

   @Override
   public void onExpiryWarning(@Nullable INotifyUafResultCallback.ExpiryWarning[] expiredKeyIds) {
      LogHelper.logData(expiredKeyIds, "onExpiryWarning");
      // An expiry warning counts as a failure with code 0 and the event name as its message. The
      // expired key ids are only logged.
      this.callback.onError(0, "onExpiryWarning");
   }

   @Override
   public void onUserLockWarning() {
      // The event name is passed as the first logData argument here, the reverse of the other
      // logData calls in this class.
      LogHelper.logData("onUserLockWarning", (String) null);
      this.callback.onError(0, "onUserLockWarning");
   }
}
