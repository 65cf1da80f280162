/*
 * Handles the result of a check for TransfersGeneralActivity. Both outcomes dismiss the shared
 * progress dialog. Only a result equal to Boolean.TRUE shows the caption_host text and sets the
 * activity's canSeeMessageOfHost flag.
 */
package unnamed;

import android.view.View;

import ar.bramevan.custom.transfers.TransfersGeneralActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.R;

public class TransfersCallback implements ResultCallback3 {
    public final TransfersGeneralActivity activity;
    public final View view;

    public TransfersCallback(TransfersGeneralActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a Boolean makes this cast throw ClassCastException; a null result
        // leaves the caption hidden, since Boolean.TRUE.equals(null) is false.
        Boolean success = (Boolean) result;
        ProgressDialogManager.getInstance().dismissDialog();
        if (Boolean.TRUE.equals(success)) {
            ((CustomFontTextView) this.view.findViewById(R.id.caption_host)).setVisibility(View.VISIBLE);
            this.activity.canSeeMessageOfHost = true;
        }
    }

    @Override
    public void onError(Error error) {
        ProgressDialogManager.getInstance().dismissDialog();
        error.getMessage();
    }
}
