package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Reply of the time-limit check (verifyLimitTimeToOperate): the result callback gets true when the
 * current time is inside the operating window, i.e. the reply's generic.outOfTimetable is not true.
 * An error closes the progress dialog and shows the API error.
 */
public class HoursRequestListener implements ReceiptCallback {
    public final MacroAppCompatActivity.ResultCallback2 resultCallback;
    public final MacroAppCompatActivity activity;
    public final boolean finishOnError;

    public HoursRequestListener(MacroAppCompatActivity.ResultCallback2 resultCallback, MacroAppCompatActivity activity, boolean finishOnError) {
        this.resultCallback = resultCallback;
        this.activity = activity;
        this.finishOnError = finishOnError;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceiptReady(JsonObject receipt) {
        boolean outOfTimetable = "true".equals(String.valueOf(JsonUtils.getValue("generic.outOfTimetable", receipt)));
        resultCallback.onResult(!outOfTimetable);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, finishOnError);
    }
}
