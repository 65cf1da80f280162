package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.diaryBook.DiaryBookActivity;

/**
 * After the account characteristic enums were requested (whether or not they loaded), the
 * account book opens with the caller's extras, e.g. the account to add from a transfer, and the
 * caller is told it is done.
 */
public class EnumsLoadedCallback implements ReceiptCallback {
    public final MacroAppCompatActivity context;
    public final Bundle extraData;
    public final MacroAppCompatActivity.ResultCallback2<Object> callbackOnFinished;

    public EnumsLoadedCallback(MacroAppCompatActivity context, Bundle extraData, MacroAppCompatActivity.ResultCallback2<Object> callbackOnFinished) {
        this.context = context;
        this.extraData = extraData;
        this.callbackOnFinished = callbackOnFinished;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        openAccountBook();
    }

    @Override
    public void onError(JsonObject error) {
        openAccountBook();
    }

    public void openAccountBook() {
        ProgressDialogManager.getInstance().dismissDialog();
        Intent intent = new Intent(context, DiaryBookActivity.class);
        intent.putExtra("extraData", extraData);
        context.startActivityForResult(intent, 511);
        callbackOnFinished.onResult(null);
    }
}
