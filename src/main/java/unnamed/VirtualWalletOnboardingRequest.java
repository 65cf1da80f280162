/*
 * Request for the virtual wallet products onboarding service, filling MessageBuilder's hooks. It
 * supplies a fixed service name and version, metadata naming the executing user, a body from
 * WalletTokenRequest built on this request, and no security section. The constructor throws on
 * null for every argument except the access and refresh tokens, which may be null.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualWalletOnboardingRequest extends MessageBuilder {
   @NotNull
   public static final VirtualWalletOnboardingRequest.Companion Companion =
      new VirtualWalletOnboardingRequest.Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final String SERVICE_NAME = "processVirtualWalletProductsOnboarding";
   @NotNull
   public static final String VERSION = "1.0";
   @NotNull
   public static final String TOKEN_TYPE = "Bearer";
   @Nullable
   public String accessToken;
   @Nullable
   public String refreshToken;
   @NotNull
   public String userId;
   @NotNull
   public String identificationNumber;
   @NotNull
   public String identificationType;
   @NotNull
   public String rol;
   @NotNull
   public final DeviceFingerprint deviceFingerprint;
   @NotNull
   public final ArrayList<AccountsModel> accounts;

   @Override
   @NotNull
   public String getServiceName() {
      return SERVICE_NAME;
   }

   @Override
   @NotNull
   public String getVersion() {
      return VERSION;
   }

   @Override
   @NotNull
   public JsonBuilderBase getMetadata() {
      // Starts from the user id; only two role values also add featureId. For example, rol
      // "ROL@VinculacionSoftToken" adds featureId with that same value, while any other role
      // leaves just the user id.
      JsonBuilderBase metadata = new ExecutingOperatorBody(this.userId);
      if (Intrinsics.areEqual(this.rol, "ROL@AdhesionBancaVirtual")
         || Intrinsics.areEqual(this.rol, "ROL@VinculacionSoftToken")) {
         metadata.putValue("featureId", this.rol);
      }

      return metadata;
   }

   @Override
   @NotNull
   public JsonBuilderBase getBody() {
      // Builds a new WalletTokenRequest around this request on every call.
      return new WalletTokenRequest(this);
   }

   @Override
   @Nullable
   public JsonBuilderBase getSecurity() {
      // Null means no security section is supplied for this service.
      return null;
   }

   public VirtualWalletOnboardingRequest(@NotNull String userId, @Nullable String refreshToken,
         @Nullable String accessToken, @NotNull String identificationNumber, @NotNull String identificationType,
         @NotNull String rol, @NotNull DeviceFingerprint deviceFingerprint, @NotNull ArrayList<AccountsModel> accounts) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
      Intrinsics.checkNotNullParameter(identificationType, "identificationType");
      Intrinsics.checkNotNullParameter(rol, "rol");
      Intrinsics.checkNotNullParameter(deviceFingerprint, "deviceFingerprint");
      Intrinsics.checkNotNullParameter(accounts, "accounts");
      this.userId = userId;
      this.refreshToken = refreshToken;
      this.accessToken = accessToken;
      this.identificationNumber = identificationNumber;
      this.identificationType = identificationType;
      this.rol = rol;
      this.deviceFingerprint = deviceFingerprint;
      this.accounts = accounts;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
