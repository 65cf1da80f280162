/*
 * Describes a request to the "massiveSelectProvinceCode" service, version "1.0". Its body holds
 * only the zip code under the key "zipCode", and it sends no metadata or security part because
 * those getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.ZipCode;

public class ProvinceCodeRequest extends MessageBuilder {
   public static final String SERVICE_NAME = "massiveSelectProvinceCode";
   public static final String VERSION = "1.0";
   public ZipCode zipCode;

   public ProvinceCodeRequest(ZipCode zipCode) {
      this.zipCode = zipCode;
   }

   @Override
   public JsonBuilderBase getBody() {
      return new JsonBuilderBase() {
         @Override
         public void buildJson() {
            // Reads zipCode from the outer request when buildJson runs, not when getBody is
            // called, so any change to the field in between is what gets sent.
            this.mergeFrom("zipCode", ProvinceCodeRequest.this.zipCode);
         }
      };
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
      return "massiveSelectProvinceCode";
   }

   @Override
   @NonNull
   public String getVersion() {
      return "1.0";
   }
}
