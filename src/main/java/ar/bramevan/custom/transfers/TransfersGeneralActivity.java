/*
 * Runs the shared steps of an account transfer for subclasses, which supply the typed account
 * number and whether the target is one of the user's own accounts. onTransferConfirmed stores the
 * form values in the m* fields and runs an ownership lookup; its result, or the owner CUIT entered
 * in AccountOwnershipFragment via onAccountOwnershipSet, fills mCreditAccountSet.
 * resolveMessageType then picks the CBU or CVU message, fetchTransferMessage loads it,
 * requestLocationPermissions settles location access, and sendTransferRequest runs a risk check
 * before handing off to a completion or deny-message callback. submitTransfer builds the full
 * transfer request after a token is fetched, and showTransferResult swaps in the result fragment.
 * Most steps read the shared m* fields and call runReenabledCallback so the form's submit button
 * can be used again whenever the flow stops.
 */
package ar.bramevan.custom.transfers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Bank;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.ReasonSent;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.model.Concept;
import ar.bramevan.model.CustomerIdentification;
import ar.bramevan.model.OwnershipCuits;

import com.qualevik.dmds.R;

import java.util.Iterator;
import java.util.Objects;

import unnamed.TokenManager;
import unnamed.EnumCallback;
import unnamed.SegmentEvent;
import unnamed.SecurityInfo;
import unnamed.TransferConfirmationFragment;
import unnamed.MacroUtils;
import unnamed.RequestBody2;
import unnamed.TransferActionsFragment;
import unnamed.CustomerOperationRequest;
import unnamed.AuthenticationHelper;
import unnamed.TransferFormFragment;
import unnamed.ConfigManager3;
import unnamed.AccountData2;
import unnamed.ReceiptCallback;
import unnamed.TargetAccountTransferData;
import unnamed.StringUtils2;
import unnamed.OtherAccountData;
import unnamed.TargetDataTransaction2;
import unnamed.SystemUserSession;
import unnamed.SecurityRequest;
import unnamed.TransferCompletionCallback;
import unnamed.XmlNode;
import unnamed.RequestHeader;
import unnamed.SecurityRiskRequest;
import unnamed.TransfersGeneralCallback;
import unnamed.JsonUtils;
import unnamed.MassiveSelectEnumByNameService;
import unnamed.MaskedTransaction;
import unnamed.TransfersCallback;
import unnamed.CustomerOpPermissionFormatter;
import unnamed.OwnTransferCallback;
import unnamed.MoneyFormat;
import unnamed.GenericParamsBuilder;
import unnamed.ProgressDialogManager;
import unnamed.ActivityListenerWrapper;
import unnamed.AliasListenerWrapper;
import unnamed.MobileTransferSuiteCallback;
import unnamed.AccountOwnershipFragment;
import unnamed.TransferUtils;
import unnamed.AccountHelper;
import unnamed.JsonArray;
import unnamed.SuiteEnableRequest;
import unnamed.CbuAliasFragment;
import unnamed.JsonException;
import unnamed.SingleSelectAccountOwnershipRequest;
import unnamed.AccountMovementsHelper;
import unnamed.JsonObject;
import unnamed.EnableSuiteManager;
import unnamed.AliasSelectAccountOwnershipRequest;
import unnamed.CustomerIdAdapter;
import unnamed.BanelcoSessionHelper;
import unnamed.GeneralErrorFragment3;

/**
 * Abstract base whose six listener interfaces let the fragments it places in R.id.content_frame
 * report their events back here, so the fragments share one set of transfer fields instead of
 * passing data between themselves.
 */
public abstract class TransfersGeneralActivity extends MacroAppCompatActivity implements TransferConfirmationFragment.OnTransferConfirmationListener, TransferFormFragment.OnTransferListener, GeneralErrorFragment3.GeneralErrorListener, TransferActionsFragment.Listener, CbuAliasFragment.OnAliasListener, AccountOwnershipFragment.OnAccountOwnershipListener {


    /**
     * Only read when building the result fragment's arguments in showTransferResult; nothing in
     * this class assigns it, so it stays false unless a subclass or caller sets it.
     */
    public boolean canSeeMessageOfHost;
    /**
     * resolveMessageType compares against the same literal written inline; the matching value is
     * also written into mCreditAccountSet.productMnemonic.
     */
    public static final String CVU = "UNIFORM_VIRTUAL_KEY";
    /**
     * Used as both the back-stack name and the fragment tag, which is what lets onBackPressed find
     * the alias fragment with findFragmentByTag.
     */
    public static final String ALIAS_CBU_FRAGMENT = "alias_cbu_fragment";
    public static final String CREDIT_ACCOUNT = "creditAccount";
    public static final String ACCOUNT_BOOK = "accountBook";
    /**
     * Enum name looked up in sendTransferRequest only when the risk check answers DENY.
     */
    public static final String GET_PARAM_MESSAGE_TRANSFER = "sucursalMessageDetailTypeTransfer";
    public static final String MESSAGE_TRANSFER_1 = "firstPartOfMessage";
    public static final String MESSAGE_TRANSFER_2 = "lastPartOfMessage";
    public static final String MESSAGE_TRANSFER_LINK = "linkOfMessage";
    /**
     * Holds the longDesc chosen by fetchTransferMessage; it stays empty when no enum matches, and
     * the flow still continues with that empty text.
     */
    public String currentCvuMessage = "";
    /**
     * Currency short description joined with no separator to the formatted amount; set in the
     * ownership lookup's success path and in onAccountOwnershipSet, then passed to
     * TransferCompletionCallback.
     */
    public String currentAmountFormatted;
    public static final String NEMONIC_CBU = "CBU";
    public static final String NEMONIC_CVU = "CVU";
    /**
     * Shown as the target description in the summary dialog unless ownership was informed and the
     * account number is empty, and forwarded to ShareTransferActivity; this class never assigns
     * it.
     */
    public String aliasBukNumber;
    /**
     * Reset to false every time the summary dialog is built, then passed to the result fragment as
     * isTransferOwnAccount.
     */
    public boolean transferOwnAccount;
    /**
     * True when the ownership lookup resolved the credit account, false when the user had to type
     * the owner CUIT; it picks the summary dialog layout and is sent as the typed
     * generic.informedOwnership value in submitTransfer.
     */
    public boolean informedOwnership;
    /**
     * Source account from the form; submitTransfer and sendTransferRequest read its currency,
     * product and operation ids, so it must be set before either runs.
     */
    public AccountItem mDebitAccount;
    /**
     * Resolved target account that request building reads; it comes from the ownership lookup or
     * is built in onAccountOwnershipSet, and most steps after the lookup assume it is non-null.
     */
    public AccountItem mCreditAccountSet;
    /**
     * Amount as a string; it must parse with Double.parseDouble, so a plain decimal such as
     * "1500.5" works.
     */
    public String mAmount;
    public Concept mConcept;
    public String mReference;
    /**
     * Target account as chosen in the form; it may be null, and it is only a fallback when the
     * resolved account is missing.
     */
    public AccountItem mCreditAccount;
    public AccountBook accountBook;
    /**
     * Supplied by the form in onTransferConfirmed; invoking it through runReenabledCallback
     * re-enables the submit button, and a null value is tolerated.
     */
    public MacroAppCompatActivity.ResultCallback2<Object> reenbaledBtnCallback = null;

    /**
     * Both location permissions are checked in one loop and requested together by the launcher
     * below.
     */
    public final String[] permissions =
            {
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            };
    /**
     * Registered while the field initializes, because AndroidX requires registration before the
     * activity is started; the callback ignores what the user granted and sends the transfer
     * either way, with a progress dialog.
     */
    public final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult( new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> sendTransferRequest(true)
            );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dismisses first, then reports a null result; the button index is ignored.
     */
    public static void dismissAndCallback(ResultCallback2 resultCallback, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        resultCallback.onResult(null);
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Both branches create the same fragment; the only difference is that "accountTypeDesc" holds
     * mCreditAccount or null. The "ownership_data" back-stack entry lets back navigation return to
     * the previous screen.
     */
    public static void showOwnershipFragment(TransfersGeneralActivity transfersGeneralActivity) {
        Fragment fragment;
        if (transfersGeneralActivity.mCreditAccount != null) {
            fragment = new AccountOwnershipFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("accountTypeDesc", transfersGeneralActivity.mCreditAccount);
            fragment.setArguments(bundle);
        } else {
            fragment = new AccountOwnershipFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("accountTypeDesc", null);
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = transfersGeneralActivity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("ownership_data");
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    /**
     * Adds the alias/CBU entry screen on top of the current one and sets the matching toolbar
     * title; onBackPressed sets the title again when this fragment reappears.
     */
    @Override
    public void showAliasCbuFragment() {
        Fragment newFragment = new CbuAliasFragment();
        FragmentTransaction transaction = this.getSupportFragmentManager()
                .beginTransaction();
        transaction.addToBackStack(ALIAS_CBU_FRAGMENT);
        transaction.replace(R.id.content_frame, newFragment, ALIAS_CBU_FRAGMENT);
        transaction.commit();
        setToolbarTitle(R.string.transfer_to_other_account);
    }

    /**
     * Counts permissions whose status is not -1, the platform's denied value. If at least one is
     * granted, the transfer is sent at once and the progress dialog already on screen is kept; for
     * example, fine denied but coarse granted gives a count of 1 and sends. With both denied, the
     * progress dialog is closed and the user is asked instead.
     */
    public void requestLocationPermissions() {
        Boolean shouldShowAlert = true;
        int numberOfPermissionRequired = 0;
        for (String permission: permissions) {
            int permissionStatus = ContextCompat.checkSelfPermission(getApplicationContext(), permission);
            if(permissionStatus != -1) {
                numberOfPermissionRequired++;
            }
        }
        // shouldShowAlert starts as true, so this comparison is true exactly when the count is
        // above zero; despite its name, true here means no prompt is needed.
        shouldShowAlert = (shouldShowAlert.equals(numberOfPermissionRequired > 0));
        if (shouldShowAlert) {
            sendTransferRequest(false);
        } else {
            // Permission rationale calls exist only from API 23; older devices go straight to the
            // launcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ProgressDialogManager.getInstance().dismissDialog();
                // When neither permission needs an explanation, the request is launched directly;
                // otherwise an explanation dialog comes first.
                if (!this.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
                        && !this.shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    requestPermissionLauncher.launch(permissions);
                } else {
                    String message = getString(R.string.location_permission_rationale);
                    // Continue asks for the permissions again, and the launcher's callback then
                    // sends the transfer.
                    MacroAppCompatActivity.ResultCallback2<Object> positiveCallback = obj -> {
                        requestPermissionLauncher.launch(permissions);
                    };
                    // Cancel only re-enables the form's button; no transfer is sent on this path.
                    MacroAppCompatActivity.ResultCallback2 negativeCallback = obj -> {
                        runReenabledCallback();
                    };
                    // Skipped while finishing, because a dialog cannot be attached to a window
                    // that is going away.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                .setMessage(message).setCancelable(false)
                                .setPositiveButton(R.string.common_continue, (DialogInterface.OnClickListener) (dialog, which) -> onDialogAccept(positiveCallback, dialog, which))
                                .setNegativeButton(R.string.common_cancel, (DialogInterface.OnClickListener) (dialog, which) -> onDialogOk(negativeCallback, dialog, which));
                        AlertDialog alertDialog = builder.create();
                        if (!TextUtils.isEmpty(null)) {
                            alertDialog.setTitle(null);
                        }
                        alertDialog.show();
                    }
                }
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                requestPermissionLauncher.launch(permissions);
            }
        }
    }

    /**
     * Looks up the toolbar on every call and registers it again as the action bar; the current
     * layout must contain R.id.toolbar.
     */
    public void setToolbarTitle(int titleId) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(titleId);
        setSupportActionBar(toolbar);
    }

    /**
     * An empty number is read later as the account-book path (the fromAccountBook argument) and is
     * sent as bukNumberScheduled in submitTransfer.
     */
    public boolean isAccountNumberEmpty() {
        return TextUtils.isEmpty(getSelectedAccountNumber());
    }

    /**
     * Loads the MessageForTransfer enum list and keeps the entry whose mnemonic equals the
     * requested type ("CBU" or "CVU"). Success continues to the permission step; either failure
     * stops the flow by closing the progress dialog, re-enabling the button and showing an error.
     */
    public final void fetchTransferMessage(String transferMessageType) {
        new MassiveSelectEnumByNameService("MB", "ar", "MessageForTransfer", "es", "").execute(getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                reenableSubmitButton(TransfersGeneralActivity.this);
                showApiError(jsonObject, false);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                try {
                    String currentMessages = "";
                    JsonArray jsonArray = jsonObject.getJsonArray("enums");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String mnemonic = (String) JsonUtils.readPath("enum.mnemonic", jsonArray.get(i));
                        String message = (String) JsonUtils.readPath("enum.longDesc", jsonArray.get(i));
                        // The first match wins and ends the loop; with no match the message stays
                        // empty.
                        if (transferMessageType.equals(mnemonic)) {
                            currentMessages = message;
                            break;
                        }
                    }

                    currentCvuMessage = currentMessages;
                    // The next step runs even when the message is empty.
                    requestLocationPermissions();
                } catch (JsonException unused) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    reenableSubmitButton(TransfersGeneralActivity.this);
                    // A malformed enum response is shown as a connectivity error, not as the
                    // service's own error.
                    showErrorMessage(getString(R.string.connectivity_error_message), false);
                }
            }
        });
    }

    /**
     * Static entry point used by the anonymous callbacks in this class.
     */
    public static void reenableSubmitButton(TransfersGeneralActivity transfersGeneralActivity) {
        transfersGeneralActivity.runReenabledCallback();
    }

    /**
     * Builds and sends the final transfer request once a token is fetched for the current
     * functionality. On success the callback shows the result screen, saves session data from the
     * response and logs TRANSFERENCIA-OK; on error it shows the API error and logs
     * TRANSFERENCIA-FAIL.
     */
    public final void submitTransfer() {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.transfer_progress_message));
        // The button is re-enabled before the token request starts, and neither outcome below
        // calls it again.
        runReenabledCallback();
        AuthenticationHelper.fetchToken(this, getFunctionality(), new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(Object obj) {
                // These values are read once inside the token callback, so the request uses the
                // state as it stood when the token arrived.
                String selectedAccountNumber = getSelectedAccountNumber();
                boolean isOwnAccount = isOwnAccount();
                boolean isAccountNumberEmpty = isAccountNumberEmpty();
                ReceiptCallback transferCallback = new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject jsonObject) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        showApiError(jsonObject, false);
                        SystemUserSession.Companion.logTransaction("TRANSFERENCIA-FAIL");
                    }

                    @Override
                    public void onReceiptReady(JsonObject jsonObject) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        showTransferResult();
                        String userId = BanelcoSessionHelper.getUserId();
                        // Session data in the response is stored under the current user id.
                        EnableSuiteManager.Companion.saveSessionFromResponse(jsonObject, userId, false);
                        SystemUserSession.Companion.logTransaction("TRANSFERENCIA-OK");
                    }
                };
                // The same own-account rule chooses the role in sendTransferRequest.
                String rol = isOwnAccount ? "ROL@TransferenciasMisCuentas" : "ROL@TransferenciasTerceros";
                SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(getFunctionality());
                SystemUser systemUser = new SystemUser();
                systemUser.userId = BanelcoSessionHelper.getUserId();
                GenericParamsBuilder genericData = new GenericParamsBuilder();
                // Declaring the attribute type before putting the value makes informedOwnership go
                // out as a typed java.lang.Boolean.
                genericData.addAttribute("/generic/informedOwnership", new XmlNode.Attribute2("type", "java.lang.Boolean"));
                genericData.putValue("generic.informedOwnership", informedOwnership);
                SegmentEvent segment = new SegmentEvent(BanelcoSessionHelper.getSegmentName());
                // This one Currency, taken from the debit account, is reused for the target
                // transaction and the credit account, so both sides carry the debit currency.
                Currency currency = new Currency();
                currency.setMnemonic(mDebitAccount.currencyMnemonic);
                Subproduct debitSubproduct = new Subproduct();
                Product debitProduct = new Product();
                debitProduct.setMnemonic(mDebitAccount.productMnemonic);
                debitSubproduct.product = debitProduct;
                CustomerOperation debitOperation = new CustomerOperation();
                debitOperation.currency = currency;
                debitOperation.customerOperationId = mDebitAccount.customerOperationId;
                debitOperation.subproduct = debitSubproduct;
                CustomerOperationRequest sourceData = new CustomerOperationRequest();
                sourceData.customerOperation = debitOperation;
                debitOperation.customerOperationId = mDebitAccount.customerOperationId;
                TargetDataTransaction2 targetData = new TargetDataTransaction2();
                targetData.amount = mAmount;
                targetData.putValue("targetDataTransaction.amount", mAmount);
                targetData.mergeFrom("targetDataTransaction.currency", currency);
                ReasonSent reasonSent = new ReasonSent();
                reasonSent.setMnemonic(mConcept.mnemonic);
                targetData.reasonSent = reasonSent;
                targetData.mergeFrom("targetDataTransaction.reasonSent", reasonSent);
                // The free-text concept is only added when a reference was entered.
                if (!TextUtils.isEmpty(mReference)) {
                    targetData.putValue("targetDataTransaction.concept", mReference);
                }
                TargetAccountTransferData accountTransferData = new TargetAccountTransferData();
                Bank bank = new Bank();
                ar.bramevan.model.Bank creditBank = mCreditAccountSet.bank;
                // Without a bank on the resolved account, an empty Bank is sent; codeLink is only
                // added when it is non-empty.
                if (creditBank != null) {
                    bank.putValue("bank.sBankId", creditBank.sBankId);
                    String codeLink = mCreditAccountSet.bank.codeLink;
                    if (!TextUtils.isEmpty(codeLink)) {
                        bank.putValue("bank.codeLink", codeLink);
                    }
                    bank.setShortDesc(mCreditAccountSet.bank.shortDesc);
                }
                CustomerOperation creditOperation = new CustomerOperation();
                Customer creditCustomer = new Customer();
                creditCustomer.setName(mCreditAccountSet.customerName);
                creditOperation.customer = creditCustomer;
                TransferUtils.attachOwnership(mCreditAccountSet, creditOperation);
                CustomerOperationPermission creditPermission = new CustomerOperationPermission();
                creditPermission.customerOperation = creditOperation;
                Subproduct creditSubproduct = new Subproduct();
                Product creditProduct = new Product();
                creditProduct.setMnemonic(mCreditAccountSet.productMnemonic);
                creditSubproduct.product = creditProduct;
                // Both the buk number and the alias fall back to the same typed number; for
                // example, with an empty resolved bukNumber and a typed alias, the typed value
                // fills both fields.
                String bukNumber = !TextUtils.isEmpty(mCreditAccountSet.bukNumber) ? mCreditAccountSet.bukNumber : selectedAccountNumber;
                String creditAlias = !TextUtils.isEmpty(mCreditAccountSet.aliasBukNumber) ? mCreditAccountSet.aliasBukNumber : selectedAccountNumber;
                Account creditAccount = new Account();
                creditAccount.bank = bank;
                creditAccount.mergeFrom("account.bank", bank);
                creditAccount.setBukNumber(bukNumber);
                creditAccount.mergeFrom("account.currency", currency);
                creditAccount.currency = currency;
                creditAccount.mergeFrom("account.customerOperationPermission", creditPermission);
                creditAccount.customerOperationPermission = creditPermission;
                creditAccount.setAliasBukNumber(creditAlias);
                creditAccount.mergeFrom("account.subproduct", creditSubproduct);
                creditAccount.putValue("account.operationId", mCreditAccountSet.operationId);
                accountTransferData.account = creditAccount;
                // Sent as the text "true" or "false"; it is true when the subclass returned an
                // empty account number.
                accountTransferData.putValue("targetDataAccountTransfer.bukNumberScheduled", Boolean.toString(isAccountNumberEmpty));
                CharacteristicOfAccount characteristic = new CharacteristicOfAccount();
                // Needs characteristicOfAccount to be non-null: the lookup path always sets at
                // least an empty one, while onAccountOwnershipSet stores whatever the ownership
                // fragment passed.
                characteristic.setMnemonic(mCreditAccountSet.characteristicOfAccount.mnemonic);
                characteristic.setShortDesc(mCreditAccountSet.characteristicOfAccount.shortDesc);
                accountTransferData.characteristicOfAccount = characteristic;
                accountTransferData.mergeFrom("targetDataAccountTransfer.characteristicOfAccount", characteristic);
                targetData.targetDataAccountTransfer = accountTransferData;
                targetData.mergeFrom("targetDataTransaction.targetDataAccountTransfer", accountTransferData);
                RequestBody2 singularTransaction = new RequestBody2();
                singularTransaction.sourceDataTransaction = sourceData;
                singularTransaction.targetDataTransaction = targetData;
                IdentificationType identificationType = new IdentificationType();
                identificationType.setMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
                Customer customer = new Customer();
                customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
                customer.identificationType = identificationType;
                SystemUser transactionUser = new SystemUser();
                transactionUser.customer = customer;
                singularTransaction.systemUser = transactionUser;
                SecurityRequest securityRequest = EnableSuiteManager.buildTransactionData(BanelcoSessionHelper.getUserId(), true, SecurityRiskRequest.createRisk("1", "EXTERNAL_METHOD"), null);
                SuiteEnableRequest suiteRequest = new SuiteEnableRequest(systemUser, genericData, singularTransaction, segment, securityRequest, null, 32);
                // The assembled request, role, security header and result callback are handed to
                // MobileTransferSuiteCallback, which requestSuiteParameter runs with the
                // "enabledSuite" parameter.
                MobileTransferSuiteCallback suiteCallback = new MobileTransferSuiteCallback(suiteRequest, rol, securityHeader, TransfersGeneralActivity.this, transferCallback);
                EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", suiteCallback);
            }

            @Override
            public void onError(Object tokenError) {
                ProgressDialogManager.getInstance().dismissDialog();
                // A missing saved seed shows the connection error; any other token error shows a
                // generic API error built from an empty JSON object.
                if ("noSavedSeed".equals(tokenError)) {
                    showConnectionError(true);
                } else {
                    showApiError(new JsonObject(), false);
                }
            }
        }, false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    /**
     * Number typed or selected in the subclass's form; it may be empty, and several steps branch
     * on that.
     */
    public abstract String getSelectedAccountNumber();

    /**
     * Safe to call when no callback is set, and it may run more than once in one flow, for example
     * here and again from the summary dialog's Correct button.
     */
    public final void runReenabledCallback() {
        MacroAppCompatActivity.ResultCallback2<Object> reenabledCallback = this.reenbaledBtnCallback;
        if (reenabledCallback != null) {
            reenabledCallback.onResult(null);
        }
    }

    /**
     * Reads the configured product mnemonic of the workflow account, using the
     * functionality-scoped key when a functionality exists. A match with the CVU value also
     * rewrites mCreditAccountSet.productMnemonic, so that branch needs mCreditAccountSet to be
     * set.
     */
    public void resolveMessageType() {
        ConfigManager3 holder = ConfigManager3.getInstance();
        String functionality = getFunctionality();
        if ("UNIFORM_VIRTUAL_KEY".equals((String) holder.getValue(functionality != null
                ? holder.getScopedKey("wf.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", functionality)
                : "wf.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic"))) {
            // This rewrite is what submitTransfer later sends as the credit product mnemonic.
            mCreditAccountSet.productMnemonic = "UNIFORM_VIRTUAL_KEY";
            fetchTransferMessage("CVU");
        } else {
            fetchTransferMessage("CBU");
        }
    }

    /**
     * Entry point from the form. Stores every input, shows progress, clears the previous lookup
     * result, then checks the target's ownership by alias or by account number; mainCallback
     * either continues toward the message lookup or sends the user to the ownership screen.
     */
    @Override
    public void onTransferConfirmed(AccountItem fromAccount, String amount, Concept concept, String reference, AccountItem toAccount, MacroAppCompatActivity.ResultCallback2<Object> enableSubmitBtnCallback) {
        mAmount = amount;
        mConcept = concept;
        mReference = reference;
        mDebitAccount = fromAccount;
        mCreditAccount = toAccount;
        reenbaledBtnCallback = enableSubmitBtnCallback;
        ProgressDialogManager.getInstance().showDialog(this);

        String selectedAccountNumber = getSelectedAccountNumber();
        ReceiptCallback mainCallback = new ReceiptCallback() {

            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                reenableSubmitButton(TransfersGeneralActivity.this);
                // NOT_OWNERSHIP is not shown as an error; it sends the user to type the owner
                // data, and the flow resumes in onAccountOwnershipSet.
                if ("NOT_OWNERSHIP".equals(MacroUtils.getErrorCmmCode(jsonObject))) {
                    informedOwnership = false;
                    TransfersGeneralActivity.showOwnershipFragment(TransfersGeneralActivity.this);
                    return;
                }
                showApiError(jsonObject, false);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                String functionality = TransfersGeneralActivity.this.getFunctionality();
                boolean isOwnAccount = isOwnAccount();
                AccountItem creditAccountSet = null;
                try {
                    ConfigManager3 holder = ConfigManager3.getInstance();
                    // The lookup's result is read from configuration under wf.creditAccountSet and
                    // wrapped under "account", because AccountItem.fromJson reads it from that
                    // key.
                    JsonObject creditAccountJson = (JsonObject) holder.getValue(functionality != null ? holder.getScopedKey("wf.creditAccountSet", functionality) : "wf.creditAccountSet");
                    JsonObject accountWrapper = new JsonObject();
                    accountWrapper.put("account", creditAccountJson);
                    AccountItem accountItem = AccountItem.fromJson(accountWrapper);
                    String characteristicMnemonic;
                    // Product and ownership choose the characteristic: CURRENT_ACCOUNT gives
                    // OWN_CURRENT_ACCOUNT or NOT_OWN_CURRENT_ACCOUNT, SAVING_ACCOUNT gives
                    // OTHER_OWN_ACCOUNT or OTHER_NOT_OWN_ACCOUNT, and any other product skips the
                    // search; for example, a third party's savings account gives
                    // OTHER_NOT_OWN_ACCOUNT.
                    if ("CURRENT_ACCOUNT".equals(accountItem.productMnemonic)) {
                        characteristicMnemonic = isOwnAccount ? "OWN_CURRENT_ACCOUNT" : "NOT_OWN_CURRENT_ACCOUNT";
                    } else if ("SAVING_ACCOUNT".equals(accountItem.productMnemonic)) {
                        characteristicMnemonic = isOwnAccount ? "OTHER_OWN_ACCOUNT" : "OTHER_NOT_OWN_ACCOUNT";
                    } else {
                        characteristicMnemonic = null;
                    }
                    CharacteristicOfAccount characteristic = null;
                    if (characteristicMnemonic != null) {
                        try {
                            // The first loaded characteristic with the chosen mnemonic is used; a
                            // failed load is only logged and leaves it null.
                            Iterator<CharacteristicOfAccount> iterator = TransferUtils.loadCharacteristics(functionality).iterator();
                            while (iterator.hasNext()) {
                                CharacteristicOfAccount candidate = iterator.next();
                                if (characteristicMnemonic.equals(candidate.mnemonic)) {
                                    characteristic = candidate;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty characteristic replaces null, so submitTransfer can read its
                    // mnemonic and shortDesc without a null check.
                    accountItem.characteristicOfAccount = characteristic == null ? new CharacteristicOfAccount() : characteristic;
                    creditAccountSet = accountItem;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCreditAccountSet = creditAccountSet;
                ProductItem productItem = mCreditAccountSet;
                if (productItem != null) {
                    informedOwnership = true;
                    // Both number and product must match to count as the same account; the same
                    // number with CURRENT_ACCOUNT on one side and SAVING_ACCOUNT on the other
                    // passes.
                    boolean isSameAccount = mDebitAccount.number.equals(productItem.number) && mDebitAccount.productMnemonic.equals(mCreditAccountSet.productMnemonic);

                    if (isSameAccount) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        runReenabledCallback();
                        showMessage(getString(R.string.the_account_must_be_different), false);
                    } else {
                        // mAmount must parse as a plain decimal here; for example, "1500.5" is
                        // formatted by MoneyFormat and the currency text is put in front.
                        currentAmountFormatted = mDebitAccount.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(mAmount));
                        resolveMessageType();
                    }
                } else {
                    // An unresolved account is handled like NOT_OWNERSHIP: the button is
                    // re-enabled and the owner data screen is shown.
                    ProgressDialogManager.getInstance().dismissDialog();
                    runReenabledCallback();
                    TransfersGeneralActivity.this.informedOwnership = false;
                    TransfersGeneralActivity.showOwnershipFragment(TransfersGeneralActivity.this);
                }
            }
        };

        String functionality = getFunctionality();
        try {
            ConfigManager3 holder = ConfigManager3.getInstance();
            // Clears any earlier result at the scoped key so the success path only reads data from
            // this request; a failure here is only logged.
            JsonUtils.writeAtPath(null, holder.getScopedKey("wf.creditAccountSet", functionality), holder.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemUser systemUser = new SystemUser();
        Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        systemUser.customer = customer;
        RequestHeader requestHeader = new RequestHeader(BanelcoSessionHelper.getUserId());

        // The request account starts from the debit account's balance, currency, product and
        // number (stored as operationId); the target identifier is added below.
        Account debitAccount = new Account();
        debitAccount.availableBalance = fromAccount.availableBalance;
        debitAccount.putValue("account.availableBalance", fromAccount.availableBalance);
        Subproduct subproduct = new Subproduct();
        Product product = new Product();
        product.setMnemonic(fromAccount.productMnemonic);
        subproduct.product = product;
        Currency debitCurrency = new Currency();
        debitCurrency.setMnemonic(fromAccount.currencyMnemonic);
        CustomerOperation debitPermission = new CustomerOperation();
        debitPermission.currency = debitCurrency;
        debitPermission.operationId = fromAccount.number;
        debitPermission.subproduct = subproduct;
        CustomerOperationPermission permission = new CustomerOperationPermission();
        permission.customerOperation = debitPermission;
        debitAccount.customerOperationPermission = permission;
        debitAccount.mergeFrom("account.customerOperationPermission", permission);

        // The alias request is used only when the form gave no credit buk number and the alias
        // fragment's static flag says the alias is valid; it returns early, and every other case
        // falls through to the number request.
        if (mCreditAccount == null || TextUtils.isEmpty(mCreditAccount.bukNumber)) {
            if (CbuAliasFragment.isAliasValid) {
                debitAccount.aliasBukNumber = selectedAccountNumber;
                debitAccount.putValue("account.aliasBukNumber", selectedAccountNumber);
                AliasSelectAccountOwnershipRequest ownershipServiceImpl = new AliasSelectAccountOwnershipRequest(debitAccount, systemUser, requestHeader);
                ownershipServiceImpl.execute(getScreenTitle(), new AliasListenerWrapper(TransfersGeneralActivity.this, mainCallback));
                return;
            }
        }

        // Uses the form's credit buk number when present, otherwise the typed number.
        debitAccount.setBukNumber(mCreditAccount != null && !TextUtils.isEmpty(mCreditAccount.bukNumber) ? mCreditAccount.bukNumber : selectedAccountNumber);
        CustomerOperation operation = debitAccount.customerOperationPermission.customerOperation;
        // The single-select request takes its fields back out of the account assembled above, so
        // its values match that account.
        SingleSelectAccountOwnershipRequest ownershipServiceImpl = new SingleSelectAccountOwnershipRequest(BanelcoSessionHelper.getIdentificationNumber(), systemUser.customer.identificationTypeMnemonic, operation.operationId, operation.currency.mnemonic, debitAccount.availableBalance, operation.subproduct.product.mnemonic, debitAccount.bukNumber, BanelcoSessionHelper.getUserId());
        ownershipServiceImpl.execute(getScreenTitle(), new ActivityListenerWrapper(TransfersGeneralActivity.this, mainCallback));
    }

    /**
     * Shows a non-cancelable notice; Accept opens the transfer summary, whose Send button runs
     * submitTransfer. The progress dialog is closed once the notice is on screen.
     */
    public void showConfirmDialog(Context context, String otpOperationName, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.hint)
                .setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    dialog.dismiss();
                    showConfirmationDialog(otpOperationName, obj -> submitTransfer());
                });
        builder.show();
        ProgressDialogManager.getInstance().dismissDialog();
    }

    /**
     * Pops the back stack, marks account data for reload and empties the cached debit-accounts
     * list before showing the result fragment.
     */
    public void showTransferResult() {
        popBackStack2();
        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
        try {
            ConfigManager3 holder = ConfigManager3.getInstance();
            String pathA = "wf.banelcoDebitAccounts";
            JsonUtils.writeAtPath(new JsonArray(), holder.getScopedKey(pathA, getFunctionality()), holder.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RESULT_OK is set before the result screen so whoever started this activity sees success
        // even if the user leaves from there.
        setResult(RESULT_OK);
        // The resolved account's number is preferred; the typed number is only used when nothing
        // was resolved.
        String accountNumber = mCreditAccountSet != null ? mCreditAccountSet.bukNumber : getSelectedAccountNumber();
        hideBackButton();
        Fragment fragment = new TransferConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("functionality", getFunctionality());
        bundle.putBoolean("isTransferOwnAccount", this.transferOwnAccount);
        bundle.putBoolean("fromAccountBook", isAccountNumberEmpty());
        bundle.putString("cbuBukNumber", accountNumber);
        bundle.putBoolean("canSeeMessageOfHost", canSeeMessageOfHost);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        // Runs from a network callback that may arrive after state is saved, when a plain commit
        // would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the summary dialog. With informedOwnership true it shows the bank, the owner name and
     * the CUIT list; with false it shows the single typed CUIT and a no-CUIT message. Send runs
     * submitCallback, Correct only re-enables the form's button.
     */
    @SuppressLint("InflateParams")
    public void showConfirmationDialog(String operationId, ResultCallback2<Object> submitCallback) {
        transferOwnAccount = false;
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.fragment_account_transfer_confirmation, null);
        ((CustomFontTextView) rootView.findViewById(R.id.txt_hint)).setText(operationId);
        ((CustomFontTextView) rootView.findViewById(R.id.txt_account_from)).setText(mDebitAccount.getDescription());
        // For example, a typed number with informedOwnership false shows the typed number; with
        // informedOwnership true, or with no typed number, it shows mCreditAccountSet.bukNumber.
        boolean shouldUseAliasNumber = isAccountNumberEmpty() || informedOwnership;
        String accountNumber = shouldUseAliasNumber ? mCreditAccountSet.bukNumber : getSelectedAccountNumber();
        ((CustomFontTextView) rootView.findViewById(R.id.txt_target_account_number)).setText(accountNumber);
        TextView targetAccountDescriptionTextView = rootView.findViewById(R.id.txt_target_account);
        // This branch reads mCreditAccount, so the form must have supplied a target account when
        // the number is empty and ownership was informed.
        if (informedOwnership && isAccountNumberEmpty()) {
            targetAccountDescriptionTextView.setText(mCreditAccount.getDescription());
        } else {
            targetAccountDescriptionTextView.setText(aliasBukNumber);
        }
        if (!informedOwnership) {
            ((CustomFontTextView) rootView.findViewById(R.id.txt_cuit)).setText(CustomerOpPermissionFormatter.format(mCreditAccountSet.ownershipCuit));
            rootView.findViewById(R.id.target_account_ownership_data_block).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.target_account_ownership_list_block).setVisibility(View.GONE);
            rootView.findViewById(R.id.txt_no_cuit_message).setVisibility(View.VISIBLE);
        } else {
            ((CustomFontTextView) rootView.findViewById(R.id.txt_financial_entity)).setText(mCreditAccountSet.bank != null ? mCreditAccountSet.bank.shortDesc : "");
            ((CustomFontTextView) rootView.findViewById(R.id.txt_account_ownership)).setText(mCreditAccountSet.customerName);
            RecyclerView cuitsRecyclerView = rootView.findViewById(R.id.rv_cuit_list);
            cuitsRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
            OwnershipCuits ownershipCuits = mCreditAccountSet.ownershipCuits;
            // The adapter is only set when the identification list exists; otherwise the list
            // stays empty.
            if (ownershipCuits != null && ownershipCuits.getCustomerIdentifications() != null) {
                cuitsRecyclerView.setAdapter(new CustomerIdAdapter(mCreditAccountSet.ownershipCuits.getCustomerIdentifications()));
            }
            StringUtils2.setVisibilityPair(rootView, R.id.target_account_ownership_list_block, View.VISIBLE, R.id.target_account_ownership_data_block, View.GONE);
        }
        ((CustomFontTextView) rootView.findViewById(R.id.txt_amount)).setText(mConcept.longDesc);
        // The reference row is only filled and shown when a reference was entered.
        if (!TextUtils.isEmpty(mReference)) {
            CustomFontTextView referenceTextView = rootView.findViewById(R.id.txt_reference);
            StringUtils2.setTextAndVisibility(referenceTextView, mReference, rootView, R.id.reference, View.VISIBLE);
        }
        new AlertDialog.Builder(this).setView(rootView).setCancelable(false)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    dialog.dismiss();
                    submitCallback.onResult(null);
                })
                .setNegativeButton(R.string.correct, (dialog, which) -> {
                    runReenabledCallback();
                    dialog.dismiss();
                }).show();
        // A progress indicator is shown over the summary while the soft-token status is fetched
        // for this view.
        ProgressDialogManager.getInstance().showDialog(this);
        AccountMovementsHelper.fetchHasSoftToken(new TransfersCallback(this, rootView));
    }

    @Override
    public void onSecondaryAction() {
        finish();
    }

    /**
     * 510 is the request code used by onFunctionalityAction; only an OK result from that screen
     * closes the flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 510 && resultCode == RESULT_OK) {
            onCloseAction();
        }
    }

    /**
     * After the pop, the alias screen may be on top again, so its title is set back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ALIAS_CBU_FRAGMENT);
        if (fragment != null && fragment.isVisible()) {
            setToolbarTitle(R.string.transfer_to_other_account);
        }
    }

    @Override
    public void onPrimaryAction() {
        // Account movements are reloaded before the activity finishes.
        loadMovements((obj) -> finish());
    }

    /**
     * Decides the role sent with both requests and which characteristic mnemonics the lookup
     * searches for.
     */
    public abstract boolean isOwnAccount();

    /**
     * Builds a masked summary of the transfer and sends it through EnumCallback for a risk check.
     * DENY shows progress and loads the deny message through TransfersGeneralCallback; any other
     * answer, and any error, continues through TransferCompletionCallback with the formatted
     * amount and the message.
     */
    public final void sendTransferRequest(boolean showDialog) {
        if (showDialog) {
            ProgressDialogManager.getInstance().showDialog(this);
        }
        // Takes the first owner identification number, or an empty string when any link in that
        // chain is null or the list is empty.
        String identificationNumber = mCreditAccountSet.ownershipCuits != null && mCreditAccountSet.ownershipCuits.getCustomerIdentifications() != null && mCreditAccountSet.ownershipCuits.getCustomerIdentifications().size() > 0 && mCreditAccountSet.ownershipCuits.getCustomerIdentifications().get(0).customer != null && mCreditAccountSet.ownershipCuits.getCustomerIdentifications().get(0).customer.identificationNumber != null ? mCreditAccountSet.ownershipCuits.getCustomerIdentifications().get(0).customer.identificationNumber : "";
        MaskedTransaction maskedTransaction = MaskedTransaction.create(
                mAmount,
                "ME_TO_YOU",
                new OtherAccountData(
                        mCreditAccountSet.customerName,
                        mCreditAccountSet.customerName,
                        mCreditAccountSet.newOperationId,
                        mCreditAccountSet.bukNumber,
                        identificationNumber
                ),
                new AccountData2(
                        BanelcoSessionHelper.getFullName(),
                        mDebitAccount.alias,
                        mDebitAccount.operationId,
                        BanelcoSessionHelper.getIdentificationNumber()
                ),
                mDebitAccount.currencyMnemonic
        );

        final String rol = isOwnAccount() ? "ROL@TransferenciasMisCuentas" : "ROL@TransferenciasTerceros";
        // An empty bank id is sent when the resolved account has no bank.
        String bankId = mCreditAccountSet.bank != null ? mCreditAccountSet.bank.sBankId : "";
        String operatorId = BanelcoSessionHelper.getUserId();

        // Keeps a reference to the activity for use inside the anonymous callback below.
        TransfersGeneralActivity self = this;
        ReceiptCallback listener = new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                // Errors from the risk check do not stop the transfer; they continue exactly like
                // an approved result.
                SystemUserSession.Companion.ensureSystemUserSession(BanelcoSessionHelper.getSystemUserId(), new TransferCompletionCallback(self, self, currentAmountFormatted, currentCvuMessage));
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                SecurityInfo securityInfo = SecurityInfo.fromJson(response);
                if ("DENY".equals(securityInfo.triggeredRuleActionCode)) {
                    ProgressDialogManager.getInstance().showDialog(self);
                    new MassiveSelectEnumByNameService("MB", "ar", GET_PARAM_MESSAGE_TRANSFER, "es", "").execute(self.getScreenTitle(), new TransfersGeneralCallback(self));
                } else {
                    SystemUserSession.Companion.ensureSystemUserSession(BanelcoSessionHelper.getSystemUserId(), new TransferCompletionCallback(self, self, currentAmountFormatted, currentCvuMessage));
                }
            }
        };
        // A synchronous failure is logged and routed to onError, so the flow still continues.
        try {
            EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", new EnumCallback(operatorId, maskedTransaction, bankId, rol, listener));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(new JsonObject());
        }

    }

    /**
     * Called after the user types the owner CUIT. The form's target account is reused only when no
     * number was typed and one exists; otherwise a new AccountItem is filled. The CUIT is stored
     * both as ownershipCuit and inside OwnershipCuits, then the flow rejoins at
     * resolveMessageType.
     */
    @Override
    public void onAccountOwnershipSet(String ownershipCuit, CharacteristicOfAccount transferType) {
        if (isAccountNumberEmpty() && mCreditAccount != null) {
            mCreditAccountSet = mCreditAccount;
        } else {
            mCreditAccountSet = new AccountItem();
        }

        mCreditAccountSet.characteristicOfAccount = transferType;
        CustomerIdentification customerIdentification = new CustomerIdentification();
        Customer customer = new Customer();
        customer.identificationNumber = ownershipCuit;
        customerIdentification.customer = customer;
        OwnershipCuits ownershipCuits = new OwnershipCuits();
        ownershipCuits.customerIdentification = customerIdentification;
        mCreditAccountSet.ownershipCuits = ownershipCuits;
        mCreditAccountSet.ownershipCuit = ownershipCuit;

        // mAmount must parse as a decimal, as in the lookup's success path.
        currentAmountFormatted = mDebitAccount.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(mAmount));
        ProgressDialogManager.getInstance().showDialog(this);
        resolveMessageType();
    }

    /**
     * Progress is closed first so the error fragment is not covered.
     */
    @Override
    public void showFragmentInMain(String errorTitle, String errorMessage, MacroUtils.Severity severity) {
        ProgressDialogManager.getInstance().dismissDialog();
        showFragmentAndReset(errorTitle, getString(R.string.accept), severity, null, errorMessage, R.id.content_frame, this);
    }

    /**
     * Own-account transfers refresh the accounts behind a progress dialog before clearing the
     * functionality; other transfers restart the transfer flow and clear it when done.
     */
    @Override
    public void onCloseAction() {
        setResult(RESULT_OK);
        if (isOwnAccount()) {
            ResultCallback2<Object> externalCallback = obj -> clearFunctionality();
            ProgressDialogManager.getInstance().showDialog(this);
            BanelcoSessionHelper.refreshAccounts("ROL@TransferenciasMisCuentas", new OwnTransferCallback(this, externalCallback, true));
        } else {
            TransferUtils.startTransferFlow(this, null, true, (obj) -> clearFunctionality());
        }
    }

    /**
     * Passes both accounts and the ownership state to ShareTransferActivity; its OK result comes
     * back through onActivityResult with code 510.
     */
    @Override
    public void onFunctionalityAction(String functionalityId) {
        Intent intent = new Intent(this, ShareTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CREDIT_ACCOUNT, mCreditAccountSet);
        bundle.putParcelable("debitAccount", mDebitAccount);
        bundle.putString("aliasBukNumber", aliasBukNumber);
        bundle.putBoolean("informedOwnership", informedOwnership);
        bundle.putString("functionality", functionalityId);
        intent.putExtra("extraData", bundle);
        startActivityForResult(intent, 510);
    }

    /**
     * Wraps the resolved credit account in an AccountBook so the account-book check can offer to
     * save it.
     */
    @Override
    public void onAccountBookAction() {
        AccountBook book = new AccountBook();
        book.account = mCreditAccountSet;
        Bundle bundle = new Bundle();
        bundle.putParcelable("AccountBook", book);
        bundle.putBoolean("isTransferOwnAccount", isOwnAccount());
        AccountHelper.checkAccountBooks(this, bundle, true, (obj) -> clearFunctionality());
    }

    /**
     * Retrying from the error screen only closes this activity.
     */
    @Override
    public void onRetry() {
        finish();
    }
}
