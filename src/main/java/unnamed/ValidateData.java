/*
 * A Success result that holds a non-null `RNPValidationParams`. Equality, hash and text form all
 * come from that one value.
 */
package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.RNPValidationParams;

public final class ValidateData extends ResultState2.Success {
    public final RNPValidationParams params;

    public ValidateData(RNPValidationParams params) {
        // A null value is rejected here, so the other methods can use `params` without checking
        // for null.
        if (params == null) {
            throw new NullPointerException("Null params");
        } else {
            this.params = params;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ResultState2.Success)) {
            return false;
        } else {
            ResultState2.Success that = (ResultState2.Success)o;
            return this.params.equals(((ValidateData)that).params);
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starts at 1 × 1000003 and then XORs in the params hash. Example: a params hash of 0
        // gives 1000003.
        h *= 1000003;
        h ^= this.params.hashCode();
        return h;
    }

    @Override
    public String toString() {
        String paramsText = String.valueOf(this.params);
        return (new StringBuilder(33 + String.valueOf(paramsText).length())).append("ValidateData{params=").append(paramsText).append("}").toString();    }
}
