/*
 * Handles the reply to an authenticators request and reports a single authenticator id string
 * through a ResultCallback2. The caller's Ref holds the value that is delivered. Failures are
 * turned into a CMMError, or null, and go to the listener's onError.
 */
package unnamed;

import android.app.Application;

import ar.bramevan.communication.CMMError;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Reads the authenticators of the response and looks up the id of the one registered for this app and device.
 */
public final class FetchAuthenticatorsCallback implements ReceiptCallback {

   public final Ref.ObjectRef<String> ref;
   public final String appId;
   public final String deviceId;
   public final ResultCallback2<String> listener;

   public FetchAuthenticatorsCallback(Ref.ObjectRef<String> ref, String appId, String deviceId, ResultCallback2<String> listener) {
      this.ref = ref;
      this.appId = appId;
      this.deviceId = deviceId;
      this.listener = listener;
   }

   /**
    * A null response fails the check right away and throws. If the biometricData or authenticators
    * entries are missing, the list stays empty and processing goes on with no error.
    */
   public void onReceiptReady(@Nullable JsonObject response) {
      Intrinsics.checkNotNull(response);
      ArrayList list = new ArrayList<>();
      JsonObject biometricData = response.v("biometricData");
      if (biometricData != null) {
         JsonArray authenticators = biometricData.u("authenticators");
         if (authenticators != null) {
            int count = authenticators.h();
            for (int i = 0; i < count; i++) {
               JsonObject item = authenticators.e(i);
               Intrinsics.checkNotNullExpressionValue(item, "listAuth.getJSONObject(i)");
               JsonObject authenticator = item.v("authenticator");
               // An entry with no authenticator object stops the whole callback with an exception,
               // so neither onSuccess nor onError is called.
               if (authenticator == null) {
                  throw new IllegalStateException("Required value was null.".toString());
               }
               list.add(Intrinsics.areEqual(authenticator, authenticator)
                       ? new AuthenticatorFido(authenticator.j("id"), authenticator.j("appId"),
                       authenticator.j("authenticatorAttestationId"), authenticator.j("authenticatorId"),
                       authenticator.j("deviceCorrelationId"), authenticator.j("logicalName"), authenticator.j("make"),
                       authenticator.j("model"), authenticator.j("status"))
                       : new AuthenticatorFido(null, null, null, null, null, null, null, null, null, 511));
            }
         }
      }
      DataWrapper wrapper = new DataWrapper<>(list);
      // The appId and deviceId checks run only when at least one authenticator was read. A status
      // Bundle without those keys therefore throws here, but not for an empty list.
      if (((ArrayList) wrapper.data).size() > 0) {
         Application context = FidoAuthenticatorManager.context;
         Intrinsics.checkNotNull(this.appId);
         Intrinsics.checkNotNull(this.deviceId);
         Iterator iterator = ((ArrayList) wrapper.data).iterator();
         String authenticatorId;
         while (true) {
            if (!iterator.hasNext()) {
               // Authenticators were read but none matched, so the result is overwritten with an
               // empty string, which deregisterAuthenticator rejects.
               authenticatorId = "";
               break;
            }
            AuthenticatorFido candidate = (AuthenticatorFido) iterator.next();
            // Every comparison is case-sensitive (ignoreCase false). The first authenticator whose
            // AAID matches the face AAID resource, whose appId and deviceCorrelationId match this
            // app and device, and whose status equals the given resource string wins. Any later
            // matches are ignored.
            if (StringsKt.equals(candidate.authenticatorAttestationId, context.getString(R.string.fido_aaid_auth_face), false)
                    && StringsKt.equals(candidate.appId, this.appId, false)
                    && StringsKt.equals(candidate.deviceCorrelationId, this.deviceId, false)
                    && StringsKt.equals(candidate.status, context.getString(2131955701), false)) {
               // String.valueOf turns a null id into the text "null", which is non-empty and so
               // would pass deregisterAuthenticator's length check.
               authenticatorId = String.valueOf(candidate.id);
               break;
            }
         }
         this.ref.element = authenticatorId;
         listener.onSuccess(this.ref.element);
      } else {
         // With no authenticators read, the Ref keeps whatever the caller put there;
         // fetchBiometricAuthenticators sets it to "". The result is still reported as a success,
         // not an error.
         listener.onSuccess(this.ref.element);
      }
   }

   public void onError(@Nullable JsonObject error) {
      listener.onError(CMMError.fromJsonOrNull(error));
   }
}
