/*
 * Screen that lists debit-card operation permissions in a spinner and reports the confirmed choice
 * to its host. onAttach requires the host Context to implement CleanPinSelectionListener. onCreate
 * reads the cards from the DEBIT_CARDS argument, onViewCreated binds them to the spinner and wires
 * the confirm button, and onDetach drops the listener again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.MaterialSpinner;
import ar.bramevan.model.CustomerOperationPermission;

import java.util.ArrayList;

public class CleanPinSelectionFragment extends Fragment {

    /**
     * Argument key under which the caller supplies a Parcelable ArrayList of
     * CustomerOperationPermission.
     */
    public static final String DEBIT_CARDS = "debitCards";

    public interface CleanPinSelectionListener {
        void onPermissionSelected(CustomerOperationPermission cop);
    }

    public ArrayList<CustomerOperationPermission> mDebitCards;
    public CleanPinSelectionListener mListener;

    public CleanPinSelectionFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time so that the confirm click can call mListener without a type check.
        if (context instanceof CleanPinSelectionListener) {
            mListener = (CleanPinSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCleanPinSelectionFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDebitCards = getArguments().getParcelableArrayList(DEBIT_CARDS);
            // Saves the string "true" under isCleanPin through JsonUtils, but only when arguments
            // were supplied.
            JsonUtils.saveValue("true", "isCleanPin", ConfigManager3.getInstance().context);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clean_pin_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        final MaterialSpinner spinner = (MaterialSpinner) view.findViewById(R.id.spinnerCOP);
        // ArrayAdapter needs a Context, so the spinner is bound only while an activity is
        // attached.
        if (getActivity() != null) {
            ArrayAdapter<CustomerOperationPermission> spinnerArrayAdapter = new ArrayAdapter<>(
                    getActivity(),
                    android.R.layout.simple_spinner_item,
                    mDebitCards
            );
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);
        }

        CustomFontButton buttonConfirm = (CustomFontButton) view.findViewById(R.id.btnConfirm);
        buttonConfirm.setOnClickListener(v -> {
            ClickInstrumentation.onClickEnter(v);
            try {
                boolean isValid = true;

                // Position 0 counts as no choice: it shows the cop_spinner_error message and skips
                // the listener. Any other position clears the error and passes the selected item
                // on.
                if (spinner.getSelectedItemPosition() == 0) {
                    spinner.setError(R.string.cop_spinner_error);
                    isValid = false;
                } else {
                    spinner.setError(null);
                }

                if (isValid) {
                    mListener.onPermissionSelected((CustomerOperationPermission) spinner.getSelectedItem());
                }
            } finally {
                // Runs in finally so the exit event pairs with onClickEnter even if the listener
                // throws.
                ClickTracker.onActionExit(ClickTracker.EventType.Clicked);
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached host.
        mListener = null;
    }


}
