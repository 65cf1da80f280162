package unnamed;

/**
 * Outcome of the RNP intro step, told to the screen that hosts it.
 */
public interface StepCallback2 {
    void onSuccess();

    void onFailure();

    /**
     * @param keepSession whether the customer's session stays open
     */
    void onRetry(Boolean keepSession);
}
