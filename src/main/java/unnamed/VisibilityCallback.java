/*
 * Takes a Boolean result for a movements fragment, always dismisses the progress dialog, and makes
 * the movements count text visible only when the result is TRUE.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.widget.CustomFontTextView;

public class VisibilityCallback implements ResultCallback3 {
    public final MovementsFragment fragment;

    public VisibilityCallback(MovementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        Boolean result = (Boolean) o;
        ProgressDialogManager.getInstance().dismissDialog();
        // Boolean.TRUE.equals accepts null, so a null or false result leaves the view unchanged.
        if (Boolean.TRUE.equals(result)) {
            View mainView = fragment.getView();
            // Skipped when the fragment currently has no view.
            if (mainView != null) {
                CustomFontTextView movementsNumberText = mainView.findViewById(R.id.movements_count_text_view);
                movementsNumberText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Error error) {
        ProgressDialogManager.getInstance().dismissDialog();
        error.getMessage();
    }
}
