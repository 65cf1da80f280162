/*
 * Collects an account owner's tax identifier and account type, and hands them to the host activity
 * once both pass validation. The host must implement OnAccountOwnershipListener, which is checked
 * in onAttach. An optional AccountItem argument fixes the account type; without it the user picks
 * one from a spinner that onCreateView fills. Taps on the confirm button go through
 * handleConfirmClick into submitAccountForm, which debounces, validates both fields, shows inline
 * errors, and calls the listener only when every check passes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public class AccountOwnershipFragment extends Fragment {

    /**
     * Argument key under which callers put a parcelable AccountItem; when it is present, onCreate
     * stores it in mAccountBook and the spinner is hidden.
     */
    public static final String ACCOUNT_TYPE_DESC = "accountTypeDesc";

    public OnAccountOwnershipListener mListener;
    /**
     * Null when no argument was supplied; this decides both the layout branch in onCreateView and
     * whether submitAccountForm validates the spinner.
     */
    public AccountItem mAccountBook;

    public CustomTextInputLayout mCuilTil;

    public MaterialSpinner mAccountTypeSpinner;

    /**
     * Elapsed-realtime milliseconds of the last accepted confirm tap, which submitAccountForm uses
     * to drop repeat taps within one second.
     */
    public long mLastClickTime = 0;

    public AccountOwnershipFragment() {
        // Required empty public constructor
    }

    // Click entry point wrapped by the click instrumentation callbacks
    public static void handleConfirmClick(AccountOwnershipFragment fragment, View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            fragment.submitAccountForm();
            ActionTracker.onActionExit(ActionTracker.Event.Clicked);
            return;
        } catch (Throwable e) {
            // The exit callback runs on both the normal and the failing path, so every enter call
            // is paired with an exit; the throwable is rethrown unchanged.
            ActionTracker.onActionExit(ActionTracker.Event.Clicked);
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener,
        // because submitAccountForm reports its result only through mListener.
        if (context instanceof OnAccountOwnershipListener) {
            mListener = (OnAccountOwnershipListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnAccountOwnershipFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAccountBook = getArguments().getParcelable(ACCOUNT_TYPE_DESC);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558783, container, false);
        // The cast requires the host to be a MacroAppCompatActivity; its getFunctionality result
        // selects which account characteristics fill the spinner.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        mCuilTil = (CustomTextInputLayout) rootView.findViewById(2131363181);

        if (mAccountBook != null) {
            CommonHelpers.setTextAndVisibility((CustomFontTextView) rootView.findViewById(2131361896),
                    mAccountBook.characteristicOfAccount.shortDesc, rootView, 2131364964, 0);
            rootView.findViewById(2131364708).setVisibility(View.GONE);
        } else {
            mAccountTypeSpinner = (MaterialSpinner) rootView.findViewById(2131361893);

            ArrayAdapter<CharacteristicOfAccount> adapter = (new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                    TransferUtils.loadCharacteristics(activity.getFunctionality())));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mAccountTypeSpinner.setAdapter(adapter);

            rootView.findViewById(2131364708).setVisibility(View.VISIBLE);
            rootView.findViewById(2131364964).setVisibility(View.GONE);
        }

        //Confirm selected account
        final Button confirmBtn = (Button) rootView.findViewById(2131363128);
        confirmBtn.setOnClickListener(b -> handleConfirmClick(this, b));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference here keeps the fragment from holding on to the activity after it
        // detaches.
        mListener = null;
    }

    private void submitAccountForm() {
        // A tap less than 1000 ms after the last accepted one is ignored. The timestamp is updated
        // before validation, so a failed attempt also starts a new one-second window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        boolean validForm = true;

        if (mAccountBook == null) {
            // Position 0 counts as no account type chosen and is flagged as a mandatory field.
            if (mAccountTypeSpinner.getSelectedItemPosition() == 0) {
                mAccountTypeSpinner.setError(R.string.mandatory_field);
                validForm = false;
            } else {
                mAccountTypeSpinner.setError(null);
            }
        }
        // An empty field gets the mandatory error; otherwise the text is checked digit by digit in
        // the else branch.
        if (mCuilTil.getEditText() != null &&
                CommonHelpers.isLayoutTextEmpty(mCuilTil)) {
            mCuilTil.setError(getString(R.string.mandatory_field));
            validForm = false;
        } else {
            boolean cuilVal = false;

            // Strips every non-digit, so "20-12345678-6" becomes "20123456786"; separators don't
            // matter, only the count and values of the digits.
            String cuilCleaned =
                    mCuilTil.getEditText().getText().toString().replaceAll("[^\\d]", "");
            if (cuilCleaned.length() == 11) {

                // Weighted mod-11 check: each of the first ten digits is multiplied by its weight
                // and the products are summed. For 2012345678x the products are
                // 10,0,3,4,21,24,25,24,21,16, which sum to 148.
                int[] multipliers = new int[] {5, 4, 3, 2, 7, 6, 5, 4, 3, 2};
                int m = 0;
                int i=0;
                for(; i< 10; i++) {
                    m += Integer.parseInt(String.valueOf(cuilCleaned.charAt(i))) * multipliers[i];
                }

                // Continuing the example, 148 % 11 is 5, so the expected check digit is 11 - 5 = 6
                // and "20123456786" passes. A remainder of 0 gives 11, which maps to 0 below; a
                // remainder of 1 gives 10, which maps to 9.
                int cDigit = 11 - m % 11;

                if (cDigit == 11) {
                    cDigit = 0;
                } else if(cDigit ==10) {
                    cDigit = 9;
                }
                // The last digit must match the computed check digit
                cuilVal =
                        (Integer.parseInt(String.valueOf(cuilCleaned.charAt(10))) == cDigit);
            }
            // Any length other than 11 digits leaves cuilVal false, so it fails with the same
            // error as a wrong check digit.
            if (cuilVal) {
                mCuilTil.setError(null);
            } else {
                mCuilTil.setError(getString(2131952786));
                validForm = false;
            }
        }
        if (validForm) {
            // The listener receives the value read by CommonHelpers.getEditTextValue, not the
            // digit-only string checked above. It is paired with either the preset characteristic
            // or the spinner's selected item.
            mListener.onAccountOwnershipSet(
                    mCuilTil.getEditText() != null ? CommonHelpers.getEditTextValue(mCuilTil) : "",
                    mAccountBook != null ? mAccountBook.characteristicOfAccount :
                            (CharacteristicOfAccount) mAccountTypeSpinner.getSelectedItem());
        }
    }

    /**
     * Implemented by the host activity; it is the only channel through which a validated result
     * leaves this fragment.
     */
    public interface OnAccountOwnershipListener {
        void onAccountOwnershipSet(String cuilCuit, CharacteristicOfAccount characteristicOfAccount);
    }
}
