/*
 * Value object holding a single validHash flag; it extends the failure result type despite its
 * name, and equality, hash and string form depend only on that flag.
 */
package unnamed;

public final class HashValidSuccess extends WalletAuthResult.FailureResult {
    public final boolean validHash;

    public HashValidSuccess(final boolean validHash) {
        this.validHash = validHash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HashValidSuccess)) {
            return false;
        } else {
            HashValidSuccess success = (HashValidSuccess)o;
            return this.validHash == success.validHash;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false; for
        // example, true gives 1000003 ^ 1231.
        h ^= (this.validHash) ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "Success{validHash=" + this.validHash + "}";
    }
}
