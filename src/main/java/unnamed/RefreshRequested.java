package unnamed;

/**
 * Event sent when the selfie screen is refreshed (after an error popup was dismissed): the error step is kept without its popup message, so the popup is not shown again (see StepNormalizer).
 */
public final class RefreshRequested extends StepNormalizer {

    @Override
    public String toString() {
        return "RefreshRequested{}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RefreshRequested;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
