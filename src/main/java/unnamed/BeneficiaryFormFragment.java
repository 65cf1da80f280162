/*
 * Form for entering or editing a beneficiary: first and last name, an identification type picked
 * from a spinner, an identification number, and a checkbox that makes the names mandatory. The
 * type list arrives in the fragment arguments, and an existing mBeneficiary prefills the fields
 * when the view is created. The book button runs validation. When every check passes, the form
 * writes the values into mBeneficiary and hands it, the checkbox state and the button to the host
 * activity, which must implement OnBeneficiaryConfirmListener. Listeners set up in onViewCreated
 * switch the number field's input type and debounce the checkbox.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class BeneficiaryFormFragment extends Fragment {
    /**
     * Argument key under which the caller stores the parcelable list of identification types that
     * onCreate reads.
     */
    public static final String ID_TYPE_LIST = "idTypeList";
    /**
     * Beneficiary shown and edited by the form. When it is set before onViewCreated it prefills
     * the fields. validateAndSubmit creates one if it is still null, then overwrites its fields in
     * place.
     */
    public Beneficiary mBeneficiary;
    public AppCompatCheckBox mBookCheck;
    public CustomTextInputLayout mFirstName;
    public CustomTextInputLayout mIdNumber;
    public MaterialSpinner mIdTypes;
    public ArrayList<IdentificationType> mIdentificationTypeItems;
    public CustomTextInputLayout mLastName;
    public OnBeneficiaryConfirmListener mListener;
    /**
     * SystemClock.elapsedRealtime value, in milliseconds, of the last accepted checkbox change;
     * the starting zero lets the first change through.
     */
    public long mLastClickTime = 0;
    /**
     * Field looked up by book_nickname_type_ID, whose input type the spinner listener switches
     * when the identification type changes.
     */
    public EditText typesIdentificationNumber;

    public interface OnBeneficiaryConfirmListener {
        /**
         * Receives the filled beneficiary, whether the book checkbox was checked, and the submit
         * button, which validateAndSubmit leaves disabled on success.
         */
        void onBeneficiaryConfirmed(Beneficiary beneficiary, boolean z, CustomFontButton customFontButton);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the confirm listener; any other context fails at once
        // with a RuntimeException before the form can be used.
        if (context instanceof OnBeneficiaryConfirmListener) {
            this.mListener = (OnBeneficiaryConfirmListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.buildMessage(context, new StringBuilder(), " must implement OnNewMandateReceiverInputFragmentInteractionListener"));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the type list stays null, yet the spinner adapter and the prefill loop
        // both read it later.
        if (getArguments() != null) {
            ArrayList<IdentificationType> parcelableArrayList = getArguments().getParcelableArrayList(ID_TYPE_LIST);
            this.mIdentificationTypeItems = parcelableArrayList;
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131559003, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int spinnerSelectPosition = 1;
        // Retaining the instance keeps mBeneficiary and the type list on the same object across
        // configuration changes, so the prefill below sees them again.
        setRetainInstance(true);
        this.mFirstName = (CustomTextInputLayout) view.findViewById(R.id.book_nickname_first_name);
        this.mLastName = (CustomTextInputLayout) view.findViewById(R.id.book_nickname_last_name);
        this.mIdTypes = (MaterialSpinner) view.findViewById(R.id.spn_id_type);
        // The adapter is attached only while a context exists, and ArrayAdapter shows each
        // IdentificationType through its toString.
        if (getContext() != null) {
            ArrayAdapter<IdentificationType> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, this.mIdentificationTypeItems);
            this.mIdTypes.setAdapter(adapter);
        }
        this.mIdNumber = (CustomTextInputLayout) view.findViewById(R.id.book_nickname_cuil);
        // Prefill runs only for an existing beneficiary; a new form keeps empty fields and the
        // spinner's default position.
        if (this.mBeneficiary != null) {
            if (this.mFirstName.getEditText() != null) {
                this.mFirstName.getEditText().setText(this.mBeneficiary.firstName1);
            }
            if (this.mLastName.getEditText() != null) {
                this.mLastName.getEditText().setText(this.mBeneficiary.lastName1);
            }
            MaterialSpinner materialSpinner = this.mIdTypes;
            // The stored identification type's row (item i sits at i + 1, after the hint row),
            // otherwise the hint row 0
            int i = 0;
            while (true) {
                if (this.mBeneficiary != null && i < this.mIdentificationTypeItems.size()) {
                    // Types are matched by mnemonic rather than by object identity. For a list [A,
                    // B, C] with stored type B, the loop stops at i = 1 and selects row 2.
                    if (this.mIdentificationTypeItems.get(i).mnemonic.equals(this.mBeneficiary.identificationType.mnemonic)) {
                        spinnerSelectPosition = i + 1;
                        break;
                    }
                    i++;
                } else {
                    spinnerSelectPosition = 0;
                    break;
                }
            }
            materialSpinner.setSelection(spinnerSelectPosition);
            if (this.mIdNumber.getEditText() != null) {
                this.mIdNumber.getEditText().setText(this.mBeneficiary.identificationNumber);
            }
        }
        this.mBookCheck = (AppCompatCheckBox) view.findViewById(R.id.book_nickname_checkbox);
        // Every checkbox change goes through onBookCheckChanged, which may reject and revert it.
        this.mBookCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean bookChecked) {
                BeneficiaryFormFragment.this.onBookCheckChanged(compoundButton, bookChecked);
            }
        });
        CustomFontButton customFontButton = (CustomFontButton) view.findViewById(R.id.book_btn);
        customFontButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                onBookButtonClicked(BeneficiaryFormFragment.this, customFontButton, clickedView);
            }
        });
        this.typesIdentificationNumber = (EditText) view.findViewById(R.id.book_nickname_type_ID);
        // Only ASCII letters and digits are accepted in the identification number.
        this.mIdNumber.setValidCharsRegex("^[a-z0-9A-Z]+$");
        this.mIdTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> parent, View selectedView, int pos, long rowId) {
                DynatraceInstrumentation.onItemSelected(selectedView);
                try {
                    // The spinner item's text picks the keyboard. That one passport label gets a
                    // text keyboard with the visible-password variation, so letters can be typed;
                    // every other type gets a numeric keyboard.
                    if ("Pasaporte Extranjero".equals(BeneficiaryFormFragment.this.mIdTypes.getItemAtPosition(pos).toString())) {
                        BeneficiaryFormFragment.this.typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        BeneficiaryFormFragment.this.typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                } finally {
                    ClickTracker.leaveAction(((ClickTracker.ClickEvent) null).ItemSelected);
                }
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Static click target for the book button. It records the click, runs validateAndSubmit, and
     * in finally closes the tracked click action whether or not validation throws.
     */
    public static void onBookButtonClicked(BeneficiaryFormFragment fragment, CustomFontButton customFontButton, View view) {
        DynatraceInstrumentation.onClick(view);
        try {
            fragment.validateAndSubmit(customFontButton);
        } finally {
            ClickTracker.leaveAction(((ClickTracker.ClickEvent) null).Clicked);
        }
    }

    public void onBookCheckChanged(CompoundButton compoundButton, boolean checked) {
        long currentClickTime = SystemClock.elapsedRealtime();
        // A change less than 1000 ms after the last accepted one is undone by flipping the box
        // back. For example, a change at 1500 ms after one accepted at 1000 ms is reverted, and
        // mLastClickTime stays at 1000.
        if (currentClickTime - this.mLastClickTime < 1000) {
            compoundButton.setChecked(!checked);
            return;
        }
        // Only accepted changes move the debounce baseline.
        this.mLastClickTime = SystemClock.elapsedRealtime();
        // Unchecking makes the names optional, so their old mandatory-field errors are cleared.
        if (!checked) {
            this.mFirstName.setError(null);
            this.mLastName.setError(null);
        }
    }

    /**
     * Validates all four inputs and marks each failing one with its error, so the user sees every
     * problem at once; then it either submits or re-enables the button. The button is disabled
     * first so repeated taps cannot submit twice while validation and the listener run.
     */
    private void validateAndSubmit(CustomFontButton btn) {
        btn.setEnabled(false);
        boolean isFirstNameValid = false;
        boolean isLastNameValid = false;
        boolean isTypeValid = false;
        boolean isIdNumberValid = false;
        // Names are required only while the book checkbox is checked; otherwise they count as
        // valid even when empty.
        if (this.mBookCheck.isChecked()) {
            isFirstNameValid = validateField(this.mFirstName);
        } else {
            isFirstNameValid = true;
        }
        if (this.mBookCheck.isChecked()) {
            isLastNameValid = validateField(this.mLastName);
        } else {
            isLastNameValid = true;
        }
        // Position 0 is the spinner's hint row, so it means no type has been chosen.
        if (this.mIdTypes.getSelectedItemPosition() == 0) {
            this.mIdTypes.setError(getString(R.string.id_type_mandatory));
        } else {
            isTypeValid = true;
            this.mIdTypes.setError(null);
        }
        if (this.mIdNumber.getEditText() == null || CommonHelpers.isLayoutTextEmpty(this.mIdNumber)) {
            this.mIdNumber.setError(getString(R.string.id_number_mandatory));
        } else {
            String idTextValue = CommonHelpers.getEditTextValue(this.mIdNumber);
            // The number must have at least five characters, so 1234 fails. It must also differ
            // from the identification number held in the current session.
            if (idTextValue.length() < 5) {
                this.mIdNumber.setError(getString(2131954622));
            } else if (idTextValue.equals(BanelcoSessionHelper.getIdentificationNumber())) {
                this.mIdNumber.setError(getString(2131954619));
            } else {
                isIdNumberValid = true;
                this.mIdNumber.setError(null);
            }
        }
        // On success the button stays disabled and is passed to the listener; on any failure it is
        // enabled again here.
        if (isFirstNameValid && isLastNameValid && isTypeValid && isIdNumberValid) {
            if (this.mBeneficiary == null) {
                this.mBeneficiary = new Beneficiary();
            }
            // A layout without an edit text yields an empty string rather than null.
            this.mBeneficiary.firstName1 = this.mFirstName.getEditText() != null ? CommonHelpers.getEditTextValue(this.mFirstName) : "";
            this.mBeneficiary.lastName1 = this.mLastName.getEditText() != null ? CommonHelpers.getEditTextValue(this.mLastName) : "";
            this.mBeneficiary.identificationNumber = this.mIdNumber.getEditText() != null ? CommonHelpers.getEditTextValue(this.mIdNumber) : "";
            // The selected item is cast directly, since position 0 was rejected above.
            this.mBeneficiary.identificationType = (IdentificationType) this.mIdTypes.getSelectedItem();
            this.mListener.onBeneficiaryConfirmed(this.mBeneficiary, this.mBookCheck.isChecked(), btn);
        } else {
            btn.setEnabled(true);
        }
    }

    /**
     * Marks an empty layout, or one without an edit text, with the mandatory-field error and
     * returns false; otherwise it clears the error and returns true.
     */
    public final boolean validateField(CustomTextInputLayout layout) {
        if (layout.getEditText() == null || CommonHelpers.isLayoutTextEmpty(layout)) {
            layout.setError(getString(R.string.mandatory_field));
            return false;
        }
        layout.setError(null);
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops the fragment from holding a reference to the detached
        // activity.
        this.mListener = null;
    }
}
