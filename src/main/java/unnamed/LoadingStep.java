package unnamed;

/**
 * Step posted while a global position request is running; the screen shows the progress dialog.
 * It carries no data, so every instance equals every other.
 */
public final class LoadingStep extends TransferStep.Form {

    @Override
    public String toString() {
        return "Loading{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof LoadingStep;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
