/*
 * Collects a beneficiary's first name, last name, identification type and number, and hands the
 * result to the hosting context. newInstance packs the type list, an optional beneficiary to edit
 * and the button text into arguments. onCreate unpacks them, and onViewCreated fills the spinner
 * and pre-fills the fields from that beneficiary. The confirm button runs validateAndSubmit
 * between InteractionTracker enter and exit calls. Only when every check passes is the beneficiary
 * filled, whether reused or newly created, and passed to the listener, which the host must
 * implement.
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

public class ClassBeneficiaryFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate; changing a key on one side only makes that
     * argument come back null.
     */
    public static final String ID_TYPE_LIST = "idTypeList";
    public static final String BENEFICIARY = "beneficiary";
    public static final String BUTTON_TEXT = "buttonText";

    /**
     * Null for a new form; otherwise its values are pre-filled into the form and the same object
     * is overwritten on confirm.
     */
    public Beneficiary mBeneficiary;
    public ArrayList<IdentificationType> mIdentificationTypeItems;

    public CustomTextInputLayout mFirstName;
    public CustomTextInputLayout mLastName;
    public CustomTextInputLayout mIdNumber;
    public MaterialSpinner mIdTypes;

    public BeneficiaryListener mListener;
    public String mButtonText;
    /**
     * A separate EditText found by its own id; its input type is switched whenever the
     * identification type selection changes.
     */
    public EditText typesIdentificationNumber;

    /**
     * Called once per successful confirmation with the filled beneficiary.
     */
    public interface BeneficiaryListener {
        void onBeneficiaryConfirmed(Beneficiary beneficiary);
    }

    public ClassBeneficiaryFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle so the fragment gets them back when the system recreates
     * it; beneficiary may be null to start an empty form.
     */
    public static ClassBeneficiaryFragment newInstance(final ArrayList<IdentificationType> beneficiaryTypes,
                                                       final Beneficiary beneficiary,
                                                       final String buttonText) {
        final ClassBeneficiaryFragment beneficiaryFragment = new ClassBeneficiaryFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList(ID_TYPE_LIST, beneficiaryTypes);
        args.putParcelable(BENEFICIARY, beneficiary);
        args.putString(BUTTON_TEXT, buttonText);
        beneficiaryFragment.setArguments(args);
        return beneficiaryFragment;
    }

    // Runs the confirm action between the user action tracking enter/exit calls.
    public static void onConfirmButtonClick(final ClassBeneficiaryFragment fragment, final View view) {
        InteractionTracker.onClickEnter(view);
        try {
            // The finally block makes the exit call run even when validation throws.
            fragment.validateAndSubmit();
        } finally {
            InteractionTracker.onExit(InteractionTracker.ActionType.Clicked);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means mListener is set whenever the fragment is attached, which lets
        // validateAndSubmit call it without a null check.
        if (context instanceof BeneficiaryListener) {
            mListener = (BeneficiaryListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnReceiverInputFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the list, the beneficiary and the button text all stay null.
        if (getArguments() != null) {
            mIdentificationTypeItems = getArguments().getParcelableArrayList(ID_TYPE_LIST);
            mBeneficiary = getArguments().getParcelable(BENEFICIARY);
            mButtonText = getArguments().getString(BUTTON_TEXT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_beneficiary, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mFirstName = view.findViewById(R.id.firstNameInputLayout);
        mLastName = view.findViewById(R.id.lastNameInputLayout);
        mIdTypes = view.findViewById(R.id.idTypesSpinner);

        // The adapter is set only when a context is available; otherwise the spinner is left
        // without items.
        if (getContext() != null) {
            final ArrayAdapter<IdentificationType> adapter =
                    new ArrayAdapter<>(
                            getContext(),
                            android.R.layout.simple_dropdown_item_1line,
                            mIdentificationTypeItems);

            mIdTypes.setAdapter(adapter);
        }

        mIdNumber = view.findViewById(R.id.idNumberInputLayout);
        // The pattern accepts one or more ASCII letters or digits, so "AB12345" matches and
        // "AB-123" does not.
        mIdNumber.setValidCharsRegex("^[a-z0-9A-Z]+$");
        if (mBeneficiary != null) {
            if (mFirstName.getEditText() != null) {
                mFirstName.getEditText().setText(mBeneficiary.firstName1);
            }
            if (mLastName.getEditText() != null) {
                mLastName.getEditText().setText(mBeneficiary.lastName1);
            }

            // idType stays 0 when no mnemonic matches; otherwise it is the list index plus one, so
            // the entry at index 2 selects spinner position 3. Position 0 is the one
            // validateAndSubmit rejects as no type chosen.
            int idType = 0;
            if (mBeneficiary != null) {
                for (int i = 0; i < mIdentificationTypeItems.size(); i++) {
                    // Matching by mnemonic means the beneficiary's type does not have to be the
                    // same instance as a list entry.
                    if (mIdentificationTypeItems.get(i).mnemonic.equals(mBeneficiary.identificationType.mnemonic)) {
                        idType = i + 1;
                        break;
                    }
                }
            }
            mIdTypes.setSelection(idType);

            if (mIdNumber.getEditText() != null) {
                mIdNumber.getEditText().setText(mBeneficiary.identificationNumber);
            }
        }

        final Button confirmButton = view.findViewById(R.id.confirmButton);
        confirmButton.setText(mButtonText);
        // Passes this fragment so the static handler can reach validateAndSubmit.
        confirmButton.setOnClickListener(v -> onConfirmButtonClick(this, v));

        typesIdentificationNumber = view.findViewById(R.id.typesIdentificationNumber);
        mIdTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
                InteractionTracker.onItemSelectedEnter(view);
                try {
                    // The choice goes by the item's display text: that one label allows letters in
                    // a visible-password text field, and every other type forces a numeric
                    // keyboard.
                    if("Pasaporte Extranjero".equals(mIdTypes.getItemAtPosition(i).toString())){
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }else {
                        // The field is cleared only when leaving the text input type, so letters
                        // typed for that type are not left in a numeric field; moving between
                        // numeric types keeps the text.
                        if((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == typesIdentificationNumber.getInputType() ){
                            typesIdentificationNumber.setText("");
                        }
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                } finally {
                    InteractionTracker.onExit(InteractionTracker.ActionType.ItemSelected);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Fails and shows the name error when the layout has no EditText or its text is empty;
     * otherwise clears the error. Both name fields get the same message.
     */
    public final boolean validateField(final CustomTextInputLayout field) {
        if (field.getEditText() == null || CommonHelpers.isLayoutTextEmpty(field)) {
          field.setError(this.getString(R.string.beneficiary_enter_your_name));
          return false;
        } else {
          field.setError(null);
          return true;
        }
    }

    private void validateAndSubmit() {
        // Every check runs before the results are combined, so all invalid fields show their
        // errors at once instead of stopping at the first.
        final boolean validFirstName = validateField(mFirstName);
        final boolean validLastName = validateField(mLastName);

        boolean validSelectedIdType = true;
        // Spinner position 0 counts as no type chosen.
        if (mIdTypes.getSelectedItemPosition() == 0) {
            validSelectedIdType = false;
            mIdTypes.setError(getString(R.string.beneficiary_idtype_spinner_text));
        } else {
            mIdTypes.setError(null);
        }

        boolean validIdNumber = false;
        if (mIdNumber.getEditText() != null   && !CommonHelpers.isLayoutTextEmpty(mIdNumber)) {
           final String beneficiaryID = CommonHelpers.getEditTextValue(mIdNumber);
           // Checked in order: a value shorter than 5 characters, such as "1234", fails first. A
           // value equal to the number the session helper returns for the current user fails next.
           // Only otherwise is the number valid.
           if (beneficiaryID.length() < 5) {
               mIdNumber.setError( getString(R.string.class_beneficiary_id_minimum_length_validation));

           } else if (beneficiaryID.equals(BanelcoSessionHelper.getIdentificationNumber())) {
                mIdNumber.setError(getString(R.string.class_beneficiary_id_distinct_to_current_user_validation));

           } else {
               mIdNumber.setError(null);

               validIdNumber = true;
           }

        } else {
            mIdNumber.setError(getString(R.string.beneficiary_enter_id));
        }

        if (validFirstName && validLastName &&
            validSelectedIdType && validIdNumber) {

           // An edited beneficiary is updated in place; only a new form creates an object.
           if(mBeneficiary == null) {
               mBeneficiary = new Beneficiary();
           }

           mBeneficiary.firstName1 = (mFirstName.getEditText() != null)
                   ? CommonHelpers.getEditTextValue(mFirstName) : "";

           mBeneficiary.lastName1 = (mLastName.getEditText() != null)
                   ? CommonHelpers.getEditTextValue(mLastName) : "";

           mBeneficiary.identificationNumber = (mIdNumber.getEditText() != null)
                   ? CommonHelpers.getEditTextValue(mIdNumber) : "";

           // This stores the selected item object rather than its position, so the plus-one offset
           // used when pre-filling plays no part here.
           mBeneficiary.identificationType = (IdentificationType) mIdTypes.getSelectedItem();

           mListener.onBeneficiaryConfirmed(mBeneficiary);
        }
    }

}
