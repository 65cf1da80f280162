package unnamed;

/**
 * Effect of a click on the terms and conditions of the SMS challenge: the presenter then loads
 * the "PlayDigitalLinkTyC" link (see OtpPresenter). It holds nothing, so all instances are equal.
 */
public final class OutputModel extends UserEvent.Failed {

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof UserEvent.Failed;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Failed{}";
    }
}
