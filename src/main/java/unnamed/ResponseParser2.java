package unnamed;

/**
 * RNP intro step while the remaining attempts are being checked. It holds nothing, so all
 * instances are equal.
 */
public final class ResponseParser2 extends ActionResult2.Cancelled {

    @Override
    public String toString() {
        return "Loading{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ResponseParser2;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
