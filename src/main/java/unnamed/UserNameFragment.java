/*
 * Collects a user name in a text field and reports it, along with onboarding and pay requests, to
 * a host Context that must implement Listener. onAttach captures the host and onDetach clears it.
 * Arguments read in onCreate decide whether the onboarding and pay controls appear. When the pay
 * area shows, onCreateView builds a QuickButtonsHolder, fills it from stored QR info, and may
 * request a welcome action from the host based on stored session values. onResume refreshes the
 * pay button.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.util.MultiprocessPreferences;

import org.jetbrains.annotations.NotNull;
import kotlin.time.DurationUnit;

public class UserNameFragment extends Fragment {
    public static final String ARG_SHOW_ONBOARDING_BTN = "showOnboardingBtn";
    public static final String ARG_SHOW_PAY_BTN = "showPayBtn";
    /**
     * Last submitted name, held only in memory; it is put back into the field whenever the view is
     * rebuilt.
     */
    public String userNameSaved;
    public Listener mListener;
    public boolean mShowOnboardingBtn;
    public boolean mShowPayBtn;
    /**
     * Stays null unless the pay area is shown, and updatePayButton does nothing while it is null.
     */
    public QuickButtonsHolder payButtonHelper;

    public UserNameFragment() {
    }

    /**
     * All three click handlers follow one pattern: ClickTracker.enter before the action, and
     * ActionTracker.leave in finally so it runs even when the action throws.
     */
    public static void onSubmitClicked(UserNameFragment this$0, CustomTextInputLayout callback, View view) {
        ClickTracker.enter(view);

        try {
            this$0.validateAndSubmit(callback);
        } finally {
            ActionTracker.leave(ActionTracker.Event.Clicked);

        }

    }

    public static void onOnboardingClicked(UserNameFragment this$0, View view) {
        ClickTracker.enter(view);

        try {
            this$0.mListener.onOnboardingRequested();
        } finally {
            ActionTracker.leave(ActionTracker.Event.Clicked);

        }

    }

    public static void onPayClicked(UserNameFragment this$0, View view) {
        ClickTracker.enter(view);

        try {
            this$0.mListener.onPayRequested();
        } finally {
            ActionTracker.leave(ActionTracker.Event.Clicked);

        }

    }

    private void validateAndSubmit(CustomTextInputLayout callback) {
        // On empty input the field shows an error and nothing is submitted; otherwise the name is
        // saved and passed to the listener.
        boolean hasError = CommonHelpers.isLayoutTextEmpty(callback);
        if (hasError) {
            callback.setError(this.getString(2131954084));
        }

        if (!hasError) {
            this.userNameSaved = CommonHelpers.getEditTextValue(callback);
            this.mListener.onUserNameEntered(callback.getEditText().getText().toString());
        }

    }

    public final void updatePayButton() {
        if (this.payButtonHelper != null) {
            Context context = this.requireContext();
            VirtualCardQr vm = QrInfoReader.loadQrInfo(context);

            if (vm != null) {
                // If timeUntil in hours returns 0, the minutes value and the second string
                // resource are shown; otherwise the hours value is shown.
                int hasTime = vm.timeUntil(DurationUnit.HOURS);
                if (hasTime == 0) {
                    hasTime = vm.timeUntil(DurationUnit.MINUTES);
                    this.payButtonHelper.setAmountText(2131956443, hasTime);
                } else {
                    this.payButtonHelper.setAmountText(2131956442, hasTime);
                }

                this.payButtonHelper.setSaetaVisible(true);
            } else {
                // With no stored QR info, setSaetaVisible(false) is called instead of showing a
                // time.
                this.payButtonHelper.setSaetaVisible(false);
            }
        }

    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // If the host context does not implement Listener, attaching fails at once with a
        // RuntimeException naming the context.
        if (context instanceof UserNameFragment.Listener) {
            this.mListener = (Listener)context;
        } else {
            throw new RuntimeException(CommonHelpers.concatContextString(context, " must implement OnUserInputFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both flags stay false, which hides the onboarding controls and the pay
        // area.
        if (this.getArguments() != null) {
            this.mShowOnboardingBtn = this.getArguments().getBoolean("showOnboardingBtn");
            this.mShowPayBtn = this.getArguments().getBoolean("showPayBtn");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View moMain = inflater.inflate(2131559140, container, false);
        CustomTextInputLayout callback = (CustomTextInputLayout)moMain.findViewById(2131366007);
        if (!TextUtils.isEmpty((CharSequence)this.userNameSaved)) {
            callback.getEditText().setText((CharSequence)this.userNameSaved);
        }

        ((Button)moMain.findViewById(2131364672)).setOnClickListener(v -> onSubmitClicked(this, callback, v));
        // The onboarding button and the text after it are hidden together; the click listener is
        // attached only when they are shown.
        View onboardingBtn = moMain.findViewById(2131366104);
        View afterText = moMain.findViewById(2131366082);
        if (!this.mShowOnboardingBtn) {
            onboardingBtn.setVisibility(View.GONE);
            afterText.setVisibility(View.GONE);
        } else {
            onboardingBtn.setOnClickListener(v -> onOnboardingClicked(this, v));
        }

        ((Button)moMain.findViewById(2131364716)).setOnClickListener(v -> onPayClicked(this, v));
        // The pay click listener above is attached either way, but payButtonHelper is created only
        // when mShowPayBtn is true.
        View payButton = moMain.findViewById(2131365001);
        if (!this.mShowPayBtn) {
            payButton.setVisibility(View.GONE);
        } else {
            this.payButtonHelper = QuickButtonsHolder.create(this.mListener, payButton);
            this.updatePayButton();
            AppSessionStore.PreferencesSessionStore session = new AppSessionStore.PreferencesSessionStore(this.requireContext());
            // A pending registration flag takes precedence: when it is set, only the registration
            // action is requested and neither consume call runs.
            boolean reg_modo_required = MultiprocessPreferences.getDefaultSharedPreferences(session.ctx).getBoolean("reg_modo_required", false);
            if (reg_modo_required) {
                this.mListener.onWelcomeAction(WelcomeActivity.WalletButton.REGISTRATION);
            } else {
                // Both consume calls run before either check; a non-empty coupon wins over a
                // non-empty ecommerce QR, and if both are empty no action is requested.
                String cupon = session.consumeCupon();
                String qr_ecommerce = session.consumeQrCodeEcommerce();
                if (!cupon.equals("")) {
                    this.mListener.onWelcomeAction(WelcomeActivity.WalletButton.PAY_CUPON);
                } else if (!qr_ecommerce.equals("")) {
                    this.mListener.onWelcomeAction(WelcomeActivity.WalletButton.QR_BTN);
                }
            }
        }

        return moMain;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the host once the fragment is detached.
        this.mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume keeps the remaining-time text current when the user returns to the
        // screen.
        this.updatePayButton();
    }

    /**
     * onWelcomeAction, called in onCreateView, is not declared here, so it comes through
     * WelcomeCallback.
     */
    public interface Listener extends WelcomeCallback {
        void onUserNameEntered(String userName);

        void onOnboardingRequested();

        void onPayRequested();
    }
}
