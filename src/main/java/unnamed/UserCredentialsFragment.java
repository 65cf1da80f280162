/*
 * Shows a credential screen for one user: an avatar, a password field, submit and cancel buttons,
 * and an optional fingerprint-enrollment section. The host context must implement
 * OnUserCredentialsFragmentInteractionListener. The listener is captured in onAttach, receives
 * submit and cancel through it, and is dropped in onDetach. Arguments read in onCreate choose the
 * layout, the avatar and whether the enrollment section stays visible, all of which onCreateView
 * applies while building the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.ApplicationContext;
import ar.bramevan.util.MultiprocessPreferences;

import com.google.android.material.textfield.TextInputLayout;

public class UserCredentialsFragment extends Fragment {
    public static final String ARG_AVATAR_NAME = "avatarNumber";
    public static final String ARG_ATM_REQUIRED = "atmRequired";
    public static final String ARG_OTHER_USER_LOGIN = "otherUserLoginPressed";
    public static final String ARG_FROM_WALLET_BTN = "fromWalletBtn";

    /**
     * Filled from the arguments in onCreate; without arguments they stay null and false.
     */
    public String avatarNumber;
    public boolean atmRequired;
    public boolean mOtherUserLoginPressed;
    public boolean mFromWalletBtn;

    public OnUserCredentialsFragmentInteractionListener mListener;
    /**
     * Bound only when the enrollment section is set up below. Otherwise it is null, and submit
     * then reports fingerprint as off.
     */
    public SwitchCompat mEnableFingerprint;

    /**
     * Times of the last accepted checkbox and switch changes, in SystemClock.elapsedRealtime
     * milliseconds, used for the 1000 ms debounce below.
     */
    public long mLastCheckTime = 0;
    public long mLastSwitchTime = 0;

    public UserCredentialsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUserCredentialsFragmentInteractionListener) {
            mListener = (OnUserCredentialsFragmentInteractionListener) context;
        } else {
            // Throws at attach, so a host without the interface never reaches the button handlers
            // that call mListener.
            throw new RuntimeException(context
                    + " must implement OnUserCredentialsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            avatarNumber = getArguments().getString(ARG_AVATAR_NAME);
            atmRequired = getArguments().getBoolean(ARG_ATM_REQUIRED);
            mOtherUserLoginPressed = getArguments().getBoolean(ARG_OTHER_USER_LOGIN);
            mFromWalletBtn = getArguments().getBoolean(ARG_FROM_WALLET_BTN);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.layout_fragment_user_credentials;

        // The ATM layout is used when atmRequired is set; the rest of the method looks up the same
        // ids in either layout.
        if (atmRequired) {
            layoutId = R.layout.layout_fragment_user_credentials_atm;
        }

        View rootView = inflater.inflate(layoutId, container, false);

        ImageView avatarImage = rootView.findViewById(R.id.img_login_avatar);

        // Any failure in the avatar block is printed and swallowed, such as a non-bitmap drawable
        // or a missing description string. The image keeps its layout default and the rest of the
        // view is still built.
        try {
            // For example, avatarNumber "07" gives "a_07", and a null avatarNumber gives "a_null".
            String avatarNameFileName = "a_" + avatarNumber;
            int avatarResId = AppUtils2.getResourceId(avatarNameFileName, "drawable");

            // A result of 0 means no such drawable. avatarNumber itself is then overwritten with
            // "01", so the description lookup and the "99" check below use "01".
            if (avatarResId == 0) {
                avatarNumber = "01";
                avatarNameFileName = "a_" + avatarNumber;
                avatarResId = AppUtils2.getResourceId(avatarNameFileName, "drawable");
            }

            BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(requireContext(), avatarResId);

            Bitmap bitmap = drawable.getBitmap();
            RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedDrawable.setCornerRadius(getResources().getDimension(R.dimen.corner_radius));

            avatarImage.setImageDrawable(roundedDrawable);

            // Looks up a string named like "avatar_07_desc" for the same avatar number.
            String contentDescription = getString(AppUtils2.getResourceId("avatar_" + avatarNumber + "_desc", "string"));
            avatarImage.setContentDescription(contentDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextInputLayout txtImputPassword = rootView.findViewById(R.id.txt_input_password);
        Button btnSubmit = rootView.findViewById(R.id.btn_login);
        btnSubmit.setOnClickListener(v -> {
            // interaction tracking wraps the click handling
            DynatraceInstrumentation.onClickEnter(v);
            try {
                // An empty password shows an error on the field and does not call the listener.
                if (TextUtils.isEmpty(txtImputPassword.getEditText().getText().toString())) {
                    txtImputPassword.setError(getString(R.string.required_password));
                } else {
                    // Reports fingerprint as off when the switch was never bound because the
                    // enrollment section was not set up.
                    boolean isFingerActive = mEnableFingerprint != null && mEnableFingerprint.isChecked();
                    mListener.onCredentialsSubmitted(txtImputPassword.getEditText().getText().toString(), isFingerActive);
                }
            } finally {
                // Called in finally so the enter/exit tracking pair stays balanced even when the
                // listener throws.
                DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.Clicked);
            }
        });

        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            DynatraceInstrumentation.onClickEnter(v);
            try {
                mListener.onCancel();
            } finally {
                DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.Clicked);
            }
        });

        // hide the fingerprint option for avatar 99 or when an encoded face exists that isn't registered
        LinearLayout llFingerprintEnroll = rootView.findViewById(R.id.ll_fingerprint_enroll);
        // Runs before the hardware check. The later branches can also hide the section, so it
        // stays visible only when none of them hides it.
        if (llFingerprintEnroll != null && ("99".equals(avatarNumber) ||
                (!BiometricFaceManager.isRegisteredBiometricFace() && BiometricFaceManager.getEncodedBiometricFace() != null))) {
            llFingerprintEnroll.setVisibility(View.GONE);
        }

        FingerprintManagerCompat fpm = FingerprintManagerCompat.from(getActivity());
        // The section is set up only with fingerprint hardware, no stored
        // "do_not_show_enrollment_msg" flag, no other-user login, no stored biometric data and no
        // wallet-button entry. If any of these fails, it is hidden.
        if (fpm.isHardwareDetected()) {
            AppSessionStore.PreferencesSessionStore appSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
            boolean skip = MultiprocessPreferences.getPreferences(appSessionStore.ctx).getBoolean("do_not_show_enrollment_msg", false);

            if (!skip && !mOtherUserLoginPressed && BiometricAuthHelper.getBiometricData() == null && !mFromWalletBtn) {
                if (llFingerprintEnroll != null) {
                    CheckBox cbSkipFingerprintEnroll = rootView.findViewById(R.id.cb_skip_fingerprint_enroll);
                    if (cbSkipFingerprintEnroll != null) {
                        cbSkipFingerprintEnroll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            // Debounce: a change within 1000 ms of the last accepted one is
                            // reverted and the timestamp is left alone. For example, an accepted
                            // change at 5000 ms followed by one at 5600 ms gives 600 < 1000, so
                            // the second is undone.
                            if ((SystemClock.elapsedRealtime() - mLastCheckTime) < 1000) {
                                buttonView.setChecked(!isChecked);
                                return;
                            }
                            mLastCheckTime = SystemClock.elapsedRealtime();
                            // Only checking the box suppresses the enrollment message; unchecking
                            // does nothing further.
                            if(isChecked){
                                BiometricAuthHelper.suppressEnrollmentMessage();
                            }
                        });
                    }

                    mEnableFingerprint = rootView.findViewById(R.id.ss_enable_fingerprint);
                    if (mEnableFingerprint != null) {
                        mEnableFingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if ((SystemClock.elapsedRealtime() - mLastSwitchTime) < 1000) {
                                buttonView.setChecked(!isChecked);
                                return;
                            }
                            // The switch takes no other action; its state is read only when the
                            // password is submitted.
                            mLastSwitchTime = SystemClock.elapsedRealtime();
                        });
                    }
                }
            } else {
                if (llFingerprintEnroll != null) {
                    llFingerprintEnroll.setVisibility(View.GONE);
                }
            }
        } else {
            // Without fingerprint hardware, the section is hidden.
            if (llFingerprintEnroll != null) {
                llFingerprintEnroll.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so the fragment does not keep the host after detaching.
        mListener = null;
    }

    /**
     * The host implements this contract. It receives the entered password with the fingerprint
     * switch state, and cancel presses.
     */
    public interface OnUserCredentialsFragmentInteractionListener {
        void onCredentialsSubmitted(String password, boolean shouldEnableFingerprint);

        void onCancel();
    }
}
