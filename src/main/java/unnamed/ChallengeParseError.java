package unnamed;

import ar.bramevan.custom.selfManagement.result.VerifyCustomerChallengeRes;

/**
 * The challenge verification reply was neither a success nor an error.
 */
public final class ChallengeParseError extends VerifyCustomerChallengeRes.EmptyResult {

    @Override
    public boolean equals(Object o) {
        // No properties: every instance of the same kind is equal.
        return o == this || o instanceof VerifyCustomerChallengeRes.EmptyResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "EmptyResult{}";
    }
}
