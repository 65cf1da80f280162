/*
 * Shows a form for a document type (CUIT, CUIL or CDI) and number, an endorsement type, and up to
 * five reference code/value pairs, then passes valid input to the host activity. The host must
 * implement OnReferenceFormListener; onAttach enforces this and onDetach releases it. onCreateView
 * fills the two spinners, taking the endorsement choices from the argument list read in onCreate,
 * and wires both buttons through static handlers wrapped in interaction tracking. The continue
 * button validates every field, collects the non-empty reference pairs, and calls one of two
 * listener methods depending on the endorsement chosen.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.Reference;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ReferenceFormFragment extends Fragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; submitForm reports results through
     * it.
     */
    public OnReferenceFormListener mListener;
    public ReferenceFormBinding binding;

    /**
     * Counts presses of the add-reference button and picks which hidden row to reveal next.
     */
    public int cont = 0;
    public ArrayList<String> endorsementTypeList;
    /**
     * Holds the pairs being gathered; collectReferences replaces it and addReference appends to
     * it.
     */
    public ArrayList<Reference> references = new ArrayList<>();

    public ReferenceFormFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnReferenceFormListener) {
            mListener = (OnReferenceFormListener) context;
        } else {
            // Failing here at attach time lets submitForm call mListener without a type check.
            throw new RuntimeException(CommonHelpers.appendToString(context, new StringBuilder(), " must implement OnGoToCheckTokenInteractionListener"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Supplies the endorsement spinner's choices, so it has to be read before onCreateView
            // builds that adapter.
            endorsementTypeList = getArguments().getStringArrayList("endorsementTypeList");
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.reference_form, container, false);

        ArrayList<String> dniTypeList = new ArrayList<>();
        dniTypeList.add("CUIT");
        dniTypeList.add("CUIL");
        dniTypeList.add("CDI");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dniTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dniTypeSpinner.setAdapter(adapter);

        ArrayAdapter<String> endorsementAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, endorsementTypeList);
        endorsementAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeEndorseSpinner.setAdapter(endorsementAdapter);

        // The lambdas pass this fragment to the static handlers, which hold the tracking wrapper.
        binding.btnAddReference.setOnClickListener(v -> onAddReferenceClicked(this, v));
        binding.continuarBtn.setOnClickListener(v -> onContinueClicked(this, v));

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    // click handlers are wrapped in enter/exit tracking callbacks
    public static void onAddReferenceClicked(ReferenceFormFragment fragment, View v) {
        InteractionTracker.onClickEnter(v);
        // The finally block makes the exit event fire even when the handler throws, so enter and
        // exit events stay paired.
        try {
            fragment.showNextReferenceField();
        } finally {
            InteractionTracker.onExit(InteractionTracker.ActionType.Clicked);
        }
    }
    public static void onContinueClicked(ReferenceFormFragment fragment, View v) {
        InteractionTracker.onClickEnter(v);
        try {
            fragment.submitForm();
        } finally {
            InteractionTracker.onExit(InteractionTracker.ActionType.Clicked);
        }
    }
    private void showNextReferenceField() {
        // Rows 2 to 5 are revealed one per press: with cont at 0, the first press shows ref2 and
        // cont becomes 1. From the fifth press on, no case matches and nothing changes on screen,
        // but cont still grows.
        switch (cont) {
            case 0:
                binding.ref2.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.ref3.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.ref4.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.ref5.setVisibility(View.VISIBLE);
                break;
        }
        cont++;
    }
    private void submitForm() {

        // A missing edit text or spinner selection is treated as empty, so it fails the checks
        // below instead of throwing.
        String ingreseNroDni = binding.numberCheckInput.getEditText() == null ? "" : CommonHelpers.getEditTextValue(binding.numberCheckInput);
        String dniType = binding.dniTypeSpinner.getSelectedItem() == null ? "" : binding.dniTypeSpinner.getSelectedItem().toString();
        String endorsementType = binding.typeEndorseSpinner.getSelectedItem() == null ? "" : binding.typeEndorseSpinner.getSelectedItem().toString().trim();

        boolean isDniTypeEmpty = dniType.equals("");
        boolean isNumberEmpty = ingreseNroDni.equals("");
        boolean isEndorsementTypeEmpty = endorsementType.equals("");

        boolean isDniOfFormatValid = true;

        // Every check runs before the decision, so all invalid fields show their errors at once.
        if(isDniTypeEmpty){
            binding.dniTypeSpinner.setError(getString(R.string.form_empty_field_msg));
        }
        if(isNumberEmpty){
            binding.numberCheckInput.setError(getString(R.string.form_empty_field_msg));
            isDniOfFormatValid = false;
        } else {
            // Numbers shorter than five characters are rejected: "1234" gets the wrong-format
            // message, while "12345" passes. Length is the only format rule.
            if(ingreseNroDni.length() < 5){
                binding.numberCheckInput.setError(getString(R.string.form_wrong_format_field_msg));
                isDniOfFormatValid = false;
            }
        }
        if(isEndorsementTypeEmpty){
            binding.typeEndorseSpinner.setError(getString(R.string.form_empty_field_msg));
        }

        // An empty number already clears isDniOfFormatValid, and both flags must hold before the
        // listener is called.
        boolean isFormValid = !isDniTypeEmpty && !isNumberEmpty && !isEndorsementTypeEmpty;

        if(isFormValid && isDniOfFormatValid) {

            // An endorsement whose text equals the default payment method string routes to
            // onReferencesSubmittedDefault; any other choice goes to onReferencesSubmitted. Both
            // receive the same arguments.
            if (!getString(R.string.advance_payment_item_default_payment_method).equals(endorsementType)) {
                mListener.onReferencesSubmitted(dniType, ingreseNroDni, endorsementType, collectReferences());
            } else {
                mListener.onReferencesSubmittedDefault(dniType, ingreseNroDni, endorsementType, collectReferences());
            }
        }
    }
    /**
     * All five rows are read, hidden or not. Each call starts a fresh list, so earlier results are
     * not repeated.
     */
    public final ArrayList<Reference> collectReferences() {
        // Rows are read in order 1 to 5, so the returned list keeps that order among the pairs
        // that addReference accepts.
        references = new ArrayList<>();
        addReference(CommonHelpers.getEditTextValue(binding.codeInput1), binding.valueInput1.getEditText().getText().toString());
        addReference(CommonHelpers.getEditTextValue(binding.codeInput2), binding.valueInput2.getEditText().getText().toString());
        addReference(CommonHelpers.getEditTextValue(binding.codeInput3), binding.valueInput3.getEditText().getText().toString());
        addReference(CommonHelpers.getEditTextValue(binding.codeInput4), binding.valueInput4.getEditText().getText().toString());
        addReference(CommonHelpers.getEditTextValue(binding.codeInput5), binding.valueInput5.getEditText().getText().toString());
        return references;
    }
    public final void addReference(String code, String value) {
        // A pair is kept only when both code and value are non-empty, and TextUtils.isEmpty also
        // treats null as empty. For example, code "A1" with an empty value is dropped.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(value)) {
            Reference reference = new Reference();
            reference.code = code;
            reference.value = value;
            references.add(reference);
        }
    }
    /**
     * Both callbacks receive the same data; which one is called depends only on the endorsement
     * type.
     */
    public interface OnReferenceFormListener {
        void onReferencesSubmitted(String type, String number, String endorsementType, ArrayList<Reference> references);
        void onReferencesSubmittedDefault(String type, String number, String endorsementType, ArrayList<Reference> references);
    }
}
