/*
 * Shows the bill-payment home screen as three tabs (upcoming invoices, adhered services,
 * historical movements) and a floating action menu that starts new payments, prepaid recharges and
 * barcode scans. Every launcher first checks BanelcoSessionHelper.isSoftTokenMobile() and shows a
 * connection error when it returns false. Paying an invoice first fetches the invoice's company
 * with a request, then opens InvoiceAdheredPaymentActivity with the invoice, company and userData.
 * When a child screen finishes, onActivityResult picks the next step from the result code alone
 * (GOTO_SERVICES_PAYMENT, GOTO_START or GOTO_MY_TICKETS). saetaContext, userData and hideArrowDown
 * are set up in onCreate or by the menu and read by later handlers.
 */
package ar.bramevan.custom.pmc;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;
import ar.bramevan.custom.pmc.barcode.ScanBarcodeContext;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;
import com.github.clans.fab.FloatingActionButton;
import ar.bramevan.virtualWallet.common.UserContext;
import com.github.clans.fab.FloatingActionMenu;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.ConfigManager3;
import unnamed.DynatraceInstrumentation;
import unnamed.EftOriginCompany2;
import unnamed.AppUtils;
import unnamed.GlobalPositionNavigationCallback;
import unnamed.GlobalPositionPmcCallback;
import unnamed.HistoricalMovementsFragment;
import unnamed.ReceiptCallback;
import unnamed.InvoiceHelper;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MassiveSelectEftOriginCompanyRequest;
import unnamed.MassiveSelectEnumByNameService;
import unnamed.ContentStateFragment;
import unnamed.ProgressDialogManager;
import unnamed.UpcomingInvoicesDueDatesPMCFragment;
import unnamed.SpokenTextUtils;
import unnamed.TitledFragment;
import unnamed.GlobalPositionPagerAdapter;
import unnamed.EftOriginCompanyListFragment;

public class GlobalPositionPMCActivity extends MacroAppCompatActivity implements
        TabLayout.OnTabSelectedListener,
        UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener, EftOriginCompanyListFragment.OnCompanySelectedListener, HistoricalMovementsFragment.InteractionListener {

    /**
     * Request codes for startActivityForResult. onActivityResult never reads the request code, so
     * these values, like the literals 569, 515 and 530 below, do not change what happens on
     * return.
     */
    public static final int INVOICE_PAYMENT = 500;
    public static final int SERVICES_LIST = 501;

    public static final String USER_DATA = "user_data";

    public static final String FUNCTIONALITY = "16-00";

    public static final String FUNCTIONALITY_NEXT_TO_EXPIRE = "16-00.16.01";
    public static final String FUNCTIONALITY_ADHERED_SERVICES = "16-00.16.05";

    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.16.00@PR.58@DB-MB-BI";

    public static final String SAETA_CONTEXT = "saetaContext";
    public static final String ENUMS_PMC = "enums_pmc";

    /**
     * Read by the launchers and onBackPressed, which close it after starting a screen or on back.
     */
    public FloatingActionMenu fabMenu;
    public ViewPager mViewPager;

    /**
     * Stays null when the launching intent has no "extraData" bundle, and is then passed on as
     * null to the screens this activity starts.
     */
    public SaetaContextRequired saetaContext;
    public UserData userData;
    /**
     * Starts false and is set true by the first menu toggle, so the arrow on the invoices tab is
     * hidden only once.
     */
    public boolean hideArrowDown = false;

    /**
     * Result codes that child activities return through setResult. They are values of resultCode,
     * not request codes, and onActivityResult switches on them.
     */
    public static final int GOTO_SERVICES_PAYMENT = 1;
    public static final int GOTO_START = 2;
    public static final int GOTO_MY_TICKETS = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_position_pmc);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.my_accounts);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extraData = getIntent().getBundleExtra("extraData");
        if (extraData != null)
            saetaContext = extraData.getParcelable(SAETA_CONTEXT);

        fabMenu = findViewById(R.id.fab_menu);
        fabMenu.setClosedOnTouchOutside(true);
        fabMenu.setOnMenuToggleListener(this::onFabMenuToggled);

        FloatingActionButton payForService = findViewById(R.id.pay_for_service_FAB);
        payForService.setOnClickListener(view -> handleNewPaymentClick(this, view));

        FloatingActionButton rechargePrepay = findViewById(R.id.recharge_prepay_FAB);
        rechargePrepay.setOnClickListener(view -> handleRechargeClick(this, view));


        FloatingActionButton scanBarcode = findViewById(R.id.scan_Barcode_FAB);
        if (BanelcoSessionHelper.hasSecurityItem(getString(R.string.pagos_item_id))) {
            scanBarcode.setOnClickListener(view -> handleScanBarcodeClick(this, view));
        } else {
            scanBarcode.setVisibility(View.GONE);
        }

        // Configure the ViewPager
        mViewPager = findViewById(R.id.viewPager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ArrayList<TitledFragment> fragments = new ArrayList<>();

        GlobalPositionPagerAdapter pagerAdapter;

        Fragment upcomingInvoicesFragment = new UpcomingInvoicesDueDatesPMCFragment();
        Bundle arguments = new Bundle();
        // hideArrowDown is still false here, so the invoices fragment always starts with the arrow
        // shown; onFabMenuToggled hides it later through eb3Check.
        arguments.putBoolean("hide_arrow_down", hideArrowDown);
        upcomingInvoicesFragment.setArguments(arguments);
        fragments.add(new TitledFragment(upcomingInvoicesFragment, getString(R.string.facturas_a_vencer)));

        EftOriginCompanyListFragment companyListFragment = new EftOriginCompanyListFragment();
        fragments.add(new TitledFragment(companyListFragment, getString(R.string.Servicios)));

        HistoricalMovementsFragment historicalMovementsFragment = new HistoricalMovementsFragment();
        fragments.add(new TitledFragment(historicalMovementsFragment, getString(R.string.movimientos_historicos)));

        // There are three pages, so a limit of 3 keeps every page alive; eb3Check and
        // onTabSelected can then reach page fragments that are not on screen.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new GlobalPositionPagerAdapter(supportFragmentManager, fragments);
        mViewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(this);

        // Initial tab
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            // The tab at position 0 is already current after setupWithViewPager, so select()
            // reports a reselect, not a select. The handler is called directly so the first page
            // still gets showContent().
            tab.select();
            onTabSelected(tab);
        }

        userData = buildUserData();

        // The enums are requested from the service only when nothing is stored under ENUMS_PMC.
        // Once they are stored, later launches skip the request.
        Object json = JsonUtils.loadStored(ENUMS_PMC, ConfigManager3.getInstance().context);
        if (json == null) {
            new MassiveSelectEnumByNameService("IN", "ar", "MessageForPayTC", "es", "").execute(getScreenTitle(), new GlobalPositionPmcCallback(this));
        }
    }

    /**
     * Each FAB handler reports the click to instrumentation first. The finally block makes sure
     * ClickTracker records the exit even when the launcher throws.
     */
    public static void handleScanBarcodeClick(GlobalPositionPMCActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);

        try {
            activity.openScanBarcode();
        } finally {
            ClickTracker.onActionExit(ClickTracker.ClickEvent.Clicked);
        }

    }

    public static void handleNewPaymentClick(GlobalPositionPMCActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);

        try {
            activity.openSearchBusiness();
        } finally {
            ClickTracker.onActionExit(ClickTracker.ClickEvent.Clicked);
        }

    }

    public static void handleRechargeClick(GlobalPositionPMCActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);

        try {
            activity.openRechargePrePay();
        } finally {
            ClickTracker.onActionExit(ClickTracker.ClickEvent.Clicked);
        }

    }

    /**
     * Starts the provider search in new-payment mode (newPayment=true). This differs from the
     * "search provider" entry in onCompanySelected, which passes false and expects no result.
     */
    private void openSearchBusiness() {
        final boolean isConnected = BanelcoSessionHelper.isSoftTokenMobile();
        if (isConnected) {
            Intent intent = new Intent(GlobalPositionPMCActivity.this, SearchBusinessPMCActivity.class);
            Bundle extras = new Bundle();
            extras.putBoolean("newPayment", true);
            extras.putParcelable(SAETA_CONTEXT, saetaContext);
            intent.putExtra("extraData", extras);
            startActivityForResult(intent, 569);
            fabMenu.close(true);
        } else {
            showConnectionError(false);
        }
    }

    private void openRechargePrePay() {
        final boolean isConnected = BanelcoSessionHelper.isSoftTokenMobile();
        if (isConnected) {
            Intent intent = new Intent(this, RechargePrePayServicesActivity.class);
            Bundle extras = new Bundle();
            extras.putParcelable(SAETA_CONTEXT, saetaContext);
            intent.putExtra("extraData", extras);
            startActivityForResult(intent, 515);
            fabMenu.close(true);
        } else {
            showConnectionError(false);
        }
    }

    /**
     * Bound as the menu's toggle listener, so the flag is the boolean the menu reports when it
     * opens or closes. When it is true, the button turns green and the charge-menu announcement is
     * spoken. When it is false, the button goes back to the theme's colorPrimary and the pay-menu
     * announcement is spoken.
     */
    public void onFabMenuToggled(boolean isRecharge) {
        if (!hideArrowDown) {
            eb3Check();

            hideArrowDown = true;
        }

        if (isRecharge) {
            SpokenTextUtils.sendAccessibilityAnnouncement(getString(R.string.announce_charge_menu_opend),
                    GlobalPositionPMCActivity.class, this);
            fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.button_green));
        } else {
            SpokenTextUtils.sendAccessibilityAnnouncement(getString(R.string.announce_pay_menu_opend),
                    GlobalPositionPMCActivity.class, this);
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = this.getTheme();
            // The resolveAttribute call with resolveRefs=true follows theme references, so
            // typedValue.data holds the final color int and not a reference id.
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int colorPrimary = typedValue.data;
            fabMenu.setMenuButtonColorNormal(colorPrimary);
        }
    }

    // Hides the arrow on the upcoming invoices tab once the menu has been used
    private void eb3Check() {
        // Only changes the flag when page 0 is an UpcomingInvoicesDueDatesPMCFragment. If the
        // adapter is not set yet, nothing happens.
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(0);
            if (fragment instanceof UpcomingInvoicesDueDatesPMCFragment) {
                ((UpcomingInvoicesDueDatesPMCFragment) fragment).hideArrowDown = true;
            }
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            Fragment fragment = adapter.getItem(tab.getPosition());
            if (fragment instanceof ContentStateFragment) {
                ((ContentStateFragment) fragment).showContent();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onCompanySelected(EftOriginCompany company) {
        // The entry whose id equals the pmc_buscar_prestador string opens the provider search with
        // newPayment=false, started without a result. Any other company opens its payments
        // history.
        if (getString(R.string.pmc_buscar_prestador).equals(company.eftOriginCompanyId)) {
            Intent intent = new Intent(GlobalPositionPMCActivity.this, SearchBusinessPMCActivity.class);
            Bundle extras = new Bundle();
            extras.putBoolean("newPayment", false);
            extras.putParcelable(SAETA_CONTEXT, saetaContext);

            intent.putExtra("extraData", extras);
            startActivity(intent);
        } else {
            InvoiceHelper.openPaymentsHistory(company, this);
        }
    }

    @Override
    public void onBannerClick(UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener.BannerAction action) {
        if (action == UpcomingInvoicesDueDatesPMCFragment.UpcomingInvoicesDueDatesPMCFragmentInteractionListener.BannerAction.BANNER_SCAN_BAR_ID) {
            openScanBarcode();
        }
    }

    @Override
    public void onInvoiceItemClick(final Invoice invoice, View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.invoice);
        // Only the pay item is handled. Returning false means the click is not reported as
        // consumed.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_invoice_pay) {
                payInvoice(invoice);
            }
            return false;
        });
        popupMenu.show();
    }

    @Override
    public void onInvoiceDetailClick(Invoice invoice) {
        payInvoice(invoice);
    }

    @Override
    public void onCompanyPicked(EftOriginCompany company) {
        Intent moreIntent = new Intent(GlobalPositionPMCActivity.this, CompanyInvoicesActivity.class);
        moreIntent.putExtra("companyId", company.eftOriginCompanyId);
        // Opens one company's invoices with SERVICES_LIST. Whatever result code that screen
        // returns goes through the same switch in onActivityResult.
        startActivityForResult(moreIntent, SERVICES_LIST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // The switch ignores requestCode, so any child returning 1, 2 or 3 gets the same handling.
        // For example, InvoiceAdheredPaymentActivity.onTicketRequested returns 3, which loads
        // movements and then finishes this screen. Any other code, such as a cancel, is ignored.
        switch (resultCode) {
            case GOTO_SERVICES_PAYMENT:
                gotoServicesPayment();
                break;
            case GOTO_START:
                finish();
                break;
            case GOTO_MY_TICKETS:
                loadMovements(o -> finish());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open FAB menu is closed first, so the first back press never leaves the screen while
        // the menu is open.
        if (fabMenu.isOpened()) {
            fabMenu.close(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);

        try {
            // The toolbar up arrow goes through onBackPressed, so it also closes an open menu
            // before leaving. super still runs after that.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.onActionExit(ClickTracker.ClickEvent.OptionsItemSelected);
        }

    }

    /**
     * Shows a progress dialog and asks for the first page of companies whose id matches the
     * invoice's company id. Both callbacks dismiss the dialog before going on.
     */
    public final void payInvoice(final Invoice invoice) {
        ProgressDialogManager.getInstance().showDialog(this);
        String eftOriginCompanyId = invoice.eftOriginCompany.eftOriginCompanyId;
        String pagination = AppUtils.buildPagination(0);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();
                EftOriginCompany eoc = null;
                try {
                    // If the reply has no "eftOriginCompanies" array, the array is empty, or its
                    // first entry has no "eftOriginCompany" object, the exception is caught and
                    // eoc stays null. The user then sees the empty_payment_cards message instead
                    // of the payment screen.
                    JsonObject eoc_obj = receipt.getArray("eftOriginCompanies").getObject(0);
                    eoc = new EftOriginCompany(eoc_obj.getObject("eftOriginCompany"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(eoc != null) {
                    gotoInvoiceDetailFragment(invoice, eoc, userData);
                } else {
                    showErrorMessage(getString(R.string.empty_payment_cards), false);
                }

            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(error, false);
            }
        };
        EftOriginCompany2 companyFilter = new EftOriginCompany2();
        companyFilter.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);
        MassiveSelectEftOriginCompanyRequest request = new MassiveSelectEftOriginCompanyRequest(companyFilter, pagination);
        request.execute(getScreenTitle(), callback);
    }

    /**
     * This uses the same gate as the other launchers. The scanner receives the session
     * user's context.
     */
    public final void openScanBarcode() {
        final boolean isConnected = BanelcoSessionHelper.isSoftTokenMobile();
        if (isConnected) {
            UserContext userContext = BanelcoSessionHelper.buildUserSession().toUserContext();

            ScanBarcodeContext context = new ScanBarcodeContext(
                    userContext
            );

            Intent intent = new Intent(this, ScanBarcodeActivity.class);
            intent.putExtra("user_context", context);
            // The result comes back to onActivityResult with request code 530 and is handled only
            // by its result code.
            startActivityForResult(intent, 530);

            fabMenu.close(true);
        } else {
            showConnectionError(false);
        }
    }

    @Override
    public String getScreenTitle() {
        // This value is also the first argument to every service request made from this screen.
        return REGISTRATION_CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    private void gotoInvoiceDetailFragment(Invoice invoiceSel, EftOriginCompany companySel, UserData userData) {

        Bundle attachment = new Bundle();
        // The keys match the ones InvoiceAdheredPaymentActivity.onCreate reads back from the
        // "extraData" bundle.
        attachment.putParcelable(InvoiceAdheredPaymentActivity.INVOICE_SEL, invoiceSel);
        attachment.putParcelable(InvoiceAdheredPaymentActivity.COMPANY_SEL, companySel);
        attachment.putParcelable(USER_DATA, userData);
        Intent intent = new Intent(this, InvoiceAdheredPaymentActivity.class);
        intent.putExtra("extraData", attachment);
        startActivityForResult(intent, INVOICE_PAYMENT);
    }

    /**
     * Called when a child returns GOTO_SERVICES_PAYMENT. It reloads session data under the
     * "ROL@PagoServicios" role with redirections turned off. The success callback runs
     * clearFunctionality(). The progress dialog shown here is not dismissed in this method.
     */
    private void gotoServicesPayment() {
        final SaetaContextRequired context = saetaContext;
        final MacroAppCompatActivity.ResultCallback2 onSuccess = o -> clearFunctionality();

        ProgressDialogManager.getInstance().showDialog(this);
        final boolean noRedirections = true;
        BanelcoSessionHelper.loadBanelcoData(REGISTRATION_CHANNEL,
                "ROL@PagoServicios",
                this, new GlobalPositionNavigationCallback(this, context, onSuccess, noRedirections));
    }
}
