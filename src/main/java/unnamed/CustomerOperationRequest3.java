/*
 * Request body builder that carries one operation id.
 */
package unnamed;

public class CustomerOperationRequest3 extends JsonBuilderBase {

   public String operationId;

   public CustomerOperationRequest3(String operationId) {
      this.operationId = operationId;
   }

   /**
    * Writes operationId under the single dotted key shown.
    */
   @Override
   public void buildJson() {
      putValue("account.customerOperationPermission.customerOperation.operationId", operationId);
   }
}
