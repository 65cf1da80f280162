/*
 * Hosts one fund's subscription, rescue and detail pages in a tabbed pager and drives both
 * operations from confirmation dialog to request to result screen. A subscription runs
 * onConfirmed, fetchFundProcess, showConfirmationDialog, then submitSubscription. A rescue runs
 * onRescueRequested, onRescueTypeSelected, onRescueConfirmed, then submitRescue. Both paths check
 * operating hours and show a progress dialog that each callback dismisses; success swaps an ok
 * fragment into fci_frame_layout and failure swaps in an error fragment. mFund, read from the
 * launching intent, is the shared state these steps read, and result codes 100 or 3 tell the
 * caller what happened.
 */
package ar.bramevan.custom.fci;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.RescueType;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActionTracker;
import unnamed.AppUtils;
import unnamed.AuthenticationHelper;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.Controller;
import unnamed.ConfigManager3;
import unnamed.ContentStateFragment;
import unnamed.DateUtils;
import unnamed.DelegatingChallengeCallback;
import unnamed.EmailMasker;
import unnamed.MacroUtils;
import unnamed.FciFlows;
import unnamed.FundDetailFragment;
import unnamed.FundRescueRequest;
import unnamed.FundSubscriptionFragment;
import unnamed.GeneralErrorFragment2;
import unnamed.GenericParamsBuilder;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MessageBuilder;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RescueOkFragment;
import unnamed.GlobalPositionPagerAdapter;
import unnamed.SubscriptionOkFragment;
import unnamed.SystemUserSession;
import unnamed.TitledFragment;
import unnamed.WrappedException2;

public class FCIActivity extends MacroAppCompatActivity implements FundSubscriptionFragment.OnSubscribeListener,
		RescueFragment.OnRescueFragmentInteractionListener,
		GeneralErrorFragment2.GeneralErrorListener,
		TabLayout.OnTabSelectedListener,
		RescueOkFragment.RescueOkListener,
		SubscriptionOkFragment.SubscriptionOkListener {
	/**
	 * Intent extra keys: the Fund parcelable to show, and the index of the tab to open first.
	 */
	public static final String FUND_SELECTED = "fundSelected";
	public static final String TAB_SELECTED = "tabSelected";

	/**
	 * Read once in onCreate and may be null; in that case the toolbar keeps its layout title and
	 * every page gets a null "fund" argument.
	 */
	public Fund mFund;
	public ViewPager mViewPager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fci_layout);
		mFund = getIntent().getParcelableExtra(FUND_SELECTED);
		Toolbar toolbar = findViewById(R.id.toolbar);
		if(mFund!=null){
			toolbar.setTitle(mFund.fundName);
			// Subtitle is the quotation label, " / ", then the currency short description joined
			// straight to the formatted valuation with no space between them.
			toolbar.setSubtitle(getString(R.string.fci_cron_quotation)+" / "+ mFund.currency.shortDesc
					+ MoneyFormat.formatStringAmount(mFund.fairShareValuation));
		}
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		mViewPager = findViewById(R.id.view_pager);
		FragmentManager mFragmentManager = getSupportFragmentManager();
		// The order of additions fixes the tab indexes that TAB_SELECTED refers to: 0
		// subscription, 1 rescue, 2 detail.
		ArrayList<TitledFragment> pages = new ArrayList<>();
		Fragment subscriptionFragment = new FundSubscriptionFragment();
		Bundle subscriptionArgs = new Bundle();
		subscriptionArgs.putParcelable("fund", mFund);
		subscriptionFragment.setArguments(subscriptionArgs);
		pages.add(new TitledFragment(subscriptionFragment, getString(R.string.fci_subscript)));
		Fragment rescueFragment = new RescueFragment();
		Bundle rescueArgs = new Bundle();
		rescueArgs.putParcelable("fund", mFund);
		rescueFragment.setArguments(rescueArgs);
		pages.add(new TitledFragment(rescueFragment, getString(R.string.fci_rescat)));
		Fragment detailFragment = new FundDetailFragment();
		Bundle detailArgs = new Bundle();
		detailArgs.putParcelable("fund", mFund);
		detailFragment.setArguments(detailArgs);
		pages.add(new TitledFragment(detailFragment, getString(R.string.fci_detail)));
		// A limit equal to the page count (3) keeps every page's fragment alive while the user
		// swipes between tabs.
		mViewPager.setOffscreenPageLimit(pages.size());
		GlobalPositionPagerAdapter sectionsPagerAdapter = new GlobalPositionPagerAdapter(mFragmentManager, pages);
		mViewPager.setAdapter(sectionsPagerAdapter);
		TabLayout tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(mViewPager);
		tabLayout.addOnTabSelectedListener(this);
		// getTabAt returns null for an index outside 0..2, which leaves the default tab in place
		// and skips the block below.
		TabLayout.Tab tab = tabLayout.getTabAt(getIntent().getIntExtra(TAB_SELECTED, 0));
		if (tab != null) {
			tab.select();
			// Calling select() on the tab that is already selected, such as index 0, reports a
			// reselect instead of onTabSelected, so the handler is called directly to make sure
			// the page shows its content.
			onTabSelected(tab);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ActionTracker.onOptionsItemSelected(item);
		try {
			switch (item.getItemId()) {
				case android.R.id.home:
					onBackPressed();
					break;
				default:
					break;
			}
			return super.onOptionsItemSelected(item);
		} finally {
			ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
		}
	}

	@Override
	public void onConfirmed(Fund fund, MutualFund mutualFund, Account account,AccountItem accountItem, String amount) {
		// Result 100 is set before the hours check, so the caller receives it even when the fund
		// is closed.
		setResult(100);
		// Derived from the mutual fund and the debit account's operation id; it is only used as an
		// argument to fetchFundProcess.
		boolean isNewAccount = FciFlows.isNewAccount(mutualFund,account.customerOperationPermission.customerOperation.operationId);
		if(FciFlows.isWithinOperatingHours(fund)){
			ProgressDialogManager.getInstance().showDialog(this);
			// The response body is not read; success only opens the confirmation dialog, and the
			// actual submission waits for its OK button.
			FciFlows.fetchFundProcess(account, fund,mutualFund,isNewAccount,new ReceiptCallback() {
				@Override
				public void onReceiptReady(JsonObject response) {
					ProgressDialogManager.getInstance().dismissDialog();
					showConfirmationDialog(FCIActivity.this,fund,mutualFund,accountItem,amount);
				}

				@Override
				public void onError(JsonObject errorResponse) {
					ProgressDialogManager.getInstance().dismissDialog();
					showErrorScreen(FCIActivity.this,FCIActivity.this.getErrorMessage(errorResponse),
							MacroUtils.getErrorSeverity(errorResponse));
				}
			});
		}else{
			showErrorMessage(getString(R.string.fci_outoftime_subscript_or_rescue),false);
		}
	}

	/**
	 * Fills the subscription confirmation layout; the transaction number shown is
	 * mutualFund.referenceNumber.
	 */
	public static void showConfirmationDialog(FCIActivity activity,Fund fund, MutualFund mutualFund, AccountItem accountItem, String mAmount)  {
		View source = LayoutInflater.from(activity).inflate(R.layout.ar_bramevan_fci_solicitud_confirm_dialog, null);
		((CustomFontTextView) source.findViewById(R.id.tvTransactionNumber)).setText(mutualFund.referenceNumber);
		((CustomFontTextView) source.findViewById(R.id.tvFundName)).setText(fund.fundName);
		((CustomFontTextView) source.findViewById(R.id.tvOperationType)).setText(activity.getString(R.string.subscription_operation_type));
		((CustomFontTextView) source.findViewById(R.id.tvDebitAccount)).setText(accountItem.getDescription());
		// A non-numeric amount throws NumberFormatException here, before the dialog appears.
		Double resta = Double.parseDouble(mAmount);
		((CustomFontTextView) source.findViewById(R.id.tvAmount))
				.setText(fund.currency.shortDesc+ MoneyFormat.formatStringAmount(mAmount));
		// The quotation is read from a value stored under
		// "WF.fairShareQuotationfairShareQuotation" rather than taken from the fund.
		FairShareQuotation fairShareQuotation=(FairShareQuotation)
				JsonUtils.getStoredValue("WF.fairShareQuotationfairShareQuotation",ConfigManager3.getInstance().context);
		// Estimated shares are the amount divided by this valuation; for example, 1000 / 250 gives
		// 4 before formatShareValue runs.
		Double shareCuotationValue = Double.parseDouble(fairShareQuotation.fairShareValuation);
		// The stored quotation is also written onto fund, so the object later passed to
		// submitSubscription carries it.
		fund.fairShareQuotation = fairShareQuotation;
		((CustomFontTextView) source.findViewById(R.id.tvUsdQuotes)).setText(FciFlows.formatShareValue(String.valueOf(resta/shareCuotationValue)));
		((CustomFontTextView) source.findViewById(R.id.tvTodayDate)).setText(DateUtils.formatDisplayDate(Calendar.getInstance().getTime()));
		// OK submits with the same objects shown in the dialog; Cancel only closes it.
		new AlertDialog.Builder(activity)
				.setView(source)
				.setPositiveButton(R.string.ar_bramevan_btn_ok,(dialog, which) -> activity.submitSubscription(accountItem,fund, mutualFund, mAmount))
				.setNegativeButton(R.string.ar_bramevan_btn_cancel, (dialog, which) ->  dialog.dismiss())
				.show();
	}

	@Override
	public void onRescueRequested(ResultCallback2<Object> resultCallback,Fund fund, AccountItem accountSelected) {
		// Step two replaces the frame content and is pushed on the back stack under "rescue", so
		// Back returns to the tabs.
		Fragment rescueStep2Fragment = new RescueStep2Fragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("fund", fund);
		bundle.putParcelable("accountSel", accountSelected);
		rescueStep2Fragment.setArguments(bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fci_frame_layout, rescueStep2Fragment);
		transaction.addToBackStack("rescue");
		transaction.commit();
		// The callback runs right after commit, which only schedules the transaction, and it
		// always receives null.
		resultCallback.onResult(null);
	}

	@Override
	public void onRetry() {
		// Retry from the error fragment closes the whole activity instead of repeating the
		// request.
		finish();
	}

	@Override
	public void onRescueTypeSelected(RescueType rescueType, AccountItem mAccount, String mAmount, boolean byAmount) {
		// Uses the same result code 100 as a subscription, set before the user confirms.
		setResult(100);
		View source = View.inflate(this, R.layout.ar_bramevan_fci_rescue_confirm_dialog, null);
		((CustomFontTextView) source.findViewById(R.id.tvTransactionNumber)).setText(mFund.mutualFund.referenceNumber);
		// Stays empty when the session has no customer; the masked empty value is shown in that
		// case.
		String signerFiscalNumber = "";
		try {
			if(BanelcoSessionHelper.getCustomer()!=null){
				JsonObject basicIndividualData = (JsonObject) JsonUtils.getStoredValue("us.basicIndividualData"
						,ConfigManager3.getInstance().context);
				signerFiscalNumber = basicIndividualData.getObject("customer")
						.getString("identificationNumber");
			}
			((CustomFontTextView) source
					.findViewById(R.id.tvSignerFiscalNumber)).setText(EmailMasker.mask(signerFiscalNumber));
		}catch (WrappedException2 exception){
			// A failed lookup only leaves the fiscal-number view unset; the dialog still opens.
			exception.printStackTrace();
		}
		((CustomFontTextView) source.findViewById(R.id.tvFundName)).setText(mFund.fundName);
		CustomFontTextView tvAmount= source.findViewById(R.id.tvAmount);
		CustomFontTextView tvAmountTitle= source.findViewById(R.id.tvAmountTitle);
		CustomFontTextView tvAmountQuotes= source.findViewById(R.id.tvAmountQuotes);
		CustomFontTextView tvAmountQuotesTitle= source.findViewById(R.id.tvAmountQuotesTitle);
		// All four amount views start visible, and the branches below hide the ones a given rescue
		// kind does not use.
		tvAmountQuotes.setVisibility(View.VISIBLE);
		tvAmountQuotesTitle.setVisibility(View.VISIBLE);
		tvAmount.setVisibility(View.VISIBLE);
		tvAmountTitle.setVisibility(View.VISIBLE);
		View v6 = source.findViewById(R.id.view6);
		// Built only so its mnemonic "TOTAL" can be compared with the chosen type; the
		// descriptions set below are not read again here.
		RescueType total = new RescueType();
		total.setMnemonic("TOTAL");
		total.setShortDesc("Rescate Total");
		total.setLongDesc("Rescate Total");
		// A total rescue shows the whole holding: the share count from fairShareAmount and the
		// valuation with its currency.
		if(total.mnemonic.equals(rescueType.mnemonic)){
			tvAmountQuotes.setText(mFund.currency.shortDesc+MoneyFormat.formatStringAmount(mFund.fairShareValuation));
			tvAmount.setText(FciFlows.formatShareValue(mFund.fairShareAmount));
		}else{
			// By amount, the entered value is money and gets the currency prefix; by shares, it is
			// a share count and goes through formatShareValue.
			if(byAmount){
				v6.setVisibility(View.GONE);
				tvAmountQuotes.setVisibility(View.GONE);
				tvAmountTitle.setVisibility(View.GONE);
				tvAmount.setText(mFund.currency.shortDesc+
						MoneyFormat.formatStringAmount(mAmount));
			}else{
				v6.setVisibility(View.GONE);
				tvAmountQuotes.setVisibility(View.GONE);
				tvAmountQuotesTitle.setVisibility(View.GONE);
				tvAmount.setText(FciFlows.formatShareValue(mAmount));
			}
		}
		((CustomFontTextView) source.findViewById(R.id.tvDebitAccount)).setText(mAccount.getDescription());
		((CustomFontTextView) source.findViewById(R.id.tvOperationType)).setText(rescueType.toString());
		CustomFontTextView tvOperationDate = source.findViewById(R.id.tvOperationDate);
		Date now = new Date();
		tvOperationDate.setText(DateUtils.createFormatter("dd/MM/yyyy").format(now));
		// settlementTerm is a day count shown in hours, so "2" becomes "48 hs." An empty term
		// leaves the view as laid out, and a non-numeric term throws.
		if (!mFund.settlementTerm.isEmpty())
		{
			int time = Integer.parseInt(mFund.settlementTerm) * 24;
			CustomFontTextView settlementTime = source.findViewById(R.id.tvAvailableAtDate);
			settlementTime.setText(time + " hs.");
		}
		// Confirm passes the same type, account, amount and mode on to onRescueConfirmed.
		new AlertDialog.Builder(this)
				.setView(source)
				.setNegativeButton(R.string.ar_bramevan_btn_cancel, (dialog, which) -> dialog.dismiss())
				.setPositiveButton(R.string.ar_bramevan_btn_confirm, (dialog, which) -> onRescueConfirmed(rescueType,mAccount,mAmount,byAmount,dialog,which))
				.show();
	}

	public void onRescueConfirmed(RescueType rescueType,AccountItem mAccount, String mAmount, boolean byAmount, DialogInterface dialog, int which) {
		// Total is decided by the mnemonic again here, matching the check made when the dialog was
		// built.
		boolean total = "TOTAL".equals(rescueType.mnemonic);
		// Without the ROL@RescateFCI permission no request is sent, and a connection error is
		// shown instead.
		if(BanelcoSessionHelper.isOperationAllowed("ROL@RescateFCI")){
			submitRescue(mAccount.toAccount(), mAmount, byAmount, total);
		}else{
			showConnectionError(false);
		}
	}

	/**
	 * Shows the shared error fragment in fci_frame_layout with the activity as its listener, which
	 * is how onRetry gets called.
	 */
	public static void showErrorScreen(FCIActivity activity,String msg,MacroUtils.Severity severity) {
		activity.showFragment(msg,
				activity.getString(R.string.ar_bramevan_error_title),
				severity,
				R.id.fci_frame_layout,
				activity);
	}

	public static void showRescueResult(FCIActivity activity) {
		// Popping first drops the rescue step fragment, so the ok fragment replaces the frame with
		// no back-stack entry behind it.
		activity.popBackStack2();
		activity.hideBackButton();
		// Marks account and mutual fund data for reload before the result appears.
		BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
		BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND);
		RescueOkFragment fragment = new RescueOkFragment();
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fci_frame_layout,fragment);
		fragmentTransaction.commit();
	}

	public static void showSubscriptionResult(FCIActivity activity) {
		// Same sequence as showRescueResult, but ending with the subscription ok fragment.
		activity.popBackStack2();
		activity.hideBackButton();
		BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT);
		BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND);
		SubscriptionOkFragment fragment = new SubscriptionOkFragment();
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fci_frame_layout,fragment);
		fragmentTransaction.commit();
	}

	public static void showErrorDetails(FCIActivity activity,
										 JsonObject jsonObject) {
		// Stores the error severity under "wf.image" and the message under "wf.text"; this runs
		// only for errors that still lead to the subscription ok screen.
		JsonUtils.storeValue(MacroUtils.getErrorSeverity(jsonObject).toString(),
				"wf.image",ConfigManager3.getInstance().context);
		JsonUtils.storeValue(activity.getErrorMessage(jsonObject),
				"wf.text",ConfigManager3.getInstance().context);
	}

	@Override
	public void onSecondOptionSelected() {
		// Result 3 is also the code that onActivityResult handles by simply finishing.
		setResult(3);
		finish();
	}

	@Override
	public void onThirdOptionSelected() {
		// The activity finishes only when openHoldings reports back through its callback.
		FciFlows.openHoldings(this, 1, result -> finish());
	}

	@Override
	public void onFirstOptionSelected() {
		// Own funds opens first, then this screen closes.
		FciFlows.openOwnFunds(this);
		finish();
	}

	public final void submitSubscription(AccountItem accountItem,Fund fund, MutualFund mutualFund, String amount) {
		// Hours are checked again at submit time, separately from the check in onConfirmed.
		if(FciFlows.isWithinOperatingHours(fund)){
			ProgressDialogManager.getInstance().showDialog(this);
			// The description text is looked up under the key "SUBSCRIPTION" and sent with the
			// request.
			String description = FciFlows.getRescueDescription(this,"SUBSCRIPTION");
			Account account = accountItem.toAccount();
			FciFlows.submitSubscription(account, fund, mutualFund, amount,description, new ReceiptCallback() {
				@Override
				public void onReceiptReady(JsonObject response) {
					ProgressDialogManager.getInstance().dismissDialog();
					showSubscriptionResult(FCIActivity.this);
				}

				@Override
				public void onError(JsonObject errorResponse) {
					ProgressDialogManager.getInstance().dismissDialog();
					// Even a failed submission sets result 100 for the caller.
					setResult(100);
					// These errors still count as a completed subscription
					if("OUTOFTIME_HOLIDAY_FUND_ERROR".equals(MacroUtils.getErrorCmmCode(errorResponse))
							||"FUND_SUBSCRIPTION_TRANSFEROK_ERROR".equals(MacroUtils.getErrorCmmCode(errorResponse))){
						showErrorDetails(FCIActivity.this,errorResponse);
						showSubscriptionResult(FCIActivity.this);
					}else{
						showErrorScreen(FCIActivity.this,FCIActivity.this.getErrorMessage(errorResponse),
								MacroUtils.getErrorSeverity(errorResponse));
					}
				}
			});
		}else{
			ProgressDialogManager.getInstance().dismissDialog();
			// Logs a pair event named by recovery_events_name_hour with an empty value before
			// showing the message.
			AppUtils.logPairEvent(getString(R.string.recovery_events_name_hour), "");
			showErrorMessage(getString(R.string.subscription_not_available_by_hours),false);
		}
	}

	public final void submitRescue(Account account,String mAmount,
							  boolean byAmount,boolean total) {
		ProgressDialogManager.getInstance().showDialog(this);
		String mShares;
		String mQuotation;
		// Maps the mode onto shares and amount: total sends fairShareAmount and
		// fairShareValuation; by amount sends fairShareAmount and the entered money; by shares
		// sends the entered count and fairShareValuation.
		if (total) {
			mShares = mFund.fairShareAmount;
			mQuotation = mFund.fairShareValuation;
		} else {
			mShares = byAmount ? mFund.fairShareAmount : mAmount;
			mQuotation = byAmount ? mAmount : mFund.fairShareValuation;
		}
		if(FciFlows.isWithinOperatingHours(mFund)){

			GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
			genericParamsBuilder.setStringParam("totalRescueAmount",mFund.fairShareValuation);
			genericParamsBuilder.setStringParam("fairShareAmount",mShares);
			genericParamsBuilder.setStringParam("amount",mQuotation);
			// A total rescue always reports rescueByAmount as "true", whatever byAmount holds.
			genericParamsBuilder.setBooleanParam("rescueByAmount",total ? "true" : Boolean.valueOf(byAmount).toString());
			genericParamsBuilder.setBooleanParam("totalRescue",Boolean.valueOf(total).toString());
			genericParamsBuilder.setStringParam("messageForNotMoneyMarket",FciFlows.getRescueDescription(this,"RESCUE_NOT_MONEY_MARKET"));
			genericParamsBuilder.setStringParam("messageForMoneyMarket",FciFlows.getRescueDescription(this,"RESCUE_MONEY_MARKET"));

			// Immediate-rescue mode comes from FciFlows rather than from the user's input.
			genericParamsBuilder.setBooleanParam("immediateRescue", FciFlows.isImmediateRescue().toString());
			// The request receives fresh objects holding only copied fields, not the session's own
			// account or fund.
			Account targetAccount = new Account();
			CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
			// The permission is set both as a stored object and as the field, so either way of
			// reading it finds the same instance.
			targetAccount.putObject("account.customerOperationPermission",customerOperationPermission);
			targetAccount.customerOperationPermission = customerOperationPermission;
			CustomerOperation copy = new CustomerOperation();
			// Only the operation id is copied into the new customer operation.
			copy.operationId = account.customerOperationPermission.customerOperation.operationId;
			customerOperationPermission.customerOperation = copy;
			
			Fund targetFund = new Fund();
			targetFund.mutualFund = new MutualFund();
			// The operation id is read through mFund.mutualFund's permission chain, so every link
			// of that chain must be non-null.
			targetFund.mutualFund.setOperationId(mFund.mutualFund.customerOperationPermission.customerOperation.operationId);
			targetFund.movsConditionTypeId=mFund.movsConditionTypeId;
			targetFund.fundId = mFund.fundId;
			targetFund.fundName = mFund.fundName;
			targetFund.shareValueType = mFund.shareValueType;
			targetFund.currency = mFund.currency;
			// Both branches store the same operation id, read through a config entry created with
			// key wf.operationId and value RF-81-00.
			if(targetFund.account==null){
				targetFund.account = new Account();
				targetFund.account
						.putValue("account.operationId",
								(String) ConfigManager3.getInstance()
										.getValue(ConfigManager3.getInstance()
												.createEntry("wf.operationId", "RF-81-00")));
			}else{
				targetFund.account
						.putValue("account.operationId",
								(String) ConfigManager3.getInstance()
										.getValue(ConfigManager3.getInstance()
												.createEntry("wf.operationId", "RF-81-00")));
			}
			// Only the branch, sales-channel and account-official location fields are carried
			// over.
			MutualFund targetMutualFund = new MutualFund();
			targetMutualFund.locationBranch = mFund.mutualFund.locationBranch;
			targetMutualFund.locationSalesChannelId = mFund.mutualFund.locationSalesChannelId;
			targetMutualFund.locationAccountOfficialId = mFund.mutualFund.locationAccountOfficialId;

			FairShareQuotation targetFairShareQuotation = new FairShareQuotation();
			// Only the valuation is copied, and mFund.fairShareQuotation must be non-null here.
			targetFairShareQuotation.fairShareValuation = mFund.fairShareQuotation.fairShareValuation;

			// Both outcomes first dismiss the progress dialog, then log either a RESCATE-FCI-FAIL
			// or a RESCATE-FCI-OK transaction.
			ReceiptCallback callback = new ReceiptCallback() {
				@Override
				public void onError(JsonObject errorResponse) {
					ProgressDialogManager.getInstance().dismissDialog();
					setResult(100);
					showErrorScreen(FCIActivity.this,FCIActivity.this.getErrorMessage(errorResponse),
							MacroUtils.getErrorSeverity(errorResponse));
					SystemUserSession.Companion.logTransactionWithContext("RESCATE-FCI-FAIL",
							getApplicationContext());
				}

				@Override
				public void onReceiptReady(JsonObject response) {
					ProgressDialogManager.getInstance().dismissDialog();
					showRescueResult(FCIActivity.this);
					SystemUserSession.Companion.logTransactionWithContext("RESCATE-FCI-OK",
							getApplicationContext());
				}
			};

			Customer customer = BanelcoSessionHelper.getCustomerEntity();
			SystemUser systemUser = new SystemUser();
			Customer c = new Customer();
			// The name is sent as lastName1, one space, then firstName1; it is the only customer
			// field the request carries.
			StringBuilder sb = new StringBuilder();
			sb.append(customer.lastName1);
			sb.append(" ");
			sb.append(customer.firstName1);
			c.setName(sb.toString());
			systemUser.customer = c;
			UserSession userSession = BanelcoSessionHelper.buildUserSession();
			// Weighting "2" goes through AuthenticationHelper to fetch a security header, with the
			// Controller carrying the same request objects and callback; any other weighting sends
			// the FundRescueRequest directly. The returned weighting must be non-null, because
			// equals is called on it.
			if (BanelcoSessionHelper.getSecurityItemWeighting("ROL@RescateFCI").equals("2")) {
				AuthenticationHelper.fetchSecurityHeader(
						userSession,
						this,
						new Controller(genericParamsBuilder, targetAccount, targetFund,targetMutualFund,systemUser,targetFairShareQuotation,callback));
			}else {
				MessageBuilder messageBuilder = new FundRescueRequest(genericParamsBuilder, targetAccount, targetFund,targetMutualFund, systemUser, targetFairShareQuotation,null);
				DelegatingChallengeCallback delegatingChallengeCallback = new DelegatingChallengeCallback(callback);
				// The functionality string passed here is the same one getFunctionality returns.
				BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), delegatingChallengeCallback);
			}
		}else{
			ProgressDialogManager.getInstance().dismissDialog();
			// Unlike submitSubscription, this path logs no event before showing the out-of-hours
			// message.
			showErrorMessage(getString(R.string.not_available_by_hours),false);
		}
	}


	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The fragment is fetched by tab position; only a ContentStateFragment is told to show its
		// content.
		GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
		if (adapter != null)
		{
			Fragment current = adapter.getItem(tab.getPosition());
			if (current instanceof ContentStateFragment)
			{
				((ContentStateFragment) current).showContent();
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
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 to 3 close the screen after optional navigation: 1 opens own funds, 2 opens
		// holdings and finishes in its callback, 3 just finishes. Any other code, including 100,
		// does nothing here.
		switch (resultCode) {
			case 1:
				FciFlows.openOwnFunds(this);
				finish();
				break;
			case 2:
				FciFlows.openHoldings(this, 1, result -> finish());
				break;
			case 3:
				finish();
				break;
		}
	}

	@Override
	public String getFunctionality()
	{
		// Matches the functionality string used when a rescue request is built.
		return "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";
	}

	@Override
	public String getScreenTitle()
	{
		// Matches the value used in the wf.operationId config entry for the rescue request.
		return "RF-81-00";
	}

}
