/*
 * Step state carrying whether a soft token is present, with value-style toString, equals and
 * hashCode based on that single flag; toString gives, for example,
 * TokenVerified{hasSoftToken=true}.
 */
package unnamed;

public final class TokenVerifiedState extends TransferStep.Cancelled {
    public final boolean hasSoftToken;

    public TokenVerifiedState(boolean hasSoftToken) {
        this.hasSoftToken = hasSoftToken;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TokenVerified{");
        builder.append("hasSoftToken=");
        builder.append(this.hasSoftToken);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Otherwise equality follows the hasSoftToken flags; a null argument yields false.
        if (o == this) {
            return true;
        } else {
            boolean result;
            check: {
                if (o instanceof TransferStep.Cancelled) {
                    TokenVerifiedState other = (TokenVerifiedState)o;
                    if (this.hasSoftToken == other.hasSoftToken) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        int flagHash;
        if (this.hasSoftToken) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false; XOR with
            // 1000003 gives 1001100 for true and 1001110 for false.
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }

        return flagHash ^ 1000003;
    }
}
