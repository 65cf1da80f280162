/*
 * Builds a card-check screen in which two of the card's first three four-digit groups are typed
 * in. Which group is shown pre-filled is picked at random each time the view is built, and the
 * fourth group shows the operation id. newInstance stores the listener and the parameters as
 * arguments, and onCreateView reads them back and wires up the inputs. The Next button checks the
 * inputs, then passes all three group texts to the listener. Clearing, length checks, focus moves
 * and hiding the error all act on the two fields held in editTextDisponibles. The Up button routes
 * back according to the parameters' SmsType.
 */
package unnamed;

import ar.bramevan.custom.challenge.validate_card.result.$AutoValue_SingleSelectCardDbToValidateRes_Success;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.validate_card.OnValidateCardListener;
import ar.bramevan.custom.challenge.validate_card.values.StructureCardNumber;
import ar.bramevan.custom.challenge.validate_card.values.ValidateCardParameters;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import java.util.ArrayList;
import java.util.List;

public class ValidateCardFragment extends Fragment {

    /**
     * The two input fields picked in onCreateView, in group order. Every check and helper below
     * works on this list rather than on all three EditTexts.
     */
    public final List<EditText> editTextDisponibles;
    public CardView cardView;
    public CustomFontButton siguienteButton;
    public ImageButton clearTextImageButton;
    public TextView textViewError;
    public TextView group4_text;

    public TextView group1CardNumber;
    public TextView group2CardNumber;
    public TextView group3CardNumber;
    public TextView group4CardNumber;

    public ViewSwitcher viewSwitcher1;
    public ViewSwitcher viewSwitcher2;
    public ViewSwitcher viewSwitcher3;

    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;

    public ValidateCardParameters mvalidateCardParameters;
    /**
     * Stays null unless the parameters carry a success card record.
     */
    public String mOperationId = null;

    public OnValidateCardListener mlisterner;

    public ValidateCardFragment() {
        editTextDisponibles =  new ArrayList<EditText>(2);
    }

    /**
     * The fragment reads both from its arguments when its view is created: "listener" gets the
     * entered card numbers, "initialParameters" the card being validated.
     */
    public static ValidateCardFragment newInstance(ValidateCardParameters initialParameters, OnValidateCardListener listener) {
        ValidateCardFragment fragment = new ValidateCardFragment();
        Bundle args = new Bundle();
        args.putParcelable("listener", listener);
        args.putParcelable("initialParameters", initialParameters);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Lets this fragment receive options-menu callbacks, which onOptionsItemSelected needs for
        // the Up button.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_validate_card, container,false);
        cardView = view.findViewById(R.id.active_card);
        siguienteButton = view.findViewById(R.id.siguienteButton);

        group1CardNumber = view.findViewById(R.id.group1);
        group2CardNumber = view.findViewById(R.id.group2);
        group3CardNumber = view.findViewById(R.id.group3);
        group4CardNumber = view.findViewById(R.id.group4);

        viewSwitcher1 = view.findViewById(R.id.textSwitcher1);
        viewSwitcher2 = view.findViewById(R.id.textSwitcher2);
        viewSwitcher3 = view.findViewById(R.id.textSwitcher3);

        editTextNumber1 = view.findViewById(R.id.grupo1);
        editTextNumber2 = view.findViewById(R.id.grupo2);
        editTextNumber3 = view.findViewById(R.id.grupo3);

        group4_text = view.findViewById(R.id.group4_text);

        clearTextImageButton = view.findViewById(R.id.clearTextImageButton);

        textViewError = view.findViewById(R.id.text_view_error);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Both keys must be present, as newInstance sets them; without them the reads below leave
        // null fields.
        Bundle extras = getArguments();
        mlisterner = extras.getParcelable("listener");
        mvalidateCardParameters = extras.getParcelable("initialParameters");

        // The success record is cast to its AutoValue class so that operationId and sCardTypeId
        // can be read directly. A card type of "PB" switches the card face to the light-blue brand
        // color.
        if(mvalidateCardParameters.getSucessCardDb() != null){
            mOperationId = (($AutoValue_SingleSelectCardDbToValidateRes_Success) mvalidateCardParameters.getSucessCardDb()).operationId;
            String cardType = (($AutoValue_SingleSelectCardDbToValidateRes_Success) mvalidateCardParameters.getSucessCardDb()).sCardTypeId;
            if("PB".equals(cardType)){
                cardView.setCardBackgroundColor(getResources().getColor(R.color.theBrandLightBlue));
            }
        }

        // Randomly pick which of the three groups is shown pre-filled; the other two are asked for
        int randomizedInterval = (int) Math.floor(Math.random() * 3 + 1);
        // Math.random() * 3 + 1 lies in [1, 4), so its floor is 1, 2 or 3; for example, 0.7 gives
        // 3.1 and case 3. Each case fills the chosen group with the default text, advances its
        // switcher, and registers the other two groups as inputs for focus, masking and clearing.
        switch (randomizedInterval){
            case 1:
                group1CardNumber.setText(getResources().getString(R.string.defaultCardNumber));
                viewSwitcher1.showNext();
                linkFocusOrder(editTextNumber2, editTextNumber3);
                watchCardInput(editTextNumber2,group2CardNumber);
                watchCardInput(editTextNumber3,group3CardNumber);
                editTextDisponibles.add(editTextNumber2);
                editTextDisponibles.add(editTextNumber3);
                setClearButtonListener(editTextDisponibles);
                break;
            case 2:
                group2CardNumber.setText(getResources().getString(R.string.defaultCardNumber));
                viewSwitcher2.showNext();
                linkFocusOrder(editTextNumber1, editTextNumber3);
                watchCardInput(editTextNumber1,group1CardNumber);
                watchCardInput(editTextNumber3,group3CardNumber);
                editTextDisponibles.add(editTextNumber1);
                editTextDisponibles.add(editTextNumber3);
                setClearButtonListener(editTextDisponibles);
                break;
            case 3:
                group3CardNumber.setText(getResources().getString(R.string.defaultCardNumber));
                viewSwitcher3.showNext();
                linkFocusOrder(editTextNumber1, editTextNumber2);
                watchCardInput(editTextNumber1,group1CardNumber);
                watchCardInput(editTextNumber2,group2CardNumber);
                editTextDisponibles.add(editTextNumber1);
                editTextDisponibles.add(editTextNumber2);
                setClearButtonListener(editTextDisponibles);
                break;
        }

        // The fourth group and its caption both show the same operation id.
        group4CardNumber.setText(mOperationId);
        group4_text.setText(mOperationId);

        siguienteButton.setOnClickListener(clickedView -> {
            // enterClick is paired with exit in the finally block, so the exit is recorded even if
            // the handler throws.
            ClickTracker.enterClick(clickedView);
            try {
                boolean errorFlag = false;
                final boolean[] largoValido = {false};

                // isFieldEmpty skips a group unless its switcher currently shows that EditText, so
                // a group whose switcher shows another view is never flagged here.
                if(isFieldEmpty(viewSwitcher1, editTextNumber1)){
                    showFieldError(editTextNumber1);
                    errorFlag = true;
                }

                if(isFieldEmpty(viewSwitcher2, editTextNumber2)){
                    showFieldError(editTextNumber2);
                    errorFlag = true;
                }

                if(isFieldEmpty(viewSwitcher3, editTextNumber3)){
                    showFieldError(editTextNumber3);
                    errorFlag = true;
                }

                // Counts the input fields that hold exactly four characters, and all of them must
                // match. For example, entries "12" and "3456" give 1 of 2, so the first field is
                // marked and nothing is sent.
                int result = 0;
                for (EditText editText : editTextDisponibles) {
                    String editTextValue = editText.getText().toString();
                    if(editTextValue.length() == 4){
                        result = result + 1;
                    }
                }
                largoValido[0] = result == editTextDisponibles.size();

                if(!largoValido[0]){
                    for (EditText editText : editTextDisponibles) {
                        if (editText.getText().toString().length() < 4) {
                            showFieldError(editText);
                        }
                    }
                    errorFlag = true;
                }

                // The list always has three entries in group order, one from each EditText,
                // including the text of the pre-filled group's own EditText.
                if(!errorFlag) {
                    List<String> numerosTarjeta = new ArrayList<>();
                    numerosTarjeta.add(editTextNumber1.getText().toString());
                    numerosTarjeta.add(editTextNumber2.getText().toString());
                    numerosTarjeta.add(editTextNumber3.getText().toString());
                    mlisterner.onCardValidated(StructureCardNumber.builder().setNumerosTarjeta(numerosTarjeta).build());
                }
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up navigation is routed by the SmsType of the parameters. Each handled case returns
        // false, so the event is reported as not consumed.
        if (item.getItemId() == android.R.id.home) {
            ValidateCardParameters validateCardParameters = getArguments().getParcelable("initialParameters");
            // The adhesion flow opens self-management with the saved self-management state.
            if (SmsType.adhesion == validateCardParameters.getSmType()) {
                Intent intent = new Intent(getActivity(), SelfManagementActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("selfManagementState", validateCardParameters.getSelfManagementState());
                intent.putExtras(b);
                startActivity(intent);
            } else if (SmsType.consolidada == validateCardParameters.getSmType() || SmsType.wallet == validateCardParameters.getSmType()) {
                // The consolidada and wallet flows close this activity and reopen token admin with
                // the state marked as going back. NEW_TASK with CLEAR_TOP removes the activities
                // above an existing instance instead of stacking a new one.
                requireActivity().finish();
                Intent result = SoftTokenAdminActivity.createIntentForState(validateCardParameters.getSoftTokenManagementState().toBuilder().setIsBack(true).build(), (MacroAppCompatActivity) getActivity());
                result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(result);
            }else if (SmsType.login == validateCardParameters.getSmType() ) {
            	// The login flow depends on the client type. SIMPLE closes this activity and
            	// relaunches login, and MIXTO opens the welcome screen without finishing. Any
            	// other type only returns false.
            	if (MapType.SIMPLE == (($AutoValue_LoginParameters) validateCardParameters.getLoginParameters()).typeClient)
            	{
                    getActivity().finish();

                    Intent loginIntent = LoginActivity.createLoginIntent(validateCardParameters.getLoginManagementState(), validateCardParameters.getLoginParameters(),
                            validateCardParameters.getRespondentUser(), false, true, (MacroAppCompatActivity) getActivity());
                    getActivity().startActivity(loginIntent);
            	}
                if (MapType.MIXTO == (($AutoValue_LoginParameters) validateCardParameters.getLoginParameters()).typeClient)
                {
                	Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                	getActivity().startActivity(intent);
                }
            }
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces any earlier click listener. Clearing fires each field's watcher, which resets that
     * group to "****" and hides the clear button.
     */
    public final void setClearButtonListener(List<EditText> editTexts){
        clearTextImageButton.setOnClickListener(view -> {
            ClickTracker.enterClick(view);
            try {
                for (EditText editText : editTexts) {
                    editText.setText("");
                }
                textViewError.setVisibility(View.INVISIBLE);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        });
    }

    /**
     * Compares view ids: true only when the switcher's current child is this EditText and the
     * EditText has no text.
     */
    public final boolean isFieldEmpty(ViewSwitcher viewSwitcher, EditText editText){
        boolean isEditTextId =  viewSwitcher.getCurrentView().getId() == editText.getId();
        return isEditTextId && editText.getText().toString().isEmpty();
    }

    /**
     * Sends focus down from the first input to the second, and gives the second the keyboard's
     * Done action.
     */
    public final void linkFocusOrder(EditText childEditText, EditText nextEditText){
        childEditText.setNextFocusDownId(nextEditText.getId());
        nextEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * The red SRC_ATOP tint stays until the field's next edit, when beforeTextChanged clears it.
     * The shared error text is shown for any failing field.
     */
    public final void showFieldError(EditText editText){
        editText.getBackground().setColorFilter(getResources().getColor(R.color.theBrandDarkRed), PorterDuff.Mode.SRC_ATOP);
        textViewError.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors the typing onto the matching group on the card face.
     */
    public final void watchCardInput(EditText editText, TextView group){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                editText.getBackground().clearColorFilter();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Pads with '*' to four places; for example, "12" shows "12**". Lengths above four
                // match no case and leave the group as it was.
                switch (charSequence.length()){
                    case 0:
                        group.setText("****");
                        clearTextImageButton.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        group.setText(String.format("%s***", charSequence));
                        break;
                    case 2:
                        group.setText(String.format("%s**",charSequence));
                        break;
                    case 3:
                        group.setText(String.format("%s*",charSequence));
                        break;
                    case 4:
                        group.setText(charSequence);
                        // A full group moves focus to each other input that still has fewer than
                        // four characters; with two inputs, that is at most one field.
                        editTextDisponibles.stream()
                                .filter(otherField -> editText.getId() != otherField.getId())
                                .filter(otherField -> otherField.getText().toString().length() != 4).forEach(EditText::requestFocus);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A one-element array lets the lambda update the count. The count is tested after
                // each field, so the clear button shows once any field has text and the error
                // hides once both fields have text. Hiding the button happens only in
                // onTextChanged.
                final int[] x = {0};
                editTextDisponibles.forEach(typedField  -> {
                    if (!typedField.getText().toString().isEmpty()) {
                        x[0] = x[0] + 1;
                    }
                    if(x[0]!=0){
                        clearTextImageButton.setVisibility(View.VISIBLE);
                    }
                    if(x[0]==2){
                        textViewError.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
    }
}
