/*
 * Drives the card-payment flow and reads its values from ConfigManager3 under the "RF-02-09"
 * scope. payCreditCard shows a progress dialog and calls authorizeCreditCardPayment, which fetches
 * accounts, refreshes credit-card operations and passes the outcome to CardPaymentCallback. That
 * callback queries amounts with queryCreditCardPayment and can end in startPayCreditCardActivity,
 * sometimes after showPaymentConfirmDialog. submitCreditCardPayment builds and sends the payment
 * request itself, and getCardStatusMessageId relies on the config getters.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

public class CreditCardPaymentHelper {

	/**
	 * Passed to fetchAccounts and to buildMessage for both requests this class sends.
	 */
	public static final String CHANNEL = "node57z@net.technisys.RF.02.09@PR.58@DB-MB-BI";
	public static final String WF_MODULE_STATUS_MNEMONIC = "wf.moduleStatus.mnemonic";
	public static final String SERVER_TIME = "serverTime";
	public static final String WF_EXECUTION_STATE = "wf.executionState";
	public static final String GENERIC = "wf.generic";
	public static final String CREDITCARD = "wf.creditCard";
	public static final String QUOTATION = "wf.quotation";
	public static final String PRODUCT_MNEMONIC = "product.mnemonic";

	public static final String SAVING_ACCOUNT = "SAVING_ACCOUNT";
	public static final String CURRENT_ACCOUNT = "CURRENT_ACCOUNT";

	/**
	 * A non-null item is passed as "cardItemSelected" and takes precedence over errorNoCards.
	 * errorNoCards on its own adds the "noCards" marker. With neither, the intent carries no
	 * "extraData" bundle.
	 */
	public static void startPayCreditCardActivity(MacroAppCompatActivity activity, CardItem item, boolean errorNoCards) {
		Intent intent = new Intent(activity, PayCreditCardActivity.class);
		if (item != null) {
			Bundle extraData = new Bundle();
			extraData.putParcelable("cardItemSelected", item);
			intent.putExtra("extraData", extraData);
		} else if (errorNoCards) {
			Bundle extraData = new Bundle();
			extraData.putString("errorNoCards", "noCards");
			intent.putExtra("extraData", extraData);
		}
		// The outcome returns to the activity's onActivityResult with request code 516.
		activity.startActivityForResult(intent, 516);
	}

	public static void authorizeCreditCardPayment(MacroAppCompatActivity activity, ReceiptCallback callback) {
		// Chains two calls: fetchAccounts first, and the operations refresh only if it succeeds.
		// An error at either step goes to callback.onError, and onReceiptReady receives the
		// refresh's receipt, not the accounts one.
		ReceiptCallback onOperationConfirmed = new ReceiptCallback() {
			@Override
			public void onError(JsonObject error) {
				callback.onError(error);
			}

			@Override
			public void onReceiptReady(JsonObject receipt) {
				ReceiptCallback refreshCallback = new ReceiptCallback() {
					@Override
					public void onError(JsonObject error) {
						callback.onError(error);
					}

					@Override
					public void onReceiptReady(JsonObject receipt) {
						callback.onReceiptReady(receipt);
					}
				};
				String userId = BanelcoSessionHelper.getUserId();
				DelegatingListener3 wrapper = new DelegatingListener3(refreshCallback);
				BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.CREDIT_CARD, userId, "ROL@PagoTarjetaCreditoConDebitoCuenta", wrapper);
			}
		};
		DelegatingListener3 errorHandler = new DelegatingListener3(onOperationConfirmed);
		MacroUtils.fetchAccounts(CHANNEL, "ROL@PagoTarjetaCreditoConDebitoCuenta", "RF-02-09", errorHandler);
	}

	public static void payCreditCard(CardItem cardItem, MacroAppCompatActivity activity, boolean showRetry, MacroAppCompatActivity.ResultCallback2<Object> callback) {
		// Dismissed later inside the callbacks, in their error branch and in each branch that
		// opens the payment screen.
		ProgressDialogManager.getInstance().showDialog(activity);
		ReceiptCallback wrapped = new CardPaymentCallback(cardItem, activity, showRetry, callback);
		authorizeCreditCardPayment(activity, wrapped);
	}

	public static void submitCreditCardPayment(CardItem cardItem, AccountItem account1, AccountItem account2, String paymentOption, String mountArs, String mountDollar, ReceiptCallback callback) {
		String paymentType;
		// Maps the displayed label to a payment-type mnemonic; for example, "Pago Total" becomes
		// "FULL_PAYMENT". Any other label gives an empty mnemonic, and a null option throws
		// NullPointerException, as a switch on a null String does.
		switch (paymentOption) {
			case "Pago m\u00ednimo":
				paymentType = "MINIMUN_PAYMENT";
				break;
			case "Pago Total":
				paymentType = "FULL_PAYMENT";
				break;
			case "Otro importe":
				paymentType = "OTHER_AMOUNT";
				break;
			default:
				paymentType = "";
		}
		// Both accounts are built the same way: the currency short description and
		// customerOperationId go into a CustomerOperation. That is wrapped in a permission which
		// is both merged into and assigned on a new Account.
		Currency currency1 = new Currency();
		currency1.setShortDesc(account1.currencyShortDesc);
		CustomerOperation customerOperation = new CustomerOperation();
		customerOperation.currency = currency1;
		customerOperation.customerOperationId = account1.customerOperationId;
		CustomerOperationPermission permission1 = new CustomerOperationPermission();
		permission1.customerOperation = customerOperation;
		Account account = new Account();
		account.mergeFrom("account.customerOperationPermission", permission1);
		account.customerOperationPermission = permission1;

		Currency currency2 = new Currency();
		currency2.setShortDesc(account2.currencyShortDesc);
		CustomerOperation customerOperation2 = new CustomerOperation();
		customerOperation2.currency = currency2;
		customerOperation2.customerOperationId = account2.customerOperationId;
		CustomerOperationPermission permission2 = new CustomerOperationPermission();
		permission2.customerOperation = customerOperation2;
		Account account2Obj = new Account();
		account2Obj.mergeFrom("account.customerOperationPermission", permission2);
		account2Obj.customerOperationPermission = permission2;

		CreditCard creditCard = new CreditCard();
		creditCard.putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", cardItem.customerOperationId);
		creditCard.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", cardItem.accountOperationId);
		creditCard.putValue("creditCard.creditCardAccount.brand.mnemonic", cardItem.brand);
		creditCard.putValue("creditCard.paymentType.mnemonic", paymentType);
		creditCard.putValue("creditCard.creditCardAccount.brand.shortDesc", cardItem.brandShortDesc);
		creditCard.putValue("creditCard.creditCardAccount.nextDueDate", cardItem.getLastDueDateOrDash());
		creditCard.putValue("creditCard.creditCardAccount.totalPaymentAmount", cardItem.totalPaymentAmount);
		creditCard.putValue("creditCard.creditCardAccount.totalPaymentAmountUsd", cardItem.totalPaymentAmountUsd);
		creditCard.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", cardItem.accountCustomerOpId);

		ConfigManager3 holder = ConfigManager3.getInstance();
		// The request key comes from config; mountDollar fills both USD parameters, while mountArs
		// fills the ARS one.
		String key = (String) holder.fetch(holder.buildQuery("wf.generic.key", "RF-02-09"));
		GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
		genericParamsBuilder.setKey(key);
		genericParamsBuilder.setStringParam("amountForARSpayment", mountArs);
		genericParamsBuilder.setStringParam("amountForUSDpayment", mountDollar);
		genericParamsBuilder.setStringParam("amountToCreditForUSDpayment", mountDollar);

		SystemUser systemUser = new SystemUser();
		systemUser.userId = BanelcoSessionHelper.getSystemUserId();

		// The fixed quotation is read from config. The extra Currency is labelled
		// currencyToCreditForUSDpayment through a name attribute and carries mnemonic USD.
		QuotationData quot = new QuotationData();
		quot.putValue("quotation.quotFixed", getQuotationFixed());
		Currency currencyToCreditForUSDpaymentParam = new Currency();
		currencyToCreditForUSDpaymentParam.addAttribute("/currency", new XmlNode.Attribute2("name", "currencyToCreditForUSDpayment"));
		currencyToCreditForUSDpaymentParam.setMnemonic("USD");

		MessageBuilder builder = new ProcessCreditCardMixedPaymentWithKeyRequest(systemUser, creditCard, account, account2Obj, genericParamsBuilder, quot, currencyToCreditForUSDpaymentParam);
		DelegatingListener3 listener = new DelegatingListener3(callback);
		BSRequestManager.sendRequestAsync(builder.buildMessage(CHANNEL), listener);
	}

	/**
	 * The reply reaches listener through LoggingWalletListener.
	 */
	public static void queryCreditCardPayment(CardItem cardItem, ReceiptCallback listener) {
		String userId = BanelcoSessionHelper.getUserId();
		CreditCard creditCard = new CreditCard();
		creditCard.putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId", cardItem.accountCustomerOpId);
		creditCard.putValue("creditCard.creditCardAccount.brand.mnemonic", cardItem.brand);
		creditCard.putValue("creditCard.creditCardAccount.totalPaymentAmount", cardItem.totalPaymentAmount);
		creditCard.putValue("creditCard.creditCardAccount.totalPaymentAmountUsd", cardItem.totalPaymentAmountUsd);
		creditCard.setIsCompany(String.valueOf(cardItem.isCompanyCard()));
		creditCard.putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", cardItem.entityNumber);

		MessageBuilder builder = new SingleSelectCreditCardAmountsService(creditCard, userId);
		LoggingWalletListener wrappedListener = new LoggingWalletListener(listener);
		BSRequestManager.sendRequestAsync(builder.buildMessage(CHANNEL), wrappedListener);
	}

	/**
	 * Returns 0 when no message applies. That includes the case where server time, closure date or
	 * due date is empty or "-".
	 */
	public static int getCardStatusMessageId(CardItem item) {
		int msgId = 0;

		if (isValueSet(getServerTime()) && isValueSet(item.lastClosureDate) && isValueSet(item.getLastDueDateOrDash())) {
			// Server time is turned into display format and parsed back, so it goes through the
			// same parser as display-formatted card dates.
			long lServerTime = DateUtils.parseDisplayDate(DateUtils.formatServiceDateToDisplay(getServerTime())).getTime();
			// Payment window starts one day after the closure date
			long lDateClosure = (item.lastClosureDate.contains("/") ? DateUtils.parseDisplayDate(item.lastClosureDate).getTime()
					: DateUtils.parseServiceDate(item.lastClosureDate).getTime()) + 86400000L;

			// A date containing "/" is parsed as a display date, and anything else as a service
			// date, as with the closure date above.
			long lDateDue;
			if (item.getLastDueDateOrDash().contains("/")) {
				lDateDue = DateUtils.parseDisplayDate(item.getLastDueDateOrDash()).getTime();
			} else {
				lDateDue = DateUtils.parseServiceDate(item.getLastDueDateOrDash()).getTime();
			}

			// Example with closure on day 10 and due on day 20: server day 10 is before the window
			// and day 21 is after it, so both give errorNoPaySocietyInvalidDates. Day 20 checks
			// the offline flag, and days 11 to 19 return 0.
			if (lServerTime < lDateClosure || lDateDue < lServerTime) {
				//MODULO FUERA DE FECHAS
				msgId = R.string.errorNoPaySocietyInvalidDates;
			} else if (lServerTime == lDateDue) {
				//DENTRO DE FECHAS PERO POR LIMITE DE HORA
				ConfigManager3 holder = ConfigManager3.getInstance();
				// Only the exact string "true" turns a due-day payment into payOffline.
				String execState = (String) holder.fetch(holder.buildQuery(GENERIC + ".moduleStatusOffline", "RF-02-09"));
				if ("true".equals(execState))
					msgId = R.string.payOffline;
			}

		}
		return msgId;
	}

	public static String getActualPaymentAmount() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(CREDITCARD + ".creditCardAccount.actualPaymentAmount", "RF-02-09");
		Object objValue = holder.fetch(builder);
		// TextUtils.isEmpty is true for null as well as "", so both become "0".
		return TextUtils.isEmpty((String) objValue) ? "0" : (String) objValue;
	}

	public static String getActualPaymentAmountUsd() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(CREDITCARD + ".creditCardAccount.actualPaymentAmountUSD", "RF-02-09");
		Object objValue = holder.fetch(builder);
		return TextUtils.isEmpty((String) objValue) ? "0" : (String) objValue;
	}


	public static boolean isAutoDebit() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(CREDITCARD + ".autoDebit", "RF-02-09");
		Object objValue = holder.fetch(builder);
		// Only "true", in any letter case, gives true; a missing value gives false.
		return Boolean.parseBoolean((String) objValue);
	}


	public static String getQuotationFixed() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(QUOTATION + ".quotFixed", "RF-02-09");
		Object objValue = holder.fetch(builder);
		return (String) objValue;
	}


	public static String getMinimumPaymentAmount() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(CREDITCARD + ".creditCardAccount.minimunPaymentAmount", "RF-02-09");
		Object objValue = holder.fetch(builder);
		// Only null maps to "0.0" here; an empty string is returned unchanged, unlike in the
		// actual-payment getters.
		return objValue == null ? "0.0" : (String) objValue;
	}


	public static String getFullPaymentAmount() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(GENERIC + ".fullPayment", "RF-02-09");
		Object objValue = holder.fetch(builder);
		return objValue == null ? "0.0" : (String) objValue;
	}

	public static String getServerTime() {
		ConfigManager3 holder = ConfigManager3.getInstance();
		String builder = holder.buildQuery(SERVER_TIME, "RF-02-09");
		Object objValue = holder.fetch(builder);
		// Returned raw; getCardStatusMessageId uses it only after isValueSet accepts it.
		return (String) objValue;
	}

	public static String getPaymentCurrencyType() {
		// A non-numeric stored value makes parseDouble throw NumberFormatException. Example: USD
		// "12.5" with ARS "0" gives "DOLLAR". Both positive gives "BOTH", and both at or below
		// zero falls through to "".
		if (getActualPaymentAmountUsd() != null && getActualPaymentAmount() != null) {
			double usd = Double.parseDouble(getActualPaymentAmountUsd());
			double ars = Double.parseDouble(getActualPaymentAmount());
			if (usd > 0 && ars > 0) {
				return "BOTH";
			} else if (usd > 0 && ars <= 0) {
				return "DOLLAR";
			} else if (usd <= 0 && ars > 0) {
				return "ARG";
			}
		}
		return "";
	}

	public static boolean isValueSet(String value) {
		// Treats "-" like null or empty, so placeholder dates count as missing.
		return (!TextUtils.isEmpty(value) && !"-".equals(value));
	}

	/**
	 * Shaped like a dialog click handler with the callback as an extra first argument; it
	 * dismisses the dialog, then reports a null result.
	 */
	public static void onDismissClicked(MacroAppCompatActivity.ResultCallback2 callback, DialogInterface dialog, int i) {
		dialog.dismiss();
		callback.onResult(null);
	}

	public static void openInvoice(String invoiceNumber) {
		ConfigManager3 holder = ConfigManager3.getInstance();
		JsonUtils.saveValue(invoiceNumber, holder.buildQuery("wf.invoiceFrom", "RF-02-09"), holder.context);

	}


	public static void showPaymentConfirmDialog(final MacroAppCompatActivity activity, final MacroAppCompatActivity.ResultCallback2<CardItem> onResult) {
		String message;
		// While touch exploration is on, the description string is shown instead.
		if (!SpokenTextUtils.isTouchExplorationActive(activity)) {
			message = activity.getString(R.string.messageConfirmPaymentTC);
		} else {
			message = activity.getString(R.string.messageConfirmPaymentDescriptionTC);
		}

		// Not cancelable, so back press or an outside touch cannot close it. Only Accept calls
		// onResult.
		new AlertDialog.Builder(activity)
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(R.string.botAccept, (dialog, i) -> {
					dialog.dismiss();
					onResult.onResult(null);
				})
				.setNegativeButton(R.string.botCancel, (dialog, i) -> dialog.dismiss())
				.show();
	}


}
