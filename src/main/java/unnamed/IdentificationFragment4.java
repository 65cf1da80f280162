/*
 * Fragment that lets the user pick an identification type and enter a document number, validates
 * both, and hands the host an updated SelfManagementState. The type list comes from the state in
 * the arguments. The spinner is filled on resume, only once, after onViewCreated has bound the
 * views. The continue button is enabled only while the captcha box is checked, and the box is
 * cleared on each resume. submitIdentification rebuilds the state with the chosen type, number and
 * alias and passes it to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.$AutoValue_GetIdTypesRes_Success;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;
import ar.bramevan.model.EnumItem;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class IdentificationFragment4 extends Fragment {

    /**
     * Read from the arguments; each successful submit replaces it with a rebuilt copy.
     */
    public SelfManagementState mSelfManagementState;
    public MaterialSpinner identificationTypes;
    public CustomTextInputLayout docNumber;
    public EditText typesIdentificationNumber;
    public TextInputLayout identificationNumberTextLayout;
    public IdentificationListener mListener;
    /**
     * Kept parallel to identificationTypesSpinnerList: spinner entry i is the longDesc of item i,
     * which lets submitIdentification map the chosen text back to an EnumItem. With duplicate
     * descriptions, indexOf picks the first one.
     */
    public List<EnumItem> identificationTypesList;
    public List<String> identificationTypesSpinnerList;
    public AppCompatCheckBox recaptchaCheckbox;
    /**
     * Set once the adapter is installed, so later resumes do not rebuild the spinner.
     */
    public boolean mIdTypesLoaded;
    /**
     * elapsedRealtime of the last accepted checkbox change; it starts at 0.
     */
    public long mLastCheckTime = 0L;

    /**
     * Saves the config's identificationTypes array under wf.identificationTypes using the
     * ConfigManager3 context, only when the array is present and h() is nonzero.
     */
    public static void applyRemoteConfig(IdentificationFragment4 identificationFragment4, JsonObject object) {
        ConfigManager3 applicationContextHolder = ConfigManager3.getInstance();
        JsonArray identificationTypes = object.getAsJsonArray("identificationTypes");
        if (identificationTypes != null && identificationTypes.h() != 0) {
            JsonUtils.saveJsonArray(identificationTypes, "wf.identificationTypes", applicationContextHolder.context);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IdentificationListener; otherwise attaching throws a
        // RuntimeException naming the context.
        if (context instanceof IdentificationListener) {
            mListener = (IdentificationListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnIdentificationInputFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments, the state is taken as given. Without them, a progress dialog is shown
        // and the types are fetched through IdTypesCallback, which requires the host to be a
        // MacroAppCompatActivity.
        if (getArguments() != null) {
            mSelfManagementState = getArguments().getParcelable("selfManagementState");
        } else {
            ProgressDialogManager.getInstance().showDialog(getActivity());
            SelfManagementHelper.loadIdentificationTypes((MacroAppCompatActivity) getActivity(), new IdTypesCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_identification_input, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; onResume and the submit path call mListener, so they rely on the
        // fragment being attached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume tracks the screen, fills the spinner if not done yet, unchecks the captcha
        // box and shows the console message.
        RecoveryLauncher.Companion.trackScreen(getContext(), RecoveryLauncher.RecoveryScreen.RECUPERO_ADHESION_INICIO.tag);
        populateIdentificationTypes();
        if (recaptchaCheckbox != null)
            recaptchaCheckbox.setChecked(false);
        mListener.showMessage(getString(R.string.auth_wf_console_msj));
    }

    public final void populateIdentificationTypes() {
        // Populate identification types spinner
        // check if identification types are already populated
        if (!mIdTypesLoaded) {
            // get identification types from wf state
            if (mSelfManagementState != null) {
                // Requires getIdTypesRes to be a success result; any other type fails the casts
                // with ClassCastException.
                List<EnumItem> identificationTypesListResponse = (($AutoValue_GetIdTypesRes_Success) (($AutoValue_SelfManagementState) mSelfManagementState).getIdTypesRes).identificationTypes;
                // save received identification list
                identificationTypesList = identificationTypesListResponse;
                // prepare spinner list to display
                List<String> spinnerList = new ArrayList<>();
                for (int i = 0; i < identificationTypesListResponse.size(); i++) {
                    spinnerList.add(identificationTypesListResponse.get(i).longDesc); // Mostrar la descripción larga
                }
                identificationTypesSpinnerList = spinnerList;
                // Creating adapter for spinner
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, identificationTypesSpinnerList);
                identificationTypes.setAdapter(adapter);
                mIdTypesLoaded = true;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {

        identificationTypes = v.findViewById(R.id.spinner_identification_types);
        typesIdentificationNumber = v.findViewById(R.id.type_identification_number_Input_Layout);
        docNumber = v.findViewById(R.id.type_identification_number_edditext_Input_Layout);
        // The number field accepts only ASCII letters and digits.
        docNumber.setValidCharsRegex("^[a-z0-9A-Z]+$");
        identificationTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                DynatraceInstrumentation.onItemSelected(view);
                try {
                    final String selectedItem = identificationTypes.getItemAtPosition(position).toString();
                    // Exact match on the displayed text: Pasaporte Extranjero gets text input with
                    // the visible-password variation, and every other type gets a numeric
                    // keyboard.
                    if ("Pasaporte Extranjero".equals(selectedItem)) {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                } finally {
                    // In finally, so the selection is tracked even if the input-type change
                    // throws.
                    ClickTracker.track(((ClickTracker.ClickEvent) null).ItemSelected);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        CustomFontButton button = v.findViewById(R.id.button_continue);
        button.setOnClickListener(view -> onButtonClick(IdentificationFragment4.this, view));

        // Same view ID as docNumber, so both fields refer to one layout.
        identificationNumberTextLayout = v.findViewById(R.id.type_identification_number_edditext_Input_Layout);
        recaptchaCheckbox = v.findViewById(R.id.validate_captcha_checkbox);
        recaptchaCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A change within 1000 ms of the last accepted one is undone and mLastCheckTime is not
            // updated. For example, after a change accepted at 5000 ms, a tap at 5600 ms is
            // reverted and taps are accepted again from 6000 ms.
            if (SystemClock.elapsedRealtime() - mLastCheckTime < 1000) {
                buttonView.setChecked(isChecked ^ true); // do nothing and revert user action
            } else {
                mLastCheckTime = SystemClock.elapsedRealtime();

                // The continue button is enabled exactly while the box is checked.
                if (isChecked) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });
    }

    /**
     * Static, so the click lambda passes the fragment in; the click is tracked in finally even
     * when submitting throws.
     */
    public static void onButtonClick(IdentificationFragment4 identificationFragment4, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            identificationFragment4.submitIdentification();
        } finally {
            ClickTracker.track(((ClickTracker.ClickEvent) null).Clicked);
        }

    }

    private void submitIdentification() {

        // Reset errors if any
        identificationNumberTextLayout.setError(null);

        // cancel collects failures so that all field errors are shown in one pass.
        boolean cancel = false;

        // Check field identificationType
        if (identificationTypes.getSelectedItemPosition() == 0) {
            identificationTypes.setError(getString(R.string.error_login_app));
            cancel = true;
        }

        // Check for an empty identificationNumber
        if (identificationNumberTextLayout.getEditText() != null) {
            String value = identificationNumberTextLayout.getEditText().getText().toString();

            if (TextUtils.isEmpty(value)) {
                identificationNumberTextLayout.setError(getString(R.string.error_empty_field_for_app));
                cancel = true;
            } else if (value.length() < getResources().getInteger(R.integer.minIdentificationNumberLength) || value.length() > getResources().getInteger(R.integer.maxIdentificationNumberLength)) {// if not valid identification field length
                identificationNumberTextLayout.setError(getString(R.string.id_number_invalid_length));
                cancel = true;
            }
        }
        if (!cancel) {
            // send values to parent in wf state
            IdentificationListener listener = mListener;

            // Get selected EnumItem
            int selectedItemIndex = identificationTypesSpinnerList.indexOf(identificationTypes.getSelectedItem().toString());
            // The alias is mnemonic#number: mnemonic ABC and number 12345678 give ABC#12345678. It
            // is empty when there is no EditText.
            String identificationAlias = identificationNumberTextLayout.getEditText() != null ? identificationTypesList.get(selectedItemIndex).mnemonic + "#" + identificationNumberTextLayout.getEditText().getText().toString() : "";

            // The new state is stored before the listener receives it, so the fragment and the
            // host hold the same instance.
            $AutoValue_SelfManagementState.StateBuilder stateBuilder = ($AutoValue_SelfManagementState.StateBuilder) mSelfManagementState.toBuilder();
            stateBuilder.aliasConcat = identificationAlias;
            stateBuilder.idNumberSel = identificationNumberTextLayout.getEditText().getText().toString();
            stateBuilder.idTypeMnemonicSel = identificationTypesList.get(selectedItemIndex);

            // Store new state
            mSelfManagementState = stateBuilder.build();

            // Return new state
            listener.onIdentificationSubmitted(mSelfManagementState);
        }
    }


    /**
     * Host contract: receives the rebuilt state on submit and shows console messages on resume.
     */
    public interface IdentificationListener {
        void onIdentificationSubmitted(SelfManagementState state);
        void showMessage(String msg);

    }
}
