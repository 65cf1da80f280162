/*
 * Routes receipt outcomes to a mutual fund movements fragment: errors go to showFailure, while a
 * ready receipt redraws the movements only when the fragment is attached and still has a view.
 */
package unnamed;

public class FragmentCallback implements ReceiptCallback {
    public final MutualFundMovementsFragment fragment;

    public FragmentCallback(MutualFundMovementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject reason) {
        fragment.showFailure(reason);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.showMovements(fragment.getView());
        }
    }
}
