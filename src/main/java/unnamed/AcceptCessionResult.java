/*
 * Wraps a non-null JSON detail string as a confirmation state; getConfirm returns it, and
 * equality, hashing and the text form all depend only on that string.
 */
package unnamed;

public final class AcceptCessionResult extends EmitCheckState.ConfirmState {

    public final String detailJSON;

    public AcceptCessionResult(String detailJSON) {
        // Rejecting null up front lets equals and hashCode call methods on detailJSON without
        // checks.
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public String getConfirm() {
        return detailJSON;
    }

    @Override
    public String toString() {
        return "AcceptCession{"
                + "detailJSON=" + detailJSON
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmitCheckState.ConfirmState) {
            EmitCheckState.ConfirmState that = (EmitCheckState.ConfirmState) o;
            return this.detailJSON.equals(((AcceptCessionResult) that).detailJSON);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR the string hash, so equal strings always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.detailJSON.hashCode();
        return h$;
    }

}
