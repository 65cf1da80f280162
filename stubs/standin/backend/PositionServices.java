/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the global-position services (job D1):
 * massiveSelectCustomerOperation (products by family), massiveSelectCustomerOperationQuantity,
 * massiveSelectAlertByFilter, massiveSelectEnumByNameHelper, singleSelectWalletTokenRefresh and
 * insertStatistic. Replies are built from the seed products of the session's customer; card dates
 * and loan figures are worked out from the seed values and today's date.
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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Global-position services, registered into a {@link ServiceTable}. */
public final class PositionServices {

    private PositionServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectCustomerOperation", true, PositionServices::customerOperations);
        table.register("massiveSelectCustomerOperationQuantity", true, PositionServices::operationQuantity);
        table.register("massiveSelectAlertByFilter", true, PositionServices::alerts);
        table.register("massiveSelectEnumByNameHelper", false, PositionServices::enumByName);
        table.register("singleSelectWalletTokenRefresh", true, PositionServices::walletTokenRefresh);
        table.register("insertStatistic", false, PositionServices::insertStatistic);
    }

    /** Products of the requested families (body productFamilies[].productFamily.mnemonic). */
    static JsonObject customerOperations(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        JsonArray families = ServiceTable.list(call.body, "productFamilies");
        if (families.size() == 0) {
            throw new ServiceError("PRODUCT_FAMILY_REQUIRED", "Falta la familia de productos");
        }
        boolean withPauseState = "true".equals(str(call.body, "generic.isPauseStatusRequired"));
        JsonObject reply = new JsonObject();
        for (JsonElement f : families) {
            String family = str(f.getAsJsonObject(), "productFamily.mnemonic", "");
            switch (family) {
                case "ACCOUNT":
                    reply.add("accounts", products(call.state, c, "accounts", "ACCOUNT", "account", false));
                    break;
                case "CREDIT_CARD":
                    reply.add("creditCards", products(call.state, c, "cards", "CREDIT_CARD", "creditCard", withPauseState));
                    break;
                case "DEBIT_CARD":
                    reply.add("cardDbs", products(call.state, c, "cards", "DEBIT_CARD", "cardDb", withPauseState));
                    break;
                case "LOAN":
                    reply.add("loans", products(call.state, c, "loans", "LOAN", "loan", false));
                    break;
                case "INVESTMENT":
                    // Both lists the app reads are sent (InvestmentServices builds their entries).
                    reply.add("fixedTerms", products(call.state, c, "fixedTerms", "INVESTMENT", "loan", false));
                    reply.add("mutualFunds", products(call.state, c, "mutualFunds", "INVESTMENT", "mutualFund", false));
                    break;
                default:
                    throw new ServiceError("PRODUCT_FAMILY_NOT_VALID", "Familia de productos desconocida: " + family);
            }
        }
        return reply;
    }

    /** Number of products per product mnemonic, as customerOperations[].customerOperation. */
    static JsonObject operationQuantity(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String list : new String[] {"accounts", "cards", "loans", "fixedTerms", "mutualFunds"}) {
            for (JsonElement p : c.list(list)) {
                String product = str(call.state.data, "subproducts." + str(p.getAsJsonObject(), "subproduct") + ".product");
                if (product != null) {
                    counts.merge(product, 1, Integer::sum);
                }
            }
        }
        JsonArray operations = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            operations.add(obj("customerOperation.quantity", Integer.toString(e.getValue()),
                    "customerOperation.subproduct.product.mnemonic", e.getKey()));
        }
        return obj("customerOperations", operations);
    }

    /** Notifications inbox of the session's customer, with the found/read counters. */
    static JsonObject alerts(Call call) {
        Customer c = call.customer();
        JsonArray alerts = new JsonArray();
        int found = 0;
        int read = 0;
        for (JsonElement e : c.list("alerts")) {
            JsonObject a = e.getAsJsonObject();
            String status = str(a, "status", "NUEVA");
            found += "ELIMINADA".equals(status) ? 0 : 1;
            read += "LEIDA".equals(status) ? 1 : 0;
            // A notice's arrival is a moment: "daysAgo" whole days (and an hour) before now, as the inbox counts them.
            String created = call.state.serviceDate(java.time.ZonedDateTime.now(call.state.zone).minusHours(1).minusDays(Long.parseLong(str(a, "daysAgo", "0"))));
            alerts.add(wrap("alert", obj("alertId", str(a, "id"),
                    "notificationStatus.mnemonic", status,
                    "legend", str(a, "legend", ""),
                    "shortMessage", str(a, "shortMessage", ""),
                    "message", str(a, "message", ""),
                    "createdDate", created,
                    "campaing.validFromTS", created)));
        }
        return obj("generic.numberOfAlertsFound", Integer.toString(found),
                "generic.totalReadNotifications", Integer.toString(read),
                "alerts", alerts);
    }

    /** Values of the enumeration named in generic.enumName. */
    static JsonObject enumByName(Call call) throws ServiceError {
        String name = str(call.body, "generic.enumName", "");
        JsonElement values = ServiceTable.at(call.state.data, "enums." + name);
        if (name.isEmpty() || values == null || !values.isJsonArray()) {
            throw new ServiceError("ENUM_NOT_FOUND", "No existe la enumeracion " + name);
        }
        JsonArray enums = new JsonArray();
        for (JsonElement v : values.getAsJsonArray()) {
            enums.add(wrap("enum", v.deepCopy()));
        }
        return obj("enums", enums);
    }

    /** A new wallet token for an enrolled customer; without enrolment the reply has none. */
    static JsonObject walletTokenRefresh(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        if (!c.flag("wallet.enrolled")) {
            return obj("systemUser.userId", c.userId());
        }
        return obj("walletToken.accessToken", call.state.newToken(),
                "walletToken.refreshToken", call.state.newToken(),
                "walletToken.expiresIn", Integer.toString(call.state.setting("accessTokenSeconds", 600)),
                "walletToken.tokenType", "Bearer");
    }

    /** Keeps the statistic record (of the session's customer when there is a session). */
    static JsonObject insertStatistic(Call call) {
        if (call.session != null) {
            synchronized (call.session.customer) {
                call.session.customer.statistics.add(call.body.deepCopy());
            }
        }
        return obj("serverTime", call.state.serverTime());
    }

    // ---- product entries --------------------------------------------------------------------------

    static JsonArray products(BankState state, Customer c, String list, String family, String wrapper,
                                      boolean withPauseState) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list(list)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject sub = ServiceTable.object(state.data, "subproducts." + str(p, "subproduct"));
            if (!family.equals(str(sub, "family"))) {
                continue;
            }
            JsonObject entry;
            switch (wrapper) {
                case "account":
                    entry = account(state, c, p, sub);
                    break;
                case "creditCard":
                case "cardDb":
                    entry = card(state, c, p, sub, withPauseState);
                    break;
                case "mutualFund":
                    entry = InvestmentServices.mutualFundEntry(state, c, p, permission(state, c, p, sub));
                    break;
                default:
                    entry = "INVESTMENT".equals(family) ? InvestmentServices.fixedTermEntry(state, c, p, permission(state, c, p, sub))
                            : loan(state, c, p, sub);
                    break;
            }
            out.add(wrap(wrapper, entry));
        }
        return out;
    }

    /** customerOperationPermission block shared by every product entry. */
    static JsonObject permission(BankState state, Customer c, JsonObject p, JsonObject sub) {
        JsonObject currency = ServiceTable.object(state.data, "currencies." + str(p, "currency", "ARS"));
        String number = str(p, "number");
        return obj("debit", "true",
                "customerOperation.operationId", number,
                "customerOperation.customerOperationId", "CO" + number,
                "customerOperation.shortDesc", str(p, "alias", str(sub, "shortDesc") + " " + str(currency, "shortDesc")),
                "customerOperation.currency", currency,
                "customerOperation.customer.identificationNumber", c.get("identificationNumber"),
                "customerOperation.customer.name", holder(c),
                "customerOperation.subproduct.mnemonic", str(p, "subproduct"),
                "customerOperation.subproduct.shortDesc", str(sub, "shortDesc"),
                "customerOperation.subproduct.longDesc", str(sub, "longDesc"),
                "customerOperation.subproduct.originalCodes", str(sub, "originalCodes"),
                "customerOperation.subproduct.product.mnemonic", str(sub, "product"),
                "customerOperation.subproduct.product.shortDesc", str(sub, "shortDesc"),
                "customerOperation.subproduct.product.shortDescBank", str(sub, "shortDesc"),
                "customerOperation.subproduct.product.longDesc", str(sub, "longDesc"),
                "customerOperation.subproduct.product.longDescBank", str(sub, "longDesc"),
                "customerOperation.subproduct.product.originalCodes", str(sub, "originalCodes"),
                "customerOperation.subproduct.product.productType.mnemonic", str(sub, "productType", str(sub, "product")),
                "customerOperation.subproduct.product.productFamily.mnemonic", str(sub, "family"));
    }

    static JsonObject account(BankState state, Customer c, JsonObject p, JsonObject sub) {
        return obj("bukNumber", str(p, "cbu"),
                "aliasBukNumber", str(p, "cbuAlias", ""),
                "bukNumberHash", sha256(str(p, "cbu", "")),
                "availableBalance", str(p, "balance"),
                "overdraftAmount", str(p, "overdraft", "0"),
                "limit", str(p, "overdraft", "0"),
                "nickName", "",
                "isVirtualWalletFavourite", false,
                "currency", ServiceTable.object(state.data, "currencies." + str(p, "currency", "ARS")),
                "bank", new JsonObject(),
                "characteristicOfAccount", new JsonObject(),
                "operationId", str(p, "number"),
                "identificationNumber", c.get("identificationNumber"),
                "customerOperationPermission", permission(state, c, p, sub));
    }

    /** Credit or debit card; a credit card also gets its statement dates and limits. */
    static JsonObject card(BankState state, Customer c, JsonObject p, JsonObject sub, boolean withPauseState) {
        JsonObject brand = ServiceTable.object(state.data, "brands." + str(p, "brand"));
        JsonObject permission = permission(state, c, p, sub);
        put(permission, "customerOperation.name", holder(c));
        LocalDate validThru = LocalDate.parse(str(p, "validThru"));
        put(permission, "customerOperation.dateTo", state.serviceDate(validThru));
        put(permission, "customerOperation.entityNumber", c.get("entityBV"));
        put(permission, "customerOperation.isMilitarySociety", "false");
        put(permission, "customerOperation.brand", brand);
        JsonObject card = obj("customerOperationPermission", permission, "isCompany", "false");
        // The app takes a card with a periodOfValidity for out of date: only a card past its validThru has one.
        if (validThru.isBefore(state.now().toLocalDate())) {
            card.addProperty("periodOfValidity", state.serviceDate(validThru));
        }
        // The app reads the holder category of every card from both category blocks (the debit card's one last).
        put(card, "creditCardCategory.mnemonic", str(p, "category", "TITULAR"));
        put(card, "cardDbCategoryOwnership.mnemonic", str(p, "category", "TITULAR"));
        String debitAccount = debitAccountNumber(c, p);
        boolean credit = "CREDIT_CARD".equals(str(sub, "family"));
        if (credit) {
            BigDecimal limit = new BigDecimal(str(p, "purchaseLimit", "0"));
            BigDecimal spent = new BigDecimal(str(p, "spent", "0"));
            put(permission, "customerOperation.existsBalance", Boolean.toString(spent.signum() > 0));
            // The last statement closed some days ago and falls due ten days after its closing (as the statements
            // list dates it), so today lies in its payment window, after the closing and up to the due date.
            LocalDate closure = state.now().toLocalDate().minusDays(Long.parseLong(str(p, "closedDaysAgo", "5")));
            // The statement dates in the display form that the card screens show and parse (CardItem readers).
            put(card, "creditCardAccount", obj(
                    "lastClosureDate", closure.format(CardServices.DISPLAY),
                    "lastDueDate", closure.plusDays(10).format(CardServices.DISPLAY),
                    "nextClosureDate", closure.plusMonths(1).format(CardServices.DISPLAY),
                    "nextDueDate", closure.plusMonths(1).plusDays(10).format(CardServices.DISPLAY),
                    "totalPaymentAmount", str(p, "lastStatementBalance", "0"),
                    "totalPaymentAmountUsd", str(p, "lastStatementBalanceUsd", "0"),
                    "brand", brand,
                    "creditCardType.longDesc", str(sub, "longDesc"),
                    "account.operationId", debitAccount,
                    "account.customerOperationPermission.customerOperation.operationId", debitAccount,
                    "account.customerOperationPermission.customerOperation.operationInternalNumber", debitAccount));
            put(card, "purchaseLimit", money(limit));
            put(card, "availablePurchaseLimit", money(limit.subtract(spent)));
            put(card, "purchaseAcum", money(spent));
        } else {
            put(card, "account.customerOperationPermission.customerOperation.operationId", debitAccount);
            // CardItem.populateFromJson reads a debit card's brand and debit account from creditCardAccount too.
            put(card, "creditCardAccount", obj("brand", brand,
                    "account.customerOperationPermission.customerOperation.operationId", debitAccount,
                    "account.customerOperationPermission.customerOperation.operationInternalNumber", debitAccount));
        }
        if (withPauseState) {
            put(card, "creditCardPauseState.mnemonic", "false".equals(str(p, "enabled")) ? "DISABLED" : "ENABLED");
        }
        return card;
    }

    /** French-amortisation loan: every installment due so far counts as paid on time. */
    static JsonObject loan(BankState state, Customer c, JsonObject p, JsonObject sub) {
        BigDecimal principal = new BigDecimal(str(p, "principal", "0"));
        int n = Integer.parseInt(str(p, "installments", "1"));
        int months = Integer.parseInt(str(p, "startedMonthsAgo", "0"));
        int paid = LoanServices.paid(p);
        double rate = Double.parseDouble(str(p, "annualRate", "0")) / 1200.0;
        double installment = rate == 0 ? principal.doubleValue() / n
                : principal.doubleValue() * rate / (1 - Math.pow(1 + rate, -n));
        double growth = Math.pow(1 + rate, paid);
        double balance = rate == 0 ? principal.doubleValue() - installment * paid
                : principal.doubleValue() * growth - installment * (growth - 1) / rate;
        LocalDate begin = c.baseDay.minusMonths(months);
        JsonObject loan = obj("operationId", str(p, "number"),
                "loPrincipalAmount", money(principal),
                "annualInterestRate", str(p, "annualRate", "0"),
                "beginDate", state.serviceDate(begin),
                "effectiveDate", state.serviceDate(begin),
                "amountInstallment", money(BigDecimal.valueOf(installment)),
                "isItUvaLoan", "false",
                "totalNumberOfInstallments", Integer.toString(n),
                "numberOfPaidInstallments", Integer.toString(paid),
                "numberOfPendingInstallments", Integer.toString(n - paid),
                "numberOfUnpaidInstallments", "0",
                "arrears", "0",
                "dueCapitalBalance", money(BigDecimal.valueOf(Math.max(balance, 0))),
                "capitalUnpaid", money(BigDecimal.valueOf(Math.max(balance, 0))),
                "totalCapitalUnpaid", money(BigDecimal.valueOf(Math.max(balance, 0))),
                "status.shortDesc", paid < n ? "Vigente" : "Cancelado",
                "customerOperationPermission", permission(state, c, p, sub));
        if (paid < n) {
            put(loan, "nextInstallmentNumber", Integer.toString(paid + 1));
            put(loan, "nextInstallmentDate", state.serviceDate(begin.plusMonths(paid + 1L)));
        }
        return loan;
    }

    private static String debitAccountNumber(Customer c, JsonObject p) {
        JsonArray accounts = c.list("accounts");
        int i = Integer.parseInt(str(p, "debitAccount", "0"));
        return i >= 0 && i < accounts.size() ? str(accounts.get(i).getAsJsonObject(), "number") : null;
    }

    static String holder(Customer c) {
        return (c.get("lastName") + " " + c.get("firstName")).toUpperCase(Locale.ROOT);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
