package unnamed;

/**
 * Shows the stored fund applications once they have arrived (DelegatingCallback8 stores them
 * before this runs); a failure shows the fragment's error state.
 */
public class FundApplicationsCallback implements ReceiptCallback {
    public final FundApplicationsFragment fragment;

    public FundApplicationsCallback(FundApplicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject reason) {
        fragment.showFailure(reason);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        // The view can be gone by the time the response arrives.
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.showFundApplications(fragment.getView());
        }
    }
}
