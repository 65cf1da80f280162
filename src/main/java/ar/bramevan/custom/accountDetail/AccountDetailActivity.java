/*
 * Shows one bank account's detail screen as a set of tabs (last movements, info, details,
 * alias/CBU and, when QR payments are enabled, a QR tab) under a toolbar that shows the account
 * alias and balance. The account comes from the launching intent in setupToolbar, and every tab
 * fragment, the QR check and all later requests read it from mAccountItem, so that field must be
 * set before the tabs are built. Tab fragments call back through the listener interfaces to create
 * or reassign an alias, open a movement or judicial payment order, filter movements, email
 * movements or share the account. Each of these shows the shared progress dialog, fetches a token
 * where needed and sends an async BSRequestManager request whose callback dismisses the dialog.
 * When QR is enabled, an AccountViewModel emits steps that stepObserver turns into dialogs, an
 * activation screen or a rebuilt QR tab.
 */
package ar.bramevan.custom.accountDetail;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.AccountTypeBanelco;
import ar.bramevan.communication.services.common.entities.BankingType;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.accountDetail.data.QRCodeAccount;
import ar.bramevan.custom.changeProductAlias.ChangeProductAliasActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.JudicialPaymentOrder;
import ar.bramevan.custom.common.LogMovItem;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.modoAcceptor.ActivateQRActivity;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountDetailFragment;
import unnamed.ForwardingCallback6;
import unnamed.TokenManager;
import unnamed.AccountViewModel;
import unnamed.ForwardingCallback2;
import unnamed.UiState;
import unnamed.UiState2;
import unnamed.MovementFilterData;
import unnamed.AuthenticationHelper;
import unnamed.AppUtils;
import unnamed.TabPagerAdapter;
import unnamed.ConfigManager3;
import unnamed.InsertAccountBukNumberAliasRequest;
import unnamed.TitledFragment;
import unnamed.ReceiptCallback;
import unnamed.CommonHelpers;
import unnamed.MovementsFragment;
import unnamed.LogMovementRequest;
import unnamed.AppUtils2;
import unnamed.JsonUtils;
import unnamed.FeatureIdParams;
import unnamed.QrActivationFragment;
import unnamed.ContentStateFragment;
import unnamed.EmailMasker;
import unnamed.NewAliasCbuFragment;
import unnamed.EmailSummaryRequest;
import unnamed.MovementFilterFragment;
import unnamed.ModifyAccountBukNumberAliasRequest;
import unnamed.GenericParamsBuilder;
import unnamed.ProgressDialogManager;
import unnamed.MessageQrFragment;
import unnamed.MessageBuilder;
import unnamed.QrInfoFragment;
import unnamed.CharReplacement;
import unnamed.AccountFragment;
import unnamed.MovementTypesCallback;
import unnamed.QrPaymentFragment;
import unnamed.SpokenTextUtils;
import unnamed.AliasConfirmAction;
import unnamed.BSRequestManager;
import unnamed.AccountMovementsHelper;
import unnamed.JsonObject;
import unnamed.DatePickerFragment;
import unnamed.ContextHolder3;
import unnamed.MovementTrackingCallback;
import unnamed.DelegatingResponseCallback;
import unnamed.BanelcoSessionHelper;
import unnamed.SelectStringEntryCatalogRequest;
import unnamed.SingleSelectJudicialPaymentOrderRequest;
import unnamed.GeneralOkFragment3;

public class AccountDetailActivity extends MacroAppCompatActivity implements TabLayout.OnTabSelectedListener, MovementsFragment.MovementsListener, NewAliasCbuFragment.OnNewAliasCBUFragmentInteractionListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener, MovementFilterFragment.OnFilterListener, AccountFragment.Listener {
    /**
     * Passed as the functionality to token fetches and security headers, and returned by
     * getFunctionality.
     */
    public static final String FUNCTIONALITY = "RF-01-02";
    /**
     * Target used to build most outgoing request messages, and also returned as the screen title.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.01.02@PR.58@DB-MB-BI";
    /**
     * Message target for the emailed movements summary; other requests use CHANNEL.
     */
    public static final String ACCOUNT_DETAIL = "RF-01-02.RF-01-02";
    public static final String ACCOUNT_ITEM = "accountItem";
    public static final String USER_DATA = "userData";
    public static final String TAB_SELECTED = "tabSelected";
    public static final String TRUE = "true";
    /**
     * Config key under which the "wf.reassign" entry is looked up in sendReassignAlias.
     */
    public static final String ACCOUNT_ALIAS_CBU = "RF-01-02.RF-01-30";
    public static final String ACCOUNT_MY_CBU = "RF-01-02.RF-01-20";
    /**
     * Config key under which the selected movement's "wf.logMov" entry is read in
     * openMovementDetail.
     */
    public static final String ACCOUNT_LAST_MOVS = "RF-01-02.RF-01-04";
    public static final int REQUEST_PERMISSIONS = 1;

    /**
     * Read from the intent in setupToolbar; every tab fragment, the QR check, the view model and
     * all requests take the account from here.
     */
    public AccountItem mAccountItem;
    public MenuItem mOperationsMenu, mFilterMenu;
    public ViewPager mViewPager;
    /**
     * Position of the current tab, taken from the TAB_SELECTED extra (default 0); the filter menu
     * is shown only while this is 0.
     */
    public int mTabSelected;
    public TabPagerAdapter tabAdapter;
    public TabLayout tabLayout;
    /**
     * Set once in onCreate; when false, no QR tab is built and the view model is never created or
     * observed.
     */
    public boolean handleQRTab;
    /**
     * Index of the fifth tab, which exists only when handleQRTab added the QR fragment after the
     * four fixed tabs.
     */
    public static final int QR_TAB_POSITION = 4;
    /**
     * Created only when handleQRTab is true, so code reached from stepObserver or the QR result
     * can assume it is set.
     */
    public AccountViewModel viewModel;
    public UserData userData;

    /**
     * Maps each view model step to UI. Loading shows the progress dialog, with the step's message
     * when it has one. Progress opens the activation screen, and Idle shows the no-connection
     * message with finish set. Cancel closes the screen and Finish shows the step's error. Success
     * rebuilds the QR tab in its loading state. QrState unwraps its inner UiState for handleStep,
     * Retry is ignored, and any other step resets the view model.
     */
    public final Observer<? super UiState2> stepObserver = step -> {
        if (step instanceof UiState2.LoadingState) {
            String message = ((UiState2.LoadingState) step).getMessage();
            if (message != null) {
                ProgressDialogManager.getInstance().showDialogWithMessage(this, message);
            } else {
                ProgressDialogManager.getInstance().showDialog(this);
            }
        } else if (step instanceof UiState2.ProgressState) {
            ProgressDialogManager.getInstance().dismissDialog();
            openActivateQr();
        } else if (step instanceof UiState2.IdleState) {
            ProgressDialogManager.getInstance().dismissDialog();
            // This message contains the no-connection text, so showErrorOrMessage routes it to the
            // no-connection dialog rather than the finish-aware message dialog.
            showErrorOrMessage(getString(R.string.account_progressdialog_noConnection), true);
        } else if (step instanceof UiState2.CancelState) {
            finish();
        } else if (step instanceof UiState2.FinishState) {
            UiState2.FinishState state = (UiState2.FinishState) step;
            ProgressDialogManager.getInstance().dismissDialog();
            showErrorMessage(state.getMessage(), state.isFinishActivity());
        } else if (step instanceof UiState2.SuccessState) {
            // A fresh LoadingState puts a QrPaymentFragment in the QR tab (see handleStep).
            handleStep(new UiState.LoadingState());
        } else if (step instanceof UiState2.QrState) {
            handleStep(((UiState2.QrState) step).getQrState());
        } else if (step instanceof UiState2.RetryState) {
            // nothing to do for this step
        } else {
            viewModel.resetStep();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must run before the tabs are built: it is what loads mAccountItem from the intent, and
        // createTabFragments and the QR check below both read it.
        setupToolbar(toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read before the view model is set up, since the view model and openActivateQr pass this
        // object on.
        userData = getIntent().getParcelableExtra(USER_DATA);
        /*ViewPager */
        mViewPager = findViewById(R.id.view_pager);
        // Decided once from the loaded account; createTabFragments reads it to decide whether a
        // fifth QR tab is added.
        handleQRTab = AccountMovementsHelper.isQrPaymentEnabled(mAccountItem, this);
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), createTabFragments());
        mViewPager.setAdapter(tabAdapter);

		/*TabLayout*/
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        // Hides the tabs from accessibility while their spoken descriptions are built;
        // updateTabAccessibility turns them back on.
        tabLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        updateTabAccessibility();
        tabLayout.addOnTabSelectedListener(this);

        mTabSelected = getIntent().getIntExtra(TAB_SELECTED, 0);
        // getTabAt returns null for an out-of-range extra, in which case no tab is forced and tab
        // 0 stays selected.
        TabLayout.Tab tab = tabLayout.getTabAt(mTabSelected);
        if (tab != null) {
            tab.select();
            // TabLayout reports selecting the already-selected tab as a reselection, which
            // onTabReselected ignores, so this direct call makes sure menu visibility and
            // showContent run for tab 0; for other tabs the selection logic runs twice.
            onTabSelected(tab);
        }

        if (handleQRTab) {
            viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
            ContextHolder3 repository = new ContextHolder3(this);
            // Maps each QR role name to whether the session holds that security item; handleStep
            // reads the activation role to decide between the activation fragment and an empty
            // message.
            HashMap<String, Boolean> securityItems = new HashMap<>();
            String cobrarRol = getString(R.string.account_qr_cobrarRolName);
            String activarRol = getString(R.string.account_qr_activarRolName);
            securityItems.put(cobrarRol, BanelcoSessionHelper.hasSecurityItem(cobrarRol));
            securityItems.put(activarRol, BanelcoSessionHelper.hasSecurityItem(activarRol));
            viewModel.securityItems = securityItems;
            viewModel.repository = repository;
            viewModel.accountItem = mAccountItem;
            viewModel.userData = userData;
            // Observed only after all view model fields are assigned, so the first step the
            // observer gets already sees the repository, account and user data.
            viewModel.currentStep.observe(this, stepObserver);
        }
    }

    /**
     * Gives each tab a content description with abbreviations respelled letter by letter for
     * screen readers, for example a tab titled "Alias CBU" is described as "Alias C.B.U.", then
     * makes the tab strip accessible again. Called after the tabs are first built and after
     * handleStep rebuilds them.
     */
    public final void updateTabAccessibility() {
        try {
            ArrayList<CharReplacement> dyn = new ArrayList<>();
            dyn.add(new CharReplacement("CBU", "C.B.U."));
            dyn.add(new CharReplacement("QR", "Q.R."));
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null)
                    continue;

                String tabText = tab.getText().toString();
                tab.setContentDescription(SpokenTextUtils.replaceWords(tabText, dyn));
            }
            tabLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the QR tab for a UI state. Loading shows the payment fragment and Error shows its
     * message. Empty shows the activation fragment only if the activation role maps to true; a
     * missing or false entry gives an empty message. Any other state shows the activation
     * fragment. All tabs are rebuilt from scratch and the new QR fragment replaces index 4, which
     * requires the fifth tab to exist.
     */
    public final void handleStep(UiState stepState) {
        ContentStateFragment contentStateFragment;
        if (stepState instanceof UiState.LoadingState){
            contentStateFragment = new QrPaymentFragment();
        } else if (stepState instanceof UiState.ErrorState) {
            contentStateFragment = MessageQrFragment.newInstance(((UiState.ErrorState) stepState).message);
        } else if (stepState instanceof UiState.EmptyState){
            Boolean canActivate = viewModel.securityItems.get(getString(R.string.account_qr_activarRolName));
            if (canActivate == null || !canActivate) {
                contentStateFragment = MessageQrFragment.newInstance("");
            } else {
                contentStateFragment = new QrActivationFragment();
            }
        } else {
            contentStateFragment = new QrActivationFragment();
        }

        TitledFragment qr = new TitledFragment(contentStateFragment, getString(R.string.account_title_qr));
        tabLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        // createTabFragments makes new instances of the four fixed tabs too, so the adapter
        // receives a whole new list rather than one swapped entry.
        List<TitledFragment> fragmentsList = createTabFragments();
        fragmentsList.set(QR_TAB_POSITION, qr);
        tabAdapter.tabs = fragmentsList;
        tabAdapter.notifyDataSetChanged();
        updateTabAccessibility();
    }

    /**
     * Starts the QR activation screen with request code 532; onActivityResult handles its 533 and
     * 534 results.
     */
    public final void openActivateQr() {
        Intent intent = new Intent(this, ActivateQRActivity.class);
        intent.putExtra("validMail", viewModel.hasValidMail);
        intent.putExtra("email", viewModel.mail);
        intent.putExtra("userData", userData);
        intent.putExtra("accountItem", mAccountItem);
        startActivityForResult(intent, 532);
    }

    /**
     * Builds the tab list in a fixed order: movements (0), info (1), details (2), alias (3) and,
     * if handleQRTab, a QR info tab (4). Each fixed fragment gets mAccountItem under ACCOUNT_ITEM,
     * so the account must be loaded first. The QR tab starts with QrInfoFragment until handleStep
     * replaces it.
     */
    public final List<TitledFragment> createTabFragments() {
        List<TitledFragment> tabs = new ArrayList<>();

        Fragment operationsFragment = new MovementsFragment();
        Bundle operationsArgs = new Bundle();
        operationsArgs.putParcelable(ACCOUNT_ITEM, mAccountItem);
        operationsFragment.setArguments(operationsArgs);
        TitledFragment fragmentOperations = new TitledFragment(operationsFragment, getString(R.string.global_last_movements));

        Fragment infoFragment = new AccountFragment();
        Bundle infoArgs = new Bundle();
        infoArgs.putParcelable(ACCOUNT_ITEM, mAccountItem);
        infoFragment.setArguments(infoArgs);
        TitledFragment fragmentInfo = new TitledFragment(infoFragment, getString(R.string.account_tab_info_title));

        Fragment detailsFragment = new AccountDetailFragment();
        Bundle detailsArgs = new Bundle();
        detailsArgs.putParcelable(ACCOUNT_ITEM, mAccountItem);
        detailsFragment.setArguments(detailsArgs);
        TitledFragment fragmentDetails = new TitledFragment(detailsFragment, getString(R.string.account_tab_details_title));

        Fragment aliasFragment = new NewAliasCbuFragment();
        Bundle aliasArgs = new Bundle();
        aliasArgs.putParcelable(ACCOUNT_ITEM, mAccountItem);
        aliasFragment.setArguments(aliasArgs);
        TitledFragment fragmentAlias = new TitledFragment(aliasFragment, getString(R.string.account_tab_alias_title));

        tabs.add(fragmentOperations);
        tabs.add(fragmentInfo);
        tabs.add(fragmentDetails);
        tabs.add(fragmentAlias);

        if (handleQRTab) {
            TitledFragment fragmentQR = new TitledFragment(new QrInfoFragment(), getString(R.string.account_title_qr));
            tabs.add(fragmentQR);
        }

        // Keeps every page alive off screen (4 or 5 of them), so switching tabs does not destroy
        // and recreate fragments.
        mViewPager.setOffscreenPageLimit(tabs.size());

        return tabs;
    }

    /**
     * Loads the account from the ACCOUNT_ITEM bundle extra into mAccountItem, then fills the
     * toolbar title and amount. With no account it returns early and leaves the toolbar untouched.
     * It is called again after an alias change to redraw the title.
     */
    public void setupToolbar(Toolbar toolbarView) {
        Intent intent = getIntent();
        Bundle args = intent.getBundleExtra(ACCOUNT_ITEM);
        AccountItem productItem = args.getParcelable(ACCOUNT_ITEM);

        mAccountItem = productItem;
        if (mAccountItem == null) {
            return;
        }

        String alias;
        // Falls back to the title-cased sub-product bank description when the account has no
        // alias.
        if (!TextUtils.isEmpty(mAccountItem.alias))
            alias = mAccountItem.alias;
        else
            alias = AppUtils2.toTitleCase(mAccountItem.subProductShortDescBank);

        toolbarView.findViewById(R.id.toolbar_block_title_product).setVisibility(View.VISIBLE);
        TextView txtAlias = toolbarView.findViewById(R.id.txt_title_product);
        TextView txtAmount = toolbarView.findViewById(R.id.txt_title_amount);

        txtAlias.setText(alias);

        try {
            // Builds a spoken version of the title: "CA" and "CC" go through replaceWords, then
            // literal abbreviations are expanded, so "Cta. Cte. Sueldo" is read as "Cuenta
            // Corriente Sueldo". The displayed text keeps the short form.
            if (alias != null) {
                ArrayList<CharReplacement> dyn = new ArrayList<>();
                dyn.add(new CharReplacement("CA", "Caja de Ahorro"));
                dyn.add(new CharReplacement("CC", "Cuenta Corriente"));
                alias = SpokenTextUtils.replaceWords(alias, dyn).replace("C.C.", "Cuenta Corriente");
                alias = alias.replace("Cta. Cte.", "Cuenta Corriente");
                alias = alias.replace("CTA. CTE.", "Cuenta Corriente");
                alias = alias.replace("C.A.", "Caja de Ahorro");
                alias = alias.replace("C.a.", "Caja de Ahorro");
            } else {
                alias = "";
            }
        } catch (Exception ignored) {
        }

        txtAlias.setContentDescription(alias);

        String subProductDescription = mAccountItem.subProductShortDesc + " " + EmailMasker.maskAccountNumber(mAccountItem.number);
        // Gives text such as "<sub-product> <masked number> / <balance>", with "-" in place of the
        // balance when the formatted balance is empty.
        String amount = subProductDescription + " / " + (!TextUtils.isEmpty(mAccountItem.getBalanceFormatted()) ? mAccountItem.getBalanceFormatted() : "-");
        txtAmount.setText(amount);
        // The same text is reformatted for speech so screen readers read the amount properly.
        txtAmount.setContentDescription(AccountMovementsHelper.formatAmountForSpeech(amount, true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_account, menu);
        mOperationsMenu = menu.findItem(R.id.menu_operations);
        mFilterMenu = menu.findItem(R.id.menu_filters);

        // The filter action applies only to the movements tab (index 0), so it starts hidden on
        // every other tab.
        if (mFilterMenu != null) {
            if (mTabSelected == 0) {
                mFilterMenu.setVisible(true).setEnabled(true);
            } else {
                mFilterMenu.setVisible(false).setEnabled(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_change_alias) {
            Intent intent = new Intent(this, ChangeProductAliasActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("productItem", mAccountItem);
            intent.putExtra("extraData", bundle);
            // Request code 503 makes onActivityResult read "newAlias" and redraw the toolbar.
            startActivityForResult(intent, 503);
        } else if (itemId == R.id.menu_filters) {
            loadCategories();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The filter item follows `visible` only on tab 0 and is forced off elsewhere; the operations
     * item follows `visible` on every tab.
     */
    public final void updateMenuVisibility(boolean visible) {
        if (mFilterMenu != null) {
            if (mTabSelected == 0) {
                mFilterMenu.setVisible(visible).setEnabled(visible);
            } else {
                mFilterMenu.setVisible(false).setEnabled(false);
            }
        }
        if (mOperationsMenu != null) {
            mOperationsMenu.setVisible(visible);
        }
    }

    @Override
    public void onAliasCreated(AccountItem accountItem, String aliasCreated) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.global_connecting));

        TokenManager.TokenCallback tokenCallback = new TokenManager.TokenCallback() {

            @Override
            public void onSuccess(Object result) {
                sendReassignAlias(AccountDetailActivity.this, accountItem, aliasCreated, "ROL@AltaAliasCBU", true);
            }

            @Override
            public void onError(Object result) {
                ProgressDialogManager.getInstance().dismissDialog();
                // "noSavedSeed" from the token fetch gets the connection error; any other failure
                // gets a generic API error built from an empty response.
                if ("noSavedSeed".equals(result))
                    showConnectionError(true);
                else
                    showApiError(new JsonObject(), false);
            }
        };

        AuthenticationHelper.fetchToken(
                this,
                FUNCTIONALITY,
                tokenCallback,
                false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle()
        );
    }

    @Override
    public void onAliasUpdated(AccountItem accountItem, String aliasUpdated) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.global_connecting));

        TokenManager.TokenCallback tokenCallback = new TokenManager.TokenCallback() {

            @Override
            public void onSuccess(Object result) {
                sendReassignAlias(AccountDetailActivity.this, accountItem, aliasUpdated, "ROL@ReasignacionAliasCBU", false);
            }

            @Override
            public void onError(Object result) {
                ProgressDialogManager.getInstance().dismissDialog();
                if ("noSavedSeed".equals(result))
                    showConnectionError(true);
                else
                    showApiError(new JsonObject(), false);
            }
        };

        AuthenticationHelper.fetchToken(
                this,
                FUNCTIONALITY,
                tokenCallback,
                false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle()
        );
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mTabSelected = tab.getPosition();
        updateMenuVisibility(true);
        TabPagerAdapter adapter = (TabPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            Fragment currentFragment = adapter.getItem(tab.getPosition());
            if (currentFragment instanceof ContentStateFragment) {
                ContentStateFragment contentStateFragment = (ContentStateFragment) currentFragment;
                contentStateFragment.showContent();
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Do nothing
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onModoButtonClicked() {
        // Nothing to do
    }

    @Override
    public void onBackPressed() {
        // The menu is restored after the default back handling so the filter item matches the
        // current tab again.
        super.onBackPressed();
        updateMenuVisibility(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //If getting a new alias we have to refresh the toolbar
        if (requestCode == 503 && data != null) {
            String newAlias = data.getStringExtra("newAlias");
            if (!TextUtils.isEmpty(newAlias)) {
                mAccountItem.alias = newAlias;
                setupToolbar(findViewById(R.id.toolbar));
            }
        }

        // Request 532 comes from openActivateQr: result 533 stores any returned QR account in the
        // view model and rebuilds the QR tab in its loading state, result 534 closes this screen,
        // and other results do nothing.
        if (requestCode == 532) {
            if (resultCode == 533) {
                if (data != null) {
                    QRCodeAccount qrAccount = data.getParcelableExtra("qrAccount");
                    if (qrAccount != null) {
                        viewModel.qrCode = qrAccount;
                    }
                    // Runs only when data is present, even if it carries no "qrAccount", so the
                    // tab is rebuilt with whatever qrCode the view model already held.
                    handleStep(new UiState.LoadingState());
                }
            } else if (resultCode == 534) {
                finish();
            }
        }
    }

    @Override
    public void showErrorOrMessage(String message, boolean finish) {
        if (message.contains(getString(R.string.account_progressdialog_noConnection)))
            showNoConnectionDialog(message);
        else
            showMessageWithButton(message, R.string.global_progressdialog_ok, finish);
    }

    @Override
    public void onShareAccount(AccountItem mAccountItem) {
        String customerRUT = mAccountItem.customerIdentificationNumber;
        String customerCBU = mAccountItem.bukNumber;
        String customerAlias = mAccountItem.aliasBukNumber;
        String customerName = mAccountItem.customerName;
        String customerIdInternational = EmailMasker.formatIdentificationNumber(customerRUT);
        String customerDescription = mAccountItem.customerOperationSubproductLongDesc + " " + mAccountItem.currencyShortDesc + " " + mAccountItem.number;

        String callSMS;
        if (customerAlias.isEmpty()) {
            callSMS = getString(R.string.share_data_account_basic, customerCBU, customerName, customerIdInternational, customerDescription);
        } else {
            callSMS = getString(R.string.share_data_account_alias, customerCBU, customerAlias, customerName, customerIdInternational, customerDescription);
        }

        AppUtils.shareText(callSMS, this);
    }

    /**
     * Shares a file as PDF through a chooser. From Android N on, a FileProvider content URI under
     * the "ar.bramevan.fileprovider" authority is used, and a plain file URI below that.
     */
    public void shareFile(@NotNull final File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            uri = FileProvider.getUriForFile(this, "ar.bramevan.fileprovider", file);
        else {
            uri = Uri.fromFile(file);
        }

        if (uri != null) {
            Intent intentShareFile = new Intent();
            intentShareFile.setAction(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            intentShareFile.setType("application/pdf");

            Intent chooser = Intent.createChooser(intentShareFile, "Share File");
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

            // Grants read and write access on the URI to every app that can handle the chooser,
            // since a content URI is not readable by other apps without a grant.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(chooser);
        } else {
            Toast.makeText(getApplicationContext(), getText(R.string.global_share_file_null_pointer), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMovementSelected(LogMovItem movementItem) {

        if (movementItem.detail.equals(TRUE)) {
            ProgressDialogManager.getInstance().showDialog(this);
            String logMovementId = movementItem.logMovId;
            String customerOperationId = mAccountItem.customerOperationId;

            ReceiptCallback responseCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    // The response object is not passed on; openMovementDetail reads the movement
                    // from ConfigManager3 instead.
                    openMovementDetail(AccountDetailActivity.this);
                }

                @Override
                public void onError(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showApiError(response, false);
                }
            };

            BSRequestManager.sendRequestAsync(
                    new LogMovementRequest(BanelcoSessionHelper.getUserId(), logMovementId, customerOperationId).buildMessage(CHANNEL),
                    new MovementTrackingCallback(responseCallback)
            );

        } else if (movementItem.isOpj.equals(TRUE)) {
            ProgressDialogManager.getInstance().showDialog(this);
            String customerOperationId = mAccountItem.customerOperationId;
            String number = movementItem.sReferenceNumber;
            ReceiptCallback responseCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    JudicialPaymentOrder order = new JudicialPaymentOrder();
                    // Each field is read as a String from the "judicialPaymentOrder" object. A
                    // failing read stops the rest, leaving later fields unset, but the detail
                    // screen still opens with what was read.
                    try {
                        order.nNumeroJuzgado = (String) JsonUtils.getValue("judicialPaymentOrder.nNumeroJuzgado", response);
                        order.nOrdenPago = (String) JsonUtils.getValue("judicialPaymentOrder.nOrdenPago", response);
                        order.cBisExpedienteAnio = (String) JsonUtils.getValue("judicialPaymentOrder.cBisExpedienteAnio", response);
                        order.fEmision = (String) JsonUtils.getValue("judicialPaymentOrder.fEmision", response);
                        order.fPago = (String) JsonUtils.getValue("judicialPaymentOrder.fPago", response);
                        order.eEstado = (String) JsonUtils.getValue("judicialPaymentOrder.eEstado", response);
                        order.dTordenPago = (String) JsonUtils.getValue("judicialPaymentOrder.dTordenPago", response);
                        order.dFormaPago = (String) JsonUtils.getValue("judicialPaymentOrder.dFormaPago", response);
                        order.cFormaPago = (String) JsonUtils.getValue("judicialPaymentOrder.cFormaPago", response);
                        order.cCtaCredito = (String) JsonUtils.getValue("judicialPaymentOrder.cCtaCredito", response);
                        order.dMoneda = (String) JsonUtils.getValue("judicialPaymentOrder.dMoneda", response);
                        order.dNombreCtaC = (String) JsonUtils.getValue("judicialPaymentOrder.dNombreCtaC", response);
                        order.cCbu = (String) JsonUtils.getValue("judicialPaymentOrder.cCbu", response);
                        order.cIdTributaria = (String) JsonUtils.getValue("judicialPaymentOrder.cIdTributaria", response);
                        order.dObservaciones = (String) JsonUtils.getValue("judicialPaymentOrder.dObservaciones", response);
                        order.nJuicio = (String) JsonUtils.getValue("judicialPaymentOrder.nJuicio", response);
                        order.nOficio = (String) JsonUtils.getValue("judicialPaymentOrder.nOficio", response);
                        order.cTordenPago = (String) JsonUtils.getValue("judicialPaymentOrder.cTordenPago", response);
                        order.iNeto = (String) JsonUtils.getValue("judicialPaymentOrder.iNeto", response);
                        order.iMontoOp = (String) JsonUtils.getValue("judicialPaymentOrder.iMontoOp", response);
                        order.iHonorarios = (String) JsonUtils.getValue("judicialPaymentOrder.iHonorarios", response);
                        order.iHonorariosInt = (String) JsonUtils.getValue("judicialPaymentOrder.iHonorariosInt", response);
                        order.iIvaHonorar = (String) JsonUtils.getValue("judicialPaymentOrder.iIvaHonorar", response);
                        order.iCapital = (String) JsonUtils.getValue("judicialPaymentOrder.iCapital", response);
                        order.iCapitalInt = (String) JsonUtils.getValue("judicialPaymentOrder.iCapitalInt", response);
                        order.iGastos = (String) JsonUtils.getValue("judicialPaymentOrder.iGastos", response);
                        order.iRetIvaHon = (String) JsonUtils.getValue("judicialPaymentOrder.iRetIvaHon", response);
                        order.iRetGan = (String) JsonUtils.getValue("judicialPaymentOrder.iRetGan", response);
                        order.iRetIiBb = (String) JsonUtils.getValue("judicialPaymentOrder.iRetIiBb", response);
                        order.iIngBrutosInt = (String) JsonUtils.getValue("judicialPaymentOrder.iIngBrutosInt", response);
                        order.iGananciasInt = (String) JsonUtils.getValue("judicialPaymentOrder.iGananciasInt", response);
                        order.iMontoColegio = (String) JsonUtils.getValue("judicialPaymentOrder.iMontoColegio", response);
                        order.dTipoDoc = (String) JsonUtils.getValue("judicialPaymentOrder.DTipoDoc", response);
                        order.cNroDoc = (String) JsonUtils.getValue("judicialPaymentOrder.cNroDoc", response);
                        order.dBeneficiario = (String) JsonUtils.getValue("judicialPaymentOrder.dBeneficiario", response);
                        order.dIdTrib = (String) JsonUtils.getValue("judicialPaymentOrder.dIdTrib", response);
                        order.nIdTrib = (String) JsonUtils.getValue("judicialPaymentOrder.nIdTrib", response);
                        order.cCondIva = (String) JsonUtils.getValue("judicialPaymentOrder.cCondIva", response);
                        order.cCondGanan = (String) JsonUtils.getValue("judicialPaymentOrder.cCondGanan", response);
                        order.cMatricula = (String) JsonUtils.getValue("judicialPaymentOrder.cMatricula", response);
                        order.cIngBrutos = (String) JsonUtils.getValue("judicialPaymentOrder.cIngBrutos", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openJudicialPaymentDetail(AccountDetailActivity.this, order);
                }

                @Override
                public void onError(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showApiError(response, false);
                }
            };

            BSRequestManager.sendRequestAsync(
                    new SingleSelectJudicialPaymentOrderRequest(customerOperationId, number).buildMessage(CHANNEL),
                    new DelegatingResponseCallback(responseCallback)
            );

        }
    }

    /**
     * Fills a LogMovItem from the "wf.logMov" config entry under ACCOUNT_LAST_MOVS. Plain fields
     * default to "" and nested paths go through JsonUtils. A read failure is printed and leaves
     * the remaining fields unset. The item is passed to AccountMovementDetailActivity inside a
     * bundle stored under the "movementDetail" extra.
     */
    public static void openMovementDetail(AccountDetailActivity activity) {
        LogMovItem movementDetail = new LogMovItem();
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonObject logMov = (JsonObject) config.getValue(config.getEntry("wf.logMov", ACCOUNT_LAST_MOVS));
            String amount = logMov.optString("amount", "");
            String businessDate = logMov.optString("businessDate", "");
            String currencyShortDesc = (String) JsonUtils.getValue("currencyCode.shortDesc", logMov);
            String currencyLongDesc = (String) JsonUtils.getValue("currencyCode.longDesc", logMov);
            String store = logMov.optString("store", "");
            String referenceNumber = logMov.optString("sReferenceNumber", "");
            String txnDescription = logMov.optString("txnDescription", "");
            String cardDbOperationId = (String) JsonUtils.getValue("cardDb.operationId", logMov);
            String terminalBank = AppUtils.readConfigString("terminal.institution.bank.longDesc", logMov);
            String address = (String) JsonUtils.getValue("address.exactAddress", logMov);
            movementDetail.amount = amount;
            movementDetail.businessDate = businessDate;
            movementDetail.currencyShortDesc = currencyShortDesc;
            movementDetail.currencyLongDesc = currencyLongDesc;
            movementDetail.store = store;
            movementDetail.sReferenceNumber = referenceNumber;
            movementDetail.txnDescription = txnDescription;
            movementDetail.cardDbOperationId = cardDbOperationId;
            movementDetail.terminalInstBankLongDesc = terminalBank;
            movementDetail.address = address;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try, so the currency always comes from the shown account, even if the
        // config entry was read or failed.
        movementDetail.currencyShortDesc = activity.mAccountItem.currencyShortDesc;
        Intent intent = new Intent(activity, AccountMovementDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("movementDetail", movementDetail);
        intent.putExtra("movementDetail", bundle);
        activity.startActivity(intent);
    }

    public static void openJudicialPaymentDetail(AccountDetailActivity activity, JudicialPaymentOrder order) {
        Intent intent = new Intent(activity, OPJDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("judicialPaymentOrder", order);
        // The bundle's entries go in as top-level extras, so the receiver reads
        // "judicialPaymentOrder" straight from the intent, unlike movementDetail, which is nested
        // in a bundle.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onBtn1Clicked() {
        // Closes the screen with RESULT_OK when the general OK fragment's first button is pressed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Asks whether to reassign an alias, showing newAliasFormat in the message. Yes runs
     * checkSeedAndReassign with the raw newAlias and the insert flag; No only closes the dialog.
     */
    public static void showReassignConfirmDialog(final AccountDetailActivity accountDetailActivity, final AccountItem accountItem, final String newAlias, String newAliasFormat, final boolean insertNew) {
        new AlertDialog.Builder(accountDetailActivity)
                .setMessage(accountDetailActivity.getString(R.string.account_alias_same_message_chg,newAliasFormat))
                .setPositiveButton(R.string.global_dialog_yes, (dialog, which) -> {
                    dialog.dismiss();
                    accountDetailActivity.checkSeedAndReassign(accountItem, newAlias, insertNew);
                }).setNegativeButton(R.string.global_dialog_no, (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onFilterApplied(MovementFilterData filter) {
        ProgressDialogManager.getInstance().showDialog(this);
        AccountMovementsHelper.fetchFilteredMovements("", filter, mAccountItem.customerOperationId, this, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                // onBackPressed already restores menu visibility; the next call repeats it.
                onBackPressed();
                updateMenuVisibility(true);

                TabPagerAdapter adapter = (TabPagerAdapter) mViewPager.getAdapter();
                if (adapter != null) {
                    Fragment currentFragment = adapter.getItem(0);
                    if (currentFragment instanceof ContentStateFragment) {
                        ((ContentStateFragment) currentFragment).reload();
                    }
                }
            }

            @Override
            public void onError(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(response, false);
            }
        });
    }

    @Override
    public void onSendMovementsByEmail(List<LogMovItem> loadedItems, final String email) {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                showTitledDialog(getString(R.string.global_last_movement_send_movements), false);
            }

            @Override
            public void onError(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(response, false);
            }
        };

        try {
            String customerOperationId = mAccountItem.customerOperationId;
            String customerId = BanelcoSessionHelper.getUserId();

            MessageBuilder messageBuilder = new EmailSummaryRequest(customerId, customerOperationId, loadedItems, email);
            // Built with ACCOUNT_DETAIL as the message target, not CHANNEL.
            BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(ACCOUNT_DETAIL), new ForwardingCallback2(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(new JsonObject());
        }
    }


    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }


    /**
     * Filter
     */
    public final void loadCategories() {
        ProgressDialogManager.getInstance().showDialog(this);

        MovementTypesCallback responseCallback = new MovementTypesCallback(this);

        GenericParamsBuilder params = new GenericParamsBuilder();
        params.setQueryType("A");
        params.setTableName("re_categorias_trn");

        BSRequestManager.sendRequestAsync(
                new SelectStringEntryCatalogRequest(params).buildMessage("node106z@net.technisys.RF.01.04@PR.58@DB-MB-BI"),
                responseCallback
        );
    }

    @Override
    public void showDatePicker(DatePickerDialog.OnDateSetListener listener, int year, int month, final int day) {
        DatePickerFragment.newInstance(listener, year, month, day).show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Same token flow as onAliasUpdated, but the insert flag comes from the caller, so the request
     * may be an insert even though the feature is always "ROL@ReasignacionAliasCBU".
     */
    public final void checkSeedAndReassign(AccountItem currentAccount, String aliasText, boolean insert) {
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.global_connecting));

        TokenManager.TokenCallback tokenCallback = new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(Object result) {
                sendReassignAlias(AccountDetailActivity.this, currentAccount, aliasText, "ROL@ReasignacionAliasCBU", insert);
            }

            @Override
            public void onError(Object result) {
                ProgressDialogManager.getInstance().dismissDialog();
                if ("noSavedSeed".equals(result))
                    showConnectionError(true);
                else {
                    showApiError(new JsonObject(), false);
                }
            }
        };

        AuthenticationHelper.fetchToken(
                this,
                FUNCTIONALITY,
                tokenCallback,
                false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle()
        );
    }

    /**
     * Builds and sends the alias insert or modify request, and hands the response to
     * AliasConfirmAction through ForwardingCallback6. The new alias is set on an Account whose
     * type mnemonic is productMnemonic + "_" + currencyMnemonic (for example "X" and "Y" give
     * "X_Y"). The Account also carries the account's CBU and the customer's identification number.
     * The executor user carries the session's identification and banking type.
     */
    public static void sendReassignAlias(final AccountDetailActivity accountDetailActivity, final AccountItem accountItem, final String newAlias, final String feature, final boolean insertNew) {

        // Description of the account currently shown in this screen
        AccountItem shownAccount = accountDetailActivity.mAccountItem;
        // Label for the account on screen, not the target account: type short description (or
        // product mnemonic if empty), currency and masked number. AliasConfirmAction receives it.
        String bukNumber = (!TextUtils.isEmpty(shownAccount.typeShortDesc) ? shownAccount.typeShortDesc : shownAccount.productMnemonic)
                + " " + shownAccount.currencyShortDesc + " " + EmailMasker.maskAccountNumber(shownAccount.number);

        GenericParamsBuilder genericParams = null;
        String idReassign;
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            // If this lookup fails or returns empty, genericParams stays null and the request is
            // sent without the reassign parameter.
            idReassign = (String) config.getValue(config.getEntry("wf.reassign", ACCOUNT_ALIAS_CBU));
        } catch (Exception e) {
            e.printStackTrace();
            idReassign = null;
        }

        ForwardingCallback6 callback = new ForwardingCallback6(new AliasConfirmAction(accountDetailActivity,
                feature,
                accountItem,
                newAlias, bukNumber, insertNew));

        Account account;
        String userAccountPermission;

        userAccountPermission = accountItem.productMnemonic + "_" + accountItem.currencyMnemonic;
        CustomerOperation customerOperation = new CustomerOperation();

        Customer customer = new Customer();
        customer.identificationNumber = accountItem.customerIdentificationNumber;
        customerOperation.customer = customer;

        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        customerOperationPermission.customerOperation = customerOperation;

        account = new Account();
        AccountTypeBanelco accountType_ = new AccountTypeBanelco();
        accountType_.setMnemonic(userAccountPermission);
        account.mergeFrom("account.accountTypeBanelco", accountType_);

        account.aliasBukNumber = newAlias;
        // The alias is stored both in the field and under the "account.aliasBukNumber" key; a
        // change to how the alias is set should update both.
        account.putValue("account.aliasBukNumber", newAlias);
        account.setBukNumber(accountItem.bukNumber);

        account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;

        if (!TextUtils.isEmpty(idReassign)) {
            genericParams = new GenericParamsBuilder();
            CommonHelpers.applyTypeAndTemplate("type", "java.lang.String", genericParams, "/generic/reassign");
            genericParams.putValue("generic.reassing", idReassign);
        }

        SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(FUNCTIONALITY);
        FeatureIdParams featureIdParams = new FeatureIdParams(feature);

        BankingType bankingType = new BankingType();
        String bankingTypeMnemonic;
        try {
            bankingTypeMnemonic = (String) JsonUtils.getValue("institution.segment.bankingType.mnemonic", BanelcoSessionHelper.getSystemUser());
        } catch (Exception e) {
            e.printStackTrace();
            // A missing banking type is sent as an empty mnemonic instead of failing the request.
            bankingTypeMnemonic = "";
        }
        bankingType.setMnemonic(bankingTypeMnemonic);

        SystemUser executorUser = new SystemUser();
        Customer executorCustomer = new Customer();
        executorCustomer.mergeFrom("customer.bankingType", bankingType);
        executorCustomer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        executorCustomer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        executorUser.customer = executorCustomer;

        MessageBuilder messageBuilder;

        // Insert sends only the new alias; modify also sends a previous Account carrying the
        // account's current aliasBukNumber.
        if (insertNew)
            messageBuilder = new InsertAccountBukNumberAliasRequest(securityHeader, featureIdParams, account, genericParams, executorUser);
        else {
            Account previousAccount = new Account();
            previousAccount.setAliasBukNumber(accountItem.aliasBukNumber);
            messageBuilder = new ModifyAccountBukNumberAliasRequest(securityHeader, featureIdParams, account, previousAccount, genericParams, executorUser);
        }

        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(CHANNEL), callback);
    }

}
