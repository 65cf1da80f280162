/*
 * Shows one credit card's detail screen: a toolbar header with the alias and masked number, and a
 * swipeable strip of card tabs, with an extra pause tab when the card and session allow it.
 * onCreate must read the card item through updateCardHeader and decide the pause flag before
 * createTabs runs, because the tab list and every fragment's arguments depend on both. Fragment
 * callbacks come back through the listener methods, which either send backend requests behind a
 * shared progress dialog or start follow-up activities. When the pause tab exists, a
 * CreditCardPauseViewModel publishes steps that stepObserver turns into a replacement last tab or
 * a complaint launch, and onActivityResult refreshes the alias or closes the screen when a child
 * flow reports success.
 */
package ar.bramevan.custom.creditCard.creditCardDetail;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.changeProductAlias.ChangeProductAliasActivity;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardComplaintActivity;
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity;
import ar.bramevan.custom.login.UserData;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.SingleSelectCreditCardRequest;
import unnamed.AppUtils;
import unnamed.CardMovementsFragment;
import unnamed.DenunciaLauncher;
import unnamed.CardInstallmentsFragment;
import unnamed.CreditCardPaymentHelper;
import unnamed.TabPagerAdapter;
import unnamed.ConfigManager3;
import unnamed.TitledFragment;
import unnamed.ReceiptCallback;
import unnamed.ClosureRequest;
import unnamed.AppUtils2;
import unnamed.ContentStateFragment;
import unnamed.EmailMasker;
import unnamed.CardBrandResolver;
import unnamed.ProgressDialogManager;
import unnamed.ForwardingSubscriber;
import unnamed.MessageBuilder;
import unnamed.CreditCardDetailFragment;
import unnamed.CreditCardAccountLoader;
import unnamed.SpokenTextUtils;
import unnamed.BSRequestManager;
import unnamed.CommerceSaveCallback;
import unnamed.JsonObject;
import unnamed.SecurityHeaderLoader;
import unnamed.CreditCardPauseViewModel;
import unnamed.CreditCardMovementsFragment;
import unnamed.BanelcoSessionHelper;
import unnamed.DynatraceInstrumentation;
import unnamed.CreditCardPauseFragment;
import unnamed.ClickTracker;
import unnamed.CreditCardSummaryFragment;
import unnamed.JsonUtils;

public class CreditCardDetailActivity
        extends MacroAppCompatActivity
        implements
        TabLayout.OnTabSelectedListener, CreditCardDetailFragment.CreditCardDetailListener,
        CreditCardMovementsFragment.OnMovementInteractionListener,
        CardInstallmentsFragment.OnMovementClickListener, CreditCardSummaryFragment.CreditCardSummaryListener {

    public ViewPager mViewPager;
    public TabLayout tabLayout;

    /**
     * Used as the key of the intent's bundle extra and also as the key of the card parcelable
     * inside that bundle (see updateCardHeader), and as a plain extra key when this screen starts
     * child activities.
     */
    public static final String CREDIT_CARD_ITEM = "creditCardItem";
    public static final String USER_DATA = "userData";
    public static final String TAB_SELECTED = "tabSelected";
    public static final String FUNCTIONALITY = "RF-01-05";
    public static final String CHANNEL = "node57z@net.technisys.RF.01.05@PR.58@DB-MB-BI";
    /**
     * Request code for the complaint activity; onActivityResult treats it like 516 and finishes
     * this screen on RESULT_OK.
     */
    public static final int COMPLAINT = 123;

    public TabPagerAdapter tabsAdapter;

    /**
     * Set in updateCardHeader, which onCreate calls before anything else reads it; createTabs, the
     * menu and every request read it without a null check.
     */
    public CardItem mCardItem;
    public UserData userData = null;
    /**
     * Decided once in onCreate; when true, createTabs adds a sixth tab at index 5 and the view
     * model and stepObserver are set up.
     */
    public boolean handleCreditCardPauseTab;
    public CreditCardPauseViewModel creditCardPauseViewModel;
    /**
     * Maps each pause step to a tab change: a TypedStep shows the success fragment keyed by its
     * type, an ErrorStep shows it keyed "ERROR" with the resolved message or an empty one, a
     * ProcessingStep puts a fresh pause fragment back, and a CompletedStep opens the complaint
     * flow with fromMenu false. A ResetStep is ignored, and any other step makes the view model
     * reset its step.
     */
    public final Observer<? super CreditCardPauseViewModel.ActivityStep> stepObserver = creditCardActivityStep -> {
        if (creditCardActivityStep instanceof CreditCardPauseViewModel.ActivityStep.TypedStep) {
            showStepFragment(((CreditCardPauseViewModel.ActivityStep.TypedStep) creditCardActivityStep).getType(), "");
        } else if (creditCardActivityStep instanceof CreditCardPauseViewModel.ActivityStep.ErrorStep) {
            CMMError error = ((CreditCardPauseViewModel.ActivityStep.ErrorStep) creditCardActivityStep).getError();
            showStepFragment("ERROR", error != null? error.getMessage().resolve(CreditCardDetailActivity.this) : "");
        } else if (creditCardActivityStep instanceof CreditCardPauseViewModel.ActivityStep.ProcessingStep) {
            showStepFragment("INITIAL", "");
        } else if (creditCardActivityStep instanceof CreditCardPauseViewModel.ActivityStep.CompletedStep) {
            openComplaint(false);
        } else if (!(creditCardActivityStep instanceof CreditCardPauseViewModel.ActivityStep.ResetStep)) {
            creditCardPauseViewModel.resetActivityStep();
        }
    };

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before the pause check and createTabs, since it is what assigns mCardItem from
        // the intent.
        updateCardHeader(toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userData = getIntent().getParcelableExtra(USER_DATA);

        // Needs mCardItem already set, and must come before createTabs, which reads this flag to
        // decide whether the pause tab is added.
        handleCreditCardPauseTab = BanelcoSessionHelper.isCardPauseAvailable(mCardItem, CreditCardDetailActivity.this);

        // Find the view pager that will allow the user to swipe between fragments
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        tabsAdapter = new TabPagerAdapter(getSupportFragmentManager(), createTabs());
        mViewPager.setAdapter(tabsAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.addOnTabSelectedListener(this);

        // Defaults to the first tab; an index past the last tab makes getTabAt return null, so
        // nothing is selected explicitly.
        int sel = getIntent().getIntExtra(TAB_SELECTED, 0);

        TabLayout.Tab selTab = tabLayout.getTabAt(sel);
        if(selTab != null) {
            selTab.select();
            // Called by hand so the indicator color and showContent are applied even when the
            // requested tab is already selected, in which case select() reports a reselection
            // instead of a selection.
            onTabSelected(selTab);
        }

        if (handleCreditCardPauseTab) {
            // Only created when the pause tab exists, so creditCardPauseViewModel stays null
            // otherwise and stepObserver is never registered.
            creditCardPauseViewModel = new ViewModelProvider(CreditCardDetailActivity.this).get(CreditCardPauseViewModel.class);

            HashMap<String, Boolean> features = new HashMap<>();
            String pauseKey = getString(R.string.sec_portal_security_item_credit_card_pause);
            // Passes the session's permission for the pause feature under its string key, e.g. a
            // map with one entry whose value is false when the session lacks that security item.
            features.put(pauseKey, BanelcoSessionHelper.hasSecurityItem(pauseKey));

            creditCardPauseViewModel.initialize(new SecurityHeaderLoader(CreditCardDetailActivity.this),
                    mCardItem, userData, features, sel == 5, null);

            creditCardPauseViewModel.activityStep.observe(CreditCardDetailActivity.this, stepObserver);
        }
    }

    /**
     * Reads the card from the intent bundle and fills the toolbar; it is called again from
     * onActivityResult after an alias change, so it must only read mCardItem's current fields and
     * not keep any state.
     */
    public final void updateCardHeader(Toolbar toolbar) {
        Bundle financialProductItemExtra = getIntent().getBundleExtra(CREDIT_CARD_ITEM);
        mCardItem = financialProductItemExtra.getParcelable(CREDIT_CARD_ITEM);
        if (mCardItem != null) {
            // Falls back to the title-cased bank short description when the alias is null or
            // empty.
            String aliasLabel = !TextUtils.isEmpty(mCardItem.alias) ? mCardItem.alias : AppUtils2.toTitleCase(mCardItem.subProductShortDescBank);

            toolbar.findViewById(R.id.container_cuenta).setVisibility(View.VISIBLE);

            TextView aliasCreditCard = toolbar.findViewById(R.id.textView_alias_credit_card);
            TextView brandCreditCard = toolbar.findViewById(R.id.textView_brand_credit_card);
            aliasCreditCard.setText(aliasLabel);
            // The second line is the short description followed by the masked card number, and its
            // spoken description has the digits spelled out one by one for screen readers.
            String cardStatus = mCardItem.subProductShortDescBank + " " + EmailMasker.mask(mCardItem.getNumber(this));
            brandCreditCard.setText(cardStatus);
            brandCreditCard.setContentDescription(SpokenTextUtils.spellDigits(cardStatus));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_options_credit_card, menu);

        if (!BanelcoSessionHelper.hasSecurityItem(getString(R.string.sec_portal_security_item_credit_card_changeAlias))) {
            MenuItem menuItem = menu.findItem(R.id.menu_item_pay_card);

            if (menuItem != null)
                menuItem.setVisible(false);
        }

        // Cards whose brand is exactly "MASTER" never show this item, whatever the session's
        // security items are.
        if (mCardItem.brand.equals("MASTER") || !BanelcoSessionHelper.hasSecurityItem(getString(R.string.sec_portal_security_item_credit_card_installments_payment))) {
            MenuItem menuItem = menu.findItem(R.id.menu_item_more_actions);

            if (menuItem != null)
                menuItem.setVisible(false);
        }

        if (mCardItem.brand.equals("MASTER") || !BanelcoSessionHelper.hasSecurityItem(getString(R.string.sec_portal_security_item_credit_card_more_actions))) {
            MenuItem menuItem = menu.findItem(R.id.menu_item_status);

            if (menuItem != null)
                menuItem.setVisible(false);
        }

        return true;
    }

    /**
     * Every branch falls through to the superclass call, and the click is tracked in the finally
     * block even if a branch throws.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        boolean handled;
        try {

            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int itemId = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (itemId == android.R.id.home) {
                onBackPressed();
            }
            else if (itemId == R.id.menu_item_change_alias) {
                Intent aliasIntent = new Intent(CreditCardDetailActivity.this, ChangeProductAliasActivity.class);
                Bundle extras = new Bundle();
                extras.putParcelable("productItem", mCardItem);

                aliasIntent.putExtra("extraData", extras);
                // Request code 503 is handled in onActivityResult, which reads the "newAlias"
                // extra and redraws the header.
                startActivityForResult(aliasIntent, 503);
            }
            else if (itemId == R.id.menu_item_pay_card) {
                CreditCardPaymentHelper.payCreditCard(mCardItem, CreditCardDetailActivity.this, false, creditCardDebt -> {

                });
            }
            else if (itemId == R.id.menu_item_more_actions) {
                // Without a network the complaint flow is not started and a connection error is
                // shown instead.
                if (AppUtils.isNetworkAvailable(this)) {
                    openComplaint(true);
                }
                else {
                    showConnectionError(true);
                }
            }
            else if (itemId == R.id.menu_item_status) {
                if (AppUtils.isNetworkAvailable(this)) {
                    onCardStatusRequested();
                }
                else {
                    showError4(getString(R.string.no_connection));
                }
            }
            handled = super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.OptionsItemSelected);
        }

        return handled;
    }

    /**
     * fromMenu is unboxed, so it must not be null. arg_from is 1 from the options menu and 2 from
     * the completed pause step, and the same origin is passed to DenunciaLauncher.startDenuncia.
     */
    public final void openComplaint(Boolean fromMenu) {
        Intent intent = new Intent(CreditCardDetailActivity.this, CreditCardComplaintActivity.class);
        intent.putExtra(USER_DATA, userData);
        intent.putExtra(CREDIT_CARD_ITEM, mCardItem);
        intent.putExtra("arg_from", fromMenu ? 1 : 2);
        // The launcher is told the origin (options menu or completed pause step) and the card's
        // brand before the complaint activity itself is started.
        DenunciaLauncher.startDenuncia(CreditCardDetailActivity.this, fromMenu ? DenunciaLauncher.DenunciaSource.MENU_DETALLE : DenunciaLauncher.DenunciaSource.LINK_PAUSADO, CardBrandResolver.fromCardItem(mCardItem));
        startActivityForResult(intent, COMPLAINT);
    }

    /**
     * Only three request codes matter: 503 updates the alias, COMPLAINT and 516 close this screen
     * on RESULT_OK, and every other code or result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 503) {
            if (requestCode != COMPLAINT && requestCode != 516) {
                return;
            }

            if (resultCode == RESULT_OK) {
                finish();
                return;
            }

            return;
        }
        String newAlias = data != null ? data.getStringExtra("newAlias") : null;

        // A null or empty alias leaves the header as it was; e.g. a returned "Viajes" becomes
        // mCardItem.alias and is shown instead of the short description.
        if (!TextUtils.isEmpty(newAlias)) {
            mCardItem.alias = newAlias;
            updateCardHeader((Toolbar) findViewById(R.id.toolbar));
        }
    }

    @Override
    public void onCardStatusRequested() {
        Intent statusIntent = new Intent(CreditCardDetailActivity.this, DigitalCreditCardActivity.class);
        statusIntent.putExtra(USER_DATA, userData);
        statusIntent.putExtra(CREDIT_CARD_ITEM, mCardItem);
        startActivity(statusIntent);
    }

    @Override
    public void onSendEmail(String mailFile, String email, String closureData) {
        // Shown before the request and dismissed in both callback paths, including the catch path
        // that calls onError directly.
        ProgressDialogManager.getInstance().showDialog(CreditCardDetailActivity.this);

        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                ProgressDialogManager.getInstance().dismissDialog();
                showTitledDialog(getString(R.string.summary_confirmation_msg), false);
            }

            @Override
            public void onError(JsonObject d) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(d, false);
            }

        };

        try {
            JsonObject prm = new JsonObject(closureData);

            String id = (String) prm.get("closureId");
            String version = (String) prm.get("closureVersion");
            String closureDate = (String) prm.get("lastDueDate");
            CardItem cardItem = this.mCardItem;
            String email_address = email;
            String mail_file = mailFile;
            String encrypted_cc_customer_op_id = cardItem.customerOperationId;
            String request_flow = cardItem.brand;
            String userId = BanelcoSessionHelper.getUserId();
            String closure_date = closureDate;
            String closure_id = id;
            String closure_version = version;
            String user_id = userId;
            String cs_customer_op_id = cardItem.accountCustomerOpId;
            String cardBrand = cardItem.entityNumber;

            // The card brand is sent as the request flow, the card's entityNumber as the last
            // argument, and the first argument is an empty string.
            BSRequestManager.sendRequestAsync(new ClosureRequest("", email_address, mail_file, closure_date, closure_id, closure_version, user_id, request_flow, encrypted_cc_customer_op_id,
                    cs_customer_op_id, cardBrand).build("node2z@net.technisys.RF.01.22@PR.58@DB-MB-BI"), new ForwardingSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(new JsonObject());
        }
    }

    @Override
    public void onMovementSelected(CreditCardMovementItem creditCardMovement) {
        ProgressDialogManager.getInstance().showDialog(CreditCardDetailActivity.this);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                ProgressDialogManager.getInstance().dismissDialog();
                openMovementDetail(CreditCardDetailActivity.this, creditCardMovement);
            }

            @Override
            public void onError(JsonObject d) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(d, false);
            }
        };

        MessageBuilder requester = new SingleSelectCreditCardRequest(mCardItem.accountCustomerOpId,
                mCardItem.customerOperationId,
                mCardItem.entityNumber,
                creditCardMovement.commerceMovementCommerceId,
                BanelcoSessionHelper.getUserId());

        BSRequestManager.sendRequestAsync(requester.build("node57z@net.technisys.RF.01.05@PR.58@DB-MB-BI"), new CommerceSaveCallback(callback));
    }

    @Override
    public void onSummaryLoaded(JsonObject d) {
        showApiError(d, false);
    }

    /**
     * Builds the movement detail intent with the keys that CreditCardMovementDetailActivity reads;
     * the commerce data comes from ConfigManager3, not from the request result. If reading or
     * parsing that value throws, commerceItem stays null and the detail screen returns from
     * onCreate without filling any field.
     */
    public static void openMovementDetail(CreditCardDetailActivity creditCardDetailActivity, CreditCardMovementItem creditCardMovement) {
        CommerceItem commerceItem = null;
        try {
            ConfigManager3 inst = ConfigManager3.getInstance();
            commerceItem = CommerceItem.fromJson((JsonObject) inst.getValue(inst.buildKey("wf.commerce", "RF-01-05.RF-01-06")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(creditCardDetailActivity, CreditCardMovementDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable(CreditCardMovementDetailActivity.COMMERCE_ITEM, commerceItem);
        // No IS_AGRO_CARD flag is added, so the detail screen reads false for it.
        extras.putParcelable(CreditCardMovementDetailActivity.MOVEMENT_SEL, creditCardMovement);

        intent.putExtra(CreditCardMovementDetailActivity.EXTRA_DATA, extras);
        creditCardDetailActivity.startActivity(intent);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabPagerAdapter adapter = (TabPagerAdapter) mViewPager.getAdapter();
        if(adapter != null) {
            TypedArray styledAttributes = this.obtainStyledAttributes(ar.bramevan.R.styleable.CustomTheme);
            // Reads the color resource from the CustomTheme attribute at index 38, with 0 when the
            // theme does not define it.
            int resourceId = styledAttributes.getResourceId(38, 0);
            styledAttributes.recycle();
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(resourceId));

            // Only ContentStateFragment tabs are told to show their content; other fragments are
            // left as they are.
            Fragment item = adapter.getItem(tab.getPosition());
            if (item instanceof ContentStateFragment) {
                ((ContentStateFragment) item).showContent();
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Called from the installments tab; the pending installment screen gets the item under
     * "installmentSel" and the company-card flag under "isAgroCard", wrapped in a bundle under
     * "data".
     */
    @Override
    public void onMovementClick(CreditCardMovementItem item) {
        Intent intent = new Intent(CreditCardDetailActivity.this, CreditCardPendingInstallmentDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("installmentSel", item);

        extras.putBoolean("isAgroCard", mCardItem.isCompanyCard());

        intent.putExtra("data", extras);
        startActivity(intent);
    }

    /**
     * key "INITIAL" puts back a fresh pause fragment; any other key, such as "ERROR" or a
     * TypedStep type, shows the success fragment with key and message as arguments, stores "true"
     * under "us.statusFlag" and marks the credit card family for reload. It is only reached
     * through stepObserver, which exists only when the pause tab does, so the last tab is the
     * pause tab.
     */
    public final void showStepFragment(String key, String message) {
        Fragment fragment;
        if (key.equals("INITIAL")) {
            fragment = new CreditCardPauseFragment();
        } else {
            fragment = new CreditCardGeneralSuccessFragment();
            Bundle args = new Bundle();
            args.putString("typeMessage", key);
            args.putString("message", message);
            fragment.setArguments(args);
            JsonUtils.saveString("true", "us.statusFlag", ConfigManager3.getInstance().context);
            BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.CREDIT_CARD);
        }

        TitledFragment cardPause = new TitledFragment(fragment,
                getString(R.string.fragment_title_credit_card_pause));

        // The pause tab is always the last one
        List<TitledFragment> tabs = createTabs();
        tabs.set(tabs.size() - 1, cardPause);

        tabsAdapter.tabs = tabs;
        tabsAdapter.notifyDataSetChanged();
    }

    /**
     * Tab order is fixed: card state, movements, installments, card movements, summary, and then
     * the pause tab at index 5 when handleCreditCardPauseTab is true. Each of the first five
     * fragments gets mCardItem under "cardItem"; the pause fragment gets no arguments.
     */
    public final List<TitledFragment> createTabs() {
        List<TitledFragment> tabs = new ArrayList<>();

        Fragment detailFragment = new CreditCardDetailFragment();
        Bundle detailArgs = new Bundle();
        detailArgs.putParcelable("cardItem", mCardItem);
        detailFragment.setArguments(detailArgs);
        tabs.add(new TitledFragment(detailFragment, getString(R.string.fragment_title_card_state)));

        Fragment movementsFragment = new CreditCardMovementsFragment();
        Bundle movementsArgs = new Bundle();
        movementsArgs.putParcelable("cardItem", mCardItem);
        movementsFragment.setArguments(movementsArgs);
        tabs.add(new TitledFragment(movementsFragment, getString(R.string.fragment_title_movements)));

        Fragment installmentsFragment = new CardInstallmentsFragment();
        Bundle installmentsArgs = new Bundle();
        installmentsArgs.putParcelable("cardItem", mCardItem);
        installmentsFragment.setArguments(installmentsArgs);
        // Company cards get the pending installments title; other cards get the plain installments
        // title.
        tabs.add(new TitledFragment(installmentsFragment, !mCardItem.isCompanyCard()? getString(R.string.fragment_title_installments) : getString(R.string.fragment_title_pending_installments)));

        Fragment cardMovementsFragment = new CardMovementsFragment();
        Bundle cardMovementsArgs = new Bundle();
        cardMovementsArgs.putParcelable("cardItem", mCardItem);
        cardMovementsFragment.setArguments(cardMovementsArgs);
        tabs.add(new TitledFragment(cardMovementsFragment, getString(R.string.fragment_title_card_movements)));

        Fragment summaryFragment = new CreditCardSummaryFragment();
        Bundle summaryArgs = new Bundle();
        summaryArgs.putParcelable("cardItem", mCardItem);
        summaryFragment.setArguments(summaryArgs);
        tabs.add(new TitledFragment(summaryFragment, getString(R.string.fragment_title_card_summary)));

        if (handleCreditCardPauseTab) {
            TitledFragment cardPause = new TitledFragment(new CreditCardPauseFragment(),
                    getString(R.string.fragment_title_credit_card_pause));
            tabs.add(cardPause);

            // The limit is at least the number of other pages (5 of 6 here, 4 of 5 below), so
            // every tab's fragment stays attached while the user swipes.
            mViewPager.setOffscreenPageLimit(6);
        }
        else {
            mViewPager.setOffscreenPageLimit(5);
        }

        return tabs;
    }
}
