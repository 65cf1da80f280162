package unnamed;

/**
 * Result of the next page of a filtered search: on success the new movements are appended and the
 * see-more control is refreshed; a failure is shown by the fragment.
 */
public class FilteredPageCallback implements ReceiptCallback {
    public final MovementsFragment screen;

    public FilteredPageCallback(MovementsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onError(JsonObject response) {
        MovementsFragment.onFilteredMovementsLoaded(screen, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        screen.mLastPageInfo = AccountMovementsHelper.getPaginationInfo();
        screen.mAdapter.appendItems(AccountMovementsHelper.getLogMovItems("wf.logMovs"));
        screen.updateSeeMoreVisibility();
    }
}
