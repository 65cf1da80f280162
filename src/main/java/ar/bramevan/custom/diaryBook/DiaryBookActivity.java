/*
 * Hosts the list of saved own accounts shown by AccountsFragment2 and runs the actions offered on
 * each entry: transfer, modify and delete, plus adding a new one from the floating button. Each
 * action shows the dialog from ProgressDialogManager.getInstance() and starts a helper request
 * whose callback dismisses it, either before opening the next activity or before showing an error.
 * Child activities report back through onActivityResult, and the transfer confirmation fragment
 * reports through onCancel and onConfirm. hasToRefresh decides whether leaving the screen first
 * rechecks the account books.
 */
package ar.bramevan.custom.diaryBook;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.transfers.OwnTransferActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.AccountHelper;
import unnamed.AccountsFragment2;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.DiaryBookListener;
import unnamed.DiaryDeleteCallback;
import unnamed.DynatraceInstrumentation;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.TransferConfirmationFragment3;
import unnamed.TransferUtils;

public class DiaryBookActivity extends MacroAppCompatActivity implements AccountsFragment2.OnAccountsFragmentInteractionListener,
        TransferConfirmationFragment3.OnTransferConfirmationFragmentInteractionListener {

    /**
     * Of these keys, onCreate reads ACCOUNT_BOOK and MSG_ERROR from the Bundle under the
     * "extraData" intent extra.
     */
    public static final String ACCOUNT_BOOK = "AccountBook";
    public static final String IS_TRANSFER_OWN_ACCOUNT = "isTransferOwnAccount";
    public static final String MSG_ERROR = "msgError";
    public static final String BY_TRANSFER = "byTransfer";

    /**
     * getFunctionality returns FUNCTIONALITY and getScreenTitle returns CHANNEL.
     */
    public static final String FUNCTIONALITY = "RF-04-20";
    public static final String CHANNEL = "node57z@net.technisys.RF.04.20@PR.58@DB-MB-BI";
    /**
     * A result code, not a request code, that a child activity sets to make this screen finish as
     * well.
     */
    public static final int HOME = 105;

    public FloatingActionButton floatingButton;
    public Bundle bundle;
    /**
     * Chooses between the two Back paths in onBackPressed.
     */
    public boolean hasToRefresh;

    /**
     * Calls popBackStack2 first, then replaces the content container with a new account list. The
     * transaction is not added to the back stack, so Back does not return to the previous content.
     */
    public final void showFragment() {
        final AccountsFragment2 accountsFragment = new AccountsFragment2();
        popBackStack2();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_main_content, accountsFragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_book);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.functionality_title_save_own_account);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        floatingButton = findViewById(R.id.floatingActionButton);
        // Adding an account needs the soft token. With it, the characteristic enums load while the
        // progress dialog is up and DiaryBookListener takes the result; without it, a connection
        // error is shown.
        floatingButton.setOnClickListener(v -> {
            DynatraceInstrumentation.onClickEnter(v);
            try {
                if (BanelcoSessionHelper.isSoftTokenMobile()) {
                    ProgressDialogManager.getInstance().showDialog(DiaryBookActivity.this);
                    AccountHelper.loadCharacteristicEnums(DiaryBookActivity.this, new DiaryBookListener(DiaryBookActivity.this));
                } else {
                    showConnectionError(false);
                }
                // The exit is logged on both the success and the thrown path, and the throwable is
                // then rethrown.
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            } catch (Throwable e) {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
                throw e;
            }
        });

        // Every branch below ends with a fresh AccountsFragment2 in the content container. The
        // MSG_ERROR branch repeats the steps of showFragment inline, and a null bundle or one
        // holding an ACCOUNT_BOOK calls showFragment.
        bundle = getIntent().getBundleExtra("extraData");
        if (bundle != null && bundle.getParcelable(ACCOUNT_BOOK) == null) {
            if(bundle.getString(MSG_ERROR) != null){
                final AccountsFragment2 accountsFragment = new AccountsFragment2();
                popBackStack2();
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.activity_main_content, accountsFragment);
                transaction.commit();
            } else {
                showFragment();
            }
        } else {
            showFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            ClickTracker.exit(ClickTracker.ClickEvent.OptionsItemSelected);
            return onOptionsItemSelected;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.ClickEvent.OptionsItemSelected);
            throw e;
        }
    }

    /**
     * Anchors a popup to the tapped view, and the chosen action receives the same AccountBook.
     * Returning false leaves the click unconsumed as far as PopupMenu is concerned, and any other
     * item id does nothing.
     */
    @Override
    public void onAccountSelected(final AccountBook accountBook, View v) {
        final PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.menu_options_own_accounts);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.transfer_item:
                    startTransfer(accountBook);
                    break;
                case R.id.modify_item:
                    modifyAccount(accountBook);
                    break;
                case R.id.delete:
                    confirmDelete(accountBook);
                    break;
            }
            return false;
        });
        popupMenu.show();
    }

    /**
     * Builds the text of dial_ml_delete followed by the nickname in bold and a question mark. The
     * bold span covers the whole nickname, from index 0 to its length.
     */
    public final void confirmDelete(final AccountBook accountBook) {
        final View view = LayoutInflater.from(DiaryBookActivity.this).inflate(R.layout.simple_dialog, null);
        final CustomFontTextView message = view.findViewById(R.id.message);
        final String name = accountBook.account.nickName;
        final SpannableString word = new SpannableString(name);
        word.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(TextUtils.concat(getString(R.string.dial_ml_delete), word, "?"));

        // Skips the dialog while the activity is finishing, because showing a window for a
        // finishing activity can fail. The dialog cannot be cancelled, so only Yes, which deletes,
        // or No, which dismisses, closes it.
        if(!isFinishing()) {
            new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.drf_cmp_wtdrl_ml_yes, (dialog, which) -> deleteAccount(accountBook, dialog, which))
                .setNegativeButton(R.string.drf_cmp_wtdrl_ml_no, (dialog, which) -> dialog.dismiss())
                .show();
        }
    }

    /**
     * Closes the confirmation first so that only the progress dialog is up. It then looks up the
     * account by bukNumber and hands the result to DiaryDeleteCallback.
     */
    public void deleteAccount(AccountBook accountBook, DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogManager.getInstance().showDialog(DiaryBookActivity.this);
        AccountHelper.queryAccountByBukNumber(accountBook.account.bukNumber, this, new DiaryDeleteCallback(this));
    }

    public final void modifyAccount(final AccountBook accountBook) {
        ProgressDialogManager.getInstance().showDialog(DiaryBookActivity.this);
        // The characteristic enums load before the edit screen opens. On success, the AccountBook
        // goes under "modify" in the "extraData" Bundle and DiaryBookAddActivity starts with
        // request code 511. On error, the dialog is dismissed and the API error is shown.
        AccountHelper.loadCharacteristicEnums(this, new ReceiptCallback() {
            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(error, false);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                final Intent myIntent = new Intent(DiaryBookActivity.this, DiaryBookAddActivity.class);
                final Bundle modifyData = new Bundle();
                modifyData.putParcelable("modify", accountBook);
                myIntent.putExtra("extraData", modifyData);
                startActivityForResult(myIntent, 511);
            }
        });
    }

    public final void startTransfer(final AccountBook bookAccount) {
        // The three own-account mnemonics, compared ignoring case, use the chain below. Any other
        // account goes to TransferUtils.startTransferFlow with a callback that ignores its
        // receipt.
        if(bookAccount.account.characteristicOfAccount.mnemonic.equalsIgnoreCase("OTHER_OWN_ACCOUNT")
                || bookAccount.account.characteristicOfAccount.mnemonic.equalsIgnoreCase("OWN_CURRENT_ACCOUNT")
                || bookAccount.account.characteristicOfAccount.mnemonic.equalsIgnoreCase("PARTIALLY_OWN_CURRENT_ACCOUNT")) {
            // The progress dialog stays up across the chain: refresh the accounts, require at
            // least one account item, start the "RF-13-00" transfer request, require debit
            // accounts, then sync the accounts. Each failure or failed check dismisses the dialog
            // and shows either the API error or the own_account_updating message. Only the final
            // success opens OwnTransferActivity.
            ProgressDialogManager.getInstance().showDialog(DiaryBookActivity.this);
            BanelcoSessionHelper.refreshAccounts("ROL@TransferenciasMisCuentas", new ReceiptCallback() {
                @Override
                public void onError(JsonObject error) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showMessage(getString(R.string.own_account_updating), false);
                }

                @Override
                public void onReceiptReady(JsonObject response) {
                    if(!BanelcoSessionHelper.getAccountItems().isEmpty()) {
                        TransferUtils.startTransferRequest("ROL@TransferenciasMisCuentas", "RF-13-00", DiaryBookActivity.this, new ReceiptCallback() {
                            @Override
                            public void onError(JsonObject aError) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                showApiError(aError, false);
                            }

                            @Override
                            public void onReceiptReady(JsonObject aJSONObjectResult) {
                                if (MacroUtils.hasDebitAccounts("RF-13-00")) {
                                    TransferUtils.requestAccountSync(DiaryBookActivity.this, "RF-13-00", new ReceiptCallback() {
                                        @Override
                                        public void onError(JsonObject aError) {
                                            ProgressDialogManager.getInstance().dismissDialog();
                                            showApiError(aError, false);
                                        }

                                        @Override
                                        public void onReceiptReady(JsonObject aReceipt) {
                                            ProgressDialogManager.getInstance().dismissDialog();
                                            final Intent myIntent = new Intent(DiaryBookActivity.this, OwnTransferActivity.class);
                                            final Bundle data = new Bundle();
                                            // OwnTransferActivity receives the account under
                                            // "accountBook" in the "extraData" Bundle and starts
                                            // with request code 508.
                                            data.putParcelable("accountBook", bookAccount);
                                            myIntent.putExtra("extraData", data);
                                            startActivityForResult(myIntent, 508);
                                        }
                                    });
                                } else {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    showMessage(getString(R.string.own_account_updating), false);
                                }
                            }
                        });
                    } else {
                        ProgressDialogManager.getInstance().dismissDialog();
                        showMessage(getString(R.string.own_account_updating), false);
                    }
                }
            });
        } else {
            TransferUtils.startTransferFlow(DiaryBookActivity.this, bookAccount, false, receipt -> {});
        }
    }

    /**
     * Comes from the transfer confirmation fragment: it rechecks the account books, then calls
     * clearFunctionality from the callback. onConfirm instead closes this screen.
     */
    @Override
    public void onCancel() {
       AccountHelper.checkAccountBooks(this, null, false, o -> clearFunctionality());
    }

    @Override
    public void onConfirm() {
        finish();
    }

    /**
     * Switches on resultCode rather than requestCode, so the edit (511) and own-transfer (508)
     * screens are handled alike. RESULT_OK calls clearFunctionality, HOME finishes, and any other
     * code, such as a cancel, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK: {
                clearFunctionality();
                break;
            }
            case HOME: {
                finish();
                break;
            }
        }
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    /**
     * With hasToRefresh set, Back does not close the screen directly; it rechecks the account
     * books and calls clearFunctionality from the callback.
     */
    @Override
    public void onBackPressed() {
        if (hasToRefresh) {
            AccountHelper.checkAccountBooks(DiaryBookActivity.this, null, false, o -> clearFunctionality());
        } else {
            super.onBackPressed();
        }
    }
}
