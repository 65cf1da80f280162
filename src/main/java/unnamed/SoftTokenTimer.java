/*
 * Counts down one token period for the soft token activity, filling its progress bar on each tick
 * and, at the end, either requesting another token or finishing the activity once its limit is
 * reached. Both callbacks stop the timer when the activity is already finishing.
 */
package unnamed;

import android.os.CountDownTimer;

import ar.bramevan.custom.softToken.ShowSoftTokenActivity;

public class SoftTokenTimer extends CountDownTimer {
    public final ShowSoftTokenActivity activity;

    public SoftTokenTimer(ShowSoftTokenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            // A maxTokens of 0 means no limit; otherwise requests go on while fewer than maxTokens
            // exist, so with a max of 3, the timer ending after the third token finishes the
            // activity.
            boolean requestNewToken = activity.maxTokens == 0 || (activity.tokensGenerated < activity.maxTokens);
            if (requestNewToken) {
                activity.progressBar.setProgress(0);
                activity.requestToken();
            } else {
                cancel();
                activity.finish();
            }
        } else {
            cancel(); // Cancel the timer if the activity is finishing
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(!activity.isFinishing()) {
            // Progress is elapsed time measured against a fixed 40000 ms period; for example,
            // 15000 ms left gives 25000.
            activity.progressBar.setProgress((int) (40000 - millisUntilFinished));
        } else {
            cancel(); // Cancel the timer if the activity is finishing
        }

    }
}
