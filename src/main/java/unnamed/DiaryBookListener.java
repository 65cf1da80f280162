/*
 * Reacts to the outcome of a receipt request made for DiaryBookActivity. On error it closes the
 * progress dialog and shows the API error on the activity. On success it closes the dialog and
 * opens DiaryBookAddActivity.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.custom.diaryBook.DiaryBookActivity;
import ar.bramevan.custom.diaryBook.DiaryBookAddActivity;

public class DiaryBookListener implements ReceiptCallback {
    public final DiaryBookActivity activity;

    public DiaryBookListener(DiaryBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jsonObject, false);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        Intent intent = new Intent(activity, DiaryBookAddActivity.class);
        // The result of the add screen comes back to the activity with request code 511, which
        // lets the activity tell this launch apart from others.
        activity.startActivityForResult(intent, 511);
    }
}
