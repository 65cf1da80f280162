/*
 * Builds the soft-token request JSON from a customer identification number, its type and a
 * restrictions array. buildJson writes each value at a dotted path, so the type is nested as
 * customer.identificationType.mnemonic beneath the customer object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SoftTokenRequest extends JsonBuilderBase {
    @NotNull
    public final String identificationNumber;
    @NotNull
    public final String identificationType;
    @NotNull
    public final JsonArray restrictions;

    public SoftTokenRequest(@NotNull String identificationNumber, @NotNull String identificationType, @NotNull JsonArray restrictions) {
        super();
        this.identificationNumber = identificationNumber;
        this.identificationType = identificationType;
        this.restrictions = restrictions;
    }

    @Override
    public void buildJson() {
        putValue("customer.identificationNumber", this.identificationNumber);
        putValue("customer.identificationType.mnemonic", this.identificationType);
        // The restrictions array is stored whole, at the top level of the JSON.
        putValue("restrictions", this.restrictions);
    }
}
