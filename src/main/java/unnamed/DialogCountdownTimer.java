/*
 * Countdown for a CreditCardBottomSheet: each tick writes the remaining time as mm:ss into the
 * sheet's message view, and the finish dismisses the sheet.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCountdownTimer extends CountDownTimer {
    public final CreditCardBottomSheet dialog;

    public DialogCountdownTimer(long millisInFuture, CreditCardBottomSheet dialog) {
        // Ticks every 250 ms, but the text changes only when the rounded-up second changes.
        super(millisInFuture, 250L);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        CountDownTimer countDownTimer = dialog.timer;
        if (countDownTimer != null) {
            // The sheet's own timer field is cancelled before dismissing, and
            // dismissAllowingStateLoss lets the dismiss run even after the host's state is saved.
            countDownTimer.cancel();
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so 61500 ms left gives 62 s and shows "01:02", and 200 ms still shows
        // "00:01". Minutes are not capped, so 3661 s shows "61:01".
        long secondsTotal = (long) Math.ceil((double) millisUntilFinished / 1000);
        String minuts = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.SECONDS.toMinutes(secondsTotal))}, 1));
        Intrinsics.checkNotNullExpressionValue(minuts, "format(this, *args)");
        String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(secondsTotal % 60)}, 1));
        Intrinsics.checkNotNullExpressionValue(seconds, "format(this, *args)");
        String expireTime = minuts + ":" + seconds;
        TextView textView = dialog.tvMessageRegresive;
        if (textView != null) {
            Context context = dialog.getContext();
            Intrinsics.checkNotNull(context);
            textView.setText(context.getString(2131956177, expireTime));
        }
    }
}
