/*
 * Shows the terms-and-conditions HTML passed in the arguments and reports the user's accept or
 * decline to the hosting context. The host must implement OnTermsListener, which onAttach enforces
 * and onDetach clears, so the button handlers work only while the fragment is attached. onCreate
 * must have read the tyc argument before onCreateView encodes it for the WebView. The next button
 * follows the switch's checked state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;

public class TermsAndConditionsFragment extends Fragment {

    public String tycString;
    public static final String TYC_BUNDLE_TAG = "tyc";

    public OnTermsListener mListener;
    public CustomFontButton btnNext;

    public TermsAndConditionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTermsListener) {
            mListener = (OnTermsListener) context;
        } else {
            // An incompatible host fails at attach time instead of at the first button click.
            throw new RuntimeException(context.toString() + " must implement OnLoginTermsAndConditionsListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, tycString stays null.
            tycString = getArguments().getString(TYC_BUNDLE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.terms_and_conditions_fragment_layout, container, false);
        WebView webView = view.findViewById(R.id.webview_tyc);
        SwitchCompat checkboxTerms = view.findViewById(R.id.checkbox_terms);
        btnNext = view.findViewById(R.id.btnNext);

        // The progress layout is made visible here and is not hidden anywhere in this class.
        view.findViewById(R.id.master_progress_layout).setVisibility(View.VISIBLE);

        String base64 = Base64.encodeToString(tycString.getBytes(), Base64.NO_PADDING);
        // loadData is told the payload is base64, matching the encoding just done, and the charset
        // is declared as utf-8.
        webView.loadData(base64, "text/html; charset=utf-8", "base64");

        btnNext.setOnClickListener(v -> onNextClick());

        // The switch is the only control here that changes the next button's enabled state; its
        // initial state comes from the layout.
        checkboxTerms.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        });

        CustomFontButton btnCancelTransfer = view.findViewById(R.id.btnCancel);
        btnCancelTransfer.setOnClickListener(v -> onCancelClick());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment no longer points at the host after detach.
        mListener = null;
    }

    private void onNextClick() {
        mListener.onTermsAccepted();
    }

    private void onCancelClick() {
        mListener.onTermsDeclined();
    }

    public interface OnTermsListener {

        void onTermsAccepted();

        void onTermsDeclined();
    }
}
