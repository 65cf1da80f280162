/*
 * Builds the verifyCustomerBeneficiaryMarket request, version 1.0. Its body puts the given
 * cession's JSON under checkDetail, and it has no metadata or security sections.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Cession;

public class VerifyCustomerBeneficiaryMarketRequest extends MessageBuilder {
   public static final String SERVICE_NAME = "verifyCustomerBeneficiaryMarket";
   public static final String VERSION = "1.0";
   public JsonBuilderBase body;

   public VerifyCustomerBeneficiaryMarketRequest(Cession cession) {
      this.body = new JsonBuilderBase() {
         @Override
         public void buildJson() {
            // The cession's JSON is rebuilt each time the body is built, so it reflects the
            // cession's state when the request is sent rather than at construction.
            cession.buildJson();
            this.putValue("checkDetail", cession.json);
         }
      };
   }

   @Override
   public JsonBuilderBase getBody() {
      return this.body;
   }

   @Override
   public JsonBuilderBase getMetadata() {
      return null;
   }

   @Override
   public JsonBuilderBase getSecurity() {
      return null;
   }

   @Override
   @NonNull
   public String getServiceName() {
      return "verifyCustomerBeneficiaryMarket";
   }

   @Override
   @NonNull
   public String getVersion() {
      return "1.0";
   }
}
