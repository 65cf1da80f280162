/*
 * Form fragment that collects an identification number, an identification type from a spinner, and
 * an address. On continue, the click handler reads the three inputs, substituting "" or null when
 * a view is missing, and runs validateInputs. If every input is valid, it passes them to the host
 * through IdentificationListener. The host must implement that listener, which onAttach enforces.
 * The list of types arrives in the arguments that newInstance builds.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.IdentificationType;

import java.util.ArrayList;

public class IdentificationFragment3 extends Fragment {
    /**
     * Assigned in onCreateView. validateInputs and the click handler use it, so both need the view
     * to exist.
     */
    public DniFormBinding binding;
    public ArrayList<IdentificationType> mIdentificationTypeArrayList;
    public IdentificationListener mListener;

    /**
     * Marks every failing field rather than stopping at the first one, so the user sees all errors
     * together. Returns true only when all four checks pass. Example: dni "1234" with a type and
     * an address gives the length error and returns false. dni and address must not be null; the
     * click handler substitutes "" for them.
     */
    public static boolean validateInputs(final IdentificationFragment3 fragment,
                                          final String dni, final IdentificationType type, final String address) {
        final boolean isEmptyDni = dni.equals("");
        final boolean isEmptyType = type == null;
        final boolean isEmptyAddress = address.equals("");
        boolean dniLengthError = false;

        if (isEmptyDni) {
            fragment.binding.indentificationNumberInput.setError(fragment.getString(R.string.error_field_required));
        } else if (dni.length() < 5) {
            fragment.binding.indentificationNumberInput.setError(fragment.getString(R.string.identification_length_error));
            dniLengthError = true;
        }

        if (isEmptyType) {
            fragment.binding.dniTypeSpinner.setError(fragment.getString(R.string.error_field_required));
        }

        if (isEmptyAddress) {
            fragment.binding.addressInput.setError(fragment.getString(R.string.error_field_required));
        }

        return !isEmptyDni && !isEmptyType && !isEmptyAddress && !dniLengthError;
    }

    /**
     * The types go in as a parcelable list inside the arguments Bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static IdentificationFragment3 newInstance(final String jsonData,
                                                      final ArrayList<IdentificationType> dniArrayList) {
        final IdentificationFragment3 fragment = new IdentificationFragment3();
        final Bundle args = new Bundle();
        args.putString("detailJson", jsonData);
        args.putParcelableArrayList("identificationType", dniArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time, not later on the
        // first click.
        if (context instanceof IdentificationListener) {
            mListener = (IdentificationListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(
                    context, new StringBuilder(), " must implement OnGoToCheckTokenInteractionListener"));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate so the list is ready before onCreateView builds the spinner adapter
            // from it.
            mIdentificationTypeArrayList = getArguments().getParcelableArrayList("identificationType");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dni_form, container, false);
        final ArrayAdapter<IdentificationType> identificationTypeArrayAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mIdentificationTypeArrayList);
        identificationTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dniTypeSpinner.setAdapter(identificationTypeArrayAdapter);
        binding.continuarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final EditText dniEditText = binding.indentificationNumberInput.getEditText();
                // A missing EditText becomes "", so validation reports the field as required
                // instead of throwing.
                final String dni = dniEditText == null ?
                        "" : binding.indentificationNumberInput.getEditText().getText().toString();

                final IdentificationType type = binding.dniTypeSpinner.getSelectedItem() == null ?
                        null : (IdentificationType) binding.dniTypeSpinner.getSelectedItem();

                final String address = binding.addressInput.getEditText() == null ?
                        "" : binding.addressInput.getEditText().getText().toString();

                if (validateInputs(IdentificationFragment3.this, dni, type, address)) {
                    // mListener is non-null between onAttach and onDetach, which covers the time
                    // the view can receive clicks.
                    mListener.onIdentificationConfirmed(type, dni, address);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a host it is no longer attached to.
        mListener = null;
    }

    public interface IdentificationListener {
        void onIdentificationConfirmed(IdentificationType dniType, String dniNumber, String address);
    }
}
