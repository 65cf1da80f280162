/*
 * Request message for the singleSelectCreditCardDetail service, version 1.0. The constructor
 * builds the body from the chosen card and the metadata from the operator once, and the
 * MessageBuilder getters return those same objects on every call. No security section is supplied,
 * since getSecurity returns null.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreditCardDetailRequest extends MessageBuilder {
   @NotNull
   public final CreditCardSelectedParams body;
   @NotNull
   public final ExecutingOperatorEvent metadata;
   @NotNull
   public static final String VERSION = "1.0";
   @NotNull
   public static final String SERVICE_NAME = "singleSelectCreditCardDetail";
   @NotNull
   public static final CreditCardDetailRequest.CompanionObject Companion = new CreditCardDetailRequest.CompanionObject(null);

   @Override
   @NotNull
   public JsonBuilderBase getBody() {
      return this.body;
   }

   @Override
   @NotNull
   public JsonBuilderBase getMetadata() {
      return this.metadata;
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

   @Override
   @Nullable
   public JsonBuilderBase getSecurity() {
      return null;
   }

   public CreditCardDetailRequest(@NotNull CardItem cardSelected, @Nullable String operator) {
      super();
      // The operator may be null; it is passed to ExecutingOperatorBody as given.
      this.metadata = new ExecutingOperatorEvent(new ExecutingOperatorBody(operator));
      this.body = new CreditCardSelectedParams(cardSelected);
   }

   /**
    * Empty holder whose only constructor takes a marker argument and ignores it.
    */
   public static final class CompanionObject {
      public CompanionObject(DefaultConstructorMarker marker) {
      }
   }
}
