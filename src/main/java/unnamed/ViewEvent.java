package unnamed;

/**
 * Effects of the RNP (identity check) intro screen, run by its handler.
 */
public abstract class ViewEvent {

    /**
     * Check how many identity validations the customer has left.
     */
    public abstract static class ValidateRetries extends ViewEvent {
    }
}
