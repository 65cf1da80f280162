/*
 * Fragment that shows a confirmation message with accept and cancel buttons, each reporting to its
 * host. withMessage stores the text in the arguments bundle, and onCreate reads it back into
 * mConfirmationMsg. onViewCreated puts the text on the view and wires the buttons to the host's
 * ConfirmationListener, which onAttach captures and onDetach clears.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

public class ConfirmationDialogFragment extends Fragment {
    public static final String CONFIRMATION_MSG = "confirmationMsg";

    public String mConfirmationMsg;
    public ConfirmationListener mListener;

    /**
     * The message travels in the arguments Bundle under CONFIRMATION_MSG, so onCreate can read it
     * again when the system recreates the fragment. A fragment built with the plain constructor
     * has a null message.
     */
    public static ConfirmationDialogFragment withMessage(String confirmationMsg) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString(CONFIRMATION_MSG, confirmationMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time lets the click handlers below call mListener without a type
        // check.
        if (context instanceof ConfirmationListener) {
            mListener = (ConfirmationListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnAlertConfirmationFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mConfirmationMsg stays null.
        if (getArguments() != null) {
            mConfirmationMsg = getArguments().getString(CONFIRMATION_MSG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_alert_confirmation, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((CustomFontTextView) view.findViewById(R.id.txtConfirmationMsg)).setText(mConfirmationMsg);
        ((Button) view.findViewById(R.id.buttonAccept)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the host captured in onAttach. The field is null after onDetach.
                mListener.onConfirmed();
            }
        });

        ((Button) view.findViewById(R.id.buttonCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelled();
            }
        });
    }


    public interface ConfirmationListener {
        void onConfirmed();

        void onCancelled();
    }
}
