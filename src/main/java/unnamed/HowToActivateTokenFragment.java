/*
 * Shows a screen whose single button reads a plain prefix followed by the activation text in the
 * primary color, and forwards each click on it to the host activity. The host must implement the
 * fragment's listener interface, which onAttach checks. The listener is held from attach until
 * detach and is used only by the click handler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

public class HowToActivateTokenFragment extends Fragment {

    public OnHowToActivateTokenFragmentInteractionListener mListener;

    public HowToActivateTokenFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_how_to_activate_token, container, false);

        // The button text is the plain prefix followed by the highlighted activation text.
        CustomFontTextView activateTokenButton = view.findViewById(R.id.activate_token_button);
        // The color span covers the whole activation text, from 0 to its length, and is exclusive
        // at both ends, so text later inserted at its edges stays uncolored.
        SpannableString span = new SpannableString(getText(R.string.activateToken));
        span.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        String preTokenText = getString(R.string.pre_activateToken);
        // concat keeps the span, so only the second part is colored.
        CharSequence textToShow = TextUtils.concat(preTokenText, span);
        activateTokenButton.setText(textToShow);
        activateTokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click tracking is entered before the listener call and exited in finally, so the
                // exit is recorded even when the listener throws.
                ClickInstrumentation.onClickEnter(v);
                try {
                    mListener.onActivateTokenClicked();
                } finally {
                    ClickTracker.onActionExit(ClickTracker.Action.Clicked);
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHowToActivateTokenFragmentInteractionListener) {
            mListener = (OnHowToActivateTokenFragmentInteractionListener) context;
        } else {
            // A host without the interface fails here at attach time rather than on the first
            // click.
            throw new RuntimeException(context.toString()
                    + " must implement OnHowToActivateTokenFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment does not keep the detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this fragment to allow an
     * interaction in this fragment to be communicated to the activity and potentially other
     * fragments contained in that activity.
     */
    public interface OnHowToActivateTokenFragmentInteractionListener {
        void onActivateTokenClicked();
    }
}
