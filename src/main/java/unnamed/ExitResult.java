/*
 * A boolean state whose validity is the success flag given at construction, with value-based
 * equality.
 */
package unnamed;

public final class ExitResult extends ECheckEmitState.BooleanState {

    public final boolean success;

    public ExitResult(boolean success) {
        this.success = success;
    }

    @Override
    public boolean isValid() {
        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BooleanState is accepted, not only ExitResult, and is compared by its isValid result
        // against success.
        if (o instanceof ECheckEmitState.BooleanState) {
            ECheckEmitState.BooleanState that = (ECheckEmitState.BooleanState) o;
            return (this.success == that.isValid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The hash is 1 times 1000003, then XORed with 1231 for true or 1237 for false, so it
        // depends only on success.
        h *= 1000003;
        h ^= success ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "Exit{"
                + "success=" + success
                + "}";
    }
}
