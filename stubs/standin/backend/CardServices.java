/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the credit-card services (jobs F1-F8):
 * singleSelectCreditCardAll (a card's account, statement and state) and
 * singleSelectCreditCardAvailableLimits (its limits and what is left of them),
 * massiveSelectCreditCardLastMovements (movements), massiveSelectCreditCardPendingPayment
 * (installments still to come), massiveSelectCreditCardAuthorizations (authorisations not yet
 * settled), singleSelectCommerceCreditCardMov (a movement's shop), massiveSelectCreditCardAccountSummary
 * and singleSelectCreditCardAccountSummaryDetail (the statements and one statement's text);
 * paying a card (F3): singleSelectCreditCardAmountsToBePaid (what is owed, the minimum, the
 * dollar quotation and the payment's key) and processCreditCardMixedPaymentWithKey (debits the
 * accounts and lowers the debt); a card's delivery (F8): massiveSelectPartsShippingByCustomer (the
 * customer's cards on their way, by mail provider) and massiveSelectTracePartsShipping (one shipping's steps);
 * reporting a card lost or stolen (F5): massiveSelectCreditCardHomeAddress (where the new card goes) and
 * processCreditCardLossAndStolen (signed with the soft token; disables the card); the digital card (F7):
 * singleSelectCreditCardDetail (the full number, its dates and holder) and
 * singleSelectCreditCardSecurityCode (the card's security code).
 * Figures come from the seed card: purchase limit, what was spent, the last statement's balance and
 * what has been paid of it since, its movements and authorisations.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.put;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Credit-card services, registered into a {@link ServiceTable}. */
public final class CardServices {

    private CardServices() {
    }

    public static void register(ServiceTable table) {
        table.register("singleSelectCreditCardAll", true, CardServices::cardAll);
        table.register("singleSelectCreditCardAvailableLimits", true, CardServices::availableLimits);
        table.register("massiveSelectCreditCardLastMovements", true, CardServices::movements);
        table.register("massiveSelectCreditCardPendingPayment", true, CardServices::pendingInstallments);
        table.register("massiveSelectCreditCardAuthorizations", true, CardServices::authorizations);
        table.register("singleSelectCommerceCreditCardMov", true, CardServices::commerce);
        table.register("massiveSelectCreditCardAccountSummary", true, CardServices::statements);
        table.register("singleSelectCreditCardAccountSummaryDetail", true, CardServices::statementDetail);
        table.register("singleSelectCreditCardAmountsToBePaid", true, CardServices::amountsToBePaid);
        table.register("processCreditCardMixedPaymentWithKey", true, CardServices::pay);
        table.register("massiveSelectPartsShippingByCustomer", true, CardServices::shippings);
        table.register("massiveSelectTracePartsShipping", true, CardServices::trace);
        table.register("massiveSelectCreditCardHomeAddress", true, CardServices::homeAddress);
        table.register("processCreditCardLossAndStolen", true, CardServices::reportLoss);
        table.register("singleSelectCreditCardDetail", true, CardServices::digitalCard);
        table.register("singleSelectCreditCardSecurityCode", true, CardServices::securityCode);
    }

    /** The card's account (statement dates and amounts, debit account), state and limits. */
    static JsonObject cardAll(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, "creditCard.customerOperationPermission.customerOperation.operationId", ""));
        JsonObject card = PositionServices.card(call.state, c, p, LoanServices.sub(call, p), true);
        JsonObject account = card.getAsJsonObject("creditCardAccount");
        BigDecimal debt = debt(p, "lastStatementBalance", "paidArs");
        put(account, "totalPaymentAmount", PositionServices.money(debt));
        put(account, "totalPaymentAmountUsd", PositionServices.money(debt(p, "lastStatementBalanceUsd", "paidUsd")));
        put(account, "minimunPaymentAmount", PositionServices.money(minimum(p)));
        put(account, "actualPaymentAmount", PositionServices.money(debt));
        put(account, "actualPaymentAmountUSD", PositionServices.money(debt(p, "lastStatementBalanceUsd", "paidUsd")));
        put(account, "lastNominalAnnualRate", "98.00");
        put(account, "lastEffectiveMonthlyRate", "8.17");
        put(card, "advancePayments", "0");
        put(card, "advancePaymentsUsd", "0");
        put(card, "status.shortDesc", "false".equals(str(p, "enabled")) ? "Pausada" : "Habilitada");
        put(card, "paymentMethodCreditCard.shortDesc", "Pago manual");
        put(card, "numberOnCard", str(p, "number"));
        limits(card, p);
        return obj("creditCard", card);
    }

    /** The card (named by its account) as its plastic shows it: full number, valid from and thru, and the holder's name. */
    static JsonObject digitalCard(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = cardOfAccount(c, call, DIGITAL_CARD_ID);
        return obj("creditCard.creditCardAccount", obj(
                "customerOperationPermission.customerOperation.operationId", str(p, "number"),
                "customerOperationPermission.customerOperation.dateFrom", call.state.serviceDate(LocalDate.parse(str(p, "validFrom"))),
                "customerOperationPermission.customerOperation.dateTo", call.state.serviceDate(LocalDate.parse(str(p, "validThru"))),
                "customer.name", (c.get("lastName") + " " + c.get("firstName")).toUpperCase(Locale.ROOT)));
    }

    /** The card's security code. */
    static JsonObject securityCode(Call call) throws ServiceError {
        JsonObject p = find(call.customer(), str(call.body, DIGITAL_CARD_ID, ""));
        return obj("generic.cardVerificationValue", str(p, "securityCode"));
    }

    /** Limits of the card and what is left of each after what was spent. */
    static JsonObject availableLimits(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, "creditCard.customerOperationPermission.customerOperation.customerOperationId", ""));
        return obj("creditCard", limits(new JsonObject(), p));
    }

    /**
     * The card's movements, newest first, with what they add up to in each currency (the totals and the card's
     * row of the movements tab); a card without movements gets MOVEMENTS_NOT_FOUND.
     */
    static JsonObject movements(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, CARD_ID, ""));
        JsonArray movs = new JsonArray();
        BigDecimal ars = BigDecimal.ZERO;
        BigDecimal usd = BigDecimal.ZERO;
        for (JsonElement e : ServiceTable.list(p, "movements")) {
            movs.add(ServiceTable.wrap("creditCardMov", movement(call, p, e.getAsJsonObject())));
            BigDecimal amount = new BigDecimal(str(e.getAsJsonObject(), "amount"));
            if ("USD".equals(str(e.getAsJsonObject(), "currency"))) {
                usd = usd.add(amount);
            } else {
                ars = ars.add(amount);
            }
        }
        if (movs.size() == 0) {
            throw new ServiceError("MOVEMENTS_NOT_FOUND", "La tarjeta no registra movimientos");
        }
        JsonArray cards = new JsonArray();
        cards.add(ServiceTable.wrap("creditCard", obj("purchaseAcum", PositionServices.money(ars),
                "purchaseAcumUsd", PositionServices.money(usd),
                "customerOperationPermission.customerOperation.operationId", str(p, "number"))));
        return obj("creditCard.creditCardMovs", movs, "creditCards", cards,
                "generic.purchaseAcum", PositionServices.money(ars), "generic.purchaseAcumUsd", PositionServices.money(usd));
    }

    /**
     * The installments still to come of the card's purchases in installments, with the total
     * still to be billed in each currency; none gets WITHOUT_PENDING_PAYMENT.
     */
    static JsonObject pendingInstallments(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, CARD_ID, ""));
        JsonArray movs = new JsonArray();
        BigDecimal ars = BigDecimal.ZERO;
        BigDecimal usd = BigDecimal.ZERO;
        for (JsonElement e : ServiceTable.list(p, "movements")) {
            JsonObject m = e.getAsJsonObject();
            int done = Integer.parseInt(str(m, "installment", "0"));
            int of = Integer.parseInt(str(m, "of", "0"));
            if (done >= of) {
                continue;
            }
            BigDecimal left = new BigDecimal(str(m, "amount")).multiply(BigDecimal.valueOf(of - done));
            if ("USD".equals(str(m, "currency"))) {
                usd = usd.add(left);
            } else {
                ars = ars.add(left);
            }
            // The seed's amount is one installment (what each statement bills): paymentAmount ("Importe de la
            // cuota") keeps it, and the movement's amount here is the whole purchase ("Importe total").
            JsonObject mov = movement(call, p, m);
            put(mov, "amount", PositionServices.money(new BigDecimal(str(m, "amount")).multiply(BigDecimal.valueOf(of))));
            movs.add(ServiceTable.wrap("creditCardMov", mov));
        }
        if (movs.size() == 0) {
            throw new ServiceError("WITHOUT_PENDING_PAYMENT", "La tarjeta no tiene cuotas pendientes");
        }
        JsonObject card = obj("purchaseAcum", PositionServices.money(ars), "purchaseAcumUsd", PositionServices.money(usd),
                "customerOperationPermission.customerOperation.operationId", str(p, "number"), "creditCardMovs", movs);
        JsonArray cards = new JsonArray();
        cards.add(ServiceTable.wrap("creditCard", card));
        return obj("creditCards", cards, "generic.purchaseAcum", PositionServices.money(ars),
                "generic.purchaseAcumUsd", PositionServices.money(usd));
    }

    /** The card's authorisations not yet settled; none gets MOVEMENTS_NOT_FOUND. */
    static JsonObject authorizations(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, CARD_ID, ""));
        JsonArray movs = new JsonArray();
        for (JsonElement e : ServiceTable.list(p, "authorizations")) {
            JsonObject m = movement(call, p, e.getAsJsonObject());
            put(m, "authorizationNumber", str(e.getAsJsonObject(), "authorization"));
            movs.add(ServiceTable.wrap("creditCardMov", m));
        }
        if (movs.size() == 0) {
            throw new ServiceError("MOVEMENTS_NOT_FOUND", "La tarjeta no tiene autorizaciones pendientes");
        }
        JsonArray cards = new JsonArray();
        cards.add(ServiceTable.wrap("creditCard", obj("customerOperationPermission.customerOperation.operationId", str(p, "number"),
                "authorizedNumber", Integer.toString(movs.size()), "creditCardMovs", movs)));
        return obj("creditCards", cards);
    }

    /** The shop of one movement (by its commerce id). */
    static JsonObject commerce(Call call) throws ServiceError {
        String id = str(call.body, "commerce.commerceId", str(call.body, "commerce.commerceId ", "")).trim();
        JsonObject shop = ServiceTable.object(call.state.data, "commerces." + id);
        if (id.isEmpty() || shop.size() == 0) {
            throw new ServiceError("COMMERCE_NOT_FOUND", "No existe el comercio " + id);
        }
        return obj("commerce", obj("commerceId", id, "name", str(shop, "name"), "identificationNumber", str(shop, "cuit"),
                "commerceCategory", str(shop, "category"), "address.streetExtension", str(shop, "street"),
                "address.locality", str(shop, "locality"), "address.province", str(shop, "province"),
                "address.country.shortDesc", "Argentina"));
    }

    /** The card's last statements: the current one and the two before it. */
    static JsonObject statements(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, CARD_ID, ""));
        JsonObject account = PositionServices.card(call.state, c, p, LoanServices.sub(call, p), false)
                .getAsJsonObject("creditCardAccount");
        LocalDate closure = statementClosure(call, account);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 3; i++) {
            LocalDate d = closure.minusMonths(i);
            list.add(ServiceTable.wrap("creditCard", obj("creditCardAccount", obj(
                    "dateDescription", period(d),
                    "closureId", d.format(DateTimeFormatter.BASIC_ISO_DATE),
                    "closureVersion", "1",
                    "lastDueDate", call.state.serviceDate(d.plusDays(10))))));
        }
        return obj("creditCardAccountSummary", list);
    }

    /** The text of one statement: its dates and, for the last one, its totals and movements. */
    static JsonObject statementDetail(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, CARD_ID, ""));
        String closureId = str(call.body, "creditCardAccountSummary.closureId", "");
        LocalDate closure;
        try {
            closure = LocalDate.parse(closureId, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            throw new ServiceError("CLOSURE_NOT_FOUND", "No existe el resumen " + closureId);
        }
        JsonObject account = PositionServices.card(call.state, c, p, LoanServices.sub(call, p), false)
                .getAsJsonObject("creditCardAccount");
        boolean last = closure.equals(statementClosure(call, account));
        StringBuilder html = new StringBuilder("<html><body><h3>Resumen ").append(period(closure)).append("</h3>")
                .append("<p>Tarjeta ").append(str(p, "brand")).append(" terminada en ")
                .append(str(p, "number").substring(str(p, "number").length() - 4)).append("</p>")
                .append("<p>Cierre: ").append(closure.format(DISPLAY)).append(" - Vencimiento: ")
                .append(closure.plusDays(10).format(DISPLAY)).append("</p>");
        if (last) {
            html.append("<p>Saldo $ ").append(str(p, "lastStatementBalance", "0"))
                    .append(" - Saldo U$S ").append(str(p, "lastStatementBalanceUsd", "0"))
                    .append(" - Pago mínimo $ ").append(PositionServices.money(minimum(p))).append("</p><ul>");
            for (JsonElement e : ServiceTable.list(p, "movements")) {
                JsonObject m = e.getAsJsonObject();
                html.append("<li>").append(str(ServiceTable.object(call.state.data, "commerces." + str(m, "commerceId")), "name"))
                        .append(' ').append(str(m, "currency")).append(' ').append(str(m, "amount")).append("</li>");
            }
            html.append("</ul>");
        }
        return obj("ticketDetail", html.append("</body></html>").toString());
    }

    /**
     * What is owed of the card in each currency, the minimum, the whole debt in pesos at the
     * seller quotation, and a key for the payment that follows.
     */
    static JsonObject amountsToBePaid(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = cardOfAccount(c, call);
        BigDecimal ars = debt(p, "lastStatementBalance", "paidArs");
        BigDecimal usd = debt(p, "lastStatementBalanceUsd", "paidUsd");
        if (ars.signum() == 0 && usd.signum() == 0) {
            throw new ServiceError("WITHOUT_BALANCE", "La tarjeta no tiene saldo a pagar");
        }
        BigDecimal quotation = new BigDecimal(call.state.setting("usdQuotation", "1000.00"));
        String key = call.state.newToken();
        synchronized (c) {
            p.addProperty("paymentKey", key);
        }
        JsonObject card = PositionServices.card(call.state, c, p, LoanServices.sub(call, p), false);
        JsonObject account = card.getAsJsonObject("creditCardAccount");
        put(account, "actualPaymentAmount", PositionServices.money(ars));
        put(account, "actualPaymentAmountUSD", PositionServices.money(usd));
        put(account, "minimunPaymentAmount", PositionServices.money(minimum(p)));
        put(account, "totalPaymentAmount", PositionServices.money(ars));
        put(account, "totalPaymentAmountUsd", PositionServices.money(usd));
        put(card, "autoDebit", "false");
        put(card, "advancePayments", "0");
        put(card, "advancePaymentsUsd", "0");
        // The server time in the service form that the payment's date checks parse (CreditCardPaymentHelper).
        return obj("creditCard", card,
                "serverTime", call.state.serviceDate(call.state.now()),
                "generic.key", key,
                "generic.fullPayment", PositionServices.money(ars.add(usd.multiply(quotation))),
                "generic.moduleStatusOffline", "false",
                "quotation.quotFixed", PositionServices.money(quotation));
    }

    /**
     * Pays the card with the key of its last amounts query: the pesos amount is debited from the
     * pesos account and goes to the pesos debt, what is left of it to the dollar debt at the
     * quotation; the dollars amount is debited from the dollar account. An amount above an
     * account's balance is refused, and nothing moves.
     */
    static JsonObject pay(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, CARD_ID, ""));
        BigDecimal ars = amount(call, "generic.amountForARSpayment");
        BigDecimal usd = amount(call, "generic.amountForUSDpayment");
        if (ars.signum() <= 0 && usd.signum() <= 0) {
            throw new ServiceError("AMOUNT_REQUIRED", "Ingresá el importe a pagar");
        }
        BigDecimal quotation = new BigDecimal(call.state.setting("usdQuotation", "1000.00"));
        synchronized (c) {
            if (!str(call.body, "generic.key", "").equals(str(p, "paymentKey"))) {
                throw new ServiceError("PAYMENT_KEY_NOT_VALID", "La operación venció, vuelve a intentarlo");
            }
            JsonObject arsAccount = ars.signum() > 0 ? account(c, str(call.body, ACCOUNT_ID, ""), "ARS") : null;
            JsonObject usdAccount = usd.signum() > 0 ? account(c, str(call.body, "accountForUSDpayment.customerOperationPermission.customerOperation.customerOperationId", ""), "USD") : null;
            for (Object[] debit : new Object[][] {{arsAccount, ars}, {usdAccount, usd}}) {
                if (debit[0] != null && new BigDecimal(str((JsonObject) debit[0], "balance")).compareTo((BigDecimal) debit[1]) < 0) {
                    throw new ServiceError("INSUFFICIENT_BALANCE", "Saldo insuficiente en la cuenta para realizar el pago");
                }
            }
            BigDecimal arsDebt = debt(p, "lastStatementBalance", "paidArs");
            BigDecimal toArs = ars.min(arsDebt);
            BigDecimal toUsd = usd.add(ars.subtract(toArs).divide(quotation, 2, RoundingMode.HALF_UP));
            if (arsAccount != null) {
                arsAccount.addProperty("balance", PositionServices.money(new BigDecimal(str(arsAccount, "balance")).subtract(ars)));
            }
            if (usdAccount != null) {
                usdAccount.addProperty("balance", PositionServices.money(new BigDecimal(str(usdAccount, "balance")).subtract(usd)));
            }
            p.addProperty("paidArs", PositionServices.money(new BigDecimal(str(p, "paidArs", "0")).add(toArs)));
            p.addProperty("paidUsd", PositionServices.money(new BigDecimal(str(p, "paidUsd", "0")).add(toUsd)));
            p.addProperty("spent", PositionServices.money(new BigDecimal(str(p, "spent", "0")).subtract(toArs)
                    .subtract(toUsd.multiply(quotation)).max(BigDecimal.ZERO)));
            p.remove("paymentKey");
        }
        return obj("creditCard.customerOperationPermission.customerOperation.operationId", str(p, "number"),
                "generic.executionState", "L",
                "generic.transactionNumber", call.state.newToken().substring(0, 10).toUpperCase(Locale.ROOT),
                "generic.amountForARSpayment", PositionServices.money(ars),
                "generic.amountForUSDpayment", PositionServices.money(usd));
    }

    /** The shippings of the customer's cards, grouped by mail provider; the customer is the one of the body. */
    static JsonObject shippings(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.identificationNumber", c.get("identificationNumber"), "CUSTOMER_NOT_VALID");
        java.util.Map<String, JsonArray> byProvider = new java.util.LinkedHashMap<>();
        for (JsonElement e : c.list("cards")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("shipping")) {
                byProvider.computeIfAbsent(str(p, "shipping.provider"), k -> new JsonArray())
                        .add(wrap("partsShipping", shipping(call, c, p)));
            }
        }
        if (byProvider.isEmpty()) {
            throw new ServiceError("PARTS_SHIPPING_NOT_FOUND", "No tenés tarjetas en camino");
        }
        JsonArray providers = new JsonArray();
        byProvider.forEach((code, parts) -> providers.add(wrap("mailProvider", obj("mailProviderCode", code, "partsShippings", parts))));
        return obj("mailProviders", providers);
    }

    /** One shipping with its steps, named by part number and mail provider. */
    static JsonObject trace(Call call) throws ServiceError {
        Customer c = call.customer();
        String part = str(call.body, "partsShipping.partNumber", "");
        String provider = str(call.body, "mailProvider.mailProviderCode", "");
        for (JsonElement e : c.list("cards")) {
            JsonObject p = e.getAsJsonObject();
            if (part.equals(str(p, "shipping.partNumber")) && provider.equals(str(p, "shipping.provider"))) {
                JsonObject shipping = shipping(call, c, p);
                JsonArray steps = new JsonArray();
                int order = 1;
                for (JsonElement step : ServiceTable.list(p, "shipping.steps")) {
                    String code = str(step.getAsJsonObject(), "code");
                    steps.add(wrap("tracePartsShipping", obj("order", Integer.toString(order++),
                            "statusDate", call.state.serviceDate(c.baseDay.minusDays(Integer.parseInt(str(step.getAsJsonObject(), "daysAgo", "0")))),
                            "traceStatus.shortDesc", code,
                            "traceStatusBussinessCode", code,
                            "traceStatusBussinessDescription", str(step.getAsJsonObject(), "description", ""))));
                }
                shipping.add("tracePartsShipping", steps);
                shipping.addProperty("starredRequired", false);
                return obj("mailProvider.mailProviderCode", provider, "partsShipping", shipping);
            }
        }
        throw new ServiceError("PARTS_SHIPPING_NOT_FOUND", "No existe el envío " + part);
    }

    /** A card's shipping in the partsShipping form: its state is its last step. */
    private static JsonObject shipping(Call call, Customer c, JsonObject p) {
        JsonArray steps = ServiceTable.list(p, "shipping.steps");
        String state = steps.size() == 0 ? "" : str(steps.get(steps.size() - 1).getAsJsonObject(), "code");
        return obj("partNumber", str(p, "shipping.partNumber"),
                "partId", str(p, "shipping.partNumber"),
                "productDescription", str(LoanServices.sub(call, p), "longDesc", "Tarjeta") + " " + str(p, "brand"),
                "productBussinessDescription", str(LoanServices.sub(call, p), "longDesc", "Tarjeta") + " " + str(p, "brand"),
                "impositionDate", call.state.serviceDate(c.baseDay.minusDays(Integer.parseInt(str(p, "shipping.sentDaysAgo", "0")))),
                "updateDate", call.state.serviceDate(c.baseDay),
                "shippingStatus.shortDesc", state,
                "shippingStatusBussinessCode", state,
                "shippingStatusBussinessDescription", state,
                "customer.name", (c.get("firstName") + " " + c.get("lastName")),
                "customerOperation.operationId", str(p, "number"));
    }

    /** The address the customer's new cards are sent to, asked for the card of the body. */
    static JsonObject homeAddress(Call call) throws ServiceError {
        Customer c = call.customer();
        find(c, str(call.body, "creditCard.customerOperationPermission.customerOperation.operationId", ""));
        if (!c.seed.has("address")) {
            throw new ServiceError("ADDRESS_NOT_FOUND", "No tenemos registrado tu domicilio");
        }
        return obj("creditCard.creditCardAccount.customer.address", c.seed.getAsJsonObject("address").deepCopy());
    }

    /**
     * Reports the card of the body lost or stolen, signed with the customer's soft token ("type;number;token" as
     * KeyValue of the security header): the card is disabled and keeps the complaint's code and reason; a card
     * reported before is refused.
     */
    static JsonObject reportLoss(Call call) throws ServiceError {
        Customer c = call.customer();
        String signed = AlertServices.find(call.security, "KeyValue");
        String[] parts = signed.split(";");
        if (!SoftTokenServices.accepts(c, parts.length == 3 ? parts[2] : signed)) {
            throw new ServiceError("SOFT_TOKEN_VALUE_NOT_VALID", "El token ingresado no es válido");
        }
        JsonObject p = find(c, str(call.body, "creditCard.customerOperationPermission.customerOperation.operationId", ""));
        String reason = str(call.body, "creditCard.lossReason.mnemonic", "");
        boolean known = false;
        for (JsonElement e : ServiceTable.list(call.state.data, "enums.LossReason")) {
            known |= reason.equals(str(e.getAsJsonObject(), "mnemonic"));
        }
        if (!known) {
            throw new ServiceError("LOSS_REASON_NOT_VALID", "Elegí el motivo de la denuncia");
        }
        synchronized (c) {
            if (p.has("reportingCode")) {
                throw new ServiceError("CREDIT_CARD_ALREADY_REPORTED", "La tarjeta ya fue denunciada");
            }
            p.addProperty("reportingCode", call.state.newToken().substring(0, 8).toUpperCase(Locale.ROOT));
            p.addProperty("lossReason", reason);
            p.addProperty("enabled", false);
        }
        return obj("creditCard.reportingCode", str(p, "reportingCode"),
                "creditCard.customerOperationPermission.customerOperation.operationId", str(p, "number"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static final String ACCOUNT_ID = "account.customerOperationPermission.customerOperation.customerOperationId";

    /**
     * The credit card of the query: named by its account (the account operation id of the card
     * account and its brand), as the amounts query sends it.
     */
    private static JsonObject cardOfAccount(Customer c, Call call) throws ServiceError {
        return cardOfAccount(c, call, "creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId");
    }

    /** The credit card of the brand the body names whose account is the one at this path of the body. */
    private static JsonObject cardOfAccount(Customer c, Call call, String accountPath) throws ServiceError {
        String account = str(call.body, accountPath, "");
        String brand = str(call.body, "creditCard.creditCardAccount.brand.mnemonic", "");
        JsonArray accounts = c.list("accounts");
        for (JsonElement e : c.list("cards")) {
            JsonObject p = e.getAsJsonObject();
            int i = Integer.parseInt(str(p, "debitAccount", "-1"));
            if ("CREDIT_CARD".equals(str(LoanServices.sub(call, p), "family")) && brand.equals(str(p, "brand")) && i >= 0 && i < accounts.size()
                    && account.equals(str(accounts.get(i).getAsJsonObject(), "number"))) {
                return p;
            }
        }
        throw new ServiceError("CREDIT_CARD_NOT_FOUND", "No existe la tarjeta de la cuenta " + account);
    }

    private static BigDecimal amount(Call call, String path) throws ServiceError {
        try {
            return new BigDecimal(str(call.body, path, "0").trim().isEmpty() ? "0" : str(call.body, path, "0").trim());
        } catch (NumberFormatException e) {
            throw new ServiceError("AMOUNT_NOT_VALID", "Importe no válido: " + str(call.body, path));
        }
    }

    /** The session customer's account (live seed object) of that customer operation id and currency. */
    private static JsonObject account(Customer c, String id, String currency) throws ServiceError {
        String number = id.startsWith("CO") ? id.substring(2) : id;
        for (JsonElement e : c.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (number.equals(str(a, "number")) && currency.equals(str(a, "currency"))) {
                return a;
            }
        }
        throw new ServiceError("ACCOUNT_NOT_VALID", "No existe la cuenta en " + currency + " " + id);
    }

    private static final String CARD_ID = "creditCard.customerOperationPermission.customerOperation.customerOperationId";
    private static final String DIGITAL_CARD_ID = "creditCard.creditCardAccount.customerOperationPermission.customerOperation.operationId";
    static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** One seed movement or authorisation in the creditCardMov form. */
    private static JsonObject movement(Call call, JsonObject p, JsonObject m) {
        JsonObject shop = ServiceTable.object(call.state.data, "commerces." + str(m, "commerceId"));
        JsonObject mov = obj("amount", str(m, "amount"),
                "currency", ServiceTable.object(call.state.data, "currencies." + str(m, "currency", "ARS")),
                "commerceMovement.name", str(shop, "name", ""),
                "commerceMovement.commerceId", str(m, "commerceId", ""),
                "txnDate", call.state.serviceDate(call.customer().baseDay.minusDays(Long.parseLong(str(m, "daysAgo", "0")))),
                "referenceNumber", str(m, "id"),
                "creditCard.customerOperationPermission.customerOperation.operationId", str(p, "number"));
        if (str(m, "of") != null) {
            put(mov, "paymentAmount", str(m, "amount"));
            put(mov, "paymentNumber", str(m, "installment"));
            put(mov, "totalPaymentNumber", str(m, "of"));
        }
        return mov;
    }

    private static LocalDate statementClosure(Call call, JsonObject account) {
        return LocalDate.parse(str(account, "lastClosureDate"), DISPLAY);
    }

    private static String period(LocalDate d) {
        String month = d.getMonth().getDisplayName(java.time.format.TextStyle.FULL, new Locale("es", "AR"));
        return Character.toUpperCase(month.charAt(0)) + month.substring(1) + " " + d.getYear();
    }

    private static JsonObject limits(JsonObject card, JsonObject p) {
        BigDecimal limit = new BigDecimal(str(p, "purchaseLimit", "0"));
        BigDecimal available = limit.subtract(new BigDecimal(str(p, "spent", "0"))).max(BigDecimal.ZERO);
        BigDecimal cash = limit.divide(BigDecimal.valueOf(4), 2, RoundingMode.HALF_UP);
        put(card, "purchaseLimit", PositionServices.money(limit));
        put(card, "availablePurchaseLimit", PositionServices.money(available));
        put(card, "installmentPurchaseLimit", PositionServices.money(limit));
        put(card, "availableInstallmentPurchaseLimit", PositionServices.money(available));
        put(card, "cashAdvanceLimit", PositionServices.money(cash));
        put(card, "availableCashAdvanceLimit", PositionServices.money(cash.min(available)));
        return card;
    }

    /** What is still owed of the last statement in one currency. */
    static BigDecimal debt(JsonObject p, String statement, String paid) {
        return new BigDecimal(str(p, statement, "0")).subtract(new BigDecimal(str(p, paid, "0"))).max(BigDecimal.ZERO);
    }

    /** The minimum payment: a tenth of the statement in pesos, less what was paid already. */
    static BigDecimal minimum(JsonObject p) {
        BigDecimal tenth = new BigDecimal(str(p, "lastStatementBalance", "0")).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        return tenth.subtract(new BigDecimal(str(p, "paidArs", "0"))).max(BigDecimal.ZERO);
    }

    /**
     * The session customer's card (the live seed object) by customer operation id ("CO" and its
     * number), its number, or the number's last four digits as a masked number shows them.
     */
    static JsonObject find(Customer c, String id) throws ServiceError {
        String digits = id.replaceAll("[^0-9]", "");
        for (JsonElement e : c.list("cards")) {
            String number = str(e.getAsJsonObject(), "number", "");
            if (!digits.isEmpty() && (number.equals(digits) || (digits.length() == 4 && number.endsWith(digits)))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("CREDIT_CARD_NOT_FOUND", "No existe la tarjeta " + id);
    }
}
