/*
 * Form fragment that collects a beneficiary's first name, last name, identification type and
 * number, and hands the result to its host. The host context must implement Listener, or onAttach
 * throws. onCreate reads the identification types from the arguments under ID_TYPE_LIST, and
 * onViewCreated uses them to fill the spinner, so they must be present by then. If mBeneficiary is
 * set before the view is created, its values prefill the form. On save, only the id number is
 * validated; if it passes, the fields are written into mBeneficiary, created if absent, and
 * onBeneficiaryConfirmed is called.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class BeneficiaryIdentificationFragment extends Fragment {

    /**
     * Argument key for the parcelable list of IdentificationType items shown in the spinner.
     */
    public static final String ID_TYPE_LIST = "idTypeList";

    // props
    public ArrayList<IdentificationType> mIdentificationTypeItems;
    /**
     * The beneficiary being edited. If it is non-null before onViewCreated, it prefills the form,
     * and save writes back into this same instance.
     */
    public Beneficiary mBeneficiary;

    // controls
    public CustomTextInputLayout mFirstName;
    public CustomTextInputLayout mLastName;
    public CustomTextInputLayout mIdNumber;
    public MaterialSpinner mIdTypes;
    /**
     * Edit text whose input type follows the selected id type. It is looked up by its own id
     * rather than taken from mIdNumber.
     */
    public EditText typesIdentificationNumber;

    public Listener mListener;

    public interface Listener {
        void onBeneficiaryConfirmed(Beneficiary beneficiary);
    }

    /**
     * Click entry point that wraps saveBeneficiary in InteractionTracker calls. The finally block
     * records the exit even if saving throws.
     */
    public static void onSaveClicked(BeneficiaryIdentificationFragment fragment, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            fragment.saveBeneficiary();
        } finally {
            InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
        }
    }

    /**
     * Only the id number is checked: an empty value, or one shorter than 5 characters, sets an
     * error on the field and stops. For example "1234" fails and "12345" passes, while blank names
     * are accepted.
     */
    private void saveBeneficiary() {
        boolean isValid = true;
        if (mIdNumber.getEditText() == null || CommonHelpers.isLayoutTextEmpty(mIdNumber)) {
            isValid = false;
            mIdNumber.setError(getString(R.string.id_number_mandatory));
        } else if (mIdNumber.getEditText().getText().toString().length() < 5) {
            isValid = false;
            mIdNumber.setError(getString(2131954622));
        } else {
            // Clears any error left by an earlier failed attempt.
            mIdNumber.setError(null);
        }

        if (isValid) {
            if (mBeneficiary == null) {
                mBeneficiary = new Beneficiary();
            }

            mBeneficiary.firstName1 = mFirstName.getEditText() != null ?
                    CommonHelpers.getEditTextValue(mFirstName) : "";
            mBeneficiary.lastName1 = mLastName.getEditText() != null ?
                    CommonHelpers.getEditTextValue(mLastName) : "";
            mBeneficiary.identificationNumber = mIdNumber.getEditText() != null ?
                    CommonHelpers.getEditTextValue(mIdNumber) : "";
            // The cast relies on the spinner adapter holding IdentificationType items, as set up
            // in onViewCreated.
            mBeneficiary.identificationType = (IdentificationType) mIdTypes.getSelectedItem();

            // mListener is null after onDetach, so this call requires the fragment to be attached.
            mListener.onBeneficiaryConfirmed(mBeneficiary);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity or context is the only place the listener comes from.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(),
                    " must implement OnFilterReceiverInputFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when there are no arguments or no list under the key. The prefill loop in
            // onViewCreated iterates this list.
            mIdentificationTypeItems = getArguments().getParcelableArrayList(ID_TYPE_LIST);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131558898, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference on detach; a later save would then hit a null listener.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mFirstName = view.findViewById(2131363594);

        mLastName = view.findViewById(2131364178);

        mIdTypes = view.findViewById(2131363867);
        // The adapter is only attached when the fragment currently has a context.
        if (getContext() != null) {
            ArrayAdapter<IdentificationType> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, mIdentificationTypeItems);
            mIdTypes.setAdapter(adapter);
        }

        mIdNumber = view.findViewById(2131363859);

        if (mBeneficiary != null) {
            if (mFirstName.getEditText() != null) {
                mFirstName.getEditText().setText(mBeneficiary.firstName1);
            }

            if (mLastName.getEditText() != null) {
                mLastName.getEditText().setText(mBeneficiary.lastName1);
            }

            // Falls back to the first type when no id matches. The beneficiary's
            // identificationType and each item's mnemonic must be non-null here.
            int idx = 0;
            // Picks the first item whose mnemonic equals the beneficiary's. For example, with
            // items A, B and a beneficiary of type B, idx becomes 1; with no match it stays 0.
            if (mBeneficiary != null) {
                for (int i = 0; i < mIdentificationTypeItems.size(); i++) {
                    if (mIdentificationTypeItems.get(i).mnemonic.equals(mBeneficiary.identificationType.mnemonic)) {
                        idx = i;
                        break;
                    }
                }
            }

            mIdTypes.setSelection(idx);

            if (mIdNumber.getEditText() != null) {
                mIdNumber.getEditText().setText(mBeneficiary.identificationNumber);
            }
        }
        typesIdentificationNumber = view.findViewById(2131363862);

        // Accepts only one or more ASCII letters and digits.
        mIdNumber.setValidCharsRegex("^[a-z0-9A-Z]+$");

        mIdTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InteractionTracker.onItemSelectedEnter(view);
                try {
                    // Matches on the item's display text. That one type gets a visible-password
                    // text keyboard, which allows letters; every other type gets a numeric
                    // keyboard.
                    if ("Pasaporte Extranjero".equals(mIdTypes.getItemAtPosition(position).toString())) {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                } finally {
                    InteractionTracker.onActionExit(InteractionTracker.ActionType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        Button btnSave = view.findViewById(2131365247);
        // Routed through onSaveClicked so the click is tracked around the save.
        btnSave.setOnClickListener(v -> onSaveClicked(this, v));
    }
}
