package unnamed;

/**
 * Result of the first page of movements: on success the page info is kept and the list is built;
 * a failure is shown by the fragment.
 */
public class RefreshPageCallback implements ReceiptCallback {
    public final MovementsFragment screen;

    public RefreshPageCallback(MovementsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onError(JsonObject response) {
        MovementsFragment.onMovementsLoaded(screen, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        screen.mLastPageInfo = AccountMovementsHelper.getPaginationInfo();
        screen.populateMovementsList();
    }
}
