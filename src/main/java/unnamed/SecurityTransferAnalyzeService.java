/*
 * Request message for service processSecurityRequestTransferAnalyze, version 1.1. Metadata is
 * built fresh on each getMetadata call from the operator id and role; body and the optional
 * security header are returned as passed. The constructor rejects null for every argument except
 * securityHeader.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityTransferAnalyzeService extends MessageBuilder {
   @NotNull
   public static final String SERVICE_NAME = "processSecurityRequestTransferAnalyze";
   @NotNull
   public static final String VERSION = "1.1";
   @NotNull
   public final SecurityRequestArgs body;
   @Nullable
   public final SecurityHeader securityHeader;
   @NotNull
   public final String systemUserId;
   @NotNull
   public final String rol;
   @NotNull
   public static final SecurityTransferAnalyzeService.Companion Companion = new SecurityTransferAnalyzeService.Companion((DefaultConstructorMarker)null);

   @Override
   @NotNull
   public JsonBuilderBase getMetadata() {
      // The anonymous builder reads the outer final fields, so every call yields the same two
      // entries.
      return new JsonBuilderBase() {
         @Override
         public void buildJson() {
            putValue("executingOperatorId", SecurityTransferAnalyzeService.this.systemUserId);
            putValue("featureId", SecurityTransferAnalyzeService.this.rol);
         }
      };
   }

   @Override
   @NotNull
   public JsonBuilderBase getBody() {
      return this.body;
   }

   @Override
   @Nullable
   public JsonBuilderBase getSecurity() {
      // May be null when the caller supplied no header.
      return this.securityHeader;
   }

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

   public SecurityTransferAnalyzeService(@NotNull String systemUserId, @Nullable SecurityHeader securityHeader, @NotNull SecurityRequestArgs body, @NotNull String rol) {
      super();
      // securityHeader is not checked because null is allowed; each check throws an exception
      // naming the parameter.
      Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
      Intrinsics.checkNotNullParameter(body, "body");
      Intrinsics.checkNotNullParameter(rol, "rol");
      this.systemUserId = systemUserId;
      this.securityHeader = securityHeader;
      this.body = body;
      this.rol = rol;
   }

   /**
    * Has no members beyond its marker constructor; its single instance is the static Companion
    * field.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
