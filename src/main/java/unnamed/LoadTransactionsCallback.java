/*
 * Handles the reply to a movements page request on MovementsFragment. An error hides the spinner
 * and schedules a delayed retry. A success hides the spinner, stores the pagination info, appends
 * the new movements, scrolls the list and refreshes the "see more" control.
 */
package unnamed;

import android.view.View;

public class LoadTransactionsCallback implements ReceiptCallback {
    public final MovementsFragment screen;

    public LoadTransactionsCallback(MovementsFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onError(JsonObject response) {
        screen.mLoadingView.setVisibility(View.INVISIBLE);
        MovementsFragment.retryLoadAfterDelay(screen);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        screen.mLoadingView.setVisibility(View.INVISIBLE);

        // The page info is stored before updateSeeMoreVisibility runs, so that call sees the
        // newest page.
        screen.mLastPageInfo = AccountMovementsHelper.getPaginationInfo();
        screen.mAdapter.appendItems(AccountMovementsHelper.getLogMovItems("wf.logMovs"));
        screen.userTransactionList.scrollTo(screen.actualSizeList, screen.actualSizeList + 6);
        screen.updateSeeMoreVisibility();
    }
}
