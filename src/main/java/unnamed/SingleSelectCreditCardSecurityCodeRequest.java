/*
 * Request message for the singleSelectCreditCardSecurityCode service, built from a credit-card
 * detail response, the user data and the chosen card. The constructor takes the operator id from
 * the user data and wraps it in FeatureOperatorEvent metadata under a fixed feature tag. It then
 * builds a SingleSelectCreditCardBody from the three inputs. The MessageBuilder getters return
 * these parts, the service name, the version and the optional security header.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleSelectCreditCardSecurityCodeRequest extends MessageBuilder {

   @NotNull
   public static final String SERVICE_NAME = "singleSelectCreditCardSecurityCode";
   @NotNull
   public static final String VERSION = "1.0";
   public final String operatorId;
   @NotNull
   public final SingleSelectCreditCardDetailResponse detailCreditCardSelect;
   @NotNull
   public final UserData userData;
   @NotNull
   public final CardItem cardSelected;
   @NotNull
   public final FeatureOperatorEvent metadata;
   @NotNull
   public final SingleSelectCreditCardBody body;
   @Nullable
   public final SecurityHeader securityHeader;

   @NotNull
   public static final SingleSelectCreditCardSecurityCodeRequest.Companion Companion = new SingleSelectCreditCardSecurityCodeRequest.Companion((DefaultConstructorMarker)null);

   public SingleSelectCreditCardSecurityCodeRequest(@NotNull SingleSelectCreditCardDetailResponse detailCreditCardSelect,
                                                    @NotNull UserData userData,
                                                    @NotNull CardItem cardSelected,
                                                    @Nullable SecurityHeader securityHeader) {
      super();
      this.detailCreditCardSelect = detailCreditCardSelect;
      this.userData = userData;
      this.cardSelected = cardSelected;
      this.securityHeader = securityHeader;
      // Requires userData to be a $AutoValue_UserData; any other UserData implementation throws
      // ClassCastException here.
      this.operatorId = (($AutoValue_UserData) userData).systemUserId;
      // operatorId must be assigned before this line, since the metadata is built from it.
      this.metadata = new FeatureOperatorEvent("ROL@TarjetaDeCreditoDigital", new ExecutingOperatorBody(this.operatorId));
      this.body = new SingleSelectCreditCardBody(this.detailCreditCardSelect, this.userData,
              this.cardSelected);
   }

   @NotNull
   @Override
   public JsonBuilderBase getBody() {
      return this.body;
   }

   @NotNull
   @Override
   public JsonBuilderBase getMetadata() {
      return this.metadata;
   }

   @NotNull
   @Override
   public String getServiceName() {
      // Returns the same value as SERVICE_NAME as a literal, so the two must be kept equal.
      return "singleSelectCreditCardSecurityCode";
   }

   @NotNull
   @Override
   public String getVersion() {
      return "1.0";
   }

   @Nullable
   @Override
   public JsonBuilderBase getSecurity() {
      // Null when the caller passed no header.
      return this.securityHeader;
   }

   /**
    * Has no members; it exists only to back the static Companion field.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker $constructor_marker) {
      }
   }
}
