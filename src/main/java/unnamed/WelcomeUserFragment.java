/*
 * Shows a welcome screen for a named user with two option buttons and a quick-buttons area. That
 * area counts down to a stored QR's time, and the fragment reports the user's choices to the
 * hosting activity through a listener interface. The user name arrives in the arguments under
 * USER_NAME and is read in onCreate; the listener is bound in onAttach and cleared in onDetach.
 * Once the view exists, stored preferences may trigger one welcome action at once: registration
 * first, otherwise a pending coupon, otherwise a pending QR code.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.util.MultiprocessPreferences;

import org.jetbrains.annotations.NotNull;
import kotlin.time.DurationUnit;

@RequiresApi(Build.VERSION_CODES.M)
public class WelcomeUserFragment extends Fragment {

    public static final String USER_NAME = "userName";

    /**
     * Null when no arguments were set, in which case the title is formatted with a null name.
     */
    public String mUserName;

    /**
     * Stays null until onViewCreated builds it, so updateQuickButtons does nothing before then.
     */
    public QuickButtonsHolder welcomeQuickButtons;

    public OnWelcomeUserFragmentInteractionListener mListener;

    public WelcomeUserFragment() {
        // Required empty public constructor
    }



    public interface OnWelcomeUserFragmentInteractionListener extends WelcomeCallback {
        void onFirstOptionSelected();

        void onSecondOptionSelected();

    }


    /**
     * The tracker event is recorded in finally, so it is logged even if the listener call throws.
     */
    public static void onFirstButtonClick(WelcomeUserFragment welcomeUserFragment, View v) {
        ClickInstrumentation.onClick(v);
        try {
            welcomeUserFragment.mListener.onFirstOptionSelected();
        } finally {
            ClickTracker2.record(ClickTracker2.ClickEvent.Clicked);
        }
    }

    public static void onSecondButtonClick(WelcomeUserFragment welcomeUserFragment, View v) {
        ClickInstrumentation.onClick(v);
        try {
            welcomeUserFragment.mListener.onSecondOptionSelected();
        } finally {
            ClickTracker2.record(ClickTracker2.ClickEvent.Clicked);
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    public final void updateQuickButtons() {
        if(welcomeQuickButtons != null) {
            VirtualCardQr virtualCardQr = QrInfoReader.loadQrInfo(requireContext());
            if(virtualCardQr != null) {
                // The time is shown in hours while the hour count is above 0, and in minutes with
                // a different string resource once it reaches 0; for example, 0 hours and 45
                // minutes shows 45 with the minutes string.
                int hours = virtualCardQr.timeUntil(DurationUnit.HOURS);
                if (hours == 0) {
                    int minutes = virtualCardQr.timeUntil(DurationUnit.MINUTES);
                    welcomeQuickButtons.setAmountText(2131956443, minutes);
                } else {
                    welcomeQuickButtons.setAmountText(2131956442, hours);
                }
                // The saeta button is shown only when stored QR info exists and is hidden
                // otherwise.
                welcomeQuickButtons.setSaetaVisible(true);
            } else {
                welcomeQuickButtons.setSaetaVisible(false);
            }
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context fails at once.
        if (context instanceof OnWelcomeUserFragmentInteractionListener) {
            mListener = (OnWelcomeUserFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnWelcomeUserFragmentInteractionListener");
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the fields survive without reading
        // the arguments again.
        setRetainInstance(true);

        if (getArguments() != null) {
            mUserName = getArguments().getString(USER_NAME);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131559146, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the quick buttons each time the screen returns, so the remaining time is
        // worked out again.
        updateQuickButtons();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Button walletFinalButton = view.findViewById(R.id.wallet_welcome_btn);
        walletFinalButton.setOnClickListener(v -> {
            onFirstButtonClick(WelcomeUserFragment.this, v);
        });
        CustomFontTextView titleTextView = view.findViewById(R.id.title_final_btn);
        titleTextView.setText(getString(2131952230, mUserName));

        Button continueFinalButton = view.findViewById(R.id.continue_btn);
        continueFinalButton.setOnClickListener(v -> {
            onSecondButtonClick(WelcomeUserFragment.this, v);
        });

        ConstraintLayout constraintLayout = view.findViewById(R.id.quick_buttons_holder);
        // The holder is given the listener, so it can only be created after onAttach has set
        // mListener.
        welcomeQuickButtons = QuickButtonsHolder.create(mListener, constraintLayout);
        updateQuickButtons();

        AppSessionStore.PreferencesSessionStore store = new AppSessionStore.PreferencesSessionStore(requireContext());

        // The flag defaults to false when the preference was never written.
        boolean is_registration_modo = MultiprocessPreferences.getDefaultSharedPreferences(store.ctx).getBoolean("reg_modo_required", false);

        if (is_registration_modo) {
            mListener.onWelcomeAction(WelcomeActivity.WalletButton.REGISTRATION);
        } else {
            // Both stored values are fetched before either is checked, and the coupon wins. A
            // non-empty coupon sends PAY_CUPON even when a QR URL is also stored, an empty coupon
            // with a non-empty URL sends QR_BTN, and both empty sends nothing.
            String pay_cupon = store.consumeCupon();
            String url_qr = store.consumeQrCodeEcommerce();
            if (!pay_cupon.equals("")) {
                mListener.onWelcomeAction(WelcomeActivity.WalletButton.PAY_CUPON);
            } else if (!url_qr.equals("")) {
                mListener.onWelcomeAction(WelcomeActivity.WalletButton.QR_BTN);
            }
        }
    }

}
