/*
 * Static helpers for the invoice payment screens, holding no state of their own. Most methods
 * build request entities from the session customer's identity plus invoice, account or card data,
 * send them with the activity's screen title, and hand the reply to a ReceiptCallback.
 * syncInvoicesAndCompanies writes the invoice and company arrays to local JSON files.
 * loadCachedCompanies and loadStringEntries read such files back through the same ConfigManager3
 * key lookup, so a write and a later read meet only when both pass the same service name. The
 * other methods filter accounts and cards for pickers, classify companies by labels and codes,
 * validate typed amounts, show balance and limit dialogs, and log recharge outcomes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.PaymentsHistoryActivity;
import ar.bramevan.custom.pmc.model.CreditCardCollection;
import ar.bramevan.custom.pmc.model.CreditCardPMC;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.SingleSelectCompanyBusinessDetailResponse;
import ar.bramevan.custom.pmc.model.ValidationAmounts;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class to build and send payment requests
 */
public class InvoiceHelper {

    /**
     * Keys of the two arrays in the invoice list reply; syncInvoicesAndCompanies saves each array
     * to its own file.
     */
    public static final String INVOICES_PATH = "invoices";
    public static final String COMPANIES_PATH = "eftOriginCompanies";
    /**
     * Reply key that storeTransportRechargeAmount maps onto WF_TRANSPORT_RECHARGE_AMOUNT before
     * storing.
     */
    public static final String STRING_ENTRIES = "stringEntries";
    /**
     * Config keys; callers pass them to getStringOrDefault with the service name as the default,
     * and the writer and reader of a cache must use the same key to reach the same file.
     */
    public static final String WF_EFT_ORIGIN_COMPANIES = "wf.eftOriginCompanies";
    public static final String WF_INVOICES = "wf.invoices";
    public static final String WF_TICKET_PMC = "wf.ticketPmc";
    public static final String WF_CELL_RECHARGE_AMOUNT="wf.cellRechargeAmount";
    public static final String WF_TRANSPORT_RECHARGE_AMOUNT="wf.transportRechargeAmount";
    public static final String WF_VALIDATION_AMOUNTS_GENERIC = "wf.validationAmounts.generic";
    public static final String WF_SUBE_AMOUNTS_SUBE_AMOUNT = "wf.SubeAmounts";
    public static final String CHANNEL_MACRO_PREMIA = "node2z@net.technisys.RF.16.20@PR.58@DB-MB-BI";

    /**
     * Requests the session customer's invoice list, optionally for one company. On success it
     * saves both arrays locally and then forwards the whole reply. On error it forwards the reply
     * and saves nothing.
     */
    public static void syncInvoicesAndCompanies(final String serviceName,
                                                final String eftOriginCompanyId,
                                                final MacroAppCompatActivity theActivity,
                                                final ReceiptCallback theCallback) {
        final ConfigManager3 config = ConfigManager3.getInstance();
        final ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        // Stays null when eftOriginCompanyId is null or empty, and the request is then built
        // without a company entity.
        final EftOriginCompany2 companyCategory;

        final Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

        if (!TextUtils.isEmpty(eftOriginCompanyId)) {
            companyCategory = new EftOriginCompany2();
            companyCategory.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);
        } else {
            companyCategory = null;
        }

        new InvoiceListRequest(customer, companyCategory, executingOperatorBody).execute(theActivity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject data) {
                // Both files are written before theCallback runs, so a callback that reads the
                // cached companies sees this reply and not older data.
                JsonUtils.saveJson(data.getArray(INVOICES_PATH), config.getStringOrDefault(WF_INVOICES, serviceName), config.context);
                JsonUtils.saveJson(data.getArray(COMPANIES_PATH), config.getStringOrDefault(WF_EFT_ORIGIN_COMPANIES, serviceName), config.context);
                theCallback.onReceiptReady(data);
            }

            @Override
            public void onError(JsonObject data) {
                theCallback.onError(data);
            }
        });
    }
    /**
     * Removes every CardItem in place and returns the same list instance, so the caller's list
     * changes too. It uses Iterator.remove because removing inside a for-each loop would throw
     * ConcurrentModificationException. Example: [account, card, account] becomes [account,
     * account]. An unmodifiable list throws UnsupportedOperationException.
     */
    public static List<Object> removeCardItems(final List<Object> objectList) {
        Iterator<Object> iterator = objectList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof ar.bramevan.custom.common.CardItem) {
                iterator.remove();
            }
        }
        return objectList;
    }

    /**
     * This method filters the items in the given list based on whether they are associated with
     * a credit card that matches the provided criteria in the singleSelectCompanyBusiness object.
     *
     * @param items                  The list of items to filter, which may include CardItems and other types of objects.
     * @param singleSelectCompanyBusiness The object containing the criteria for filtering the items.
     * @return A list containing the filtered items that match the criteria.
     */
    public static List<Object> filterItemsByCreditCards(List<Object> items, SingleSelectCompanyBusinessDetailResponse singleSelectCompanyBusiness) {

        // Each CreditCardCollection wraps one CreditCardPMC whose nested customerOperation brand
        // mnemonic is the value compared against each card's brand.
        List<CreditCardCollection> creditCardCollectionList = singleSelectCompanyBusiness.creditCard;

        // If there are no credit cards in the company business, remove all CardItems from the list
        if (creditCardCollectionList == null || creditCardCollectionList.isEmpty()) {
            // This branch mutates and returns the caller's list. The matching branch below builds
            // a new list and leaves the input unchanged.
            items = removeCardItems(items);
            return items;
        }

        // Items keep their original order. Non-card items always pass through.
        List<Object> filteredItems = new ArrayList<>();

        // Iterate through each item in the list
        for (Object item : items) {
            // If the item is not a CardItem, add it to the filtered list
            if (!(item instanceof CardItem)) {
                filteredItems.add(item);
                continue;
            }

            // Check if the card item's brand matches any of the credit cards in the company business
            for (CreditCardCollection creditCardCollection : creditCardCollectionList) {
                // A card is kept if any entry with a complete brand chain matches its brand.
                // Entries missing any link of the chain are skipped, not treated as a match.
                CardItem cardItem = (CardItem) item;
                CreditCardPMC creditCardPMC = creditCardCollection.creditCard;

                if (creditCardPMC == null || creditCardPMC.customerOperationPermission == null
                        || creditCardPMC.customerOperationPermission.customerOperation == null
                        || creditCardPMC.customerOperationPermission.customerOperation.brand == null
                        || creditCardPMC.customerOperationPermission.customerOperation.brand.mnemonic == null) {
                    continue;
                }

                // If the card item's brand matches the credit card brand, add it to the filtered list
                if (cardItem.brandMnemonic.equalsIgnoreCase(creditCardPMC.customerOperationPermission.customerOperation.brand.mnemonic)) {
                    filteredItems.add(item);
                    break;
                }
            }
        }

        return filteredItems;
    }



    /**
     * True only when the payment type mnemonic equals the constant and additionalDataCode is
     * neither null nor empty. Putting the constant first tolerates a null mnemonic, but
     * paymentType itself must be non-null.
     */
    public static boolean isWithoutDebtWithAdditionalData(EftOriginCompany eftOriginCompany) {
        return "WITHOUT_DEBT_ADDITIONAL_DATA".equals(eftOriginCompany.paymentType.mnemonic)
                && !TextUtils.isEmpty(eftOriginCompany.additionalDataCode);
    }

    /**
     * False for any company that is with-invoice or isAfip. Otherwise it is true only when the
     * sub-category code is one of the four listed codes. companyCategorySub must be non-null once
     * the first check passes.
     */
    public static boolean isPaymentCompanyCategory(EftOriginCompany eftOriginCompany) {
        boolean isPayment = false;
        if (!eftOriginCompany.isWithInvoice() && !eftOriginCompany.isAfip()) {
            if ("DOAC".equals(eftOriginCompany.companyCategorySub.code)
                    || "DOME".equals(eftOriginCompany.companyCategorySub.code)
                    || "DOJU".equals(eftOriginCompany.companyCategorySub.code)
                    || "PSEA".equals(eftOriginCompany.companyCategorySub.code)) {
                isPayment = true;
            }
        }
        return isPayment;
    }

    /**
     * Sends a payment invoice request to pay an invoice.
     *
     * @param eftOriginCompany The EFT origin company related to the invoice.
     * @param MacroAppCompatActivity The activity that is making the request.
     * @param receiptCallback Where the result is delivered, both in case of success or failure.
     */
    public static void payInvoice(final Invoice invoice,
                           final EftOriginCompany eftOriginCompany,
                           final PaymentAccount accountDetail,
                           final String otherAmount,
                           final boolean isString,
                           final MacroAppCompatActivity MacroAppCompatActivity,
                           final ReceiptCallback receiptCallback) {
        // Every dereference below runs inside this try, so a null nested field in the invoice,
        // company or account ends in printAndDeliverEmpty with receiptCallback and no request is
        // sent.
        try {
            // The request account carries only the currency mnemonic, the product mnemonic and the
            // operation id copied from the chosen account. Nothing else from accountDetail is
            // sent.
            final Currency currency = new Currency();
            currency.setMnemonic(accountDetail.customerOperationPermission.customerOperation.currency.mnemonic);

            Subproduct subreoducto = new Subproduct();
            Product producto = new Product();
            producto.setMnemonic(accountDetail.customerOperationPermission.customerOperation.subproduct.product.mnemonic);
            subreoducto.product = producto;

            CustomerOperation customerOperation = new CustomerOperation();
            customerOperation.currency = currency;
            customerOperation.operationId = accountDetail.customerOperationPermission.customerOperation.operationId;
            customerOperation.subproduct = subreoducto;

            CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
            customerOperationPermission.customerOperation = customerOperation;

            final Account account = new Account();
            // The permission is both merged into the account's JSON under this path and set as a
            // field. The buildJson call further down must run before account.json is read.
            account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
            account.customerOperationPermission = customerOperationPermission;
            final Customer customer = new Customer();
            customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
            customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
            String otherAmountToTransfer;
            // Only null falls back. Example: otherAmount null with amountAtFirstDue "1500.00"
            // sends "1500.00", while an empty string is sent as it is.
            if(otherAmount == null) {
                otherAmountToTransfer = invoice.amountAtFirstDue;
            }else {
                otherAmountToTransfer = otherAmount;
            }
            // Built from the invoice's own company, taking its category code and id, not from the
            // eftOriginCompany parameter.
            EftOriginCompany2 baseEftOriginCompany = new EftOriginCompany2();
            baseEftOriginCompany.putValue("eftOriginCompany.companyCategory.code", invoice.eftOriginCompany.companyCategory.code);
            baseEftOriginCompany.putValue("eftOriginCompany.eftOriginCompanyId", invoice.eftOriginCompany.eftOriginCompanyId);

            Currency currencyInvoice = new Currency();
            currencyInvoice.setMnemonic(invoice.currency.mnemonic);

            // The invoice payload copies the invoice's identity, due data and add mode, plus the
            // chosen account and the amount picked above.
            InvoiceData baseInvoice = new InvoiceData();
            // Builds the account JSON so its "account" value can be embedded under invoice.account
            // on the next line.
            account.buildJson();
            baseInvoice.putValue("invoice.account", account.json.getValue("account"));
            baseInvoice.putValue("invoice.addMode",invoice.addMode);
            baseInvoice.putValue("invoice.amountAtFirstDue", invoice.amountAtFirstDue);
            baseInvoice.mergeFrom("invoice.currency",currencyInvoice);
            baseInvoice.mergeFrom("invoice.eftOriginCompany",baseEftOriginCompany);
            baseInvoice.putValue("invoice.firstDueDate",invoice.firstDueDate);
            baseInvoice.putValue("invoice.identificationNumber", invoice.identificationNumber);
            baseInvoice.putValue("invoice.invoiceNumber", invoice.invoiceNumber);
            baseInvoice.putValue("invoice.manuallyAdded", invoice.manuallyAdded);
            baseInvoice.putValue("invoice.otherAmount",otherAmountToTransfer);

            final String additionalDataCode = invoice.eftOriginCompany.additionalDataCode;
            final String mnemonicCurrency = invoice.currency.mnemonic;
            final String eftOriginCompanyId = invoice.eftOriginCompany.eftOriginCompanyId;
            final String code = invoice.eftOriginCompany.companyCategory.code;
            EftOriginCompany2 eftOriginCompanyAdditionalData;

            // A mixed company payload. The id, category, additional data code and currency come
            // from the invoice's company, while the payment type, allowable-amount type and origin
            // company type come from the eftOriginCompany parameter.
            EftOriginCompany2 eftOriginCompanyBuilder = new EftOriginCompany2();
            eftOriginCompanyBuilder.setAdditionalDataCode(additionalDataCode);
            eftOriginCompanyBuilder.putValue("eftOriginCompany.currency.mnemonic",mnemonicCurrency);
            eftOriginCompanyBuilder.putValue("eftOriginCompany.eftOriginCompanyId",eftOriginCompanyId);
            eftOriginCompanyBuilder.putValue("eftOriginCompany.companyCategory.code",code);
            eftOriginCompanyBuilder.putValue("eftOriginCompany.paymentType.mnemonic",eftOriginCompany.paymentType.mnemonic);
            eftOriginCompanyBuilder.putValue("eftOriginCompany.typeAllowableAmount.mnemonic",eftOriginCompany.typeAllowableAmount.mnemonic);
            eftOriginCompanyBuilder.putValue("eftOriginCompany.originCompanyType.mnemonic",eftOriginCompany.originCompanyType.mnemonic);
            eftOriginCompanyAdditionalData = eftOriginCompanyBuilder;


            final String userId = BanelcoSessionHelper.getUserId();
            // A security header is built only when isString is true. Otherwise the service
            // receives null.
            SecurityHeader securityHeader = null;
            if(isString){
                securityHeader = BanelcoSessionHelper.buildSecurityHeader(MacroAppCompatActivity.getFunctionality());
            }
            final SystemUser  banelcoUser = new SystemUser(BanelcoSessionHelper.getObject("us.BanelcoSystemUser"));

            // The outcome goes to receiptCallback first and is then logged as "OK" or "FAIL"
            // through rechargeForCompany with the parameter company.
            new PaymentInvoiceService(account,customer,eftOriginCompanyAdditionalData,baseInvoice,userId,securityHeader,banelcoUser).execute(MacroAppCompatActivity.getScreenTitle(), new ReceiptCallback() {
                @Override
                public void onReceiptReady(final JsonObject data) {
                    receiptCallback.onReceiptReady(data);
                    rechargeForCompany(eftOriginCompany, "OK", MacroAppCompatActivity);
                }

                @Override
                public void onError(final JsonObject data) {
                    receiptCallback.onError(data);
                    rechargeForCompany(eftOriginCompany, "FAIL", MacroAppCompatActivity);
                }
            });
        } catch (Exception e) {
            CommonHelpers.printAndDeliverEmpty(e, receiptCallback);
        }
    }

    /**
     * Reads the account from the reply's "account" object and shows limit, balance today and
     * available balance. Each line is the currency shortDesc joined directly to the formatted
     * amount with no space. A null or non-numeric amount makes Double.parseDouble throw, which is
     * not caught here.
     */
    @SuppressLint("InflateParams")
    public static void showBalanceDialog(final JsonObject data, final Activity activity) {
        final PaymentAccount accountDetail = new PaymentAccount(data.getObject("account"));

        final String currencySymbol = accountDetail.customerOperationPermission.customerOperation.currency.shortDesc;
        // Inflating with a null root is why the InflateParams lint warning is suppressed; the
        // AlertDialog hosts the view.
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_available_balance, null);
        final CustomFontTextView lblBalanceAvailable = dialogView.findViewById(R.id.lblBalanceAvailable);
        final CustomFontTextView lblBalanceTotal = dialogView.findViewById(R.id.lblBalanceTotal);
        final CustomFontTextView lblLimit = dialogView.findViewById(R.id.lblLimit);

        lblLimit.setText(currencySymbol.concat(MoneyFormat.formatAmount(Double.parseDouble(accountDetail.limit))));
        lblBalanceTotal.setText(currencySymbol.concat(MoneyFormat.formatAmount(Double.parseDouble(accountDetail.balanceToday))));
        lblBalanceAvailable.setText(currencySymbol.concat(MoneyFormat.formatAmount(Double.parseDouble(accountDetail.availableBalance))));

        new AlertDialog.Builder(activity).setView(dialogView)
                .setPositiveButton(R.string.dialogAvailableBalanceOk, DismissDialogListener2.INSTANCE)
                .show();
    }

    /**
     * Shows one line: the card's available purchase limit, with the currency symbol and a space
     * before the formatted amount.
     */
    @SuppressLint("InflateParams")
    public static void showCardLimitDialog(final JsonObject data, final CardItem selectedCreditCard, final Activity activity) {
        // Must run first, because it fills currencyShortDesc and availablePurchaseLimit on the
        // card from the reply's "creditCard" object. It also changes the caller's CardItem.
        selectedCreditCard.loadAvailableLimits(data.getObject("creditCard"));
        final String currencySymbol = selectedCreditCard.currencyShortDesc;
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_card_purchase_limit, null);
        final CustomFontTextView lblPurchaseLimit = dialogView.findViewById(R.id.lblPurchaseLimit);
        lblPurchaseLimit.setText(CommonHelpers.newBuilderWithTwoStrings(currencySymbol,
                " ").append(MoneyFormat.formatAmount(Double.parseDouble(selectedCreditCard.availablePurchaseLimit)))
                .toString());

        new AlertDialog.Builder(activity).setView(dialogView)
                .setNegativeButton(R.string.dialogCardPurchaseLimitOk, DismissDialogListener.INSTANCE)
                .show();
    }

    /**
     * Requests the detail of the given account.
     *
     * @param MacroAppCompatActivity The activity that is making the request.
     * @param additionalDataAccount  The account whose detail is requested.
     */
    public static void loadAccountDetail(final MacroAppCompatActivity MacroAppCompatActivity,
                                  final AccountItem additionalDataAccount,
                                  final ReceiptCallback receiptCallback) {

        final CustomerOperation operation = new CustomerOperation();

        final Currency currency = new Currency();
        currency.setMnemonic(additionalDataAccount.currencyMnemonic);
        operation.currency = currency;
        operation.operationId = additionalDataAccount.operationId;

        final Subproduct subreoducto = new Subproduct();
        final Product producto = new Product();
        producto.setMnemonic(additionalDataAccount.productMnemonic);
        subreoducto.product = producto;
        operation.subproduct = subreoducto;

        final CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        customerOperationPermission.customerOperation = operation;
        final Account baseAccount = new Account();

        baseAccount.mergeFrom("account.customerOperationPermission",customerOperationPermission);
        baseAccount.customerOperationPermission = customerOperationPermission;


        final Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

        final ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        new SingleSelectAccountLimitsRequest(baseAccount,customer, executingOperatorBody).execute(MacroAppCompatActivity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(final JsonObject data) {
                receiptCallback.onReceiptReady(data);
            }

            @Override
            public void onError(final JsonObject data) {
                receiptCallback.onError(data);
            }
        });
    }

    /**
     * Validates an amount typed by the user, and shows any errors in the layout if needed.
     *
     * @return true if the amount is valid, false if it is not.
     */
    public static boolean validateAmountInput(final CustomTextInputLayout amountInputLayout,
                                               final Invoice invoice,
                                               final EftOriginCompany eftOriginCompany,
                                               final Activity activity) {
        // Without an EditText it returns false and shows no error message.
        if (amountInputLayout.getEditText() != null) {

            if (CommonHelpers.isLayoutTextEmpty(amountInputLayout)) {

                amountInputLayout.setError(activity.getString(R.string.dialogErrorInvalidTransferAmount));
                return false;
            } else {
                // Both stay 0 when parsing fails, and that drives the checks below.
                double enteredAmount = 0;
                double invoiceAmount = 0;

                try {
                    enteredAmount = Double.parseDouble(amountInputLayout.getEditText().getText().toString());
                } catch (Exception ignore) {
                }

                // Catches empty-looking, unparseable, zero and negative input alike. Example:
                // "abc" parses to nothing, enteredAmount stays 0, and the input is rejected.
                if (enteredAmount <= 0) {
                    amountInputLayout.setError(activity.getString(R.string.dialogErrorInvalidTransferAmount));
                    return false;
                }

                try {
                    invoiceAmount = Double.parseDouble(invoice.amountAtFirstDue);
                } catch (Exception ignore) {
                }

                // Unless the allowable-amount type is the "DIFERENT_TO_DEBT" mnemonic, the amount
                // may not be below the debt. Example: debt "500" and entry "400" shows the
                // lower-than-debt error, while "500" or more passes. If the debt fails to parse,
                // invoiceAmount stays 0 and any positive entry passes.
                if (!"DIFERENT_TO_DEBT".equals(eftOriginCompany.typeAllowableAmount.mnemonic) && enteredAmount < invoiceAmount) {
                    amountInputLayout.setError(activity.getString(R.string.dialogErrorInvalidTransferAmountLowerThanDebt));
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }


    /**
     * Saves the reply's "ticketPmc" array under the WF_TICKET_PMC key, with the given literal as
     * the default name. Any failure is only printed.
     */
    public static void updateTicketPmcVersion(final JsonObject jsonObject) {
        try {
            final ConfigManager3 config=ConfigManager3.getInstance();
            JsonUtils.saveJson(jsonObject.getArray("ticketPmc"), config.getStringOrDefault(WF_TICKET_PMC, "16-00.16.05"), config.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a log event prefix from the company's label, then from its id, and appends status. A
     * cell recharge label gives the cell prefix. A card-number label gives the transport prefix
     * for the five listed ids and a different prefix for others. All remaining companies get the
     * TV prefix. Example: label "Nro.  de telefono" with status "OK" logs
     * "RECARGA-CELULAR-CUENTA-OK".
     */
    public static void rechargeForCompany(EftOriginCompany eftOriginCompany, String status, MacroAppCompatActivity MacroAppCompatActivity){
        if(isCellRechargeLabel(eftOriginCompany.label)) {
            String cellRechargeRequest = CommonHelpers.concatTwoStrings("RECARGA-CELULAR-CUENTA-", status);
            SystemUserSession.Companion.logTransactionWithContext(cellRechargeRequest, MacroAppCompatActivity);
        }else if(isCardNumberLabel(eftOriginCompany.label)){
            if("TSCR".equals(eftOriginCompany.eftOriginCompanyId) || "SUBE".equals(eftOriginCompany.eftOriginCompanyId) ||
                    "REDB".equals(eftOriginCompany.eftOriginCompanyId) || "KAPP".equals(eftOriginCompany.eftOriginCompanyId) ||
                    "HHFW".equals(eftOriginCompany.eftOriginCompanyId)){
                String cardRecharge = CommonHelpers.concatTwoStrings("RECARGA-TRANSPORTE-CUENTA-", status);
                SystemUserSession.Companion.logTransactionWithContext(cardRecharge, MacroAppCompatActivity);
            } else {
                String cardRecharge = CommonHelpers.concatTwoStrings("RECARGA-SAETA-CUENTA-", status);
                SystemUserSession.Companion.logTransactionWithContext(cardRecharge, MacroAppCompatActivity);
            }
        }else if("BXTM".equals(eftOriginCompany.eftOriginCompanyId) || "NUMERODETARJETAPREPAGO".equals(eftOriginCompany.label)){
            String rechargeTV = CommonHelpers.concatTwoStrings("RECARGA-TV-CUENTA-", status);
            SystemUserSession.Companion.logTransactionWithContext(rechargeTV, MacroAppCompatActivity);
        }else{
            String cardRecharge = CommonHelpers.concatTwoStrings("RECARGA-TV-CUENTA-", status);
            SystemUserSession.Companion.logTransactionWithContext(cardRecharge, MacroAppCompatActivity);
        }
    }

    /**
     * Stores the reply through ConfigManager3.storeMapped, mapping its STRING_ENTRIES key onto
     * WF_TRANSPORT_RECHARGE_AMOUNT, in fileName. Failures are only printed.
     */
    public static void storeTransportRechargeAmount(JsonObject data, String fileName) {
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put(STRING_ENTRIES,WF_TRANSPORT_RECHARGE_AMOUNT);
            final ConfigManager3 config = ConfigManager3.getInstance();
            config.storeMapped(keysMapping.keysMapping, data, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an alias edit, delete or insert for the invoice's company and identification number.
     * All three requests use the same arguments and channel. Any other action string sends
     * nothing, so receiptCallback is never called.
     */
    public static void sendInvoiceAction(String accionARealizar, String aliasInvoice, Invoice invoice, MacroAppCompatActivity MacroAppCompatActivity, ReceiptCallback receiptCallback) {
        switch (accionARealizar){
            case "edit":
                BSRequestManager.sendRequestAsync(
                        new ModifyInvoiceAliasRequest(aliasInvoice,
                                BanelcoSessionHelper.getIdentificationNumber(),
                                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                                invoice.eftOriginCompany.eftOriginCompanyId,
                                invoice.identificationNumber,
                                BanelcoSessionHelper.getUserId())
                                .withChannel("node57z@net.technisys.RF.16.08@PR.58@DB-MB-BI"), receiptCallback);
                break;
            case "delete":
                BSRequestManager.sendRequestAsync(
                        new DeleteInvoiceAdheredAliasRequest(aliasInvoice,
                                BanelcoSessionHelper.getIdentificationNumber(),
                                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                                invoice.eftOriginCompany.eftOriginCompanyId,
                                invoice.identificationNumber,
                                BanelcoSessionHelper.getUserId())
                                .withChannel("node57z@net.technisys.RF.16.08@PR.58@DB-MB-BI"), receiptCallback);
                break;
            case "insert":
                BSRequestManager.sendRequestAsync(
                        new InsertInvoiceAdheredAliasRequest(aliasInvoice,
                                BanelcoSessionHelper.getIdentificationNumber(),
                                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                                invoice.eftOriginCompany.eftOriginCompanyId,
                                invoice.identificationNumber,
                                BanelcoSessionHelper.getUserId())
                                .withChannel("node57z@net.technisys.RF.16.08@PR.58@DB-MB-BI"), receiptCallback);
                break;
        }
    }

    /**
     * Reads back the companies file that syncInvoicesAndCompanies writes for the same service
     * name. A missing file, a wrong JSON type or a parse failure yields an empty list.
     */
    public static List<EftOriginCompany> loadCachedCompanies(final String serviceName) {
        try {
            final ConfigManager3 config = ConfigManager3.getInstance();
            return AppUtils3.parseEftOriginCompanies((JsonArray) config.loadJson(
                    config.getStringOrDefault(WF_EFT_ORIGIN_COMPANIES, serviceName)));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Keeps each company whose queryOnly is not "true" in any letter case, and a null queryOnly is
     * kept. Example: three entries where the second is "TRUE" returns the first and third. A
     * WrappedException2 stops the loop but keeps the companies already added.
     */
    public static List<EftOriginCompany> parseEftOriginCompanies(final JsonObject data) {
        final List<EftOriginCompany> result = new ArrayList<>();
        try {
            final JsonArray companies = data.getArrayValue("eftOriginCompanies");
            for (int index = 0; index < companies.length(); index++) {
                final EftOriginCompany company = new EftOriginCompany(companies.getObjectAt(index).getObject("eftOriginCompany"));
                if (!"True".equalsIgnoreCase(company.queryOnly)) {
                    result.add(company);
                }
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        return result;
    }




    /**
     * Converts the reply's "eftOriginCompany" object to its string form and maps it with Gson.
     * When the object is absent or mapping fails, the caller gets a default-constructed response,
     * not null.
     */
    public static SingleSelectCompanyBusinessDetailResponse parseBusinessDetail(final JsonObject data) {
        SingleSelectCompanyBusinessDetailResponse responseBusinessDetail = new SingleSelectCompanyBusinessDetailResponse();

        try {
            final JsonObject businessDetail = data.getObject("eftOriginCompany");
            Gson gson = new Gson();

            if (businessDetail != null) {
                responseBusinessDetail = gson.fromJson(businessDetail.toString(), SingleSelectCompanyBusinessDetailResponse.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseBusinessDetail;
    }


    /**
     * Searches the stored "enums_pmc" array for the first entry whose mnemonic equals the argument
     * and returns its long description. It returns "" when nothing matches or the array can't be
     * read.
     */
    public static String getEnumLongDescription(String mnemonic) {
        JsonArray enums;
        try {
            enums = (JsonArray) JsonUtils.readValue("enums_pmc", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
            enums = new JsonArray();
        }
        try {
            for (int i = 0; i<enums.length(); i++) {
                String readEnumMnemonic = (String) JsonUtils.readValue("enum.mnemonic",enums.getObjectAt(i));
                if(readEnumMnemonic.equals(mnemonic)){
                    return (String) JsonUtils.readValue("enum.longDesc",enums.getObjectAt(i));
                }
            }
        } catch (WrappedException2 t) {
            t.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" when data or its "creditCard" object is absent, or when reading fails. Otherwise
     * it returns whatever readValue yields for the pause state mnemonic.
     */
    public static String getCreditCardPauseState(JsonObject data) {
        try {
            if(data != null) {
                JsonObject creditCard = data.getObject("creditCard");
                if(creditCard != null) {
                    return (String) JsonUtils.readValue("creditCardPauseState.mnemonic", creditCard);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows a progress dialog, then requests the company's last payments. The history screen opens
     * on both success and error, and the dialog is dismissed first in each case.
     */
    public static void openPaymentsHistory(final EftOriginCompany eftOriginCompany, final MacroAppCompatActivity activity) {
        ProgressDialogManager.getInstance().showDialog(activity);
        final ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(final JsonObject data) {
                ProgressDialogManager.getInstance().dismissDialog();
                activity.startActivity(new Intent(activity, PaymentsHistoryActivity.class));
            }

            @Override
            public void onError(final JsonObject data) {
                ProgressDialogManager.getInstance().dismissDialog();
                activity.startActivity(new Intent(activity, PaymentsHistoryActivity.class));
            }
        };

        Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());

        final ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        // The reply passes through ValidatingDelegate before reaching the callback above.
        new InvoiceLastPaymentsRequest(customer,eftOriginCompany.eftOriginCompanyId,executingOperatorBody).execute(activity.getScreenTitle(), new ValidatingDelegate(callback));
    }


    /**
     * Finds the session debit account whose number equals the item's number and builds a
     * PaymentAccount from that entry's "account" object. It returns null when none matches or
     * parsing fails. originAccount.number must be non-null.
     */
    public static PaymentAccount findAccountByNumber(final AccountItem originAccount) {
        try {
            final JsonArray accounts = BanelcoSessionHelper.getBanelcoDebitAccounts();
            for (int accountIndex = 0; accountIndex < accounts.length(); accountIndex++) {
                final ProductItem account = AccountItem.fromJson(accounts.getObjectAt(accountIndex));
                if (originAccount.number.equals(account.number)) {
                    return new PaymentAccount(accounts.getObjectAt(accountIndex).getObject("account"));
                }
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Sends a company business detail request with the four given values and passes the reply
     * unchanged to receiptCallback.
     */
    public static void sendPaymentRequest(String eftOriginCompanyId, String paymentType, String originCustomerNumber, String originCompanyType, MacroAppCompatActivity MacroAppCompatActivity, ReceiptCallback receiptCallback) {
        new CompanyBusinessDetailRequest(eftOriginCompanyId,paymentType,originCustomerNumber,originCompanyType).execute(MacroAppCompatActivity.getScreenTitle(), receiptCallback);
    }


    /**
     * Requests the card's detail for the session user and relays both outcomes unchanged.
     */
    public static void sendCardAction(final CardItem card, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        final String userId = BanelcoSessionHelper.getUserId();
        new CreditCardDetailRequest(card, userId).execute(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(final JsonObject data) {
                callback.onReceiptReady(data);
            }

            @Override
            public void onError(JsonObject data) {
                callback.onError(data);
            }
        });
    }

    /**
     * Sends a card action with the given pause state and security header string and relays both
     * outcomes.
     */
    public static void sendCardOperation(final String pauseState, final String securityHeader, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        final String userId = BanelcoSessionHelper.getUserId();
        new CardActionRequest(pauseState, securityHeader, userId).execute(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(final JsonObject data) {
                callback.onReceiptReady(data);
            }

            @Override
            public void onError(JsonObject data) {
                callback.onError(data);
            }
        });
    }



    /**
     * Sends a card pause request built from the user data, the card and the requested pause state,
     * and relays both outcomes.
     */
    public static void sendCardLinkRequest(final UserData userData,
                                    final CardItem card,
                                    final String creditCardPauseState,
                                    final MacroAppCompatActivity activity,
                                    final ReceiptCallback callback) {
        new SingleSelectCreditCardPauseRequest(userData,card,creditCardPauseState).execute(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(final JsonObject data) {
                callback.onReceiptReady(data);
            }

            @Override
            public void onError(final JsonObject data) {
                callback.onError(data);
            }
        });
    }




    /**
     * With a null serviceName the key itself is used as the storage name. Otherwise the name is
     * looked up with serviceName as the default. Each array element must hold a "stringEntry"
     * object. On any failure it returns the entries parsed so far.
     */
    public static ArrayList<StringEntry> loadStringEntries(String serviceName, final String WF_STRING_ENTRY) {
        ArrayList<StringEntry> stringEntries = new ArrayList<>();
        try {
            final ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray arrayStringEntries = (JsonArray) config.loadJson(serviceName != null ? config.getStringOrDefault(WF_STRING_ENTRY, serviceName) : WF_STRING_ENTRY);
            for (int i = 0; i < arrayStringEntries.length(); i++) {
                JsonObject dataEntry = arrayStringEntries.getObjectAt(i).getObject("stringEntry");
                StringEntry stringEntry = new StringEntry(dataEntry);
                stringEntries.add(stringEntry);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return stringEntries;
    }

    /**
     * Returns "" when the session has no object under dataEntry or the field is missing or null.
     */
    public static String getStringField(String dataEntry, String field) {
        JsonObject data = BanelcoSessionHelper.getObject(dataEntry);
        if (data != null) {
            String value = (String) JsonUtils.readValue(field, data);
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    /**
     * Reads the transport recharge amounts through the same key handling as loadStringEntries.
     */
    public static ArrayList<StringEntry> loadTransportRechargeAmounts(String serviceName) {
        return loadStringEntries(serviceName, WF_TRANSPORT_RECHARGE_AMOUNT);
    }

    /**
     * Keeps only accounts whose currency mnemonic equals the argument exactly. The result is empty
     * when the session has no accounts. currencyMnemonic must be non-null.
     */
    public static ArrayList<AccountItem> getAccountItemsByCurrency(String currencyMnemonic) {
        ArrayList<AccountItem> accountItems = new ArrayList<>();
        final JsonArray accounts = BanelcoSessionHelper.getBanelcoDebitAccounts();
        if (accounts != null) {
            accountItems = new ArrayList<>();
            try {
                for (int accountIndex = 0; accountIndex < accounts.length(); accountIndex++) {
                    final AccountItem account = AccountItem.fromJson(accounts.getObjectAt(accountIndex));
                    // Set on every parsed account, including the ones the filter below drops.
                    account.descriptionWithoutCurrency = true;
                    if(currencyMnemonic.equals(account.currencyMnemonic))
                        accountItems.add(account);
                }
            } catch (WrappedException2 e){
                e.printStackTrace();
            }
        }
        return accountItems;
    }

    /**
     * Returns the currency-filtered accounts followed by every stored credit card, with no
     * currency filter on cards. Example: accounts in two currencies plus two cards, asked for one
     * currency, gives that currency's accounts and then both cards.
     */
    public static List<Object> getAccountsAndCards(String currencyMnemonic) {
        List<Object> accountItems = new ArrayList<>();
        final JsonArray accounts = BanelcoSessionHelper.getBanelcoDebitAccounts();
        JsonArray creditCards;

        try {
            // A read failure falls back to an empty array, so cards are simply left out.
            creditCards = (JsonArray) JsonUtils.readValue("us.BanelcoCreditCards", ConfigManager3.getInstance().context);

        } catch (Exception e) {
            e.printStackTrace();
            creditCards = new JsonArray();
        }

        // Cards are added only inside this block, so when the session has no accounts the result
        // is empty even if cards exist.
        if (accounts != null) {
            accountItems = new ArrayList<>();
            try {

                for (int accountIndex = 0; accountIndex < accounts.length(); accountIndex++) {
                    final AccountItem account = AccountItem.fromJson(accounts.getObjectAt(accountIndex));
                    account.descriptionWithoutCurrency = true;
                    if(currencyMnemonic.equals(account.currencyMnemonic))
                        accountItems.add(account);
                }

                // Each card entry is read from the object named by the credit card product family,
                // then appended as a CardItem.
                if (creditCards != null && creditCards.length() > 0) {
                    for (int creditCardIndex = 0; creditCardIndex < creditCards.length(); creditCardIndex++) {
                        final JsonObject card = creditCards.getObjectAt(creditCardIndex);
                        final CardItem customCard = new CardItem();
                        CardItem.populateFromJson(customCard, card.getObject(BanelcoSessionHelper.ProductFamily.CREDIT_CARD.productName));
                        accountItems.add(customCard);
                    }
                }


            } catch (WrappedException2 e){
                e.printStackTrace();
            }
        }
        return accountItems;
    }


    /**
     * Falls back to a default ValidationAmounts when the stored object can't be loaded or cast.
     * The key handling for a null serviceName matches loadStringEntries.
     */
    public static ValidationAmounts loadValidationAmounts(String serviceName) {
        ValidationAmounts validationAmounts = new ValidationAmounts();

        try {
            JsonObject dataEntry = null;
            final ConfigManager3 config = ConfigManager3.getInstance();
            dataEntry = (JsonObject) config.loadJson(serviceName != null ? config.getStringOrDefault(WF_VALIDATION_AMOUNTS_GENERIC, serviceName) : WF_VALIDATION_AMOUNTS_GENERIC);
            validationAmounts = new ValidationAmounts(dataEntry);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return validationAmounts;
    }

    /**
     * Trims the label and collapses runs of spaces to one, then compares case-sensitively.
     * Example: "  Nro.  de telefono " becomes "Nro. de telefono" and matches. A null label throws.
     */
    public static boolean isCellRechargeLabel(String companyLabel) {
        final String cleanLabel = companyLabel.trim().replaceAll(" +", " ");
        return cleanLabel.equals("Codarea sin 0 nro sin15") || cleanLabel.equals("Nro. de telefono");
    }

    /**
     * Exact, case-sensitive match on the id.
     */
    public static boolean isRedbCompany(String originCompanyId) {
        return originCompanyId.equals("REDB");
    }

    /**
     * Removes all spaces and lowercases before comparing, so "Numero de Tarjeta" becomes
     * "numerodetarjeta" and matches. Only space characters are removed, not tabs.
     */
    public static boolean isCardNumberLabel(String companyLabel) {
        final String cleanLabel = companyLabel.trim().replaceAll(" +", "").toLowerCase();
        return cleanLabel.equals("numerodetarjeta") || cleanLabel.equals("numerodetag") || cleanLabel.equals("numerodetarjetasube");
    }

    /**
     * Comparator-shaped, so it can be passed as a method reference to sort companies. It compares
     * the trimmed customer names ignoring case, and a null name throws.
     */
    public static int compareByCustomerName(EftOriginCompany leftCompany, EftOriginCompany rightCompany) {
        return leftCompany.originCustomerName.trim().compareToIgnoreCase(rightCompany.originCustomerName.trim());
    }

    /**
     * Builds a minimal invoice holding only the company id and identification number and sends it
     * as an invoice select request for the session customer. A security header is added only when
     * isString is true.
     */
    public static void sendInvoiceRequest(String companyId, String companyNumber, boolean isString, MacroAppCompatActivity MacroAppCompatActivity, ReceiptCallback receiptCallback) {
        final EftOriginCompany2 mComp = new EftOriginCompany2();
        mComp.putValue("eftOriginCompany.eftOriginCompanyId", companyId);

        InvoiceData invoiceData = new InvoiceData();
        invoiceData.mergeFrom("invoice.eftOriginCompany", mComp);
        invoiceData.putValue("invoice.identificationNumber", companyNumber);

        SecurityHeader securityHeaderBase = null;
        if (isString) {
            securityHeaderBase = BanelcoSessionHelper.buildSecurityHeader(MacroAppCompatActivity.getFunctionality());
        }

        final ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        final Customer customer = new Customer();
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        new InvoiceSelectRequest(customer, invoiceData, executingOperatorBody, securityHeaderBase).execute(MacroAppCompatActivity.getScreenTitle(), receiptCallback);
    }
}
