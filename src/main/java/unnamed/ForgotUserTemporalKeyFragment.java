/*
 * Screen with a resend button and a help button, whose clicks are reported to the host activity.
 * The host is captured in onAttach as the ForgotUserInteractionListener and released in onDetach.
 * The resend button forwards to it, while the not-me button opens the static help dialog. Both the
 * screen and the dialog take text already in their layouts and set it again through
 * AppUtils.fromHtmlCompat, so markup in those strings is rendered.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ForgotUserTemporalKeyFragment extends Fragment {


    public static void showHelpDialog(ForgotUserTemporalKeyFragment forgotUserTemporalKeyFragment) {
        // Uses getActivity(), so it may only be called while the fragment is attached; a detached
        // fragment gives null here and the call throws.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(forgotUserTemporalKeyFragment.getActivity());
        View dialogView = forgotUserTemporalKeyFragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_forgot_user_temporal_key, null);
        CustomFontTextView text = dialogView.findViewById(R.id.dialog_forgot_user_temporal_key_message);
        text.setText(AppUtils.fromHtmlCompat(text.getText().toString()));

        // A null listener on the positive button means that button only dismisses the dialog.
        alertDialog.setView(dialogView)
                .setPositiveButton(R.string.dialog_ok,
                        null).create().show();
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public ForgotUserTemporalKeyFragment.ForgotUserInteractionListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ForgotUserTemporalKeyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_forgot_temporal_key_atm, container, false);
        CustomFontButton btnImNotOwner = fragmentView.findViewById(R.id.forgot_temporal_key_btn_not_me);
        CustomFontTextView msgAddress = fragmentView.findViewById(R.id.forgot_temporal_key_msg_address);
        msgAddress.setText(AppUtils.fromHtmlCompat(msgAddress.getText().toString()));
        btnImNotOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog(ForgotUserTemporalKeyFragment.this);
            }
        });

        CustomFontButton btnResend = fragmentView.findViewById(R.id.forgot_temporal_key_btn_resend);
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What a resend does is left to the host; this fragment only reports the click.
                mListener.onForgotTemporalKeyClicked();
            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time, not later on the
        // first resend click.
        if (context instanceof ForgotUserTemporalKeyFragment.ForgotUserInteractionListener) {
            mListener = (ForgotUserTemporalKeyFragment.ForgotUserInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnForgotUserTemporalKeyATMInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface ForgotUserInteractionListener {
        void onForgotTemporalKeyClicked();
    }

}
