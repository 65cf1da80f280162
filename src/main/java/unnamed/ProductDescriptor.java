/*
 * Immutable value holding a product's mnemonic, short and long descriptions, codes, internal
 * values and a terms-and-conditions flag. The constructor requires every string to be non-null,
 * and equality and hashing use all six fields.
 */
package unnamed;

public final class ProductDescriptor extends DescriptionValue {
    public final String mnemonic;
    public final String shortDesc;
    public final String longDesc;
    public final String originalCodes;
    public final String internalValues;
    public final boolean termsAndConditionsRequired;

    public ProductDescriptor(String mnemonic, String shortDesc, String longDesc, String originalCodes, String internalValues, boolean termsAndConditionsRequired) {
        // The nested checks fail on the first null in parameter order. With shortDesc and longDesc
        // both null, for example, the message is "Null shortDesc". Because the fields are final,
        // every path either assigns all six or throws.
        if (mnemonic != null) {
            this.mnemonic = mnemonic;
            if (shortDesc != null) {
                this.shortDesc = shortDesc;
                if (longDesc != null) {
                    this.longDesc = longDesc;
                    if (originalCodes != null) {
                        this.originalCodes = originalCodes;
                        if (internalValues != null) {
                            this.internalValues = internalValues;
                            this.termsAndConditionsRequired = termsAndConditionsRequired;
                            return;
                        }
                        throw new NullPointerException("Null internalValues");
                    }
                    throw new NullPointerException("Null originalCodes");
                }
                throw new NullPointerException("Null longDesc");
            }
            throw new NullPointerException("Null shortDesc");
        }
        throw new NullPointerException("Null mnemonic");
    }

    @Override // unnamed.DescriptionValue
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductDescriptor) {
            ProductDescriptor productDescriptor = (ProductDescriptor) obj;
            // The constructor rejects nulls, so each field's equals can be called directly; all
            // five strings and the flag must match.
            if (!this.mnemonic.equals(productDescriptor.mnemonic) || !this.shortDesc.equals(productDescriptor.shortDesc) || !this.longDesc.equals(productDescriptor.longDesc) || !this.originalCodes.equals(productDescriptor.originalCodes) || !this.internalValues.equals(productDescriptor.internalValues) || this.termsAndConditionsRequired != productDescriptor.termsAndConditionsRequired) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.DescriptionValue
    public int hashCode() {
        // Starts from the mnemonic hash XORed with 1000003, then for each later string multiplies
        // by 1000003 and XORs its hash. The flag contributes 1231 or 1237, as Boolean.hashCode
        // does, and int overflow simply wraps.
        return ((((((((((this.mnemonic.hashCode() ^ 1000003) * 1000003) ^ this.shortDesc.hashCode()) * 1000003) ^ this.longDesc.hashCode()) * 1000003) ^ this.originalCodes.hashCode()) * 1000003) ^ this.internalValues.hashCode()) * 1000003) ^ (this.termsAndConditionsRequired ? 1231 : 1237);
    }
}
