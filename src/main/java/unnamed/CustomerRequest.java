package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Representa el Request con los datos del cliente.
 */
public class CustomerRequest extends JsonBuilderBase {

   // region Fields

   /**
    * Cuerpo de la request
    */
   public Customer customer;

   // endregion Fields

   // region Constructor

   public CustomerRequest(final Customer customer) {

      // Customer is stored as given with no null check. buildJson puts it under the "customer"
      // key.
      this.customer = customer;
   }

   // endregion Constructor

   // region Override Methods

   @Override
   public void buildJson() {
      this.mergeFrom("customer", this.customer);
   }

   // endregion Override Methods
}
