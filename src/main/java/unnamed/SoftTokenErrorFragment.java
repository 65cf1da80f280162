/*
 * A fragment that shows an error message and one button, both read from its arguments. The host
 * Context must implement the listener interface, which is checked in onAttach. The listener is
 * held only between onAttach and onDetach. A button click passes through instrumentation and then
 * to the host, and the click is always tracked afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

public class SoftTokenErrorFragment extends Fragment {
    /**
     * The argument keys for the message text (ARG_PARAM1) and the button label (ARG_PARAM2).
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String errorMsg = "";
    public String btnText;
    public OnSoftTokenErrorFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnSoftTokenErrorFragmentInteractionListener) {
            mListener = (OnSoftTokenErrorFragmentInteractionListener) context;
        } else {
            // Attaching to a host that does not implement the listener fails right away, instead
            // of failing later at the first click.
            throw new RuntimeException(context.toString() + " must implement OnSoftTokenErrorFragmentInteractionListener");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, errorMsg stays "" and btnText stays null. If arguments exist but a
        // key is missing, getString returns null, which replaces the "" default.
        if (getArguments() != null) {
            errorMsg = getArguments().getString(ARG_PARAM1);
            btnText = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, and the fragment returns it, so the
        // container is not given the view twice.
        View view = inflater.inflate(R.layout.soft_token_error_layout, container, false);
        CustomFontTextView txt = (CustomFontTextView) view.findViewById(R.id.txt);
        txt.setText(errorMsg);
        Button btn = (Button) view.findViewById(R.id.btn);
        btn.setText(btnText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation call runs before the listener, so the click is recorded even
                // if the listener throws.
                DynatraceInstrumentation.onViewClicked(v);
                try {
                    mListener.onButtonClicked();
                } finally {
                    // The finally block means the Clicked event is tracked whether onButtonClicked
                    // returns or throws.
                    ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
                }
            }
        });
        return view;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared so the fragment no longer holds the detached host.
        mListener = null;
    }
    public interface OnSoftTokenErrorFragmentInteractionListener {
        void onButtonClicked();
    }
}
