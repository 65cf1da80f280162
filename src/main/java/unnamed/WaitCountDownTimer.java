package unnamed;

import android.os.CountDownTimer;

import ar.bramevan.custom.oAuthDebit.ui.OADebitWaitFragment;

/**
 * Fills the waiting screen's progress bar while the linking result is pending. The bar's max and
 * the timer length are the same value, so the bar is full when the time runs out.
 */
public final class WaitCountDownTimer extends CountDownTimer {
    public final OADebitWaitFragment fragment;
    public final long maxTime;

    public WaitCountDownTimer(OADebitWaitFragment fragment, long maxTime) {
        // Ticks every 100 ms so the bar moves smoothly.
        super(maxTime, 100);
        this.fragment = fragment;
        this.maxTime = maxTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.getBinding().picture.setProgress((int) (maxTime - millisUntilFinished));
    }

    @Override
    public void onFinish() {
        fragment.getBinding().picture.setProgress((int) maxTime);
    }
}
