/*
 * Hosts the form for adding or editing an account-book entry and sends the result to the server.
 * onCreate places AccountBookAddFragment in the operation container. The fragment reports back
 * through onAccountSubmitted, which either sends a modify request for an existing entry or calls
 * saveAccount, which fetches a token first and then sends an insert request. Either success goes
 * through showActionFragment, which swaps in the confirmation fragment and sets hasChanges, so a
 * later back press re-checks the account books before finishing instead of just popping. The
 * confirmation fragment's onConfirm and onCancel callbacks decide how the activity closes.
 */
package ar.bramevan.custom.diaryBook;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.common.AccountBook;

import com.qualevik.dmds.R;

import unnamed.AccountBookAddFragment;
import unnamed.AccountBookSettings;
import unnamed.AccountHelper;
import unnamed.ActionTracker;
import unnamed.AuthenticationHelper;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ForwardingCallback11;
import unnamed.ForwardingResultCallback;
import unnamed.InsertAccountBookRequest;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ModifyAccountBookRequest;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.TokenManager;
import unnamed.TransferConfirmationFragment3;

/**
 * Clase que muestra el detalle al agregar una cuenta a la plantilla.
 */
public class DiaryBookAddActivity extends MacroAppCompatActivity implements TransferConfirmationFragment3.OnTransferConfirmationFragmentInteractionListener, AccountBookAddFragment.AccountBookAddListener{

    /**
     * Identificador de funcionalidad.
     */
    public static final String FUNCTIONALITY = "RF-04-21";
    /**
     * Canal de la funcionalidad.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.04.21@PR.58@DB-MB-BI";
    /**
     * Código del resultado que determina que se volvió a la home.
     */
    public static final int HOME = 105;

    /**
     * Set in onCreate when the launch extras carry a non-null "byTransfer" parcelable. Like
     * hasChanges, it sends a back press through AccountHelper.checkAccountBooks before finishing.
     */
    public boolean fromTransfers;
    /**
     * Set only by showActionFragment after a successful insert or modify. It is never reset, so
     * every later back press takes the checkAccountBooks path.
     */
    public boolean hasChanges;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558469);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955924);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The whole extras bundle, which may be null, is handed to the fragment unchanged as its
        // arguments, so the fragment sees the same keys this activity reads.
        Bundle extras = getIntent().getBundleExtra("extraData");
        if (extras != null) {
            if (extras.getParcelable("byTransfer") != null) {
                fromTransfers = true;
            }
        }
        AccountBookAddFragment addAccountFragment = new AccountBookAddFragment();
        addAccountFragment.setArguments(extras);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added without a back stack entry; showActionFragment later replaces it in the same
        // container.
        fragmentTransaction.add(R.id.operationContainer, addAccountFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelected(item);
        try {
            int id = item.getItemId();

            // The up arrow is treated as a back press, so it follows the hasChanges/fromTransfers
            // rule in onBackPressed; the item is still passed to super afterwards.
            if (id == android.R.id.home) {
                onBackPressed();
            }

            boolean handled = super.onOptionsItemSelected(item);
            // leaveAction runs on both the normal and the throwing path, and the Throwable is
            // rethrown unchanged, so callers see the same outcome as without tracking.
            ActionTracker.leaveAction(ActionTracker.Action.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ActionTracker.leaveAction(ActionTracker.Action.OptionsItemSelected);
            throw e;
        }
    }

    /**
     * Inserts a new entry. It shows a progress dialog and fetches a token for FUNCTIONALITY using
     * the session's identification type, number and user handle. Only in the token's success
     * callback does it build and send the insert request, and every outcome dismisses the dialog.
     */
    public final void saveAccount(final CharacteristicOfAccount characteristicOfAccount, final String nickname, final String bukNumber) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131955581));

        AuthenticationHelper.fetchToken(this, FUNCTIONALITY, new TokenManager.TokenCallback() {
            @Override
            public void onError(Object token) {
                ProgressDialogManager.getInstance().dismissDialog();
                // A "noSavedSeed" token error is shown as a connection error; any other token
                // error is shown as an API error with an empty JSON object as its detail.
                if ("noSavedSeed".equals(token)) {
                    showConnectionError(true);
                } else {
                    showApiError(new JsonObject(), false);
                }
            }

            @Override
            public void onSuccess(Object token) {
                // accountType must be non-null, since equals is called on it below to derive both
                // flags.
                String accountType = characteristicOfAccount.mnemonic;

                final ReceiptCallback callback = new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject error) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        showApiError(error, false);
                    }

                    @Override
                    public void onReceiptReady(JsonObject data) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        // On success the confirmation fragment is shown with action "insert".
                        showActionFragment(DiaryBookAddActivity.this, "insert");
                    }
                };

                // The security header is built from getFunctionality, which returns the same code
                // as FUNCTIONALITY.
                SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(getFunctionality());
                Customer customer = new Customer();
                customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
                customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

                AccountBookSettings aba = new AccountBookSettings();
                //asigna el nombre
                Account aux = new Account();

                CharacteristicOfAccount charz = new CharacteristicOfAccount();
                charz.setMnemonic(accountType);
                aux.mergeFrom("account.characteristicOfAccount", charz);
                // The buk number is stored both in the field and under the "account.bukNumber"
                // key, while the nickname goes only under "account.nickName". The mnemonic is
                // merged in as a separate characteristic object.
                aux.bukNumber = bukNumber;
                aux.putValue("account.bukNumber", bukNumber);
                aux.putValue("account.nickName", nickname);

                aba.account = aux;
                // isCurrentAccount is "true" only for the three *_CURRENT_ACCOUNT mnemonics, and
                // ownAccount only for OWN_CURRENT_ACCOUNT, OTHER_OWN_ACCOUNT and
                // PARTIALLY_OWN_CURRENT_ACCOUNT. For example, NOT_OWN_CURRENT_ACCOUNT gives "true"
                // and "false", OTHER_OWN_ACCOUNT gives "false" and "true", and any other mnemonic
                // gives "false" for both.
                aba.isCurrentAccount =
                        !accountType.equals("OWN_CURRENT_ACCOUNT")
                                && !accountType.equals("NOT_OWN_CURRENT_ACCOUNT")
                                && !accountType.equals("PARTIALLY_OWN_CURRENT_ACCOUNT") ? "false" : "true";
                aba.ownAccount = accountType.equals("OWN_CURRENT_ACCOUNT")
                        || accountType.equals("OTHER_OWN_ACCOUNT")
                        || accountType.equals("PARTIALLY_OWN_CURRENT_ACCOUNT") ? "true" : "false";

                final InsertAccountBookRequest request = new InsertAccountBookRequest(securityHeader, customer, aba);
                // Sent under the screen title, which equals CHANNEL. The forwarding callback
                // passes the reply on to the receipt callback above.
                request.sendTo(getScreenTitle(), new ForwardingCallback11(callback));
            }
        }, false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    @Override
    public String getFunctionality() {
        return "RF-04-21";
    }

    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.04.21@PR.58@DB-MB-BI";
    }

    @Override
    public void onCancel() {
        // Re-checks the account books and finishes only in the completion callback.
        AccountHelper.checkAccountBooks(this, null, true, o -> finish());
    }

    @Override
    public void onConfirm() {
        // HOME tells the caller that the user chose to return to the home screen.
        setResult(HOME);
        finish();
    }

    /**
     * Shared by the insert and modify paths. It clears the back stack via popBackStack2, marks
     * hasChanges, sets RESULT_OK and hides the back button. It then replaces the form with
     * TransferConfirmationFragment3, passing FUNCTIONALITY and the action name ("insert" or
     * "modify") as arguments.
     */
    public static void showActionFragment(DiaryBookAddActivity activity, String action){
        activity.popBackStack2();
        activity.hasChanges = true;
        activity.setResult(Activity.RESULT_OK);
        activity.hideBackButton();

        Fragment successFragment = new TransferConfirmationFragment3();

        Bundle arguments = new Bundle();
        arguments.putString("functionality", FUNCTIONALITY);
        arguments.putString("action", action);
        successFragment.setArguments(arguments);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.operationContainer, successFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        // After a save, or when opened from transfers, back re-checks the account books and
        // finishes in the callback; otherwise it is a plain back press.
        if(hasChanges || fromTransfers) {
            AccountHelper.checkAccountBooks(this, null, true, o -> finish());
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAccountSubmitted(AccountBook toModify, String bukNumber, final String nickName, final CharacteristicOfAccount type, Boolean inputManually) {
        // A non-null toModify selects the modify path. The bukNumber and inputManually arguments
        // are then ignored, and the buk number comes from the existing entry.
        if (toModify != null){
            ProgressDialogManager.getInstance().showDialog(this);
            final String accountType = type.mnemonic;

            final ReceiptCallback callback = new ReceiptCallback() {
                @Override
                public void onError(JsonObject error) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showApiError(error, false);
                }

                @Override
                public void onReceiptReady(JsonObject data) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showActionFragment(DiaryBookAddActivity.this, "modify");
                }
            };

            Customer customer = new Customer();
            customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

            AccountBookSettings aba = new AccountBookSettings();
            //asigna el nombre
            Account aux = new Account();

            CharacteristicOfAccount charz = new CharacteristicOfAccount();
            charz.setMnemonic(accountType);
            aux.mergeFrom("account.characteristicOfAccount", charz);
            aux.setBukNumber(toModify.account.bukNumber);
            aux.putValue("account.nickName", nickName);

            aba.account = aux;
            // On the modify path both flags are fixed to "False" whatever the account type.
            aba.isCurrentAccount = "False";
            aba.ownAccount = "False";
            JsonArray jsonAray = null;
            // The settings JSON is wrapped in a one-element array for the modify request. Any
            // exception while building it is printed and not rethrown, so the request is sent
            // either way.
            try{
                jsonAray = new JsonArray();
                aba.buildJson();
                jsonAray.add(aba.json);

            }catch(Exception e){
                e.printStackTrace();
            }

            final ModifyAccountBookRequest modifyRequest = new ModifyAccountBookRequest(customer, jsonAray);
            // Unlike saveAccount, no token is fetched and no security header is built here; the
            // request carries only the customer and the array.
            modifyRequest.sendTo(getScreenTitle(), new ForwardingResultCallback(callback));
        }else{
            // inputManually is unboxed here, so it must be non-null when toModify is null. When it
            // is true, the buk number comes from AccountHelper.getBukNumberByAlias instead of the
            // argument.
            if(inputManually){
                saveAccount(type, nickName, AccountHelper.getBukNumberByAlias());
            }else
                saveAccount(type, nickName, bukNumber);
        }
    }
}
