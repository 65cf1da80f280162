package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.R;
import ar.bramevan.custom.diaryBook.DiaryBookActivity;

/**
 * Callback implementation for handling diary entry deletion responses.
 * Manages the UI updates and navigation after a diary entry is deleted.
 */
public class DiaryDeleteCallback implements ReceiptCallback {
    public final DiaryBookActivity activity;

    public DiaryDeleteCallback(DiaryBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Dismiss loading indicator
        ProgressDialogManager.getInstance().dismissDialog();

        // The floating button is hidden and the current screen popped before the confirmation
        // fragment is placed in fragmentContainer.
        activity.floatingButton.setVisibility(View.GONE);

        activity.popBackStack2();

        // Mark that the diary list should be refreshed
        activity.hasToRefresh = true;
        activity.hideBackButton();

        Fragment confirmationFragment = new TransferConfirmationFragment3();

        // The confirmation fragment receives the functionality code and the "delete" action.
        // setArguments must be called before the transaction commits.
        Bundle args = new Bundle();
        args.putString("functionality", "RF-04-20");
        args.putString("action", "delete");
        confirmationFragment.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, confirmationFragment);
        // commit() runs asynchronously and throws IllegalStateException if called after the
        // activity has saved its state.
        ft.commit();
    }

    @Override
    public void onError(JsonObject errorResponse) {
        // Dismiss loading indicator
        ProgressDialogManager.getInstance().dismissDialog();

        // Show error message from response
        activity.showApiError(errorResponse, false);
    }
}
