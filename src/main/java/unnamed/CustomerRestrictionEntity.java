/*
 * Holds three required strings fixed at construction and, in buildJson, writes each through
 * putValue under a dotted key, so the identification type lands under
 * customer.identificationType.mnemonic and the flow id under restriction.flowId.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CustomerRestrictionEntity extends JsonBuilderBase {
  @NotNull public final String identificationNumber;
  @NotNull public final String identificationType;
  @NotNull public final String flowId;


  public CustomerRestrictionEntity(@NotNull String identificationNumber, @NotNull String identificationType, @NotNull String flowId) {
    this.identificationNumber = identificationNumber;
    this.identificationType = identificationType;
    this.flowId = flowId;
  }

  @Override
  public void buildJson() {
    putValue("customer.identificationNumber", this.identificationNumber);
    putValue("customer.identificationType.mnemonic", this.identificationType);
    putValue("restriction.flowId", this.flowId);
  }
}
