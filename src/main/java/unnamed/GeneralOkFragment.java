/*
 * Shows a message taken from its arguments, with primary and secondary buttons whose clicks go to
 * a listener that the host context must implement. The listener is taken in onAttach and cleared
 * in onDetach. The message is read in onCreate and set on the text view in onViewCreated, after
 * onCreateView has inflated the layout.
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
import ar.bramevan.custom.widget.CustomFontTextView;

public class GeneralOkFragment extends Fragment {
    public static final String ARG_OK_MSG_DESC = "okMsgDescription";
    public OnGeneralOkFragmentInteractionListener mListener;
    public String mOkMsgDescription;

    public interface OnGeneralOkFragmentInteractionListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener interface fails the attach with a
        // RuntimeException naming the context.
        if (context instanceof OnGeneralOkFragmentInteractionListener) {
            this.mListener = (OnGeneralOkFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnGeneralOkFragmentInteractionListener"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Without arguments the message stays null, and the text view is then given null.
            this.mOkMsgDescription = getArguments().getString("okMsgDescription");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_general_ok, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding on to its host after detach.
        this.mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ((CustomFontTextView) view.findViewById(R.id.text_account_message)).setText(this.mOkMsgDescription);
        ((CustomFontButton) view.findViewById(R.id.button_secondary_action)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                // The try/finally reports the click exit even when the listener throws.
                try {
                    GeneralOkFragment.this.mListener.onSecondaryAction();
                } finally {
                    ClickTracker.onClickExit(ClickTracker.ClickEvent.Clicked);
                }
            }
        });
        ((CustomFontButton) view.findViewById(R.id.button_primary_action)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    GeneralOkFragment.this.mListener.onPrimaryAction();
                } finally {
                    ClickTracker.onClickExit(ClickTracker.ClickEvent.Clicked);
                }
            }
        });
    }
}
