/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the wallet's QR jobs: the promotions of a slot
 * (massiveSelectPromotionFromVirtualWallet: the seeded "walletPromotions" whose slot is the one asked, at most the
 * quantity asked, each with its page's link, picture and name) and the activation of QR collection
 * (processCommerceRegistrationToAcceptance registers the customer's commerce, "qrCommerceRegistered", and answers the
 * account's QR as singleSelectQrCodeAccount draws it), and the refund of a QR payment, held as the customer's wallet
 * activity of that payment ("wallet.activities", with the paying "account", the "cancellationType" and the
 * merchant's "refundQr"): singleSelectQrCodePaymentDetailById answers its detail, processQrCodePaymentParseCancellation
 * reads the merchant's refund QR for it (refused unless it is that payment's refund QR and the payment is approved) and
 * singleSelectQrCodePaymentRefundStatus makes the refund: the amount goes back to the account (or card) and the payment is
 * REFUNDED; a payment made here gets its merchant's refund QR ("DEVOLUCION|merchant|reference|amount") as it is made. A merchant's QR ("walletQrMerchants": its text, name, OPEN or CLOSED and, when closed, the amount) is read
 * by massiveSelectWalletCardAndQrCodePayment: the payment's information with the customer's peso accounts (each with its
 * product) as its ways to pay (an unknown QR refused; a till whose payment is still "pending" answered QR_CODE_PENDING); processQrCodePaymentTokenGeneration gives the payment's security header and
 * processQrCodePaymentByVirtualWallet pays it: the amount leaves the account chosen (refused when the balance and
 * overdraft don't cover it) and the payment joins the wallet's activity, APPROVED. A merchant that "accepts" WALLETCARD
 * also lists the customer's wallet cards; massiveSelectQrCodePaymentInstallmentsFinancing computes each card's
 * installment plans from the seeded rates ("walletInstallmentPlans"), massiveSelectPromotionByPaymentMethod the
 * cards' seeded promotions ("walletPaymentPromotions"), and a card payment checks the card's security code and takes
 * the plan's total from a credit card's available limit (the purchase joins its movements) or the amount from a debit
 * card's account. A big shop ("bigShop") opens a payment intention (processQrCodePaymentIntention) that waits at the
 * shop's till until the till sets its installments (singleSelectQrCodePaymentIntentionById); the polls' count and
 * pace come from massiveSelectTransactionLimitsByVirtualWallet ("walletTransactionLimits"). It also makes the wallet's
 * web pages that BankBackend serves at paginas/{name}: the promotions hub and the merchants near a position.
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Wallet QR services, registered into a {@link ServiceTable}. */
public final class WalletQrServices {

    private WalletQrServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectPromotionFromVirtualWallet", true, WalletQrServices::promotions);
        table.register("processCommerceRegistrationToAcceptance", true, WalletQrServices::registerCommerce);
        table.register("singleSelectQrCodePaymentDetailById", true, WalletQrServices::paymentDetail);
        table.register("processQrCodePaymentParseCancellation", true, WalletQrServices::parseCancellation);
        table.register("singleSelectQrCodePaymentRefundStatus", true, WalletQrServices::refund);
        table.register("massiveSelectWalletCardAndQrCodePayment", true, WalletQrServices::qrInformation);
        table.register("processQrCodePaymentTokenGeneration", true, WalletQrServices::paymentToken);
        table.register("processQrCodePaymentByVirtualWallet", true, WalletQrServices::payQr);
        table.register("massiveSelectQrCodePaymentInstallmentsFinancing", true, WalletQrServices::installments);
        table.register("massiveSelectPromotionByPaymentMethod", true, WalletQrServices::paymentPromotions);
        table.register("processQrCodePaymentIntention", true, WalletQrServices::openIntention);
        table.register("singleSelectQrCodePaymentIntentionById", true, WalletQrServices::intentionStatus);
        table.register("massiveSelectTransactionLimitsByVirtualWallet", false, WalletQrServices::transactionLimits);
    }

    /** The promotions of the slot asked for, at most as many as asked. */
    static JsonObject promotions(Call call) {
        String slot = str(call.body, "promotionSlotType.mnemonic", "");
        int limit = Integer.parseInt(str(call.body, "generic.totalElements", "5"));
        JsonArray promotions = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "walletPromotions")) {
            JsonObject p = e.getAsJsonObject();
            if (promotions.size() < limit && slot.equals(str(p, "slot"))) {
                promotions.add(wrap("promotion", obj("linkValue", str(p, "link"), "landscapeApp", str(p, "picture"),
                        "slugDescription", str(p, "name"), "linkType", "URL")));
            }
        }
        return obj("statusHeader.statusCode", "200", "promotions", promotions);
    }

    /** Registers the customer's commerce for the account asked and answers that account's QR. */
    static JsonObject registerCommerce(Call call) throws ServiceError {
        JsonObject customer = call.customer().seed;
        AccountServices.account(call.customer(), str(call.body, "account.customerOperationPermission.customerOperation.customerOperationId"));
        customer.addProperty("qrCommerceRegistered", "true");
        return AccountServices.qrCode(call);
    }

    /** A QR payment's detail; an approved one carries how it is cancelled. */
    static JsonObject paymentDetail(Call call) throws ServiceError {
        JsonObject activity = qrPayment(call, str(call.body, "qrCodePayment.qrCodePaymentId", ""));
        JsonObject payment = ServiceTable.at(activity, "feedData.qrCodePayment").getAsJsonObject();
        JsonObject detail = obj("qrCodePayment", payment.deepCopy(), "status_code", 200);
        if ("APPROVED".equals(str(payment, "qrPaymentStatus.mnemonic"))) {
            detail.add("paymentCancellation", obj("cancellationType.mnemonic", str(activity, "cancellationType"),
                    "qrCodePaymentId", str(payment, "qrCodePaymentId"), "qrCodePaymentDate", str(activity, "feedData.eventDate")));
        }
        return wrap("qrCodePayment", detail);
    }

    /** The refund that the merchant's QR offers for an approved payment. */
    static JsonObject parseCancellation(Call call) throws ServiceError {
        JsonObject activity = refundable(call, str(call.body, "qrCodePayment.paymentBankReferenceNumber", ""),
                str(call.body, "qrCodePayment.value", ""));
        JsonObject payment = ServiceTable.at(activity, "feedData.qrCodePayment").getAsJsonObject();
        return wrap("qrCodePayment", obj("amount", payment.get("amount"), "commerce", payment.get("commerce"),
                "paymentBankReferenceNumber", str(payment, "paymentBankReferenceNumber"),
                "qrPaymentOperationType.mnemonic", "ARS", "qrPaymentStatus.mnemonic", "APPROVED"));
    }

    /** Gives the payment's amount back to the account or card that paid it; the payment becomes REFUNDED. */
    static JsonObject refund(Call call) throws ServiceError {
        JsonObject activity = refundable(call, str(call.body, "qrCodePayment.paymentBankReferenceNumber", ""),
                str(call.body, "qrCodePayment.refundReferenceNumber", ""));
        JsonObject payment = ServiceTable.at(activity, "feedData.qrCodePayment").getAsJsonObject();
        java.math.BigDecimal amount = new java.math.BigDecimal(str(payment, "amount"));
        JsonObject card = null;
        for (JsonElement e : call.customer().list("cards")) {
            card = str(e.getAsJsonObject(), "number").equals(str(activity, "card")) ? e.getAsJsonObject() : card;
        }
        if (card != null && "CREDIT_CARD".equals(str(card, "subproduct"))) {
            card.addProperty("spent", TransferServices.money(new java.math.BigDecimal(str(card, "spent", "0")).subtract(amount)));
        } else {
            JsonObject account = card != null ? call.customer().list("accounts").get(Integer.parseInt(str(card, "debitAccount", "0"))).getAsJsonObject()
                    : AccountServices.account(call.customer(), str(activity, "account"));
            account.addProperty("balance", TransferServices.money(new java.math.BigDecimal(str(account, "balance")).add(amount)));
        }
        ServiceTable.put(payment, "qrPaymentStatus", obj("mnemonic", "REFUNDED", "shortDesc", "Devuelto", "longDesc", "Pago devuelto"));
        return wrap("qrCodePayment", payment.deepCopy());
    }

    /** The customer's QR payment of this bank reference number. */
    private static JsonObject qrPayment(Call call, String reference) throws ServiceError {
        for (JsonElement e : call.customer().list("wallet.activities")) {
            JsonObject activity = e.getAsJsonObject();
            if (reference.equals(str(activity, "feedData.qrCodePayment.paymentBankReferenceNumber"))) {
                return activity;
            }
        }
        throw new ServiceError("QR_PAYMENT_NOT_FOUND", "No encontramos el pago con QR " + reference);
    }

    /** The payment, when it is still approved and the QR read is the merchant's refund QR for it. */
    private static JsonObject refundable(Call call, String reference, String qr) throws ServiceError {
        JsonObject activity = qrPayment(call, reference);
        if (!"APPROVED".equals(str(activity, "feedData.qrCodePayment.qrPaymentStatus.mnemonic"))) {
            throw new ServiceError("QR_PAYMENT_ALREADY_CANCELLED", "El pago ya fue anulado o devuelto");
        }
        if (!qr.equals(str(activity, "refundQr"))) {
            throw new ServiceError("QR_REFUND_INVALID", "El QR no corresponde a la devolución de este pago");
        }
        return activity;
    }

    /** The merchant's QR read: what it charges and the customer's peso accounts to pay it with. */
    static JsonObject qrInformation(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        if ("true".equals(str(merchant, "pending", "false"))) {
            throw new ServiceError("QR_CODE_PENDING", "El comercio todavía no cargó el pago en la caja");
        }
        JsonArray methods = new JsonArray();
        for (JsonElement e : call.customer().list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if ("ARS".equals(str(p, "currency", "ARS"))) {
                JsonObject type = productType(call, p);
                methods.add(obj("accountNumber", str(p, "number"), "balance", str(p, "balance"), "overdraftAmount", str(p, "overdraft", "0"),
                        "currency", "$", "currencyMnemonic", "ARS", "productType", str(type, "longDesc"), "productTypeMnemonic", str(p, "subproduct"),
                        "productTypeObject", type,
                        "bukNumber", str(p, "number"), "bukNumberHash", PositionServices.sha256(str(p, "cbu", "")),
                        "identificationNumber", str(p, "number"), "bankShortDesc", "$",
                        "favourite", str(p, "number").equals(call.customer().get("wallet.favouriteAccount"))));
            }
        }
        JsonArray types = new JsonArray();
        types.add(obj("mnemonic", "ACCOUNT", "short_desc", "Cuenta", "long_desc", "Cuenta"));
        if (acceptsCards(merchant)) {
            types.add(obj("mnemonic", "WALLETCARD", "short_desc", "Tarjeta", "long_desc", "Tarjeta"));
            methods.addAll(walletCards(call.state, call.customer()));
        }
        JsonObject info = obj("commerceName", str(merchant, "name"), "tipType", "NONE", "tipAmount", 0,
                "qrCodeStatusType", obj("mnemonic", str(merchant, "status"), "short_desc", str(merchant, "status"), "long_desc", str(merchant, "status")),
                "currency", obj("short_desc", "$"), "installments", 1, "installmentsPayments", 1, "installmentsAmount", 0,
                "availableLimitAmount", 0, "installmentsFinancingEnable", "true".equals(str(merchant, "installments")),
                "showCardSelector", "true".equals(str(merchant, "bigShop")), "mayDoubled", false,
                "acquierer", str(merchant, "acquirer", "PRISMA"));
        if (merchant.has("amount")) {
            info.addProperty("amount", Double.parseDouble(str(merchant, "amount")));
        }
        info.add("walletPaymentMethodTypes", types);
        info.add("paymentsMethods", methods);
        return obj("statusHeader.statusCode", "200", "qrCodePayment", info);
    }

    /** The seeded merchant whose QR this is. */
    private static JsonObject merchant(Call call, String qr) throws ServiceError {
        for (JsonElement e : ServiceTable.list(call.state.data, "walletQrMerchants")) {
            if (qr.equals(str(e.getAsJsonObject(), "qr"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("QR_CODE_INVALID", "El código QR no es válido para pagar");
    }

    /** The security header that signs the customer's next QR payment. */
    static JsonObject paymentToken(Call call) throws ServiceError {
        call.customer();
        return obj("statusHeader.statusCode", "200", "securityHeader", obj("keyAlias", "QR_PAYMENT", "keyValue", call.state.newToken(),
                "authenticationMethodSchema", "NONE", "authenticationMethodWeighting", "0", "method", "ALLOW"));
    }

    /** Pays the merchant of the QR from the account chosen: its balance lowers and the payment joins the activity. */
    static JsonObject payQr(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        java.math.BigDecimal amount = new java.math.BigDecimal(str(call.body, "qrCodePayment.totalAmount", "0"));
        if (amount.signum() <= 0) {
            throw new ServiceError("QR_PAYMENT_INVALID_AMOUNT", "El importe a pagar debe ser mayor a cero");
        }
        if (!str(call.body, "walletCard.cardUUID", "").isEmpty()) {
            return payByCard(call, merchant, amount);
        }
        JsonObject account = AccountServices.account(call.customer(), str(call.body, "account.identificationNumber", ""));
        java.math.BigDecimal balance = new java.math.BigDecimal(str(account, "balance"));
        if (balance.add(new java.math.BigDecimal(str(account, "overdraft", "0"))).compareTo(amount) < 0) {
            throw new ServiceError("INSUFFICIENT_FUNDS", "No tenés saldo suficiente para este pago");
        }
        account.addProperty("balance", TransferServices.money(balance.subtract(amount)));
        return recordPayment(call, merchant, amount, "account", str(account, "number"));
    }

    /** An account's product as the QR's ways to pay name it (its short description heads the account's card). */
    private static JsonObject productType(Call call, JsonObject account) {
        JsonObject sub = ServiceTable.object(call.state.data, "subproducts." + str(account, "subproduct"));
        return obj("mnemonic", str(account, "subproduct"), "shortDesc", str(sub, "shortDesc", ""), "longDesc", str(sub, "longDesc", ""));
    }

    /**
     * The payment joins the wallet's activity first (the newest first, as the feed reads), APPROVED, paid from the
     * account or card (kind) of this number: a card as its "walletCard" names it (brand, bank, product and last digits),
     * an account as the activity reads an account's payment ("singularPaymentWithTransfer": its bank and the account),
     * for its detail and its refund.
     */
    private static JsonObject recordPayment(Call call, JsonObject merchant, java.math.BigDecimal amount, String kind, String number) throws ServiceError {
        boolean account = "account".equals(kind);
        JsonObject paidWith;
        if (account) {
            paidWith = obj("sourceDataTransaction", obj("bank.description", call.state.setting("bankName", "Banco"), "customerOperation",
                    WalletSendServices.operation(call.state, call.customer().seed, AccountServices.account(call.customer(), number))));
        } else {
            paidWith = obj("operationIdLastDigits", number.substring(number.length() - 4), "cardBank.shortDesc", call.state.setting("bankName", "Banco"));
            for (JsonElement e : walletCards(call.state, call.customer())) {
                if (number.equals(str(e.getAsJsonObject(), "operationId"))) {
                    paidWith.add("walletCardBrand", e.getAsJsonObject().get("walletCardBrand"));
                    paidWith.add("walletProductType", e.getAsJsonObject().get("walletProductType"));
                }
            }
        }
        JsonArray activities = call.customer().list("wallet.activities");
        String reference = "QR-" + (activities.size() + 1);
        JsonObject payment = obj("qrCodePaymentId", reference, "amount", amount.doubleValue(), "referenceNumber", reference,
                "paymentBankReferenceNumber", reference, "commerce.name", str(merchant, "name"),
                "qrPaymentStatus", obj("mnemonic", "APPROVED", "shortDesc", "Aprobado", "longDesc", "Pago aprobado"));
        JsonArray feed = new JsonArray();
        feed.add(obj("walletActivityId", "WA-" + (activities.size() + 1), "referenceContext", "PAYMENT", "referenceId", reference,
                "bankIdentification", "285", kind, number, "cancellationType", "QR_CANCELLATION",
                "refundQr", "DEVOLUCION|" + str(merchant, "name") + "|" + reference + "|" + TransferServices.money(amount), "feedData.eventDate",
                java.time.ZonedDateTime.now(java.time.ZoneId.of("America/Argentina/Buenos_Aires"))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSSZ")), "feedData.feedOperationText",
                obj("mnemonic", "PAYMENT", "shortDesc", "Pago con QR", "longDesc", "Pagaste con QR"), "feedData.qrCodePayment", payment,
                "feedData." + (account ? "singularPaymentWithTransfer" : "walletCard"), paidWith));
        feed.addAll(activities);
        call.customer().seed.getAsJsonObject("wallet").add("activities", feed);
        return obj("statusHeader.statusCode", "200", "qrCodePayment", payment.deepCopy());
    }

    /** An amount as the app sends it: "90000.00" or, with the grouping of pesos, "90.000,00". */
    private static java.math.BigDecimal amount(String text) {
        return new java.math.BigDecimal(text.contains(",") ? text.replace(".", "").replace(",", ".") : text);
    }

    /** Whether the merchant takes wallet cards besides accounts. */
    private static boolean acceptsCards(JsonObject merchant) {
        return ServiceTable.list(merchant, "accepts").contains(new com.google.gson.JsonPrimitive("WALLETCARD"));
    }

    /** The customer's cards in the wallet, as the QR's ways to pay list them (in the wallet's order). */
    private static JsonArray walletCards(BankState state, BankState.Customer c) {
        JsonArray cards = new JsonArray();
        int sequence = 1;
        for (JsonElement n : c.list("wallet.cards")) {
            for (JsonElement e : c.list("cards")) {
                JsonObject card = e.getAsJsonObject();
                String number = str(card, "number");
                if (number.equals(n.getAsString())) {
                    String brand = str(card, "brand", "VISA");
                    String product = "CREDIT_CARD".equals(str(card, "subproduct")) ? "Tarjeta de crédito" : "Tarjeta de débito";
                    cards.add(obj("cardIdentification", "WC-" + number, "operationId", number,
                            "operationIdLastDigits", number.substring(number.length() - 4),
                            "walletCardBrand", obj("mnemonic", brand, "shortDesc", brand, "longDesc", brand), "bank", state.setting("bankName", "Banco"),
                            "walletProductType", obj("mnemonic", str(card, "subproduct"), "shortDesc", product, "longDesc", product,
                                    "sequenceProduct", sequence++),
                            "expiryDateOnCard", str(card, "validThru", ""), "bin", number.substring(0, 6),
                            "walletCardSubproduct.subproductId", str(card, "subproduct")));
                }
            }
        }
        return cards;
    }

    /**
     * The installment plans of the QR's amount for each wallet card (or the card asked): a debit card pays in one,
     * a credit card in each plan of the seeded rate table ("walletInstallmentPlans": installments and nominal annual
     * rate), each installment by the French system at that rate.
     */
    static JsonObject installments(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        java.math.BigDecimal amount = amount(str(call.body, "qrCodePayment.amount", str(merchant, "amount", "0")));
        String asked = str(call.body, "qrCodePayment.paymentMethod.cardIdentification", "");
        JsonArray plans = new JsonArray();
        for (JsonElement e : walletCards(call.state, call.customer())) {
            JsonObject card = e.getAsJsonObject();
            if (!asked.isEmpty() && !asked.equals(str(card, "cardIdentification"))) {
                continue;
            }
            for (JsonElement r : ServiceTable.list(call.state.data, "walletInstallmentPlans")) {
                int n = Integer.parseInt(str(r.getAsJsonObject(), "installments"));
                if (n == 1 || "CREDIT_CARD".equals(str(card, "walletProductType.mnemonic"))) {
                    JsonObject plan = plan(amount, n, str(r.getAsJsonObject(), "annualNominalRate"));
                    plan.add("walletCard", card);
                    plans.add(plan);
                }
            }
        }
        return obj("statusHeader.statusCode", "200", "amount", TransferServices.money(amount), "cuotasList", plans);
    }

    /** One plan: n installments of the amount at this nominal annual rate (in percent), with its total and CFT. */
    private static JsonObject plan(java.math.BigDecimal amount, int n, String rate) {
        double monthly = Double.parseDouble(rate) / 1200;
        double installment = monthly == 0 ? amount.doubleValue() / n : amount.doubleValue() * monthly / (1 - Math.pow(1 + monthly, -n));
        installment = Math.round(installment * 100) / 100.0;
        String cft = monthly == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", (Math.pow(1 + monthly, 12) - 1) * 100);
        String label = n == 1 ? "1 pago" : n + " cuotas" + (monthly == 0 ? " sin interés" : "");
        return obj("installmentsPayment", n, "installmentsRealQuantity", n, "label", label, "plan", label,
                "installmentsAmount", installment, "amount", monthly == 0 ? amount.doubleValue() : Math.round(installment * n * 100) / 100.0,
                "annualNominalRate", monthly == 0 ? "0" : rate, "totalFinancialCost", cft);
    }

    /**
     * The promotions of the QR's ways to pay: each seeded "walletPaymentPromotions" entry of the card's brand (and the
     * QR's merchant, when it names one) gives back its percent of the amount; the card's cumulative amount is what
     * all of them give back.
     */
    static JsonObject paymentPromotions(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        java.math.BigDecimal amount = amount(str(call.body, "qrCodePayment.amount", str(merchant, "amount", "0")));
        JsonArray byMethod = new JsonArray();
        for (JsonElement e : acceptsCards(merchant) ? walletCards(call.state, call.customer()) : new JsonArray()) {
            JsonObject card = e.getAsJsonObject();
            JsonArray promotions = new JsonArray();
            java.math.BigDecimal back = java.math.BigDecimal.ZERO;
            for (JsonElement p : ServiceTable.list(call.state.data, "walletPaymentPromotions")) {
                JsonObject promo = p.getAsJsonObject();
                if (str(card, "walletCardBrand.mnemonic").equals(str(promo, "brand"))
                        && str(promo, "merchant", str(merchant, "name")).equals(str(merchant, "name"))) {
                    java.math.BigDecimal off = amount.multiply(new java.math.BigDecimal(str(promo, "percent")))
                            .divide(java.math.BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
                    back = back.add(off);
                    promotions.add(wrap("promotion", obj("promotionId", str(promo, "id"), "mainTitle", str(promo, "title"),
                            "slugDescription", str(promo, "title"), "promotionValue", str(promo, "percent"),
                            "promotionValueType", obj("mnemonic", "PERCENT", "shortDesc", "%", "longDesc", "Porcentaje"),
                            "discountMode", "CASHBACK", "amount", TransferServices.money(off), "calculatedCashback", TransferServices.money(off),
                            "supportedPaymentMethod", obj("mnemonic", str(promo, "brand")))));
                }
            }
            if (promotions.size() > 0) {
                byMethod.add(wrap("promotionbyPaymentMethod", obj("paymentMethodId", str(card, "cardIdentification"),
                        "cumulativeAmount", TransferServices.money(back), "promotions", promotions)));
            }
        }
        return obj("statusHeader.statusCode", "200", "status_code", 200, "promotionsbyPaymentMethod", byMethod);
    }

    /**
     * Pays the QR with a wallet card in the plan chosen: its security code must be the card's; a credit card's
     * available limit takes the plan's total and the purchase joins its movements (first installment of n), a debit
     * card's account pays the amount.
     */
    private static JsonObject payByCard(Call call, JsonObject merchant, java.math.BigDecimal amount) throws ServiceError {
        BankState.Customer c = call.customer();
        String id = str(call.body, "walletCard.cardUUID", "");
        JsonObject card = null;
        for (JsonElement e : c.list("cards")) {
            if (id.equals("WC-" + str(e.getAsJsonObject(), "number")) && c.list("wallet.cards").contains(new com.google.gson.JsonPrimitive(id.substring(3)))) {
                card = e.getAsJsonObject();
            }
        }
        if (card == null) {
            throw new ServiceError("WALLETCARD_NOT_FOUND", "La tarjeta no está en la billetera");
        }
        String cvv = str(call.body, "walletCard.cardVerificationValue", "");
        if (card.has("securityCode") && !str(card, "securityCode").equals(cvv)) {
            throw new ServiceError("QR_PAYMENT_SECURITY_CODE_ERROR", "El código de seguridad no es correcto");
        }
        if (!"CREDIT_CARD".equals(str(card, "subproduct"))) {
            JsonObject account = c.list("accounts").get(Integer.parseInt(str(card, "debitAccount", "0"))).getAsJsonObject();
            java.math.BigDecimal balance = new java.math.BigDecimal(str(account, "balance"));
            if (balance.add(new java.math.BigDecimal(str(account, "overdraft", "0"))).compareTo(amount) < 0) {
                throw new ServiceError("INSUFFICIENT_FUNDS", "No tenés saldo suficiente para este pago");
            }
            account.addProperty("balance", TransferServices.money(balance.subtract(amount)));
            return recordPayment(call, merchant, amount, "card", str(card, "number"));
        }
        JsonObject intention = intention(c, str(call.body, "qrCodePayment.value", ""), id);
        int n = Integer.parseInt(str(call.body, "installmentPlan.installmentsPayment", intention == null ? "1" : str(intention, "installments", "1")));
        JsonObject plan = null;
        for (JsonElement r : ServiceTable.list(call.state.data, "walletInstallmentPlans")) {
            if (n == Integer.parseInt(str(r.getAsJsonObject(), "installments"))) {
                plan = plan(amount, n, str(r.getAsJsonObject(), "annualNominalRate"));
            }
        }
        if (plan == null) {
            throw new ServiceError("INSTALLMENTS_NOT_AVAILABLE", "La tarjeta no ofrece ese plan de cuotas");
        }
        java.math.BigDecimal total = new java.math.BigDecimal(str(plan, "amount"));
        java.math.BigDecimal spent = new java.math.BigDecimal(str(card, "spent", "0"));
        if (new java.math.BigDecimal(str(card, "purchaseLimit", "0")).subtract(spent).compareTo(total) < 0) {
            throw new ServiceError("INSUFFICIENT_LIMIT", "El límite disponible de la tarjeta no alcanza para este pago");
        }
        card.addProperty("spent", TransferServices.money(spent.add(total)));
        JsonArray movements = ServiceTable.list(card, "movements");
        card.add("movements", movements);
        movements.add(obj("id", "M-" + (movements.size() + 1), "daysAgo", 0, "commerceId", str(merchant, "commerceId", ""),
                "amount", TransferServices.money(new java.math.BigDecimal(str(plan, "installmentsAmount"))), "currency", "ARS",
                "installment", 1, "of", n));
        return recordPayment(call, merchant, total, "card", str(card, "number"));
    }

    /**
     * A big shop's payment intention for the QR and the way to pay chosen ("wallet.qrIntentions"): it waits for the
     * customer's choice at the shop's till (human interaction) until the till confirms it with the installments
     * chosen there ("installments" on the intention); any other merchant's intention goes straight on.
     */
    static JsonObject openIntention(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        boolean bigShop = "true".equals(str(merchant, "bigShop"));
        JsonArray intentions = call.customer().list("wallet.qrIntentions");
        call.customer().seed.getAsJsonObject("wallet").add("qrIntentions", intentions);
        String id = "INT-" + (intentions.size() + 1);
        intentions.add(obj("id", id, "qr", str(merchant, "qr"), "merchant", str(merchant, "name"),
                "paymentMethod", str(call.body, "paymentMethod.identification", ""), "type", str(call.body, "paymentMethod.type", ""),
                "humanInteraction", bigShop));
        return obj("statusHeader.statusCode", "200", "qrCodePaymentIntention", obj("id", id, "humanInteraction", bigShop));
    }

    /** The intention's state: still at the till, or confirmed there, with its installment plan. */
    static JsonObject intentionStatus(Call call) throws ServiceError {
        String id = str(call.body, "qrCodePayment.terminalId", "");
        for (JsonElement e : call.customer().list("wallet.qrIntentions")) {
            JsonObject intention = e.getAsJsonObject();
            if (id.equals(str(intention, "id"))) {
                boolean waiting = !intention.has("installments");
                JsonObject reply = obj("statusHeader.statusCode", "200", "qrCodePayment", obj("terminalId", id,
                        "mustContinue", waiting ? "human_interaction" : "", "paymentMethod.paymentMethodId", str(intention, "paymentMethod")));
                // Until the till confirms, the plan is the single payment it starts from.
                {
                    JsonObject merchant = merchant(call, str(intention, "qr"));
                    int n = Integer.parseInt(str(intention, "installments", "1"));
                    String rate = "0";
                    for (JsonElement r : ServiceTable.list(call.state.data, "walletInstallmentPlans")) {
                        if (n == Integer.parseInt(str(r.getAsJsonObject(), "installments"))) {
                            rate = str(r.getAsJsonObject(), "annualNominalRate");
                        }
                    }
                    JsonObject plan = plan(amount(str(merchant, "amount", "0")), n, rate);
                    for (JsonElement card : walletCards(call.state, call.customer())) {
                        if (str(card.getAsJsonObject(), "cardIdentification").equals(str(intention, "paymentMethod"))) {
                            plan.add("walletCard", card);
                        }
                    }
                    JsonArray payments = new JsonArray();
                    payments.add(wrap("qrCodePayment", plan));
                    reply.add("qrCodePayments", payments);
                }
                return reply;
            }
        }
        throw new ServiceError("QR_INTENTION_NOT_FOUND", "No encontramos la intención de pago " + id);
    }

    /** The customer's intention confirmed at the till for this QR and card, or null. */
    private static JsonObject intention(BankState.Customer c, String qr, String card) {
        JsonObject found = null;
        for (JsonElement e : c.list("wallet.qrIntentions")) {
            JsonObject intention = e.getAsJsonObject();
            if (qr.equals(str(intention, "qr")) && card.equals(str(intention, "paymentMethod")) && intention.has("installments")) {
                found = intention;
            }
        }
        return found;
    }

    /**
     * The wallet's web pages (paginas/{name}), or null for another name: the promotions hub lists the seeded
     * "walletPromotions" with their links; the merchants' map lists the seeded merchants ("walletQrMerchants", each at
     * its latitude and longitude) within 5 km of the position asked (lat, lng), nearest first, and without a position
     * asks the phone for its own and loads itself again with it.
     */
    static String page(BankState state, String name, java.util.Map<String, String> query) {
        StringBuilder list = new StringBuilder("<ul>");
        if (name.equals("promociones-billetera.html")) {
            for (JsonElement e : ServiceTable.list(state.data, "walletPromotions")) {
                list.append("<li><a href=\"").append(str(e.getAsJsonObject(), "link")).append("\">")
                        .append(str(e.getAsJsonObject(), "name")).append("</a></li>");
            }
            return html("Promociones", list.append("</ul>").toString());
        }
        if (!name.equals("mapa-comercios.html")) {
            return null;
        }
        if (!query.containsKey("lat") || !query.containsKey("lng")) {
            return html("Comercios cercanos", "<p>Buscando tu ubicación...</p><script>navigator.geolocation.getCurrentPosition(function (p) {"
                    + " location.replace('?lat=' + p.coords.latitude + '&lng=' + p.coords.longitude); });</script>");
        }
        double lat = Double.parseDouble(query.get("lat")), lng = Double.parseDouble(query.get("lng"));
        java.util.TreeMap<Double, String> near = new java.util.TreeMap<>();
        for (JsonElement e : ServiceTable.list(state.data, "walletQrMerchants")) {
            JsonObject m = e.getAsJsonObject();
            double km = GeoServices.kilometres(lat, lng, Double.parseDouble(str(m, "latitude")), Double.parseDouble(str(m, "longitude")));
            if (km <= 5) {
                near.put(km, str(m, "name"));
            }
        }
        near.forEach((km, merchant) -> list.append("<li>").append(merchant)
                .append(String.format(java.util.Locale.ROOT, " (a %.1f km)", km)).append("</li>"));
        return html("Comercios cercanos", near.isEmpty() ? "<p>No hay comercios cerca de tu ubicación.</p>" : list.append("</ul>").toString());
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /**
     * The limits of a kind of transaction ("walletTransactionLimits": for BIGCOMMERCE the polls of a till's
     * confirmation, BVASPI, and the seconds between them, BVASPT), as integers by key.
     */
    static JsonObject transactionLimits(Call call) {
        String kind = str(call.body, "transactionLimit.transactionType.mnemonic", "");
        return obj("statusHeader.statusCode", "200", "limits", ServiceTable.object(call.state.data, "walletTransactionLimits." + kind));
    }
}
