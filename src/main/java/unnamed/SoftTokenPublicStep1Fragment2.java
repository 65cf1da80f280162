/*
 * First step of a soft-token identity form. The fragment shows a spinner of identification types
 * and a document number field, validates them, and reports the choice to its host activity.
 * onCreate restores the type index, number and remember-me flag from arguments, and onCreateView
 * writes them into the views. The confirm button runs validateAndSubmit, which calls
 * onIdentitySubmitted only when both inputs pass; the cancel button calls onCancelRequested. The
 * host is captured in onAttach and released in onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class SoftTokenPublicStep1Fragment2 extends Fragment
{
    /**
     * Argument keys read in onCreate: param1 holds the type index and param2 the identification
     * number.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";//Remember me
    public static final String ARG_PARAM4 = "param4";//List of Identification types


    /**
     * Index into identificationTypesList, not a spinner position; the spinner position is this
     * index plus one.
     */
    public int selectedIdType;
    public EditText typesIdentificationNumber;
    public String identificationNumber;

    public boolean rememberMe;
    public ArrayList<String> identificationTypesList;
    public CustomTextInputLayout docNumber;
    public OnSoftTokenPublicStep1InteractionListener mListener;

    public SoftTokenPublicStep1Fragment2()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof OnSoftTokenPublicStep1InteractionListener)
        {
            mListener = (OnSoftTokenPublicStep1InteractionListener) context;
        }
        else
        {
            // Attaching to a host that does not implement the listener fails right away, not later
            // on the first click.
            throw new RuntimeException(CommonHelpers.appendContextAndString(context, new StringBuilder(), " must implement OnSoftTokenPublicStep1InteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep their defaults: selectedIdType is 0, so the spinner
        // later selects position 1, the first real type.
        if (getArguments() != null)
        {
            selectedIdType = getArguments().getInt(ARG_PARAM1);
            identificationNumber = getArguments().getString(ARG_PARAM2);
            rememberMe = getArguments().getBoolean(ARG_PARAM3);
            identificationTypesList = (ArrayList<String>) getArguments().getSerializable(ARG_PARAM4);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131559110, container, false);

        MaterialSpinner spinner = view.findViewById(2131363357);
        docNumber = view.findViewById(2131363354);
        // Only ASCII letters and digits are accepted in the number field.
        docNumber.setValidCharsRegex("^[a-z0-9A-Z]+$");
        typesIdentificationNumber = view.findViewById(2131365166);


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ClickTracker.onItemSelectedEnter(view);
                try
                {
                    // Only this exact type label switches the field to text input, so letters are
                    // allowed; every other type gets numeric input.
                    if ("Pasaporte Extranjero".equals(spinner.getItemAtPosition(position).toString()))
                    {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    else
                    {
                        typesIdentificationNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
                finally
                {
                    // Runs in finally, so the exit is recorded even if the handler throws, keeping
                    // it paired with the enter call.
                    InteractionMonitor.onExit(InteractionMonitor.Action.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, identificationTypesList);
        spinner.setAdapter(dataAdapter);

        // The first spinner entry is a placeholder, so stored indexes are shifted by one
        if (selectedIdType >= 0)
        {
            // A negative index, for example -1 from an indexOf miss, leaves the spinner at its
            // placeholder.
            spinner.setSelection(selectedIdType + 1);
        }

        // Uses the same view id as docNumber, looked up again as a TextInputLayout.
        final TextInputLayout textInputLayout = view.findViewById(2131363354);

        // Prefills the field only with a non-empty saved number and only when the layout has an
        // edit text.
        if (!TextUtils.isEmpty(identificationNumber) && textInputLayout.getEditText() != null)
        {
            textInputLayout.getEditText().setText(identificationNumber);
        }

        final CheckBox remenberMe = view.findViewById(2131365135);
        remenberMe.setChecked(rememberMe);

        ((Button) view.findViewById(2131364672)).setOnClickListener(v -> onConfirmClicked(spinner, textInputLayout, remenberMe, v));

        ((Button) view.findViewById(2131365343)).setOnClickListener(this::onCancelClicked);

        return view;
    }

    private void onConfirmClicked(MaterialSpinner spinner, TextInputLayout textInputLayout, CheckBox remenberMe, View view)
    {
        ClickTracker.onClickEnter(view);
        try
        {
            validateAndSubmit(spinner, textInputLayout, remenberMe);
        }
        finally
        {
            InteractionMonitor.onExit(InteractionMonitor.Action.Clicked);
        }
    }

    private void onCancelClicked(View view)
    {
        ClickTracker.onClickEnter(view);
        try
        {
            mListener.onCancelRequested();
        }
        finally
        {
            InteractionMonitor.onExit(InteractionMonitor.Action.Clicked);
        }
    }

    private void validateAndSubmit(MaterialSpinner spinner, TextInputLayout textInputLayout, CheckBox remenberMe)
    {


        boolean spinnerOk = true;
        // Position 0 is the placeholder, so choosing nothing is an error.
        if (spinner.getSelectedItemPosition() == 0)
        {
            spinner.setError(getString(2131955430));
            spinnerOk = false;
        }
        boolean textOk = true;


        if (textInputLayout.getEditText() != null)
        {
            String docValue = textInputLayout.getEditText().getText().toString();
            if (TextUtils.isEmpty(docValue))
            {
                textInputLayout.setError(getString(2131955428));
                textOk = false;
            }
            else if (docValue.length() < getResources().getInteger(2131427353) || docValue.length() > getResources().getInteger(2131427351))
            {
                textInputLayout.setError(getString(R.string.id_number_invalid_length));
                textOk = false;
            }
        }

        // Both checks run before this test, so the spinner and field errors can show at the same
        // time.
        if (spinnerOk && textOk)
        {
            // Maps the label back to its list index. With the list ["A", "B"] and spinner position
            // 2, the label is "B" and the index is 1.
            selectedIdType = identificationTypesList.indexOf(spinner.getSelectedItem().toString());
            identificationNumber = textInputLayout.getEditText().getText().toString();
            rememberMe = remenberMe.isChecked();
            mListener.onIdentitySubmitted(selectedIdType, identificationNumber, rememberMe);
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropped so the detached fragment no longer holds its host.
        mListener = null;
    }

    public interface OnSoftTokenPublicStep1InteractionListener
    {
        void onIdentitySubmitted(int selectedIdType, String identificationNumber, boolean rememberMe);

        void onCancelRequested();
    }

}
