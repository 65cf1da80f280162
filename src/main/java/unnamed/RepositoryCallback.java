package unnamed;

import com.google.gson.Gson;

/**
 * Receives the user's recent wallet activity and hands the observer the entry whose reference is
 * the transfer just made (null when none matches; the observer turns that into a general error).
 */
public class RepositoryCallback implements ReceiptCallback {
    public final DataRepository repository;
    public final ResponseCallback observer;
    public final String transferId;

    public RepositoryCallback(DataRepository repository, ResponseCallback observer, String transferId) {
        this.repository = repository;
        this.observer = observer;
        this.transferId = transferId;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        WalletActivityItem found = null;
        WalletActivitiesResponse response = new Gson().fromJson(result.toString(), WalletActivitiesResponse.class);
        if (response != null && response.walletActivitys != null) {
            for (WalletActivityData item : response.walletActivitys) {
                if (item.walletActivity != null && transferId != null && transferId.equals(item.walletActivity.referenceId)) {
                    found = item.walletActivity;
                    break;
                }
            }
        }
        observer.onSuccess(found);
    }

    @Override
    public void onError(JsonObject error) {
        observer.onError(WalletParser.parseServiceError(error, TicketRequest.SERVICE_NAME));
    }
}
