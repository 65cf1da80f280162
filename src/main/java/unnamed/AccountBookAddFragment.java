/*
 * Shows a form for adding a saved account, given as a 22-character number or as an alias, or for
 * editing an existing one, then checks the input and hands it on. onAttach requires the host
 * context to implement AccountBookAddListener, and onCreate keeps the arguments. onViewCreated
 * fills the account-type spinner from the "characteristicOfAccounts" JSON and preloads the fields
 * from a "byTransfer" or "modify" parcelable. The confirm button runs validateAndSubmit, which
 * checks the number, then the spinner, then the description, and goes on only while every earlier
 * group passed. An entry accepted as an alias goes out as an asynchronous lookup request; any
 * other accepted entry goes straight to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AccountBookAddFragment extends Fragment {

    /**
     * Key prefix that loadAccountBooks combines with "RF-04-20" to find the saved entries in
     * ConfigManager3.
     */
    public static final String WF_ACCOUNT_BOOKS = "wf.accountBooks";
    /**
     * Layouts for the number or alias and for the nickname; onViewCreated sets them and validation
     * reads them.
     */
    public CustomTextInputLayout input_cbu, input_description;
    /**
     * Account-type spinner; validateAndSubmit treats position 0 as "no type chosen".
     */
    public MaterialSpinner spinnerTipoCta;
    /**
     * Arguments kept by onCreate; null when none were given, which leaves the form in add mode.
     */
    public Bundle mBundle;
    /**
     * The host activity, set in onAttach and cleared in onDetach, so it is non-null only between
     * those two calls.
     */
    public AccountBookAddListener mListener;
    /**
     * Entry being edited, read from the "modify" argument and null in add mode; it also keeps that
     * entry out of the nickname clash check and lets any alias text pass.
     */
    public AccountBook accountItem;
    /**
     * Set during the number checks to whether the length differs from 22, and it chooses between
     * the alias lookup and the direct listener call; it keeps its earlier value when the number
     * checks are skipped.
     */
    public boolean byAlias;
    /**
     * Panel shown when a number is preloaded; when it is GONE (edit mode) validateAndSubmit skips
     * every number check.
     */
    public View mNoPreloaded;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public AccountBookAddFragment(){}

    /**
     * Static wrapper that runs isDuplicateAccount on the given fragment.
     */
    public static boolean checkDuplicateAccount(AccountBookAddFragment fragment, String accountNumber) {
        return fragment.isDuplicateAccount(accountNumber);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at once with a RuntimeException whose
        // message is the context text plus the suffix.
        if (context instanceof AccountBookAddListener) {
            mListener = (AccountBookAddListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.buildWithSuffix(context, new StringBuilder(),
                    " must implement OnDiaryBookAddFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept only when present, so mBundle stays null otherwise.
        if (getArguments() != null) {
            this.mBundle = getArguments();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_account_book_add, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        input_cbu = view.findViewById(R.id.input_cbu);
        input_description = view.findViewById(R.id.input_description);

        // A failure to read or parse the types is only printed, and the spinner then shows the
        // types parsed so far, possibly none.
        ArrayList<CharacteristicOfAccount> listadoTipoCuenta = new ArrayList<>();

        try {
            JsonArray value = new JsonArray(JsonUtils.loadJson("characteristicOfAccounts", ConfigManager3.getInstance().context).toString());

            for (int i = 0; i < value.length(); i++) {
                // Each array element carries its type under "enum", and that object builds one
                // CharacteristicOfAccount.
                JsonObject json = value.getJsonObject(i).getJsonObject("enum");
                listadoTipoCuenta.add(new CharacteristicOfAccount(json));
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        spinnerTipoCta = view.findViewById(R.id.spinner_tipo_cta);
        // ArrayAdapter shows each type by its toString, which is also the text matched when
        // preselecting in edit mode.
        ArrayAdapter<CharacteristicOfAccount> accountTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listadoTipoCuenta);
        accountTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoCta.setAdapter(accountTypeAdapter);

        CustomFontButton buttonConfirm = view.findViewById(R.id.button_confirm);
        View mAccountContent = view.findViewById(R.id.account_content);
        mNoPreloaded = view.findViewById(R.id.no_precargados);

        // With "byTransfer" the number is preloaded but editable; otherwise the else branch reads
        // accountItem.account without a null check, so a bundle without "byTransfer" must carry
        // "modify".
        if (mBundle != null){
            AccountBook byTransfer = mBundle.getParcelable("byTransfer");

            if (byTransfer != null) {
                input_cbu.getEditText().setText(byTransfer.account.bukNumber);

                // Hiding the account content and showing the no-preloaded panel keeps the number
                // checks active in validateAndSubmit.
                mAccountContent.setVisibility(View.GONE);
                mNoPreloaded.setVisibility(View.VISIBLE);

            } else {
                accountItem = mBundle.getParcelable("modify");
                MacroAppCompatActivity activity = (MacroAppCompatActivity)getActivity();
                if (activity != null)activity.setToolbarTitleRes(R.string.diary_books_detail_title_modify);
                buttonConfirm.setText(getString(R.string.diary_books_add_button_confirm_book_modify));
                CustomFontTextView textViewCBU = view.findViewById(R.id.view_cbu);
                // In edit mode the number appears only as read-only text, and the no-preloaded
                // panel is hidden, so the number is not validated again.
                textViewCBU.setText(accountItem.account.bukNumber);

                mAccountContent.setVisibility(View.VISIBLE);
                mNoPreloaded.setVisibility(View.GONE);

                input_description.getEditText().setText(accountItem.account.nickName);
                // Compares each spinner item's text with the stored characteristic and sets the
                // selection one past the matching index.
                for (int i = 0; i < spinnerTipoCta.getAdapter().getCount(); i++){
                    if (spinnerTipoCta.getItemAtPosition(i).toString().equals(accountItem.account.characteristicOfAccount.toString()))
                        spinnerTipoCta.setSelection(i + 1);
                }
            }
        }

        // Leaving a field empty flags the "required" error as soon as focus moves away, before any
        // submit.
        input_cbu.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                validateNotEmpty(((EditText)v).getText(), input_cbu);
            }
        });

        input_description.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                validateNotEmpty(((EditText)v).getText(), input_description);
            }
        });

        // onClickEnd sits in finally so the tracked click is closed even if validation throws.
        buttonConfirm.setOnClickListener(clickedView -> {
            ClickTracker.onClickStart(clickedView);
            try {

                validateAndSubmit();

            } finally {
                ClickTracker.onClickEnd(ClickTracker.ClickEvent.Clicked);
            }
        });
    }

    private void validateAndSubmit(){
        // Validity flag; each later group runs only while it is still true, so a failing number
        // stops the spinner and description checks.
        Boolean cValido = true;

        // Number checks run unless the no-preloaded view exists and is GONE, and only when the
        // layout holds an EditText.
        if ((mNoPreloaded == null || View.GONE != mNoPreloaded.getVisibility()) && input_cbu.getEditText() != null){
            String number = CommonHelpers.getEditTextValue(input_cbu);

            if (!TextUtils.isEmpty(number)){
                // A 22-character value is taken as an account number: a duplicate, any letter, a
                // failed isValidIdentifier or a matching card prefix each reject it, else it
                // passes with byAlias false.
                if (number.length() == 22){
                    if (isDuplicateAccount(number)){
                        input_cbu.setError(getString(R.string.diary_books_add_dialog_error_cbu_existing));
                        cValido = false;
                    } else {
                        // With find, ".*[a-zA-Z].*" matches when any ASCII letter appears, so one
                        // "A" among 21 digits is rejected.
                        Pattern p = Pattern.compile(".*[a-zA-Z].*");
                        if (p.matcher(number).find() || !AppUtils2.isValidIdentifier(number)) {
                            input_cbu.setError(getString(R.string.diary_books_add_dialog_error_cbu_invalid));
                            cValido = false;
                        } else {
                            if (!AppUtils2.isValidCardPrefix(number)) {
                                // The length here is always 22, so byAlias becomes false.
                                byAlias = number.length() != 22;
                                input_cbu.setError(null);
                            } else {
                                input_cbu.setError(getString(R.string.diary_books_add_dialog_error_cbu_prefix));
                                cValido = false;
                            }
                        }
                    }
                } else if (number.length() == 21){
                    // Exactly 21 characters is reported as an incomplete number, not tried as an
                    // alias.
                    input_cbu.setError(getString(R.string.diary_books_add_dialog_error_incomplete));
                    cValido = false;
                } else if (number.length() < 6){
                    // Fewer than 6 characters is too short for an alias.
                    input_cbu.setError(getString(R.string.login_alias_too_short));
                    cValido = false;
                } else if (number.length() >= 21 && AppUtils2.isValidUsername(number)){
                    byAlias = number.length() != 22;
                    input_cbu.setError(null);
                } else {

                    // Reached for lengths 6 to 20 and for 23 or more that failed isValidUsername;
                    // editing, a missing EditText or a valid username clears the error, else the
                    // alias is rejected.
                    if (accountItem != null || input_cbu.getEditText() == null || AppUtils2.isValidUsername(input_cbu.getEditText().getText().toString())){
                        input_cbu.setError(null);
                    } else {
                        input_cbu.setError(getString(R.string.diary_books_add_dialog_error_invalid_alias));
                        cValido = false;
                    }
                    // By Alias
                    if (cValido){
                        // Always true here, since the length is never 22.
                        byAlias = number.length() != 22;
                        input_cbu.setError(null);
                    } else {
                        input_cbu.setError(getString(R.string.diary_books_add_dialog_error_invalid_alias));
                        cValido = false;
                    }
                }
            } else {
                // An empty number shows the "required" error.
                input_cbu.setError(getString(R.string.text_input_error_required));
                cValido = false;
            }
        }

        if (cValido){
            if (spinnerTipoCta.getSelectedItemPosition() == 0){
                // MaterialSpinner.setError takes a string resource id rather than text.
                spinnerTipoCta.setError(R.string.spinner_error_tipo_cuenta);
                cValido = false;
            } else {
                spinnerTipoCta.setError(null);
            }

            if (cValido){
                // A missing EditText fails this check as well as empty text; validateNotEmpty also
                // sets or clears the error.
                if (input_description.getEditText() == null || !validateNotEmpty(input_description.getEditText().getText(), input_description)){
                    cValido = false;
                }

                if (cValido){
                    String description = CommonHelpers.getEditTextValue(input_description);
                    boolean esCtaHomonima = false;
                    // A nickname clash is another saved entry with exactly the same nickName; in
                    // edit mode the entry whose number equals accountItem's is skipped, so keeping
                    // "Rent" unchanged does not clash with itself.
                    List<AccountBook> accounts = AccountHelper.getAccountBooks();
                    for (int i = 0; i < accounts.size(); i++) {
                        if (description.equals(accounts.get(i).account.nickName)
                                && (accountItem == null || !TextUtils.equals(accountItem.account.bukNumber, accounts.get(i).account.bukNumber))) {
                            esCtaHomonima = true;
                            break;
                        }
                    }

                    if (esCtaHomonima){
                        input_description.setError(getString(R.string.diary_books_search_search_dialog_error_cbu_existing));
                        cValido = false;
                    }

                    if (cValido){

                        // Aliases must first be looked up on the server; numbers go straight to
                        // the listener.
                        if (byAlias){

                            if (input_cbu.getEditText() != null){
                                String alias = CommonHelpers.getEditTextValue(input_cbu);

                                // The progress dialog is shown before the asynchronous request,
                                // and replies go to AccountAliasCallback wrapping an
                                // AliasFormCallback for this fragment.
                                ProgressDialogManager.getInstance().showDialog(getActivity());
                                MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
                                AliasFormCallback callback = new AliasFormCallback(this);

                                Customer customer = new Customer();
                                // The lookup carries the user's identification number and type
                                // from the session helper, and the alias both in the
                                // aliasBukNumber field and under the key "account.aliasBukNumber".
                                customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
                                customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
                                SystemUser user = new SystemUser();
                                user.customer = customer;
                                Account account = new Account();
                                account.aliasBukNumber = alias;
                                account.putValue("account.aliasBukNumber", alias);
                                MessageBuilder request = new SingleSelectAccountBukNumberRequest(account, user);
                                AccountAliasCallback aliasCallback = new AccountAliasCallback(callback);
                                // This fixed string is passed to buildMessage as the channel, in
                                // place of the session's channel.
                                BSRequestManager.sendRequestAsync(request.buildMessage("node57z@net.technisys.RF.04.21@PR.58@DB-MB-BI"), aliasCallback);
                            }

                        } else {
                            // The listener gets accountItem (null when adding), the current number
                            // and description text, the selected type and byAlias.
                            mListener.onAccountSubmitted(accountItem, getAccountNumber(), getDescription(), (CharacteristicOfAccount)spinnerTipoCta.getSelectedItem(), byAlias);
                        }
                    }
                }
            }
        }
    }

    /**
     * Exact string match against each saved bukNumber from loadAccountBooks; any exception is
     * printed and counts as no duplicate, so a null number always gives false.
     */
    public final boolean isDuplicateAccount(final String accountNumber) {
        try {
            ArrayList<AccountBook> result = loadAccountBooks();
            for (AccountBook x : result) {
                if (accountNumber.equals(x.account.bukNumber)) {
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Implemented by the host activity to receive a validated entry.
     */
    public interface AccountBookAddListener{
        void onAccountSubmitted(AccountBook selected, String accountNumber, String description, CharacteristicOfAccount characteristicOfAccount, Boolean byAlias);
    }

    /**
     * TextUtils.isEmpty treats null as empty; the error on the given layout is set or cleared to
     * match the returned result.
     */
    public final boolean validateNotEmpty(Editable text, CustomTextInputLayout view){
        boolean isOk;
        if (TextUtils.isEmpty(text)){
            view.setError(getString(R.string.text_input_error_required));
            isOk = false;
        } else {
            view.setError(null);
            isOk = true;
        }
        return isOk;
    }

    /**
     * Empty string when the layout holds no EditText, otherwise the helper's reading of the field.
     */
    public final String getAccountNumber(){
        if (input_cbu.getEditText()!= null)
            return CommonHelpers.getEditTextValue(input_cbu);
        else
            return "";
    }

    /**
     * Same rule as getAccountNumber, applied to the nickname field.
     */
    public final String getDescription(){
        if (input_description.getEditText() != null)
            return CommonHelpers.getEditTextValue(input_description);
        else
            return "";
    }

    /**
     * Reads the saved entries from ConfigManager3 under the key built from WF_ACCOUNT_BOOKS and
     * "RF-04-20". A missing value or a bad element is only printed, and the entries parsed so far
     * are returned, possibly none.
     */
    public final ArrayList<AccountBook> loadAccountBooks() {
        ArrayList<AccountBook> result = new ArrayList<>();

        try {
            ConfigManager3 appContextHolder = ConfigManager3.getInstance();
            String wfAccountBooksId = appContextHolder.buildKey(WF_ACCOUNT_BOOKS, "RF-04-20");
            JsonArray wfAccountBooks = (JsonArray) appContextHolder.getValue(wfAccountBooksId);

            for (int i = 0; i < wfAccountBooks.length(); i++) {

                // Each element wraps its entry under "accountBook", and that object builds one
                // AccountBook.
                JsonObject element = wfAccountBooks.getJsonObject(i).getJsonObject("accountBook");
                result.add(new AccountBook(element));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }
}
