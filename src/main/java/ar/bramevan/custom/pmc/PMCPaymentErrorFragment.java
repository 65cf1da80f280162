/*
 * Shows a payment error message with a retry button and an optional goto_ps button, and passes
 * both clicks to the host activity through PaymentErrorListener. Attaching to a host that does not
 * implement the listener throws. Arguments come from PaymentErrorFragmentArgs when the host is
 * ScanBarcodeActivity, and from the keys newInstance writes for any other host.
 */
package ar.bramevan.custom.pmc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.CommonHelpers;
import unnamed.PaymentErrorFragmentArgs;

public class PMCPaymentErrorFragment extends Fragment {

    public String mErrorDesc;
    public boolean mShowGotoPS;
    public PaymentErrorListener mListener;

    public static final String ERROR_DESC = "errorDesc";
    public static final String SHOW_GOTO_PS = "showGotoPS";

    /**
     * Writes the ERROR_DESC and SHOW_GOTO_PS keys that onCreate reads when the host is not
     * ScanBarcodeActivity.
     */
    public static PMCPaymentErrorFragment newInstance(String errorDesc, boolean showGotoPS) {
        PMCPaymentErrorFragment fragment = new PMCPaymentErrorFragment();
        Bundle args = new Bundle();
        args.putString(ERROR_DESC, errorDesc);
        args.putBoolean(SHOW_GOTO_PS, showGotoPS);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here lets the click handlers call mListener without a null check while the
        // fragment is attached.
        if (context instanceof PaymentErrorListener) {
            mListener = (PaymentErrorListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(
                    context, new StringBuilder(), " must implement OnPMCPaymentErrorFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mErrorDesc stays null and mShowGotoPS false, so the text is empty and
        // goto_ps is hidden.
        if (getArguments() != null) {
            // Both branches fill the same two fields, but under a ScanBarcodeActivity host they
            // are decoded through PaymentErrorFragmentArgs rather than by the two key constants.
            if(requireActivity() instanceof ScanBarcodeActivity) {
                PaymentErrorFragmentArgs pargs = PaymentErrorFragmentArgs.fromBundle(getArguments());
                mErrorDesc = pargs.getErrorDesc();
                mShowGotoPS = pargs.getShowGoToServicesPayment();
            }else {
                mErrorDesc = getArguments().getString(ERROR_DESC);
                mShowGotoPS = getArguments().getBoolean(SHOW_GOTO_PS);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131558954, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer holds a reference to the host activity.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        CustomFontTextView errorTextView = view.findViewById(R.id.error_desc);
        errorTextView.setText(mErrorDesc);

        Button gotoPS = view.findViewById(R.id.goto_ps);
        if (!mShowGotoPS) {
            gotoPS.setVisibility(View.GONE);
        }
        // The listener is set even when the button is GONE; a gone view receives no clicks, so it
        // has no effect then.
        gotoPS.setOnClickListener(this::onGotoPaymentSystemClick);

        Button retry = view.findViewById(R.id.retry_ps);
        retry.setOnClickListener(this::onRetryClick);
    }

    private void onGotoPaymentSystemClick(View v) {
        mListener.onGotoPs();
    }

    private void onRetryClick(View v) {
        // Retry is reported to the host as onDismissed.
        mListener.onDismissed();
    }

    public interface PaymentErrorListener {
        void onGotoPs();
        void onDismissed();
    }
}
