/*
 * Shows a spinner of account names taken from the fragment arguments, with an extra entry from
 * R.string.select at position 0, and passes the chosen position to the host. The host context must
 * implement OnAccountSelectedListener: onAttach stores it, onDetach clears it, and
 * onContinuarClick calls it. The position passed on counts the extra entry. For arguments ["A",
 * "B"] the spinner holds [select, "A", "B"], so picking "B" sends 2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AccountSelectionFragment extends Fragment {

    public static final String ACCOUNT_LIST = "accountList";
    public OnAccountSelectedListener mListener;
    public ArrayList<String> accountListAsString;
    public AccountSelectionBinding binding;

    public AccountSelectionFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time so that mListener is set before any click can reach
        // onContinuarClick.
        if (context instanceof OnAccountSelectedListener) {
            mListener = (OnAccountSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnGuardFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The list stored under ACCOUNT_LIST is read once here and used later by onCreateView.
            this.accountListAsString = getArguments().getStringArrayList(ACCOUNT_LIST);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.account_selection, container, false);

        // The adapter is built only once per spinner, and only while an activity is available to
        // serve as the ArrayAdapter context.
        if (binding.cuentaSpinner.getAdapter() == null && getActivity() != null) {
            // Copies the list so that inserting the extra entry does not change the list read from
            // the arguments.
            ArrayList<String> accountList = new ArrayList<>(accountListAsString);
            accountList.add(0, getString(R.string.select));

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, accountList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.cuentaSpinner.setAdapter(dataAdapter);

            // Starts the spinner on the extra entry, without animation.
            binding.cuentaSpinner.setSelection(0, false);

        }

        binding.continuarBtn.setOnClickListener(this::onContinuarClick);

        return binding.getRoot();
    }

    public void onContinuarClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            if (binding.cuentaSpinner.getSelectedItem() != null) {
                mListener.onAccountSelected(binding.cuentaSpinner.getSelectedItemPosition());
            } else {
                binding.cuentaSpinner.setError(getString(R.string.code_debin_error_gen01));
            }
        } finally {
            InteractionTracker.onInteractionEnd(InteractionTracker.Event.Clicked);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once detached.
        mListener = null;
    }
    public interface OnAccountSelectedListener {
        void onAccountSelected(int position);
    }
}
