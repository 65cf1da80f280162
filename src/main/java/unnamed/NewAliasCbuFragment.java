/*
 * Shows an account's alias and lets the user assign or modify it. loadContent sends an account
 * query built from session identity and the account item's operation id. The response first
 * refreshes the account item from configuration, then shows the modify form when the item has an
 * alias, calls handleMissingAlias when it has none, or shows an error for any other source code.
 * showAliasForm fills the account views and wires the buttons; the assign button validates the
 * input before a confirmation dialog whose accept is handled by AccountDialogClickListener. The
 * account item comes from the fragment arguments, and the host must implement
 * OnNewAliasCBUFragmentInteractionListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class NewAliasCbuFragment extends ContentStateFragment {

    /**
     * Argument key under which onCreate reads the parcelable AccountItem.
     */
    public static final String ACCOUNT_ITEM = "accountItem";
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    public OnNewAliasCBUFragmentInteractionListener mListener;

    /**
     * The input layout and both buttons are looked up in showAliasForm and stay null until it runs
     * with a view.
     */
    public CustomTextInputLayout mAliasCbuTil;
    public Button modifyBtn;
    public Button assignBtn;
    /**
     * Read from the arguments in onCreate; it must be set before loadContent, which reads its
     * customerOperationId, and it is refreshed from configuration when the response arrives.
     */
    public AccountItem mAccountItem;

    @Override
    public void loadContent() {
        requestAccountStatus();
    }

    private void requestAccountStatus() {
        // The fragment must be attached here, since the activity supplies the screen title for the
        // request.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {

                // A failure while loading customer details is logged and shown as a failure, and
                // the alias check below is skipped.
                try {
                    ConfigManager3 confManager = ConfigManager3.getInstance();
                    // The account details are read from the wf.account key resolved for a fixed
                    // functionality, not from the receipt itself.
                    mAccountItem.loadCustomerDetails((JsonObject) confManager.getValue(confManager.resolvePath("wf.account", "RF-01-02.RF-01-30")));
                } catch (Exception e) {
                    e.printStackTrace();
                    showFailure(receipt);
                    return;
                }
                // A null source code is the plain success case; it and the accepted code below
                // both choose the form by whether aliasBukNumber is empty.
                if (AccountMovementsHelper.getErrorSourceCode() != null) {
                    // El código 0170 se trata igual que una respuesta exitosa
                    if ("0170".equals(AccountMovementsHelper.getErrorSourceCode())) {
                        if (!TextUtils.isEmpty(mAccountItem.aliasBukNumber)) {
                            showAliasForm(true);
                        } else {
                            handleMissingAlias();
                        }
                    } else {
                        String errorMessage;
                        try {
                            ConfigManager3 confManager = ConfigManager3.getInstance();
                            JsonObject errorJson = (JsonObject) confManager.getValue(confManager.resolvePath("wf.error", "RF-01-02.RF-01-30"));
                            // The shown message joins the source code and the common message with
                            // " - "; for example, source code A1 and message Text give "A1 -
                            // Text".
                            errorMessage = errorJson.optString("sourceCode", "") + " - " + errorJson.optString("cmmMsg", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the error configuration cannot be read, showError gets null.
                            errorMessage = null;
                        }
                        showError(errorMessage);
                    }
                } else {
                    if (!TextUtils.isEmpty(mAccountItem.aliasBukNumber)) {
                        showAliasForm(true);
                    } else {
                        handleMissingAlias();
                    }
                }
            }

            @Override
            public void onError(JsonObject receipt) {

                showFailure(receipt);
            }
        };
        // The request identity is built from session values: identification type, identification
        // number and user id.
        SystemUser user = new SystemUser();
        Customer customer = new Customer();
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        customer.identificationType = identificationType;
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        user.customer = customer;
        user.userId = BanelcoSessionHelper.getUserId();
        Account account = new Account();
        CustomerOperationPermission permission = new CustomerOperationPermission();
        CustomerOperation operation = new CustomerOperation();
        operation.customerOperationId = mAccountItem.customerOperationId;
        permission.customerOperation = operation;
        // The permission is attached both under its path key and through the field, and both hold
        // the same object.
        account.putObject("account.customerOperationPermission", permission);
        account.customerOperationPermission = permission;
        // Responses reach the callback above through a LoggingCallbackDecorator.
        new SingleSelectAccountRequest2(account, user).send(activity.getScreenTitle(), new LoggingCallbackDecorator(callback));
    }

    /**
     * showModify is true when the account already has an alias: the modify button then appears
     * only with the modify role, and the input opens on click. With false, the input and assign
     * button are shown at once for a new alias. Nothing happens when the fragment has no view.
     */
    public final void showAliasForm(final boolean showModify) {
        if (getView() != null) {
            View widgetLogic = getView();
            CustomFontTextView cuentaVal = widgetLogic.findViewById(R.id.alias_account_info);

            // The product label falls back to productMnemonic when typeShortDesc is empty; for
            // example, an empty type, mnemonic P1 and currency C1 give "P1 C1 " followed by the
            // masked number.
            String productType = !TextUtils.isEmpty(mAccountItem.typeShortDesc) ? mAccountItem.typeShortDesc : mAccountItem.productMnemonic;

            StringBuilder sb = CommonHelpers.newBuilderWithTwoStrings(productType, " ")
                    .append(mAccountItem.currencyShortDesc).append(" ")
                    .append(EmailMasker.mask(mAccountItem.number));
            // Kept final because the assign listener captures it and passes it to the confirmation
            // dialog as the account line.
            final String aliasText = sb.toString();
            cuentaVal.setText(aliasText);
            cuentaVal.setContentDescription(AccountMovementsHelper.formatAmountForSpeech(aliasText, false));

            ((CustomFontTextView) widgetLogic.findViewById(R.id.new_alias_cbu_value)).setText(mAccountItem.aliasBukNumber);

            CommonHelpers.setTextAndVisibility(widgetLogic.findViewById(R.id.list_item_bottom), mAccountItem.bukNumber, widgetLogic, R.id.action_separator, View.GONE);

            widgetLogic.findViewById(R.id.new_alias_cbu_action_container).setVisibility(View.VISIBLE);

            modifyBtn = widgetLogic.findViewById(R.id.new_alias_avail_modify_btn);

            // Modifying needs both the role item and showModify; otherwise the button stays
            // hidden.
            if (BanelcoSessionHelper.hasSecurityItem("ROL@ModificacionAliasCBU") && showModify) {
                modifyBtn.setVisibility(View.VISIBLE);

                // This listener uses mAliasCbuTil and assignBtn, which are assigned further down;
                // they are set by the time a click arrives because the whole method runs first.
                modifyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a mobile soft token, the connection error is shown and the input
                        // stays hidden.
                        if (BanelcoSessionHelper.isSoftTokenMobile()) {
                            modifyBtn.setVisibility(View.GONE);
                            mAliasCbuTil.setVisibility(View.VISIBLE);
                            assignBtn.setVisibility(View.VISIBLE);
                        } else {
                            ((MacroAppCompatActivity) getActivity()).showConnectionError(false);
                        }
                    }
                });
            } else {
                modifyBtn.setVisibility(View.GONE);
            }

            assignBtn = widgetLogic.findViewById(R.id.new_alias_cbu_assign_btn);
            assignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only for valid input, and its title depends on whether this
                    // is a modification.
                    if (validateAliasInput()) {
                        /*
                         * Diálogo de confirmación
                         */
                        if (showModify) {
                            showAliasConfirmation(R.string.DialogModifyAlias, aliasText, true);
                        } else {
                            showAliasConfirmation(R.string.DialogNewAlias, aliasText, false);
                        }
                    }
                }
            });

            mAliasCbuTil = widgetLogic.findViewById(R.id.new_alias_cbu_alias_value);

            // New-alias mode hides the modify button again, opens the input and assign button at
            // once and swaps the separators.
            if (!showModify) {
                modifyBtn.setVisibility(View.GONE);
                // Without braces, this check guards only the hint; the visibility changes below
                // always run.
                if(mAliasCbuTil.getEditText() != null)
                    mAliasCbuTil.setHint(getString(R.string.AnotherName));
                mAliasCbuTil.setVisibility(View.VISIBLE);
                assignBtn.setVisibility(View.VISIBLE);

                View editSeparator = widgetLogic.findViewById(R.id.section_separator);
                editSeparator.setVisibility(View.GONE);

                View assignBottomSeparator = widgetLogic.findViewById(R.id.assign_btn_separator);
                assignBottomSeparator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The accept button goes to AccountDialogClickListener with showModify, and cancel just closes
     * the dialog. The dialog is shown only while attached.
     */
    private void showAliasConfirmation(int titleResId, String aliasText, final boolean showModify) {
        // Inflated with no parent, as the dialog supplies its own container.
        View transferConfView = LayoutInflater.from(getActivity()).inflate(R.layout.account_dialog_layout, null);

        ((CustomFontTextView) transferConfView.findViewById(R.id.account_alias_dialog)).setText(titleResId);

        ((CustomFontTextView) transferConfView.findViewById(R.id.alias_account_info)).setText(aliasText);

        ((CustomFontTextView) transferConfView.findViewById(R.id.new_alias_cbu_value)).setText(getAliasText());

        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setView(transferConfView)
                    .setPositiveButton(R.string.Accept, new AccountDialogClickListener(NewAliasCbuFragment.this, showModify))
                    .setNegativeButton(R.string.Cancelar, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Fails when there is no edit text, when the text is empty or when AppUtils2.isValidUsername
     * rejects it; each failing case sets the same error on the layout, and success clears it.
     */
    private boolean validateAliasInput() {
        boolean result = true;
        EditText inputAlias = mAliasCbuTil.getEditText();
        if (inputAlias == null || CommonHelpers.isLayoutTextEmpty(mAliasCbuTil)) {
            result = false;
            mAliasCbuTil.setError(getString(R.string.alias_cbu_validation_error));
        } else {
            if (!AppUtils2.isValidUsername(mAliasCbuTil.getEditText().getText().toString())) {
                result = false;
                mAliasCbuTil.setError(getString(R.string.alias_cbu_validation_error));
            } else {
                mAliasCbuTil.setError(null);
            }
        }
        return result;
    }

    /**
     * Returns an empty string when the layout has no edit text.
     */
    public final String getAliasText() {
        String result = "";
        if (mAliasCbuTil.getEditText() != null) {
            result = CommonHelpers.getEditTextValue(mAliasCbuTil);
        }
        return result;
    }

    /**
     * Si la cuenta no tiene alias, muestra el formulario de alta solo si el usuario
     * tiene el permiso correspondiente; si no, muestra un error.
     */
    private void handleMissingAlias() {
        if (BanelcoSessionHelper.hasSecurityItem("ROL@AltaAliasCBU")) {
            showAliasForm(false);
        } else {
            showError(getString(R.string.security_item_alias_cbu_error));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener interface fails with RuntimeException.
        if (context instanceof OnNewAliasCBUFragmentInteractionListener) {
            mListener = (OnNewAliasCBUFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnNewAliasCBUFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mAccountItem stays null.
        if (getArguments() != null) {
            mAccountItem = (AccountItem) getArguments().getParcelable(ACCOUNT_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        int resource = R.layout.fragment_new_alias_cbu;
        return inflater.inflate(resource, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding a detached host.
        mListener = null;
    }

    /**
     * Implemented by the host activity, as onAttach requires.
     */
    public interface OnNewAliasCBUFragmentInteractionListener {
        void onAliasCreated(AccountItem accountItem, String alias);

        void onAliasUpdated(AccountItem accountItem, String alias);
    }

}
