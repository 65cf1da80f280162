/*
 * Turns JSON replies of wallet services into model objects: service errors, wallet cards,
 * permissions, accounts, QR payments, shipping means, coupon links, transfers and verifications.
 * Many parsers catch JsonException or Exception, usually print the stack trace, and fall back to
 * an empty list, a default object or null, so callers must expect null and partial results. Gson
 * maps whole sub-objects where a model matches the JSON, and other parts are read field by field.
 * parseCardsResponse feeds buildWalletCards, parseAccounts delegates to toArsAccounts, and
 * parseVirtualWalletTransfer reuses toAccountsModel for the target account. The class keeps no
 * state between calls.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.ApplicationContext;
import ar.bramevan.R;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.model.Concept;
import ar.bramevan.model.CustomerOperationPermission;
import ar.bramevan.model.CustomerIdentification;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.p2m.data.ProductType;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WalletParser {

    /**
     * Product mnemonics that toAccountsModel compares against to choose characteristicOfAccount.
     */
    public static final String SAVING_ACCOUNT = "SAVING_ACCOUNT";
    public static final String CURRENT_ACCOUNT = "CURRENT_ACCOUNT";
    public static final String USER_NOT_FOUND = "user_not_found";
    public static final String USER_INACTIVE = "user_inactive";
    public static final String ACCOUNT_NOT_FOUND = "account_not_found";
    /**
     * Removed from bank short descriptions when wallet cards are built; replace drops every
     * occurrence, so "Banco Ejemplo" becomes "Ejemplo".
     */
    public static final String BANK_PREFIX = "Banco ";

    public static ServiceError parseServiceError(JsonObject json, String serviceName) {
        ServiceError error;
        // A null reply, or one whose text is exactly "{}", yields the general error with no
        // service name set. Otherwise the service_error member is deserialized by Gson, or the
        // general error is used when that member is absent, and in both of those cases serviceName
        // is stamped on the result.
        if (json != null && !json.toString().equals("{}")) {
            JsonObject serviceError = json.optJsonObject("service_error");
            if (serviceError != null)
                error = new Gson().fromJson(serviceError.toString(), ServiceError.class);
            else
                error = ServiceError.generalError();
            error.serviceName = serviceName;
        } else
            error = ServiceError.generalError();

        return error;
    }

    /**
     * Debit cards are added first, then credit cards, each keeping its list's order; a null list
     * throws NullPointerException from the for-each loop. Every card gets the product's mnemonic
     * and descriptions with productType.sequenceProduct, dateTo as expiry, and fixed trailing
     * values: an empty string, an empty CardSubproduct and CardDigitalArt.empty().
     */
    public static List<WalletCard> buildWalletCards(List<DebitCardPermissions> debitCards, List<CreditCardPermissions> creditCards) {
        List<WalletCard> cardsList = new ArrayList<>();
        for (DebitCardPermissions card : debitCards) {
            String debitCardNumber = card.customerOperationPermission.customerOperation.operationId;
            // Debit cards always get a VISA brand with empty descriptions and take their bank from
            // the branch's institution. The masked digits are the last four characters, so
            // "4509000011112222" gives "2222", and an id shorter than four characters throws
            // StringIndexOutOfBoundsException.
            cardsList.add(new WalletCard(
                    "",
                    debitCardNumber,
                    debitCardNumber.substring(debitCardNumber.length() - 4),
                    new WalletCardBrand("VISA", "", "")
                    ,
                    card.branch.institution.bank.shortDesc.replace(BANK_PREFIX, ""),
                    new ProductType(card.customerOperationPermission.customerOperation.subproduct.product.mnemonic,
                            card.customerOperationPermission.customerOperation.subproduct.product.shortDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.longDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.sequenceProduct),
                    card.customerOperationPermission.customerOperation.dateTo,
                    "",
                    new CardSubproduct(""),
                    CardDigitalArt.empty()));
        }
        for (CreditCardPermissions card : creditCards) {
            String creditCardNumber = card.customerOperationPermission.customerOperation.operationId;
            // Credit cards take their brand fields from creditCardAccount.brand and their bank
            // from creditCardAccount.account.bank, unlike debit cards.
            cardsList.add(new WalletCard(
                    "",
                    creditCardNumber,
                    creditCardNumber.substring(creditCardNumber.length() - 4),
                    new WalletCardBrand(card.creditCardAccount.brand.mnemonic, card.creditCardAccount.brand.shortDesc, card.creditCardAccount.brand.longDesc),
                    card.creditCardAccount.account.bank.shortDesc.replace(BANK_PREFIX, ""),
                    new ProductType(card.customerOperationPermission.customerOperation.subproduct.product.mnemonic,
                            card.customerOperationPermission.customerOperation.subproduct.product.shortDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.longDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.sequenceProduct),
                    card.customerOperationPermission.customerOperation.dateTo,
                    "",
                    new CardSubproduct(""),
                    CardDigitalArt.empty()));
        }
        return cardsList;
    }

    // Like buildWalletCards, but describes each card by its product type and leaves the expiry date empty.
    public static List<WalletCard> buildWalletCardsByProductType(List<DebitCardPermissions> debitCards, List<CreditCardPermissions> creditCards) {
        List<WalletCard> cardsList = new ArrayList<>();
        for (DebitCardPermissions card : debitCards) {
            String debitCardNumber = card.customerOperationPermission.customerOperation.operationId;
            // Here the mnemonic and descriptions come from product.productType instead of product,
            // while sequenceProduct has the same source as in buildWalletCards; the
            // last-four-characters rule and its length precondition still hold.
            cardsList.add(new WalletCard(
                    "",
                    debitCardNumber,
                    debitCardNumber.substring(debitCardNumber.length() - 4),
                    new WalletCardBrand("VISA", "", "")
                    ,
                    card.branch.institution.bank.shortDesc.replace(BANK_PREFIX, ""),
                    new ProductType(card.customerOperationPermission.customerOperation.subproduct.product.productType.mnemonic,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.shortDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.longDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.sequenceProduct),
                    "", "", new CardSubproduct(""),
                    CardDigitalArt.empty()));
        }
        // Credit cards follow the debit cards, with brand and bank read from creditCardAccount as
        // in buildWalletCards.
        for (CreditCardPermissions card : creditCards) {
            String creditCardNumber = card.customerOperationPermission.customerOperation.operationId;
            cardsList.add(new WalletCard(
                    "",
                    creditCardNumber,
                    creditCardNumber.substring(creditCardNumber.length() - 4),
                    new WalletCardBrand(card.creditCardAccount.brand.mnemonic, card.creditCardAccount.brand.shortDesc, card.creditCardAccount.brand.longDesc),
                    card.creditCardAccount.account.bank.shortDesc.replace(BANK_PREFIX, ""),
                    new ProductType(card.customerOperationPermission.customerOperation.subproduct.product.productType.mnemonic,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.shortDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.longDesc,
                            card.customerOperationPermission.customerOperation.subproduct.product.productType.sequenceProduct),
                    "", "", new CardSubproduct(""),
                    CardDigitalArt.empty()));
        }
        return cardsList;
    }

    public WalletCard parseWalletCard(JsonObject response) {
        // Gson maps the walletCard member onto WalletCard; a JsonException while reading it is
        // printed and null is returned, while a null response throws.
        try {
            JsonObject walletCardJson = response.getJsonObject("walletCard");
            return new Gson().fromJson(walletCardJson.toString(), WalletCard.class);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return null;
    }

    public CardsToAddResponse parseCardsResponse(JsonObject response) {
        List<WalletCard> walletCards = new ArrayList<>();
        // Returned unchanged, with hasProduct false and an empty list, when parsing throws
        // anything, including a NullPointerException from a missing generic member.
        CardsToAddResponse result = new CardsToAddResponse(false, walletCards);

        CardDbResponse cardsResponse;

        try {
            cardsResponse = new Gson().fromJson(response.toString(), CardDbResponse.class);
            final boolean hasProduct = cardsResponse.generic.hasProduct;

            List<DebitCardPermissions> targets = new ArrayList<>();
            // cardDbs and creditCards may each be absent; a null one adds nothing, so a reply with
            // neither still gives a result that carries hasProduct.
            if (cardsResponse.cardDbs != null) {
                for (CardHolder d : cardsResponse.cardDbs)
                    targets.add(d.card);
            }

            List<CreditCardPermissions> credCards = new ArrayList<>();
            if (cardsResponse.creditCards != null) {
                for (CreditCard2 cardResp : cardsResponse.creditCards) {
                    credCards.add(cardResp.card);
                }
            }

            // An exception inside buildWalletCards, for example a card id under four characters,
            // is also caught and leaves the empty default.
            walletCards = buildWalletCards(targets, credCards);
            result = new CardsToAddResponse(hasProduct, walletCards);

        } catch (Exception r) {
            r.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the "customerOperationPermissions" array. Entries parsed before a JsonException are
     * kept; an absent array gives an empty list.
     */
    public List<CustomerOperationPermission> getOperationPermissions(JsonObject response) {
        List<CustomerOperationPermission> permissions = new ArrayList<>();
        try {
            JsonArray permissionArray = response.getArray("customerOperationPermissions");
            for (int i = 0; i < permissionArray.length(); i++) {
                // Each array element wraps the permission in an inner customerOperationPermission
                // object, and that inner object is what the model constructor receives.
                permissions.add(new CustomerOperationPermission(permissionArray.getObject(i).getObject("customerOperationPermission")));
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return permissions;
    }

    public ServiceError parseCmmError(JsonObject response) {
        CMMError error = CMMError.fromJsonOrNull(response);
        // When fromJsonOrNull yields null the general error stands in; otherwise the CMM error is
        // converted with toInfo.
        return error != null ? error.toInfo() : ServiceError.generalError();
    }

    public Error buildErrorFromResponse(JsonObject response) {
        String message;
        // Null or "{}" replies skip extraction and use the generic error_occurred string.
        if (response != null && !response.toString().equals("{}")) {
            message = MacroUtils.getErrorMessage(response);
        } else {
            message = ApplicationContext.getAppContext().getString(R.string.error_occurred);
        }
        // Extraction can still yield null or an empty message; TextUtils.isEmpty covers both, and
        // the generic string is used again.
        if (TextUtils.isEmpty(message)) {
            message = ApplicationContext.getAppContext().getString(R.string.error_occurred);
        }
        return new Error(message);
    }

    public AccountsModel findFavouriteAccount(JsonObject response) {
        JsonObject statusHeader = response.optJsonObject("statusHeader");
        // The status code is compared as text. A missing header or the code "204" makes the method
        // return null, while a header without statusCode reads as "" and goes on to the accounts.
        if (statusHeader != null && !"204".equals(statusHeader.optString("statusCode", ""))) {
            try {
                JsonArray accounts = response.optJsonArray("accounts");
                // An absent or empty accounts array also ends in null, as does a JsonException
                // while entries are read.
                if (accounts != null && accounts.size() > 0) {
                    AccountItem fav = null;
                    for (int i = 0; i < accounts.size(); i++) {
                        fav = AccountItem.fromJson(accounts.getObject(i));
                        // The first account marked as virtual-wallet favourite wins. It is
                        // returned with the favourite flag forced to true and productTypeMnemonic
                        // in the slot where toAccountsModel passes typeShortDesc.
                        if (fav.isVirtualWalletFavourite)
                            return new AccountsModel(
                                    fav.operationId,
                                    fav.availableBalance,
                                    fav.currencyShortDesc,
                                    fav.currencyMnemonic,
                                    fav.productTypeMnemonic,
                                    fav.productMnemonic,
                                    fav.bukNumber,
                                    true,
                                    fav.customerOperationId,
                                    fav.bukNumberHash,
                                    fav.overdraftAmount,
                                    fav.productType.sequenceProduct);

                    }
                    // Accounts exist but none is the favourite: an empty model flagged
                    // isNoMacroFav lets callers tell this case apart from the null ones.
                    AccountsModel result = new AccountsModel();
                    result.isNoMacroFav = true;
                    return result;
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public DataResult<InstallmentPaymentSelected> parseQrCodePayment(JsonObject response) {
        JsonObject qrCodePaymentObj = response.optJsonObject("qrCodePayment");

        if (qrCodePaymentObj != null) {
            try {

                // Missing mustContinue or terminalId read as "", and only the exact text
                // human_interaction sets the intention's flag to true.
                String mustContinue = qrCodePaymentObj.optString("mustContinue", "");
                String terminalId = qrCodePaymentObj.optString("terminalId", "");

                // A JsonException here or further down is caught, and the method then returns
                // null.
                JsonObject paymentMethodObj = qrCodePaymentObj.getJsonObject("paymentMethod");
                String paymentMethodId = paymentMethodObj.optString("paymentMethodId", "");

                boolean mustContinueBool = mustContinue.equals("human_interaction");
                QrPaymentIntentionResponse intention = new QrPaymentIntentionResponse(terminalId, mustContinueBool);

                InstallmentPlan installment = null;

                // Each element's inner qrCodePayment is deserialized into the same variable, so
                // only the last one is kept: with three elements the third plan is used. An absent
                // or empty array leaves installment null.
                JsonArray qrCodePaymentsArray = response.optJsonArray("qrCodePayments");
                if (qrCodePaymentsArray != null && qrCodePaymentsArray.size() > 0) {
                    for (int i = 0; i < qrCodePaymentsArray.size(); i++) {
                        JsonObject qrCodePaymentObj2 = qrCodePaymentsArray.getObject(i).getJsonObject("qrCodePayment");
                        installment = new Gson().fromJson(qrCodePaymentObj2.toString(), InstallmentPlan.class);
                    }
                }

                InstallmentPaymentSelected result = new InstallmentPaymentSelected(
                        intention,
                        paymentMethodId,
                        installment);

                return new DataResult<>(result);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        // Also reached when the reply has no qrCodePayment object.
        return null;
    }

    public QrPaymentInfoResponse parseQrPaymentStatus(JsonObject response) {
        JsonObject statusHeader = response.optJsonObject("statusHeader");
        // Stays 0 when the header is missing or statusCode is not an int.
        int statusCode = 0;
        if (statusHeader != null) {
            statusCode = statusHeader.optInt("statusCode", 0);
        }

        String status = "";
        JsonObject qrCodePaymentJson = response.optJsonObject("qrCodePayment");
        // With a qrCodePayment object, the status mnemonic and referenceNumber come from inside
        // it. Without one, the same path is tried on the top-level reply and the reference is
        // empty. A non-String value at the path leaves status as "".
        if (qrCodePaymentJson != null) {
            Object paymentStatus = JsonUtils.getByPath("qrPaymentStatus.mnemonic", qrCodePaymentJson);
            if (paymentStatus instanceof String)
                status = paymentStatus.toString();
            String referenceNumber = qrCodePaymentJson.optString("referenceNumber", "");
            return new QrPaymentInfoResponse(
                    statusCode,
                    referenceNumber,
                    status);
        } else {
            Object paymentStatus = JsonUtils.getByPath("qrPaymentStatus.mnemonic", response);
            if (paymentStatus instanceof String)
                status = paymentStatus.toString();
            return new QrPaymentInfoResponse(
                    statusCode,
                    "",
                    status);
        }
    }

    public AccountsModel toAccountsModel(JsonObject accountData) {
        AccountItem accountItem = AccountItem.fromJson(accountData);

        // The product-type slot of the model takes typeShortDesc. accountItem.productType and
        // accountItem.bank must be non-null, since their fields are read without checks.
        AccountsModel accountsModel = new AccountsModel(
                accountItem.operationId,
                accountItem.availableBalance,
                accountItem.currencyShortDesc,
                accountItem.currencyMnemonic,
                accountItem.typeShortDesc,
                accountItem.productMnemonic,
                accountItem.bukNumber,
                accountItem.isVirtualWalletFavourite,
                accountItem.customerOperationId,
                accountItem.bukNumberHash,
                accountItem.overdraftAmount,
                accountItem.productType.sequenceProduct);

        // Each fallback applies only when the primary field is null, not when it is empty:
        // operationId falls back to newOperationId, and typeShortDesc to subProductShortDesc.
        if (accountItem.operationId == null && accountItem.newOperationId != null)
            accountsModel.accountNumber = accountItem.newOperationId;

        if (accountItem.typeShortDesc == null && accountItem.subProductShortDesc != null)
            accountsModel.productType = accountItem.subProductShortDesc;

        accountsModel.bankShortDesc = accountItem.bank.shortDesc;
        accountsModel.bankSBankId = accountItem.bank.sBankId;
        accountsModel.bankCodeLink = accountItem.bank.codeLink;

        // A single customerIdentification takes precedence over the list. If both are null the
        // owners get an empty list, and if ownershipCuits itself is null, ownersCuits is not
        // assigned here.
        if (accountItem.ownershipCuits != null) {
            ArrayList<String> cuits = new ArrayList<>();
            if (accountItem.ownershipCuits.customerIdentification != null) {
                cuits.add(accountItem.ownershipCuits.customerIdentification.customer.identificationNumber);
            } else if (accountItem.ownershipCuits.getCustomerIdentifications() != null) {
                for (CustomerIdentification customerIdentification : accountItem.ownershipCuits.getCustomerIdentifications()) {
                    cuits.add(customerIdentification.customer.identificationNumber);
                }
            }
            accountsModel.ownersCuits = new OwnersCuits(cuits);
        }

        // Any other mnemonic, including null, keeps the empty string; calling equals on the
        // constant side avoids a null check.
        accountsModel.characteristicOfAccount = "";
        if (CURRENT_ACCOUNT.equals(accountItem.productMnemonic)) {
            accountsModel.characteristicOfAccount = "NOT_OWN_CURRENT_ACCOUNT";
        } else if (SAVING_ACCOUNT.equals(accountItem.productMnemonic)) {
            accountsModel.characteristicOfAccount = "OTHER_NOT_OWN_ACCOUNT";
        }

        // optJsonObject gives null when the account member is absent, and that null goes straight
        // to loadCustomerDetails.
        JsonObject accountDetails = accountData.optJsonObject("account");
        accountItem.loadCustomerDetails(accountDetails);
        accountsModel.customerName = accountItem.customerName;

        return accountsModel;
    }

    /**
     * Case-insensitive comparison on trimmed short descriptions, so " Agua" and "AGUA" compare as
     * 0. Any exception, such as a null concept or shortDesc, is printed and also gives 0, which
     * treats the pair as equal. The method fits Comparator<Concept> as a method reference.
     */
    public static int compareConcepts(Concept o1, Concept o2) {
        try {
            return o1.shortDesc.trim().compareToIgnoreCase(o2.shortDesc.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ArrayList<AccountsModel> toArsAccounts(JsonArray accounts) {
        // A null array gives an empty list. Entries with a null or empty operationId are skipped
        // and only ARS accounts are kept; a JsonException stops the loop but keeps the accounts
        // added so far.
        ArrayList<AccountsModel> accountsModels = new ArrayList<>();
        if (accounts != null) {
            try {
                for (int i = 0; i < accounts.size(); i++) {
                    AccountItem accountItem = AccountItem.fromJson(accounts.getObject(i));

                    if (TextUtils.isEmpty(accountItem.operationId)) {
                        continue;
                    }
                    if ("ARS".equals(accountItem.currencyMnemonic)) {
                        AccountsModel accountModel = new AccountsModel(
                                accountItem.operationId,
                                accountItem.availableBalance,
                                accountItem.currencyShortDesc,
                                accountItem.currencyMnemonic,
                                accountItem.typeShortDesc,
                                accountItem.productMnemonic,
                                accountItem.bukNumber,
                                accountItem.isVirtualWalletFavourite,
                                accountItem.customerOperationId,
                                accountItem.bukNumberHash,
                                accountItem.overdraftAmount,
                                accountItem.productType.sequenceProduct);
                        // Unlike toAccountsModel, there is no newOperationId or
                        // subProductShortDesc fallback; instead the full productType object and
                        // identificationNumber are copied onto the model.
                        accountModel.productTypeObject = accountItem.productType;
                        accountModel.identificationNumber = accountItem.identificationNumber;
                        accountsModels.add(accountModel);
                    }
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return accountsModels;
    }

    public ArrayList<AccountsModel> parseAccounts(JsonObject response) {
        // An absent accounts member gives null here, which toArsAccounts turns into an empty list.
        JsonArray accounts = response.optJsonArray("accounts");
        return toArsAccounts(accounts);
    }

    public DataResult<ArrayList<QrCodePayment>> parseQrCodePaymentsList(JsonObject response) {
        ArrayList<QrCodePayment> qrCodePayments2 = new ArrayList<>();

        JsonArray qrCodePaymentsArray2 = response.optJsonArray("qrCodePayments");
        if (qrCodePaymentsArray2 != null && qrCodePaymentsArray2.size() > 0) {
            for (int i = 0; i < qrCodePaymentsArray2.size(); i++) {
                // The try sits inside the loop, so a bad element is skipped silently and later
                // elements are still read. The result is never null, though its list may be empty.
                try {
                    JsonObject qrCodePaymentObj2 = qrCodePaymentsArray2.getObject(i).getJsonObject("qrCodePayment");
                    QrCodePayment qrCodePayment = new Gson().fromJson(qrCodePaymentObj2.toString(), QrCodePayment.class);
                    qrCodePayments2.add(qrCodePayment);
                } catch (JsonException e) {
                    continue;
                }
            }
        }
        return new DataResult<>(qrCodePayments2);
    }

    public ArrayList<MailAccount> parseMeansShippings(JsonObject response) {
        ArrayList<MailAccount> meansShippingArray = new ArrayList<>();

        try {
            JsonArray meansShippings = response.getJsonArray("meansShippings");
            for (int i = 0; i < meansShippings.size(); i++) {

                MeansShipping meansShippingObj;
                // optJsonObject may hand null to the MeansShipping constructor when an element
                // lacks meansShipping.
                meansShippingObj = new MeansShipping(meansShippings.getObject(i).optJsonObject("meansShipping"));

                // When parseServiceDate yields null, the current time is used, separately for the
                // creation and the update date.
                Date creatDate = DateUtils.parseServiceDate(meansShippingObj.createDate);
                if (creatDate == null)
                    creatDate = new Date();

                Date updDate = DateUtils.parseServiceDate(meansShippingObj.updatedDate);

                if (updDate == null)
                    updDate = new Date();

                meansShippingArray.add(new MailAccount(
                        meansShippingObj.meansShippingId,
                        meansShippingObj.shippingTypeId,
                        meansShippingObj.shippingTypeDecr,
                        meansShippingObj.value,
                        meansShippingObj.meansShippingDefault,
                        creatDate,
                        updDate,
                        meansShippingObj.associated
                ));

            }
        } catch (Exception r) {
            // Any exception ends the loop and the entries already added are returned, so a missing
            // or unreadable meansShippings array gives an empty list.
            r.printStackTrace();
        }

        return meansShippingArray;
    }


    public DataResult<QrCodePayment> parseSingleQrCodePayment(JsonObject response) {
        // Any failure, such as a missing qrCodePayment member, returns null instead of a
        // DataResult, and nothing is printed.
        try {
            JsonObject qrCodePaymentObj = response.getJsonObject("qrCodePayment");
            QrCodePayment qrCodePayment = new Gson().fromJson(qrCodePaymentObj.toString(), QrCodePayment.class);
            return new DataResult<>(qrCodePayment);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * The link of a coupon just created, to share with the payer: walletCoupon.link of the reply,
     * or "" when the reply carries none.
     */
    public String parseLinkCoupon(JsonObject response) {
        Object link = JsonUtils.getValue("walletCoupon.link", response);
        // A non-null value of any type becomes text through toString.
        return link == null ? "" : link.toString();
    }

    public TermsAndConditions2 parseBsEnum(JsonObject detailBinding) {
        try {
            // Only the first element of enums is used. The method returns null when enums is
            // absent or a JsonException occurs, while a ClassCastException from the cast is not
            // caught.
            JsonArray enums = detailBinding.optJsonArray("enums");
            $AutoValue_BSEnum bsEnum;
            if (enums != null) {
                bsEnum = ($AutoValue_BSEnum) BSEnum.fromJson(enums.getObject(0));
                // Both list arguments are new empty lists; the other values are copied from the
                // enum.
                return new TermsAndConditions2(bsEnum.id, new ArrayList<>(), bsEnum.longDesc, bsEnum.mnemonic, bsEnum.name, new ArrayList<>(), bsEnum.shortDesc);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public VirtualWalletAccountState parseVirtualWalletTransfer(JsonObject response) {
        // Returned unchanged when reading any member along the transfer path throws JsonException.
        VirtualWalletAccountState walletAccountState = VirtualWalletAccountState.createDefault();
        try {
            JsonObject virtualWalletTransfer = response.getJsonObject("virtualWalletTransfer");
            String sTransferId = virtualWalletTransfer.getString("sTransferId");

            String amount;
            String generationDate = virtualWalletTransfer.getString("generationDate");
            String shortDesc = virtualWalletTransfer.getJsonObject("transferStatus").getString("shortDesc");

            JsonObject singularTransaction = virtualWalletTransfer.getJsonObject("singularTransaction");
            JsonObject targetDataTransaction = singularTransaction.getJsonObject("targetDataTransaction");

            amount = targetDataTransaction.getString("amount");
            // targetDataAccountTransfer feeds both the customer names and, through
            // toAccountsModel, the target account model.
            JsonObject targetDataAccountName = targetDataTransaction.getJsonObject("targetDataAccountTransfer");

            JsonObject targetDataAccountCustomer = targetDataAccountName.getJsonObject("customer");
            String firstName = targetDataAccountCustomer.getString("firstName1");
            String lastName = targetDataAccountCustomer.getString("lastName1");

            JsonObject reasonSent = targetDataTransaction.getJsonObject("reasonSent");
            String mnemonic = reasonSent.getString("mnemonic");
            String shortDesc1 = reasonSent.getString("shortDesc");

            // The cast gives access to the fields assigned below; a builder of another type would
            // throw ClassCastException, which the catch does not handle.
            TargetData.Builder transferBuilder = (TargetData.Builder) TransferDetails.create().toBuilder();

            AccountsModel accountsModel = toAccountsModel(targetDataAccountName);
            transferBuilder.lastName = lastName;
            transferBuilder.firstName = firstName;
            transferBuilder.setAccountsModel(accountsModel);
            transferBuilder.conceptMnemonic = mnemonic;
            transferBuilder.conceptShortDesc = shortDesc1;
            transferBuilder.amount = amount;

            TransferDetails buildTransferDetails = transferBuilder.build();

            // Fields map as follows: sTransferId to description, generationDate to number, the
            // transfer status shortDesc to title, and the transfer details to settings.
            VirtualWalletAccountState.Builder builder = walletAccountState.toBuilder();
            builder.setDescription(sTransferId);
            builder.setNumber(generationDate);
            builder.setTitle(shortDesc);
            builder.setSettings(buildTransferDetails);
            walletAccountState = builder.build();
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return walletAccountState;
    }

    public VerificationResult parseVerification(JsonObject data) {
        // There is no exception handling: a fromJson result that is not a
        // VirtualWalletVerification throws ClassCastException to the caller.
        VirtualWalletVerification virtualWalletVerification = (VirtualWalletVerification) VirtualWalletInfo.fromJson(data);
        return new VerificationResult(
                virtualWalletVerification.verificationId,
                virtualWalletVerification.isNewUser,
                virtualWalletVerification.verificationExpiresIn);
    }
}
