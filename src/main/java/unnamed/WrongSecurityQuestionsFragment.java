/*
 * Shows the screen for wrong security answers and hands the continue action to the host. onAttach
 * requires the context to implement WrongSecurityQuestionsListener, and onCreate reads the
 * fromSelfManagement argument. onCreateView hides the warning when that flag is set and wires up
 * the button. onDetach clears the listener, so only clicks between attach and detach reach it, and
 * each click is recorded in ClickTracker before and after the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Pantalla que informa respuestas incorrectas a las preguntas de seguridad.
 */
public class WrongSecurityQuestionsFragment extends Fragment {
    
    public interface WrongSecurityQuestionsListener {
        void onContinueClicked();
    }
    
    /**
     * Bundle key read in onCreate; if there are no arguments or the key is absent, the flag stays
     * false.
     */
    public static final String FROM_SELF_MANAGEMENT = "fromSelfManagement";
    
    public WrongSecurityQuestionsListener mListener;
    public boolean mFromSelfManagement;
    
    public WrongSecurityQuestionsFragment() {}

    /**
     * Notifica el click al listener y registra el evento de click.
     */
    public static void handleContinueClick(WrongSecurityQuestionsFragment fragment, View view) {
        // The view is recorded first; the finally block tracks the Clicked event even if the
        // listener throws.
        ClickTracker.onClick(view);
        try {
            // Uses the listener set in onAttach, which onDetach clears.
            fragment.mListener.onContinueClicked();
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrong_security_questions, container, false);
        // The cast requires the layout's warning view to be a CustomFontTextView.
        TextView warning = (CustomFontTextView) view.findViewById(R.id.warning);
        if (mFromSelfManagement) {
            warning.setVisibility(View.GONE);
        }
        Button button = view.findViewById(R.id.button);
        button.setOnClickListener(v -> handleContinueClick(this, v));
        return view;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WrongSecurityQuestionsListener) {
            mListener = (WrongSecurityQuestionsListener) context;
        } else {
            // A host without the interface fails here at attach time, not at the first click.
            throw new RuntimeException(
                    context.toString() + " must implement " +
                            "OnWrongSecurityQuestionsValidationFragmentInteractionListener");
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFromSelfManagement = getArguments().getBoolean(FROM_SELF_MANAGEMENT);
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
