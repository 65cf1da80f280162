/*
 * Hosts the extraction mandate screens: a two-page pager with mandates on tab 0 and receivers on
 * tab 1, a floating menu that creates either, and a toolbar filter. Most actions show the shared
 * progress dialog, then send an asynchronous request or start a child activity for a result, and
 * close the dialog in the callback. A server outcome replaces the pager with a result fragment
 * through resetForTab plus showListFragment or showDetailFragment. The fragment's buttons then
 * lead to onOkClicked, onRetry or onGotoStartClicked, which either finish the screen or relaunch
 * it on the tab saved in mTabSelected. New mandates go through the callback chain started in
 * startMandateFlow.
 */
package ar.bramevan.custom.extractionMandate;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Mandatary;
import ar.bramevan.communication.services.common.entities.MandataryAccount;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.widget.CustomFontTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.EmailMasker;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.ContentStateFragment;
import unnamed.DateUtils;
import unnamed.DeleteExtractionMandateBookRequest;
import unnamed.DeleteExtractionMandateRequest;
import unnamed.DynatraceInstrumentation;
import unnamed.ExtractionMandatesFragment;
import unnamed.FeatureIdParams;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralExtractionOkFragment;
import unnamed.GenericParamsBuilder;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.MandateHelper;
import unnamed.MandateListFragment;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.ReceiverSelectionFragment;
import unnamed.ReceiversListFragment;
import unnamed.ReceiptCallback;
import unnamed.SelectStringEntryCatalogRequest;
import unnamed.SpokenTextUtils;
import unnamed.TitledFragment;
import unnamed.GlobalPositionPagerAdapter;

/**
 * The same instance handles tab changes, the item menus of both lists and the buttons of both
 * result fragments.
 */
public class ExtractionMandateActivity extends MacroAppCompatActivity implements
    TabLayout.OnTabSelectedListener,
    MandateListFragment.OnMandateInteractionListener,
    ReceiversListFragment.OnReceiverBookInteractionListener,
    GeneralExtractionOkFragment.GeneralExtractionOkListener,
    GeneralErrorFragment3.GeneralErrorListener {
    /**
     * Set to true only when constituting a pending mandate fails. onRetry then closes the screen
     * instead of relaunching it.
     */
    public boolean mGoToStart;

    /**
     * These request codes are passed to startActivityForResult. onActivityResult branches on the
     * result code alone, so it does not check them.
     */
    public static final int NEW_RECEIVER_RQ  = 569;
    public static final int EDIT_RECEIVER_RQ = 570;
    public static final int FILTER_MANDATES = 571;
    public static final int FILTER_RECEIVERS = 572;
    public static final int NEW_MANDATE_RQ   = 573;

    public FloatingActionMenu fabMenu;
    public TabLayout mTabLayout;
    public ViewPager  mViewPager;
    /**
     * Starts as the "tabSelected" extra and is overwritten by resetForTab. onOkClicked and onRetry
     * relaunch the screen on this tab.
     */
    public int        mTabSelected;
    /**
     * Captured here so resetForTab can remove the filter item. It is set only once the options
     * menu has been created.
     */
    public Menu       mMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extraction_mandate_constitution_);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.extraction_mandates_constitution);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        fabMenu = findViewById(R.id.fab_menu);
        fabMenu.setClosedOnTouchOutside(true);
        // Opening and closing are announced for accessibility. The open button takes the alert
        // color, and the closed button goes back to the theme's macro_blue attribute, resolved
        // each time the menu closes.
        fabMenu.setOnMenuToggleListener(opened -> {
            if (opened) {
                SpokenTextUtils.sendAccessibilityAnnouncement(getString(R.string.menu_opened),
                    ExtractionMandateActivity.this.getClass(), this);
                fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.macro_alert));
            } else {
                SpokenTextUtils.sendAccessibilityAnnouncement(getString(R.string.menu_closed),
                    ExtractionMandateActivity.this.getClass(), this);
                TypedValue typedValue = new TypedValue();
                // With resolveRefs set to true, theme references are followed, so typedValue.data
                // holds the final color value.
                getTheme().resolveAttribute(R.attr.macro_blue, typedValue, true);
                int colorPrimary = typedValue.data;
                fabMenu.setMenuButtonColorNormal(colorPrimary);
            }
        });
        FloatingActionButton newMandateButton = findViewById(R.id.fab_new_mandate);
        // The handlers are static and take the activity explicitly, so they only touch state
        // reachable through that argument.
        newMandateButton.setOnClickListener( v -> onNewMandateClick(this,v ));
        FloatingActionButton newReceiverButton = findViewById(R.id.fab_new_receiver);
        newReceiverButton.setOnClickListener( v -> onNewReceiverClick(this,v ));
        mViewPager = findViewById(R.id.container);
        FragmentManager fm = getSupportFragmentManager();
        ArrayList<TitledFragment> fragments = new ArrayList<>();
        ExtractionMandatesFragment extractionMandatesFragment = new ExtractionMandatesFragment();
        String mandatesTab = getString(R.string.mandates);
        fragments.add(new TitledFragment(extractionMandatesFragment, mandatesTab));
        ReceiverSelectionFragment receiversTab = new ReceiverSelectionFragment();
        String rcvrsTab = getString(R.string.receiver_selection);
        fragments.add(new TitledFragment(receiversTab, rcvrsTab));
        // A limit of 2 keeps both pages alive, so switching tabs never recreates either fragment.
        mViewPager.setOffscreenPageLimit(2);
        GlobalPositionPagerAdapter mSectionsPagerAdapter = new GlobalPositionPagerAdapter(fm, fragments);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        mTabLayout = findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are built from the adapter in the order of the fragments list, so index 0 is
        // mandates and 1 is receivers.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(this);
        Intent intent = getIntent();
        // A missing extra means tab 0. An index with no tab makes getTabAt return null, and then
        // nothing is selected.
        mTabSelected = intent.getIntExtra("tabSelected", 0);
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabSelected);
        if (tab != null) {
            tab.select();
            // onTabSelected is also called directly. Calling select() on the tab that is already
            // current reports a reselection rather than a selection, so showContent would
            // otherwise not run for the default tab.
            this.onTabSelected(tab);
        }
    }
    @Override
    public String getFunctionality() {
        // These two strings are also passed literally to requests elsewhere in this package.
        // GatewayCallback reads them back through these getters to build its debit-account
        // request.
        return "RF-18-00";
    }

    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI";
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_extraction_mandate, menu);
        mMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The try/finally makes ClickTracker.exit run even if a handler throws. super still
        // receives every item, including the ones handled here.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
            } else if (id == R.id.menu_filter) {
                showFilterOptions();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    public static void onNewMandateClick(ExtractionMandateActivity activity, View v) {
        DynatraceInstrumentation.onClick(v);
        try {
            // A null book means no receiver is preselected on the new mandate screen.
            activity.startMandateFlow(null);
            activity.fabMenu.close(true);
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * The dialog shown here stays open through PermissionsCallback, BvLimitsCallback,
     * ConstitutionCallback and GatewayCallback. It is closed by RetryCallback, or by whichever
     * step fails. The book, when given, reaches NewMandateActivity as "receiverBook". Without a
     * soft-token session nothing is requested and a connection error is shown.
     */
    public final void startMandateFlow(final ExtractionMandateBook receiverBook) {
        if (BanelcoSessionHelper.isSoftTokenMobile()) {
            ProgressDialogManager.getInstance().showDialog(this);
            FeatureIdParams featureIdParams = new FeatureIdParams("ROL@MandatoExtraccionSinTD");
            PermissionsCallback permissionsCallback = new PermissionsCallback(this, receiverBook);
            MacroUtils.requestDebitCardProduct(featureIdParams, permissionsCallback);
        } else {
            showConnectionError(false);
        }
    }
    public static void onNewReceiverClick(ExtractionMandateActivity activity, View v) {
        DynatraceInstrumentation.onClick(v);
        try {
            // The dialog is shown before the soft-token check. On the soft-token path,
            // startNewReceiver closes it once the identification types arrive.
            ProgressDialogManager.getInstance().showDialog(activity);
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                MandateHelper.loadIdentificationTypes(activity,
                    idTypes -> activity.startNewReceiver(idTypes));
            } else {
                activity.showConnectionError(false);
            }
            // The floating menu is closed whichever branch ran.
            activity.fabMenu.close(true);
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * The limits come from BvLimitsCallback and are 0 wherever a value could not be read.
     * maxDailyLimitSolutes carries ConstitutionCallback.getMaxDailyLimit. The receivers list is
     * taken from MandateHelper at call time and sent with the limits in one Bundle under
     * "extraData".
     */
    public static void startNewMandate(ExtractionMandateActivity activity, int maxAmount, int maxDailyLimitSolutes, int maxDuration, ExtractionMandateBook receiverBook, int maxAmountPerDay) {
        ArrayList<ExtractionMandateBook> receivers = MandateHelper.getReceivers();
        Intent newMandateIntent = new Intent(activity, NewMandateActivity.class);
        Bundle extraData = new Bundle();
        extraData.putInt("maxAmount", maxAmount);
        extraData.putInt("maxAmountPerDay", maxAmountPerDay);
        extraData.putInt("maxDailyLimitSolutes", maxDailyLimitSolutes);
        extraData.putInt("maxDurationMandate", maxDuration);
        extraData.putParcelable("receiverBook", receiverBook);
        extraData.putParcelableArrayList("receivers", receivers);
        newMandateIntent.putExtra("extraData", extraData);
        activity.startActivityForResult(newMandateIntent, NEW_MANDATE_RQ);
    }

    @Override
    public void onMandateClicked(final ExtractionMandate mandate, View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        // Only a status whose longDesc is exactly "Pendiente" gets the menu with the constitute
        // option. Every other status offers only the details item.
        if (mandate.mandateStatus.longDesc.equals("Pendiente")){
            popup.inflate(R.menu.menu_det_mandato_pendiente);
            popup.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.det_mandate_menu_constitute) {
                    confirmSubmitMandate(mandate);
                } else if (itemId == R.id.det_mandate_menu_details) {
                    showMandateDetail(mandate);
                }
                return false;
            });
        } else {
            popup.inflate(R.menu.menu_mandato);
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.det_mandate_menu_details) {
                    showMandateDetail(mandate);
                }
                return false;
            });
        }
        popup.show();
    }

    public final void confirmSubmitMandate(final ExtractionMandate mandate) {
        View messageView = View.inflate(this, R.layout.dialog_com_constitute_mandate, null);

        // The guard stops the dialog from being built on an activity that is already finishing,
        // whose window can no longer show it.
        if (!isFinishing()) {
        new AlertDialog.Builder(this)
            .setView(messageView)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                submitMandate(mandate);
                dialog.dismiss();
            })
            .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss())
            .show();
        }
    }

    public final void submitMandate(final ExtractionMandate mandate) {
        // The mandatary is rebuilt from the session's identification number and type mnemonic and
        // written into the mandate passed in, so the caller's object changes before the request is
        // sent.
        Mandatary mandatary = new Mandatary();
        mandatary.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        IdentificationType ci = new IdentificationType();
        ci.setMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        mandatary.identificationType = ci;
        mandate.mandatary = mandatary;

        ProgressDialogManager.getInstance().showDialog(this);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject responseContent) {
                ProgressDialogManager.getInstance().dismissDialog();
                // Flags this failure so that onRetry closes the activity instead of relaunching
                // it.
                mGoToStart = true;
                // Tab 0 is recorded so that a relaunch returns to the mandates page.
                showDetailFragment(ExtractionMandateActivity.this,
                    getErrorMessage(responseContent),
                    getString(R.string.back_mandates),
                    0, MacroUtils.getErrorSeverity(responseContent));
            }

            @Override
            public void onReceiptReady(JsonObject responseContent) {
                ProgressDialogManager.getInstance().dismissDialog();
                // On success the OK fragment is shown, and onOkClicked later relaunches on the tab
                // recorded here, 0.
                showListFragment(ExtractionMandateActivity.this,
                    getString(R.string.mandate_constitute_ok),
                    getString(R.string.constitution_mandates_list),
                    0);
            }
        };
        DeleteExtractionMandateRequest request = new DeleteExtractionMandateRequest(mandate, new FeatureIdParams("ROL@MandatoExtraccionSinTD"));
        BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI"), callback);
    }

    @Override
    public void onMandateRemoved(ExtractionMandate mandate) {
        // Removing a mandate from the list opens its detail dialog here.
        showMandateDetail(mandate);
    }


    @Override
    public void onReceiverBookSelected(final ExtractionMandateBook receiverBook, View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.inflate(R.menu.menu_receivers);
        // Delete asks for confirmation, details opens the edit form, and the new-mandate item
        // starts the mandate flow with this receiver preselected.
        popup.setOnMenuItemClickListener( item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.receivers_menu_delete) {
                confirmDeleteReceiver(receiverBook);
            } else if (itemId == R.id.receivers_menu_details) {
                editReceiver(receiverBook);
            } else if (itemId == R.id.fab_new_mandate) {
                startMandateFlow(receiverBook);
            }
            return false;
        });
        popup.show();
    }

    public final void editReceiver(ExtractionMandateBook receiverBook) {
        ProgressDialogManager.getInstance().showDialog(this);
        // startEditReceiver closes the dialog when the identification types arrive.
        MandateHelper.loadIdentificationTypes(ExtractionMandateActivity.this,
            idTypes -> startEditReceiver(receiverBook, idTypes));
    }

    public final void confirmDeleteReceiver(final ExtractionMandateBook receiverBook) {
        View messageView = View.inflate(this, R.layout.dialog_r1, null);
        CustomFontTextView messageText = messageView.findViewById(R.id.dialog_receivers_text);
        // Without a beneficiary the name stays empty, so the question shows the prompt followed
        // directly by "?".
        String receiverName = "";
        Beneficiary beneficiary = receiverBook.beneficiary;
        if (beneficiary != null) {
            String lastName1 = beneficiary.lastName1;
            String firstName1 = beneficiary.firstName1;
            receiverName = CommonHelpers.concatThreeStrings(firstName1, " ", lastName1);
        }
        Spannable boldReceiverName = new SpannableString(receiverName);
        // The whole name is bolded. For an empty name the span covers the range 0 to 0.
        boldReceiverName.setSpan(new StyleSpan(Typeface.BOLD), 0, receiverName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence receiverNameConf = TextUtils.concat(getString(R.string.delete_receiver_confirm),
            boldReceiverName, "?");
        messageText.setText(receiverNameConf);

        if (!isFinishing()) {
        new AlertDialog.Builder(this)
            .setView(messageView)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_delete, (dialog, which) -> {
                deleteReceiver(receiverBook);
                dialog.dismiss();
            })
            .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss())
            .show();
        }
    }

    public final void deleteReceiver(final ExtractionMandateBook receiverBook) {
        //delete call
        ProgressDialogManager.getInstance().showDialog(this);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject responseContent) {
                ProgressDialogManager.getInstance().dismissDialog();
                // Both outcomes record tab 1 so that a relaunch returns to the receivers page.
                // Unlike submitMandate, a failure here leaves mGoToStart unchanged, so onRetry
                // relaunches rather than closes.
                showDetailFragment(ExtractionMandateActivity.this,
                    getErrorMessage(responseContent),
                    getString(R.string.back_receivers),
                    1, MacroUtils.getErrorSeverity(responseContent));
            }

            @Override
            public void onReceiptReady(JsonObject responseContent) {
                ProgressDialogManager.getInstance().dismissDialog();
                showListFragment(ExtractionMandateActivity.this,
                    getString(R.string.delete_receiver_ok),
                    getString(R.string.back_receivers),
                    1);
            }
        };
        // The delete request carries its own role id, which differs from the one used for mandate
        // operations.
        FeatureIdParams activityId = new FeatureIdParams("ROL@AgendaDestinatario");
        DeleteExtractionMandateBookRequest request = new DeleteExtractionMandateBookRequest(receiverBook, activityId);
        BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI"), callback);
    }
    /**
     * Called with the loaded identification types, and a null list ends here once the dialog is
     * closed. The soft-token check happens after loading, not in editReceiver.
     */
    public void startEditReceiver(ExtractionMandateBook receiver, ArrayList<IdentificationType> idTypes) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (idTypes != null) {
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                Intent editReceiverIntent = new Intent(this, EditReceiverActivity.class);
                Bundle extraData = new Bundle();
                extraData.putParcelableArrayList("idTypesList", idTypes);
                extraData.putParcelable("extractionMandateBook", receiver);
                editReceiverIntent.putExtra("extraData", extraData);
                ExtractionMandateActivity.this.startActivityForResult(editReceiverIntent, EDIT_RECEIVER_RQ);
            } else {
                showConnectionError(false);
            }
        }
    }

    public void startNewReceiver(ArrayList<IdentificationType> idTypes) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (idTypes != null) {
            Intent newReceiverIntent = new Intent(this,NewReceiverActivity.class);
            // The list is put straight into the intent as "extraData" instead of inside a Bundle
            // as in startEditReceiver and startFilterMandates. The same key therefore holds a
            // different type across these screens.
            newReceiverIntent.putExtra("extraData",idTypes);
            this.startActivityForResult(newReceiverIntent,NEW_RECEIVER_RQ);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is examined, so a child with any request code can trigger these
        // branches. For example, 2 relaunches the screen on tab 1 and closes this instance, and 3
        // just closes it. RESULT_OK (-1) and RESULT_CANCELED (0) fall through and change nothing.
        switch (resultCode) {
            case 1:
                // Result 1 reopens the screen on tab 0, the mandates page, and the new instance
                // reads that tab from "tabSelected" in onCreate.
                Intent newReceiverIntent = new Intent(ExtractionMandateActivity.this, ExtractionMandateActivity.class);
                newReceiverIntent.putExtra("tabSelected", 0);
                ExtractionMandateActivity.this.startActivity(newReceiverIntent);
                ExtractionMandateActivity.this.finishAfterRestartWithTab(null);
                break;
            case 2:
                Intent newMandateIntent = new Intent(ExtractionMandateActivity.this, ExtractionMandateActivity.class);
                newMandateIntent.putExtra("tabSelected", 1);
                ExtractionMandateActivity.this.startActivity(newMandateIntent);
                ExtractionMandateActivity.this.finishAfterRestartWithTab(null);
                break;
            case 3:
                finish();
                break;
        }
    }

    /**
     * The argument is not used; this only finishes the current instance after the caller has
     * started the relaunch.
     */
    public void finishAfterRestartWithTab(Object ignored) {
        this.finish();
    }

    public final void showFilterOptions() {
        // The selected page decides the filter. Tab 0 loads the catalog of mandate states and then
        // the identification types. Any other tab needs only the identification types.
        if (mTabLayout != null){
            int selectedTabPosition = mTabLayout.getSelectedTabPosition();
            if (selectedTabPosition == 0) {
                ProgressDialogManager.getInstance().showDialog(this);
                ReceiptCallback callback =
                    new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject responseContent) {
                            ProgressDialogManager.getInstance().dismissDialog();
                            showApiError(responseContent, false);
                        }

                        @Override
                        public void onReceiptReady(JsonObject responseContent) {
                            final ArrayList<StringEntry> states = new ArrayList<>();
                            try
                            {
                                // Entries parsed before an exception stay in states, so a
                                // malformed entry shortens the list instead of stopping the filter
                                // screen from opening.
                                JsonArray stringEntries = responseContent.getJsonArray("stringEntries");
                                for (int x = 0; x < stringEntries.length(); x++) {
                                    JsonObject jStringEntry = stringEntries.getJsonObject(x);
                                    StringEntry stringEntry = new StringEntry(jStringEntry.optJsonObject("stringEntry"));
                                    states.add(stringEntry);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The progress dialog stays open until the identification types load.
                            // A null list closes it without opening the filter.
                            MandateHelper.loadIdentificationTypes(ExtractionMandateActivity.this,
                                idTypes -> {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    if (idTypes != null) {
                                        startFilterMandates(ExtractionMandateActivity.this, states, idTypes);
                                    }
                                });
                        }
                };

                GenericParamsBuilder data = new GenericParamsBuilder();
                // The query type and table name select which catalog the server returns, and its
                // entries become the states list.
                data.setQueryType("A");
                data.setTableName("bv_estado_extraccion");
                SelectStringEntryCatalogRequest request = new SelectStringEntryCatalogRequest(data);
                BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI"), callback);
            } else {
                ProgressDialogManager.getInstance().showDialog(this);
                MandateHelper.loadIdentificationTypes(ExtractionMandateActivity.this,
                    idTypes -> startFilterReceivers(idTypes));
            }
        }
    }

    public void startFilterReceivers(ArrayList<IdentificationType> idTypes) {
        // Closes the dialog from showFilterOptions; a null list means the load failed and no
        // filter screen opens.
        ProgressDialogManager.getInstance().dismissDialog();
        if (idTypes != null) {
            Intent intent = new Intent(this, FilterReceiversActivity.class);
            intent.putExtra("extraData", idTypes);
            startActivityForResult(intent, FILTER_RECEIVERS);
        }
    }

    /**
     * The states and id types travel in a Bundle under "extraData" as "statesList" and
     * "idTypeList".
     */
    public static void startFilterMandates(ExtractionMandateActivity activity, ArrayList<StringEntry> states, ArrayList<IdentificationType> idTypes) {
        Intent newReceiverIntent = new Intent(activity,FilterMandatesActivity.class);
        Bundle extraData = new Bundle();
        extraData.putParcelableArrayList("statesList",states);
        extraData.putParcelableArrayList("idTypeList",idTypes);
        newReceiverIntent.putExtra("extraData",extraData);
        activity.startActivityForResult(newReceiverIntent, FILTER_MANDATES);
    }

    public final void showMandateDetail(ExtractionMandate mandate) {
        View detailView = View.inflate(this, 2131559217, null);
        ((CustomFontTextView) detailView.findViewById(2131364362)).setText(mandate.idCode);
        ((CustomFontTextView) detailView.findViewById(2131363152)).setText(DateUtils.formatServiceDateToDisplay(mandate.createDate));
        ((CustomFontTextView) detailView.findViewById(2131363388)).setText(DateUtils.formatServiceDateToDisplay(mandate.dueDate));
        TextView beneficiaryNameText = (CustomFontTextView) detailView.findViewById(2131365080);
        Beneficiary beneficiary = mandate.beneficiary;
        if (beneficiary != null) {
            beneficiaryNameText.setText(beneficiary.name);
        }
        TextView beneficiaryIdText = (CustomFontTextView) detailView.findViewById(2131363865);
        Beneficiary idBeneficiary = mandate.beneficiary;
        String accountText = "";
        // A missing beneficiary leaves both the name and identification texts empty. Otherwise the
        // identification reads as the type's shortDesc, a space, then the number.
        beneficiaryIdText.setText(idBeneficiary != null
            ? idBeneficiary.identificationType.shortDesc + " " + idBeneficiary.identificationNumber
            : "");
        TextView accountView = (CustomFontTextView) detailView.findViewById(2131363262);
        MandataryAccount mandataryAccount = mandate.mandataryAccount;
        // The account line is filled only when the account, its product and its operation id are
        // all present. It reads as shortDesc, then " $ ", then the formatted operation id;
        // otherwise it stays empty.
        if (mandataryAccount != null) {
            EnumJsonStructure product = mandataryAccount.product;
            if (product != null) {
                String operationId = mandataryAccount.operationId;
                if (operationId != null) {
                    accountText = CommonHelpers.concatToBuilder(product.shortDesc, " $ ")
                        .append(EmailMasker.formatOperationId(operationId)).toString();
                }
            }
        }
        accountView.setText(accountText);
        ((CustomFontTextView) detailView.findViewById(2131365395)).setText(mandate.mandateStatus.longDesc);
        // an empty amount is shown as zero
        ((CustomFontTextView) detailView.findViewById(2131362299))
            .setText(getString(2131952874,
                MoneyFormat.formatAmount(Double.parseDouble(!TextUtils.isEmpty(mandate.amount) ? mandate.amount : "0"))));

        if (!isFinishing()) {
        new AlertDialog.Builder(this)
            .setView(detailView)
            .setCancelable(false)
            .setPositiveButton(2131952271, (dialog, which) -> dialog.dismiss())
            .show();
        }
    }

    /**
     * Order matters. resetForTab hides the pager and records the tab, then the result fragment
     * replaces the container's content, and the container is made visible last so only the result
     * shows. The tab passed here is what onOkClicked relaunches on.
     */
    public static void showListFragment(ExtractionMandateActivity activity, String message, String button, int tab) {
        activity.resetForTab(tab);
        GeneralExtractionOkFragment f = GeneralExtractionOkFragment.newInstance(message, button, true);
        activity.popBackStack2();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.extraction_mandates_fragment_container, f);
        ft.commit();
        activity.findViewById(R.id.extraction_mandates_fragment_container).setVisibility(View.VISIBLE);
    }

    /**
     * Does the same reset as showListFragment. showFragment then places an error view with the
     * given severity into the container and receives the activity, which implements
     * GeneralErrorListener.
     */
    public static void showDetailFragment(ExtractionMandateActivity activity, String message, String button, int tab, MacroUtils.Severity severity) {
        activity.resetForTab(tab);
        activity.showFragment(message,
            button, severity, R.id.extraction_mandates_fragment_container,
            activity);
        activity.findViewById(R.id.extraction_mandates_fragment_container).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the back button, floating menu, filter item and pager. Precondition: mMenu must
     * already be set by onCreateOptionsMenu.
     */
    public final void resetForTab(int tab) {
        hideBackButton();
        fabMenu.setVisibility(View.GONE);
        mMenu.removeItem(R.id.menu_filter);
        mTabSelected  = tab;
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Fetches the page fragment from the adapter by position and asks it to show its content
        // when it is a ContentStateFragment. Other pages are left as they are.
        GlobalPositionPagerAdapter pagerAdapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(tab.getPosition());
            if (fragment instanceof ContentStateFragment) {
                ((ContentStateFragment) fragment).showContent();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab){}

    @Override
    public void onGotoStartClicked() {
        // Closes the screen without relaunching it.
        finish();
    }

    @Override
    public void onOkClicked() {
        // Starts a fresh instance on the saved tab and finishes this one, which rebuilds both
        // pages. For example, after a receiver is deleted the saved tab is 1, so the screen
        // reopens on receivers.
        int utilTab = mTabSelected;
        Intent newIntent = new Intent(ExtractionMandateActivity.this, ExtractionMandateActivity.class);
        newIntent.putExtra("tabSelected", utilTab);
        ExtractionMandateActivity.this.startActivity(newIntent);
        ExtractionMandateActivity.this.finishAfterRestart(null);
    }

    @Override
    public void onRetry() {
        // mGoToStart is true only after a failed mandate constitution, and then the screen closes.
        // Any other failure relaunches on the saved tab.
        if (mGoToStart) {
            this.finish();
        } else {
            int selectedTab = mTabSelected;
            Intent newIntent = new Intent(ExtractionMandateActivity.this, ExtractionMandateActivity.class);
            newIntent.putExtra("tabSelected", selectedTab);
            ExtractionMandateActivity.this.startActivity(newIntent);
            ExtractionMandateActivity.this.finishAfterRestart(null);
        }
    }

    /**
     * The argument is not used; the caller has already started the relaunch intent.
     */
    public void finishAfterRestart(Object ignored) {
        this.finish();
    }
}
