/*
 * Shows the customer's mutual fund holdings as a four-page tabbed pager built around one selected
 * fund or, when no funds are loaded, an empty-state message whose button sends a new-account
 * request. Fragments report back through the implemented listener interfaces. Filter and search
 * callbacks send a backend request; on success they pop the filter screen, rebuild the stored list
 * from the shared context and reload the matching tab. The fields mMutualFundSelected and
 * mMutualFunds are shared by setupTabs, the fund selector and the menu-visibility logic. setupTabs
 * must run before refreshTab or onTabSelected, since both read mViewPager.
 */
package ar.bramevan.custom.fci;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.custom.common.FixedTermItem;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.FundMovementTypesCallback;
import unnamed.MacroUtils;
import unnamed.MutualFundNewAccountService;
import unnamed.ApplicationTypesCallback;
import unnamed.FundActionsFragment;
import unnamed.MutualFundDetailFragment;
import unnamed.GlobalPositionPagerAdapter;
import unnamed.ConfigManager3;
import unnamed.ElectronicsContact;
import unnamed.TitledFragment;
import unnamed.ReceiptCallback;
import unnamed.FciFlows;
import unnamed.LoggingCallback;
import unnamed.SystemUserSession;
import unnamed.ApplicationTicketCallback;
import unnamed.JsonUtils;
import unnamed.DelegatingCallback3;
import unnamed.ContentStateFragment;
import unnamed.FundApplication;
import unnamed.FundApplicationsRequest;
import unnamed.FundHistoryFragment;
import unnamed.FundMovement;
import unnamed.FundApplicationsFragment;
import unnamed.ProgressDialogManager;
import unnamed.MessageBuilder;
import unnamed.MassiveSelectFundMovHistRequest;
import unnamed.DelegatingCallback8;
import unnamed.DelegatingListener5;
import unnamed.InvestmentsFragment;
import unnamed.BSRequestManager;
import unnamed.MutualFundSelectorFragment;
import unnamed.WrappedException2;
import unnamed.JsonObject;
import unnamed.SingleSelectFundMovTicketService;
import unnamed.MutualFundFilterFragment;
import unnamed.MutualFundMovementsFragment;
import unnamed.MovementsDateRangeFragment;
import unnamed.BanelcoSessionHelper;
import unnamed.OpenAccountCallback;
import unnamed.GeneralErrorFragment3;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;
import unnamed.SingleSelectFundApplicationTicketService;
import unnamed.JsonArray;

public class MyHoldingsActivity extends MacroAppCompatActivity implements
		TabLayout.OnTabSelectedListener,
		MutualFundMovementsFragment.OnGoToMovementsFilterInteractionListener,
		FundApplicationsFragment.OnGoToRequestFilterInteractionListener,
		FundHistoryFragment.OnSearchRequestListener,
		MutualFundFilterFragment.OnFilterListener,
		InvestmentsFragment.OnInvestmentsInteractionListener,
		MutualFundSelectorFragment.OnMutualFundSelectedListener,
		FundActionsFragment.OnFundActionListener,
		GeneralErrorFragment3.GeneralErrorListener {

	/**
	 * Holds the same literal that getScreenTitle returns.
	 */
	public static final String CHANNEL = "node14z@net.technisys.RF.61.06@PR.58@DB-MB-BI";
	public static final String FUNCTIONALITY = "RF-61-06";
	/**
	 * Together with result code 3, this makes onActivityResult finish this activity when the
	 * request code is 1.
	 */
	public static final int GO_TO_HOME = 100;
	/**
	 * Intent extra key that setupTabs reads for the initial tab index, defaulting to 0 when
	 * absent.
	 */
	public static final String TAB_SELECTED = "tabSelected";

	/**
	 * Fund whose data fills every tab; onMutualFundSelected replaces it and rebuilds the tabs.
	 */
	public MutualFund mMutualFundSelected;
	public ArrayList<MutualFund> mMutualFunds;
	/**
	 * Stays null until onCreateOptionsMenu runs, which is why setAccountMenuVisible checks it
	 * first.
	 */
	public MenuItem mSelectAccountMenu;
	/**
	 * Assigned only in setupTabs from the intent extra and not updated by onTabSelected, so menu
	 * visibility follows the initial tab.
	 */
	public int mTabSelected;
	public ViewPager mViewPager;

	/**
	 * Wraps loadCustomerFunds in instrumentation enter and exit calls; the exit call runs on both
	 * normal return and a thrown error, and the error is rethrown.
	 */
	public static void onLoadFundsClick(MyHoldingsActivity activity, View view) {
		DynatraceInstrumentation.onClickEnter(view);
		try {
			activity.loadCustomerFunds();
			ClickTracker.onCallbackExit(ClickTracker.Event.Clicked);
		} catch (Throwable e) {
			ClickTracker.onCallbackExit(ClickTracker.Event.Clicked);
			throw e;
		}
	}

	/**
	 * Shows a progress dialog and sends an asynchronous new-account request built from the session
	 * customer; OpenAccountCallback, wrapped in LoggingCallback, handles the reply, and the dialog
	 * is not dismissed here.
	 */
	private void loadCustomerFunds() {
		ProgressDialogManager.getInstance().showDialog(this);
		OpenAccountCallback openAccountCallback = new OpenAccountCallback(this);
		Customer customer = new Customer();
		ElectronicsContact electronicsContact = new ElectronicsContact();
		// Without a session customer, the request still goes out with an empty Customer and an
		// empty ElectronicsContact.
		if (BanelcoSessionHelper.getCustomer() != null) {
			// A failure reading the email leaves it unset, but the identification number and type
			// are still copied below.
			try {
				electronicsContact.emailAddressComplete = BanelcoSessionHelper.getCustomer().getObject("electronicsContact").optString("emailAddressComplete", "");
			} catch (WrappedException2 e) {
				e.printStackTrace();
			}
			customer.identificationNumber = BanelcoSessionHelper.getCustomer().optString("identificationNumber", "");
			IdentificationType identificationType = new IdentificationType();
			identificationType.setMnemonic(BanelcoSessionHelper.getCustomer().optObject("identificationType").optString("mnemonic", ""));
			customer.identificationType = identificationType;
		}
		MessageBuilder request = new MutualFundNewAccountService(customer, electronicsContact);
		LoggingCallback callback = new LoggingCallback(openAccountCallback);
		BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
	}

	/**
	 * Shows the message under a fixed title string resource, in host_fragment, with this activity
	 * as the listener.
	 */
	public static void showError(MyHoldingsActivity activity, String message, MacroUtils.Severity action) {
		activity.showFragment(message, activity.getString(2131952296), action, R.id.host_fragment, activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_holdings);
		// Whether this list is null or empty decides between the empty-state layout and the tabbed
		// layout.
		mMutualFunds = FciFlows.loadMutualFunds();
		// Both filter flags are reset on every creation, so the lists start unfiltered.
		JsonUtils.put(Boolean.FALSE, "WF.isFiltered", ConfigManager3.getInstance().context);
		JsonUtils.put(Boolean.FALSE, "WF.isMovementFiltered", ConfigManager3.getInstance().context);
		Toolbar toolbar = findViewById(R.id.toolbar);
		if (mMutualFunds == null || mMutualFunds.isEmpty()) {
			View msgLayout = findViewById(R.id.msg_layout);
			msgLayout.setVisibility(View.VISIBLE);
			toolbar.setTitle(R.string.fci_title);
			setSupportActionBar(toolbar);
			if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			Button mAddAccount = findViewById(R.id.btn_add);
			mAddAccount.setOnClickListener(view -> onLoadFundsClick(this, view));
		} else {
			MutualFund selected = null;
			boolean useFirstFund = false;
			// If reading the stored selection throws, useFirstFund stays false and the selection
			// is read from the scoped key below.
			try {
				// no stored selection: default to the first fund
				if (JsonUtils.get("WF.mutualFundSelected", ConfigManager3.getInstance().context) == null) {
					selected = FciFlows.loadMutualFunds().get(0);
					useFirstFund = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (!useFirstFund) {
				ConfigManager3 config = ConfigManager3.getInstance();
				// The stored selection is read under a key scoped by the same value as
				// FUNCTIONALITY.
				selected = (MutualFund) config.readValue(config.scopedKey("WF.mutualFundSelected", "RF-61-06"));
			}
			mMutualFundSelected = selected;
			setupTabs();
		}
		// The session check runs on both branches, after the layout is chosen.
		String systemUserId = BanelcoSessionHelper.getSystemUserId();
		SystemUserSession.Companion.checkSystemUserSession(systemUserId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_general, menu);
		mSelectAccountMenu = menu.findItem(R.id.m_select_account);
		// The menu item exists only from here on, so visibility is evaluated now with the current
		// tab and fund count.
		setAccountMenuVisible(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home goes back and the select-account item opens the fund selector. super is called in
		// every case and its result is returned, and the instrumentation exit runs on both paths.
		DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
		try {
			int id = item.getItemId();

			//noinspection SimplifiableIfStatement
			if (id == android.R.id.home) {
				onBackPressed();
			} else if (id == R.id.m_select_account) {
				showSelectAccountFragment();
			}

			boolean result = super.onOptionsItemSelected(item);
			ClickTracker.onCallbackExit(ClickTracker.Event.OptionsItemSelected);
			return result;
		} catch (Throwable e) {
			ClickTracker.onCallbackExit(ClickTracker.Event.OptionsItemSelected);
			throw e;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Result code 3 is the value OpenAccountOKActivity.onConfirmed sets.
			if (resultCode == GO_TO_HOME || resultCode == 3) {
				finish();
			}
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Looks up the page at the tab's position and asks ContentStateFragment pages to show
		// their content; setupTabs also calls this directly.
		GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
		if (adapter != null) {
			Fragment page = adapter.getItem(tab.getPosition());
			if (page instanceof ContentStateFragment) {
				((ContentStateFragment) page).showContent();
			}
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {}

	@Override
	public void onFundApplicationSelected(FundApplication application) {
		// Fetches the application's ticket; on success, the ticket string stored under
		// WF.applicationTicket is shared, and errors go to showApiError.
		ApplicationTicketCallback callback = new ApplicationTicketCallback(new ReceiptCallback() {
			@Override
			public void onReceiptReady(JsonObject receipt) {
				FciFlows.shareReceipt((String) JsonUtils.get("WF.applicationTicket", ConfigManager3.getInstance().context), MyHoldingsActivity.this);
			}

			@Override
			public void onError(JsonObject error) {
				showApiError(error, false);
			}
		});

		ProgressDialogManager.getInstance().showDialog(this);
		SingleSelectFundApplicationTicketService request = new SingleSelectFundApplicationTicketService(application);
		request.execute(getScreenTitle(), callback);
	}

	@Override
	public void onFilterApplied(final String movementType, final String dateInterval0, final String account, String dateInterval1, String fundOperationId) {

		ProgressDialogManager.getInstance().showDialog(this);
		// On success it dismisses the dialog, pops the filter screen, filters the stored movements
		// by the account argument, restores the menu and reloads tab 2, the movements page.
		DelegatingListener5 callback = new DelegatingListener5(new ReceiptCallback() {
			@Override
			public void onReceiptReady(JsonObject receipt) {
				ProgressDialogManager.getInstance().dismissDialog();
				onBackPressed();
				updateFundMovementsList(account);
				setAccountMenuVisible(true);
				refreshTab(MyHoldingsActivity.this, 2);
			}

			@Override
			public void onError(JsonObject error) {
				ProgressDialogManager.getInstance().dismissDialog();
				showApiError(error, false);
			}
		});
		MessageBuilder request = new MassiveSelectFundMovHistRequest(movementType, dateInterval0, dateInterval1, fundOperationId);
		BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
	}

	@Override
	public void onFundAction(Fund fund) {
		// The action runs only when the session holds the security item named by the string
		// resource; otherwise the call does nothing.
		if (BanelcoSessionHelper.hasSecurityItem(getString(2131955458))) {
			FciFlows.openFciTab(this, 2, fund, option -> {});
		}
	}

	@Override
	public void openMutualFund(MutualFund mutualFund) {
		ProgressDialogManager.getInstance().showDialog(this);
		// Loads the "FundMovType" enumeration; FundMovementTypesCallback continues the flow with
		// the given fund.
		FciFlows.fetchRescueEnums("FundMovType", this, new FundMovementTypesCallback(this, mutualFund));
	}

	@Override
	public void onGoToRequestFilter(MutualFund mutualFund) {
		ProgressDialogManager.getInstance().showDialog(this);
		// Same pattern as openMutualFund, but for the "FundApplicationType" enumeration and
		// ApplicationTypesCallback.
		FciFlows.fetchRescueEnums("FundApplicationType", this, new ApplicationTypesCallback(this, mutualFund));
	}

	@Override
	public void onFundItemClicked(Fund fund, View v) {
		FciFlows.showFundMenu(this, fund, v);
	}

	@Override
	public void onMutualFundSelected(MutualFund mutualFund) {
		// Compares references, so picking the already-selected instance skips the rebuild; in both
		// cases onBackPressed pops the selector from the back stack.
		if (mutualFund != this.mMutualFundSelected) {
			this.mMutualFundSelected = mutualFund;
			Toast toast = Toast.makeText(this, getString(R.string.msg_fci_toast_select_account), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			setupTabs();
		}
		onBackPressed();
	}

	@Override
	public void onMovementSelected(FundMovement fundMovement) {
		// Same ticket-and-share flow as onFundApplicationSelected, using the movement ticket
		// stored under WF.fundMovTicket.
		final DelegatingCallback3 callback = new DelegatingCallback3(new ReceiptCallback() {
			@Override
			public void onReceiptReady(JsonObject receipt) {
				FciFlows.shareReceipt((String) JsonUtils.get("WF.fundMovTicket", ConfigManager3.getInstance().context), MyHoldingsActivity.this);
			}

			@Override
			public void onError(JsonObject error) {
				showApiError(error, false);
			}
		});

		ProgressDialogManager.getInstance().showDialog(this);
		SingleSelectFundMovTicketService request = new SingleSelectFundMovTicketService(fundMovement);
		request.execute(getScreenTitle(), callback);
	}

	/**
	 * Left empty; fixed-term items need no handling on this screen.
	 */
	@Override
	public void onFixedTermItemClicked(FixedTermItem item, View v) {

	}

	@Override
	public void onFixedTermAction(FixedTermItem item) {

	}

	@Override
	public void onSearchRequested(String operationId, String applicationDate, final String account, String productDetailTypeMnemonic, String filterText) {
		ProgressDialogManager.getInstance().showDialog(this);
		// On success it pops the search screen, filters the stored applications by the account
		// argument and reloads tab 1, the requests page.
		DelegatingCallback8 callback = new DelegatingCallback8(new ReceiptCallback() {
			@Override
			public void onReceiptReady(JsonObject receipt) {
				ProgressDialogManager.getInstance().dismissDialog();
				onBackPressed();
				updateFundApplicationsList(account);
				setAccountMenuVisible(true);
				refreshTab(MyHoldingsActivity.this, 1);
			}

			@Override
			public void onError(JsonObject error) {
				ProgressDialogManager.getInstance().dismissDialog();
				showApiError(error, false);
			}
		});
		MessageBuilder request = new FundApplicationsRequest(operationId, applicationDate, productDetailTypeMnemonic, filterText);
		BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
	}

	@Override
	public String getScreenTitle() {
		return "node14z@net.technisys.RF.61.06@PR.58@DB-MB-BI";
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Builds the pages in the order detail (0), requests (1), movements (2) and history (3);
	 * refreshTab relies on indices 1 and 2 of this order. The pager's offscreen limit equals the
	 * page count, so all four pages stay attached.
	 */
	public final void setupTabs() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		if (mMutualFundSelected != null) {
			toolbar.setTitle(getString(R.string.fci_title));
			toolbar.setSubtitle(getString(R.string.fci_description) + " " + mMutualFundSelected.referenceNumber);
		}
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mViewPager = findViewById(R.id.container);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		ArrayList<TitledFragment> fragments = new ArrayList<>();
		fragments.add(new TitledFragment(MutualFundDetailFragment.newInstance(mMutualFundSelected), getString(R.string.detail)));
		fragments.add(new TitledFragment(FundApplicationsFragment.newInstance(mMutualFundSelected), getString(R.string.requests)));
		fragments.add(new TitledFragment(MutualFundMovementsFragment.newInstance(mMutualFundSelected), getString(R.string.movements)));
		Fragment historyFragment = new MovementsDateRangeFragment();
		Bundle historyArguments = new Bundle();
		// The history page receives the operation id as an argument, so the selected fund and its
		// nested permission and operation must be non-null here.
		historyArguments.putString("FUND_OPERATIONID", mMutualFundSelected.customerOperationPermission.customerOperation.operationId);
		historyFragment.setArguments(historyArguments);
		fragments.add(new TitledFragment(historyFragment, getString(R.string.history)));
		mViewPager.setOffscreenPageLimit(fragments.size());
		GlobalPositionPagerAdapter pagerAdapter = new GlobalPositionPagerAdapter(supportFragmentManager, fragments);
		mViewPager.setAdapter(pagerAdapter);
		TabLayout mTabLayout = findViewById(R.id.tabs);
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.addOnTabSelectedListener(this);
		// An index outside 0 to 3 makes getTabAt return null, so no tab is explicitly selected.
		mTabSelected = getIntent().getIntExtra(TAB_SELECTED, 0);
		TabLayout.Tab tab = mTabLayout.getTabAt(mTabSelected);
		if (tab != null) {
			tab.select();
			// Tab 0 is already selected when the listener is added, so select() on it fires only a
			// reselection; the direct call makes the page show its content. For other tabs this
			// runs twice.
			onTabSelected(tab);
		}
	}

	/**
	 * The item is shown only on tab 0 with at least two funds. For example, with 3 funds on tab 0
	 * it follows isVisible, while with 1 fund it stays hidden and disabled whatever isVisible is.
	 */
	public final void setAccountMenuVisible(boolean isVisible) {
		if (mSelectAccountMenu != null) {
			if (mTabSelected != 0 || mMutualFunds == null || mMutualFunds.size() <= 1) {
				mSelectAccountMenu.setVisible(false).setEnabled(false);
			} else {
				mSelectAccountMenu.setVisible(isVisible).setEnabled(isVisible);
			}
		}
	}

	public static void refreshTab(MyHoldingsActivity activity, int tab) {
		// The index must fall within the four pages built by setupTabs; only ContentStateFragment
		// pages reload.
		GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) activity.mViewPager.getAdapter();
		if (adapter != null) {
			Fragment fragment = adapter.fragments.get(tab).fragment;
			if (fragment instanceof ContentStateFragment) {
				((ContentStateFragment) fragment).reload();
			}
		}
	}

	private void updateFundApplicationsList(String productDetailTypeMnemonic) {
		try {
			if ("Todos".equals(productDetailTypeMnemonic)) {
				JsonObject result = new JsonObject();
				result.put("fundApplications", JsonUtils.get("WF.fundApplications", ConfigManager3.getInstance().context));
				FciFlows.storeFundApplications(result, true);
			} else {
				JsonArray filtered = new JsonArray();
				JsonArray applications = (JsonArray) JsonUtils.get("WF.fundApplications", ConfigManager3.getInstance().context);
				for (int i = 0; i < applications.length(); i++) {
					FundApplication application = new FundApplication(applications.getJsonObject(i).optObject("fundApplication"));
					boolean matches;
					if (!TextUtils.isEmpty(productDetailTypeMnemonic)) {
						String applicationType = application.fundApplicationType.description;
						matches = application.fund.fundName != null && applicationType != null && applicationType.contains(productDetailTypeMnemonic);
					} else {
						matches = true;
					}
					if (matches) {
						filtered.add(applications.getJsonObject(i));
					}
				}
				JsonObject result = new JsonObject();
				result.put("fundApplications", filtered);
				FciFlows.storeFundApplications(result, true);
			}
		} catch (WrappedException2 e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as updateFundApplicationsList, except that a movement's type description must equal the
	 * value exactly rather than contain it.
	 */
	private void updateFundMovementsList(String productDetailTypeMnemonic) {
		try {
			if ("Todos".equals(productDetailTypeMnemonic)) {
				JsonObject result = new JsonObject();
				result.put("fundMovs", JsonUtils.get("WF.fundMovs", ConfigManager3.getInstance().context));
				FciFlows.storeFundMovements(result, true);
			} else {
				JsonArray filtered = new JsonArray();
				JsonArray movements = (JsonArray) JsonUtils.get("WF.fundMovs", ConfigManager3.getInstance().context);
				for (int i = 0; i < movements.length(); i++) {
					FundMovement movement = new FundMovement(movements.getJsonObject(i).optObject("fundMov"));
					boolean matches;
					if (!TextUtils.isEmpty(productDetailTypeMnemonic)) {
						String movementType = movement.type.description;
						matches = movementType != null && movementType.equals(productDetailTypeMnemonic);
					} else {
						matches = true;
					}
					if (matches) {
						filtered.add(movements.getJsonObject(i));
					}
				}
				JsonObject result = new JsonObject();
				result.put("fundMovs", filtered);
				FciFlows.storeFundMovements(result, true);
			}
		} catch (WrappedException2 e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts the selector in host_fragment on the "tabs" back stack entry, which
	 * onMutualFundSelected later pops; the menu item stays hidden while the selector is shown.
	 */
	public final void showSelectAccountFragment() {
		Fragment fragment = new MutualFundSelectorFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelableArrayList("mutualFunds", mMutualFunds);
		arguments.putParcelable("mutualFundSelected", mMutualFundSelected);
		fragment.setArguments(arguments);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.addToBackStack("tabs");
		transaction.replace(R.id.host_fragment, fragment);
		transaction.commit();
		setAccountMenuVisible(false);
	}

	@Override
	public String getFunctionality() {
		return FUNCTIONALITY;
	}

	@Override
	public void onErrorMessage(String message) {
		// Shows a progress dialog and opens fund registration with the error message, ignoring the
		// chosen option.
		ProgressDialogManager.getInstance().showDialog(this);
		FciFlows.openFciRegistration(message, this, option -> {});
	}

	@Override
	public void onRetry() {
		finish();
	}
}
