/*
 * Request for the modifyAuthenticationDynamicPairToUser service, version 1.1, whose body is built
 * once from the section, customer, user and value given to the constructor; metadata and security
 * are absent.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ModifyAuthenticationDynamicPairRequest extends MessageBuilder {
   public static final String SERVICE_NAME = "modifyAuthenticationDynamicPairToUser";
   public static final String VERSION = "1.1";
   public ModifyAuthenticationDynamicPairBody body;

   public ModifyAuthenticationDynamicPairRequest(AuthenticationSection section, Customer customer, SystemUser user, String value) {
      this.body = new ModifyAuthenticationDynamicPairBody(section, customer, user, value);
   }

   /**
    * Returns the same body instance on every call, so any change made to it affects every later
    * use.
    */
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
      return "modifyAuthenticationDynamicPairToUser";
   }

   @Override
   @NonNull
   public String getVersion() {
      return "1.1";
   }
}
