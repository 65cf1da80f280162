package unnamed;

/**
 * Handles both the success reply and the error reply of a statistic insert request by formatting
 * the reply into a labelled string.
 */
public class StatisticCallback implements ReceiptCallback {
    @Override
    public void onError(JsonObject result) {
        String message = " insertStatistic " + result;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        String message = " insertStatistic " + result;
    }

    public StatisticCallback(FaceValidator faceValidator) {
    }
}
