/*
 * Countdown that shows the remaining time as m:ss on the OTP resend button of a
 * ValidateOtpFragment, ticking once per second. When it finishes, it restyles the button, restores
 * the resend label and enables the button.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.fragment.ValidateOtpFragment;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateOtpCountDownTimer extends CountDownTimer {
    public final ValidateOtpFragment fragment;

    public ValidateOtpCountDownTimer(long j, ValidateOtpFragment otpFragment) {

        // j is the total duration in milliseconds, and ticks arrive every 1000 ms.
        super(j, 1000);
        this.fragment = otpFragment;
    }

    @Override
    public void onTick(long j) {
        // For example, j = 65000 gives 65 seconds, minutes "1" and str "5", which is padded to
        // "05", so the button text receives "1:05".
        long seconds = j / 1000;
        String minutes = String.valueOf(seconds / 60);
        String str = String.valueOf(seconds % 60);
        if (str.length() == 1) {
            str = "0" + str;
        }

        CustomFontButton customFontButton = (CustomFontButton) fragment.findCachedViewById(R.id.buttonResendOtp);
        Context context = fragment.getContext();
        // Throws if the fragment has no context when a tick arrives.
        Intrinsics.checkNotNull(context);
        String string = context.getString(R.string.text_button_resend_otp, minutes + ':' + str);
        customFontButton.setText(string);

    }

    @Override
    public void onFinish() {
        ((CustomFontButton) fragment.findCachedViewById(R.id.buttonResendOtp)).setBackgroundResource(R.drawable.bg_button_wallet);
        ((CustomFontButton) fragment.findCachedViewById(R.id.buttonResendOtp)).setText(fragment.getString(R.string.resend_label));
        ((CustomFontButton) fragment.findCachedViewById(R.id.buttonResendOtp)).setEnabled(true);
    }
}
