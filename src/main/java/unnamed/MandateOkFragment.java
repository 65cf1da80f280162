/*
 * Shows a confirmation screen with a PIN and an amount taken from the fragment arguments, each
 * drawn bold after a prefix string. The three buttons forward to the hosting context, which must
 * implement MandateOkListener; the listener is set in onAttach and cleared in onDetach. The share
 * button confirms and then disables itself. onPause disables it and onResume enables it again, so
 * it is pressable only while the fragment is resumed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualtrics.R;

public class MandateOkFragment extends Fragment {
    public static final String AMOUNT = "amount";
    public static final String PIN = "pin";

    public String mAmount;
    public String mPin;
    public MandateOkListener mListener;
    public Button mShare;

    public MandateOkFragment() {
        // Required empty public constructor
    }

    public interface MandateOkListener {
        void onClose();
        void onBack();
        void onConfirm(String pin, String amount);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context itself must be the listener; any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof MandateOkListener) {
            mListener = (MandateOkListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnNewMandateOkFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated needs both values non-null because it takes their lengths, so callers must
        // supply AMOUNT and PIN as string arguments.
        if (getArguments() != null) {
            mAmount = getArguments().getString(AMOUNT);
            mPin = getArguments().getString(PIN);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131559002, container, false);
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
        CustomFontTextView mPinView = view.findViewById(R.id.pin);
        SpannableString pinText = new SpannableString(mPin);
        // One bold span covers the whole PIN and, below, the whole amount; the prefix strings stay
        // normal weight because TextUtils.concat keeps each part's own spans.
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        pinText.setSpan(bold, 0, mPin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPinView.setText(TextUtils.concat(getString(2131954602), pinText));

        CustomFontTextView mAmountView = view.findViewById(R.id.amount);
        SpannableString amountText = new SpannableString(mAmount);
        amountText.setSpan(bold, 0, mAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAmountView.setText(TextUtils.concat(getString(2131954600), amountText));

        // each click is reported to the click trackers before and after handling
        mShare = view.findViewById(R.id.btn_share);
        mShare.setOnClickListener(clickedView -> {
            ClickTracker.onClickStart(clickedView);
            try {
                mListener.onConfirm(mPin, mAmount);
                // Disabling after the callback blocks a repeat confirmation until onResume enables
                // the button again; the finally still reports the interaction end if the listener
                // throws.
                mShare.setEnabled(false);
            } finally {
                InteractionTracker.onInteractionEnd(InteractionTracker.ActionType.Clicked);
            }
        });

        view.findViewById(R.id.btn_exit).setOnClickListener(clickedView -> {
            ClickTracker.onClickStart(clickedView);
            try {
                mListener.onBack();
            } finally {
                InteractionTracker.onInteractionEnd(InteractionTracker.ActionType.Clicked);
            }
        });
        view.findViewById(R.id.btn_close).setOnClickListener(clickedView -> {
            ClickTracker.onClickStart(clickedView);
            try {
                mListener.onClose();
            } finally {
                InteractionTracker.onInteractionEnd(InteractionTracker.ActionType.Clicked);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference once the fragment leaves it.
        mListener = null;
    }
    @Override
    public void onResume(){
        super.onResume();
        // mShare is only set in onViewCreated, so it is null while no view has been created.
        if(mShare!=null) mShare.setEnabled(true);
    }

    @Override
    public void onPause(){
        super.onPause();
        if(mShare!=null) mShare.setEnabled(false);
    }
}
