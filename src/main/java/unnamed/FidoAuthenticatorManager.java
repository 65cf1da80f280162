/*
 * Singleton entry point for biometric FIDO work. It shares the FidoSession client, discovered
 * AAIDs and registration flag with the rest of the app. The static initializer must finish first:
 * it sets the application context and creates the FIDO client and a CommunicationService if none
 * exists. fetchBiometricAuthenticators sends an authenticators request and returns, through
 * callbacks, the id that deregisterAuthenticator expects. updateAvailableAuthenticatorAaids
 * refreshes the session's view of local authenticators. getBiometricConfig reads capture limits
 * from app parameters.
 */
package unnamed;

import android.os.Bundle;

import ar.bramevan.ApplicationContext;

import com.qualevik.fido.client.ixuaf.Fido;
import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FidoAuthenticatorManager {
   public static final FidoAuthenticatorManager INSTANCE;
   public static final int ERROR_BLOCKED_AUTHENTICATOR = 16;
   public static final int ERROR_CANCELED_CAPTURE = 3;
   public static final int ERROR_CAMERA_PERMISSIONS = 15;
   public static final int ERROR_FACE_DID_NOT_MATCH = 1501;
   public static final int OTHER_METHOD = 2001;
   public static final int BIOMETRIC = 2002;
   @NotNull
   public static final ApplicationContext context;

   /**
    * Runs asynchronously. The result comes back through DelegatingCallback9 and then
    * FetchAuthenticatorsCallback, which writes the chosen id into authId before calling the
    * listener. It throws if FidoSession.fido is still null.
    */
   public final void fetchBiometricAuthenticators(@NotNull String keyPendingDeregistration, @NotNull ResultCallback2<String> listener) {
      Intrinsics.checkNotNullParameter(keyPendingDeregistration, "keyPendingDeregistration");
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Starts as an empty string so the listener still receives "" when the reply has no
      // authenticators.
      Ref.ObjectRef<String> authId = new Ref.ObjectRef<>();
      authId.element = "";
      IXUAF fido = FidoSession.fido;
      Intrinsics.checkNotNull(fido);
      Bundle status = fido.getStatus();
      Intrinsics.checkNotNullExpressionValue(status, "CoreAppFido.fido!!.status");
      // Read now and passed to the callback. A missing key yields null here, which only fails
      // later if the reply contains authenticators.
      String appId = status.getString("appId");
      String deviceId = status.getString("deviceId");
      BSRequestManager.sendRequestAsync((new AuthenticatorsRequest(keyPendingDeregistration)).build(), new DelegatingCallback9(new FetchAuthenticatorsCallback(authId, appId, deviceId, listener)));
   }

   public final void deregisterAuthenticator(@NotNull String autenticatorId, @NotNull OperationCallback5 listener) {
      Intrinsics.checkNotNullParameter(autenticatorId, "autenticatorId");
      Intrinsics.checkNotNullParameter(listener, "listener");
      boolean hasId = false;
      // An empty id never reaches the FIDO client. Instead the failure is logged and onError gets
      // code 0 with a localized message.
      if (autenticatorId.length() > 0) {
         hasId = true;
      } else {
         hasId = false;
      }

      if (hasId) {
         IXUAF fido = FidoSession.fido;
         Intrinsics.checkNotNull(fido);
         fido.deregister(autenticatorId, new DeregisterListener(listener));
      } else {
         String message = "sin autenticador valido";
         String tag = "match-autenticador";
         LogHelper.logData(message, tag);
         message = context.getString(2131954464);
         Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026to_archive_authenticator)");
         listener.onError(0, message);
      }
   }

   public final void updateAvailableAuthenticatorAaids() {
      IXUAF fidoInstance = FidoSession.fido;
      Intrinsics.checkNotNull(fidoInstance);
      IXUAF fido = fidoInstance;
      // discover() is called twice, once for the null check and once to use the result. When it
      // returns null, isRegister and availableAuthenticators keep their previous values.
      if (fidoInstance.discover() != null) {
         DiscoveryData discoveryData = fido.discover();
         Intrinsics.checkNotNullExpressionValue(discoveryData, "fido.discover()");
         DiscoveryData data = discoveryData;
         ArrayList<String> list = new ArrayList<>(discoveryData.getAvailableAuthenticators().length);
         // Cleared before the loop, so the flag ends true only if this scan finds a registered
         // face authenticator.
         FidoSession.isRegister = false;
         Authenticator[] availableAuthenticators = data.getAvailableAuthenticators();
         Intrinsics.checkNotNullExpressionValue(availableAuthenticators, "discoveryData.availableAuthenticators");
         Authenticator[] authenticators = availableAuthenticators;
         int count = availableAuthenticators.length;

         for(int i = 0; i < count; ++i) {
            Authenticator authenticator = authenticators[i];
            // Because of short-circuit evaluation, the cast to AuthenticatorReg happens only for
            // authenticators whose AAID equals the face AAID resource. Others are never cast, but
            // their AAIDs are still collected.
            if (Intrinsics.areEqual(context.getString(R.string.fido_aaid_auth_face), authenticator.getAaid()) && ((AuthenticatorReg)authenticator).isRegistered()) {
               FidoSession.isRegister = true;
            }

            String aaid = authenticator.getAaid();
            Intrinsics.checkNotNullExpressionValue(aaid, "authenticator.aaid");
            list.add(aaid);
         }

         // Replaces the session list with every AAID from this scan, in discovery order.
         FidoSession.availableAuthenticators = list;
         
         StringBuilder builder = CommonHelpers.newBuilderWithString("isRegister=");
         builder.append(FidoSession.isRegister);
         builder.append(" - availableAuthenticators=");
         builder.append((new Gson()).toJson(list));
         LogHelper.logData(builder.toString(), "updateAvailableAuthenticatorAaids");
      }
   }

   @NotNull
   public final BiometricConfig getBiometricConfig() {
      BiometricConfig config = new BiometricConfig();
      JsonObject bioJSON = AppParameters.Companion.getJson("BIOMETRIA_CONFIGURACION");
      // Each limit falls back to a default when the parameter is absent: eye distance 90,
      // non-matching attempts 5, ambient attempts 999.
      config.acceptableEyeDistance = bioJSON.optInt(BiometricConfig.BiometricParam.EYE_DISTANCE.paramName, 90);
      config.maxAttemptsNotMatch = bioJSON.optInt(BiometricConfig.BiometricParam.MAX_ATTEMPS_BIO_NOT_MATCH.paramName, 5);
      config.maxAttemptsAmbiental = bioJSON.optInt(BiometricConfig.BiometricParam.MAX_ATTEMPS_AMBIENTAL.paramName, 999);
      return config;
   }

   static {
      FidoAuthenticatorManager manager = new FidoAuthenticatorManager();
      INSTANCE = manager;
      context = (ApplicationContext)ApplicationContext.Companion.getAppContext();
      // A client that already exists is kept, together with its communication service. Both are
      // created only when no client has been set yet.
      if (FidoSession.fido == null) {
         IXUAF fido = Fido.getInstance(context);
         FidoSession.fido = fido;
         CommunicationService commService = new CommunicationService();
         commService.mContext = context;
         FidoSession.commService = commService;
      }

   }
}
