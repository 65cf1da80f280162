/*
 * Fragment for one input step that has a continue button. The host activity must implement
 * InputFragmentListener, and a click on the button reaches onContinue through onContinueClicked,
 * which wraps the call in click and action tracking. The inflated view and button are kept in
 * fields and reused on later onCreateView calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontButton;

public class InputFragment extends Fragment {
    public View contentView;
    public CustomFontButton continue_btn;

    public InputFragmentListener mListener;

    public interface InputFragmentListener {
        void onContinue();
    }

    /**
     * Static so the click lambda can route through it. The Clicked action end is recorded whether
     * the listener returns or throws, and any throwable is rethrown. After onDetach mListener is
     * null, so a click then throws NullPointerException, which is still recorded before it
     * propagates.
     */
    public static void onContinueClicked(InputFragment fragment, View view) {
        // click tracking wraps the listener call
        ClickTracker.onClickStart(view);
        try {
            fragment.mListener.onContinue();
            ActionTracker.onActionEnd(ActionTracker.Event.Clicked);
        } catch (Throwable e) {
            ActionTracker.onActionEnd(ActionTracker.Event.Clicked);
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InputFragmentListener) {
            mListener = (InputFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnInputFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same view, so the button
        // reference stays valid.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.login_step_input_text_layout_v2, container, false);
            continue_btn = contentView.findViewById(R.id.continue_btn);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The click listener is set again each time a view is created, and the lambda passes this
        // fragment to the static handler.
        continue_btn.setOnClickListener(v -> onContinueClicked(this, v));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
