/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the investment services (jobs H1-H10): the customer's
 * fixed-term deposits and mutual-fund accounts in the global position, a deposit's detail
 * (singleSelectLoanFixedTerm), the rates (massiveSelectSubproductRangeFixedTerm), the time window
 * (verifyLimitTimeToOperate), the simulation (processLoanFixedTermSimulation) and constitution of a
 * deposit, and the funds: holdings, detail, movements, subscription and rescue. Figures are worked
 * out from the seed (data.json: fixedTermTypes, funds, the customer's fixedTerms and mutualFunds)
 * and the request; a constitution, subscription or rescue moves the amount between the account and
 * the investment in the running server's state.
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

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Investment services, registered into a {@link ServiceTable}. */
public final class InvestmentServices {

    private static final DateTimeFormatter LIST_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private InvestmentServices() {
    }

    public static void register(ServiceTable table) {
        table.register("singleSelectLoanFixedTerm", true, InvestmentServices::fixedTermDetail);
        table.register("massiveSelectSubproductRangeFixedTerm", true, InvestmentServices::rates);
        table.register("verifyLimitTimeToOperate", true, InvestmentServices::limitTime);
        table.register("singleSelectSubproductRangeTermFixedTerm", true, InvestmentServices::rangeTerm);
        // The UVA's value in pesos today (data.json uvaQuotation), that a UVA deposit's capital is worth in UVAs.
        table.register("singleSelectLoanFixedTermQuotationUva", true, call -> obj("loanFixedTerm.equivalentCapital", str(call.state.data, "uvaQuotation")));
        table.register("processLoanFixedTermSimulation", true, call -> obj("fixedTerms", wrapAll(simulation(call))));
        table.register("processLoanFixedTerm", true, InvestmentServices::constitute);
        table.register("singleSelectStringKey", true, call -> obj("generic.key", call.state.newToken()));
        table.register("singleSelectMutualFundGenericInfo", true, InvestmentServices::fundGenericInfo);
        table.register("massiveSelectFundByMutualFundAccount", true, InvestmentServices::fundsOfAccount);
        table.register("singleSelectTermsAndConditionsMutualFund", true, InvestmentServices::fundTerms);
        table.register("singleSelectRegulationDocumentMutualFund", true, InvestmentServices::fundRegulation);
        table.register("massiveSelectMutualFundBalance", true, InvestmentServices::fundBalance);
        table.register("massiveSelectCustomerOperationHeaderByEnteMisAndProduct", true, InvestmentServices::fundAccounts);
        table.register("massiveSelectFundDetail", true, InvestmentServices::fundHoldings);
        table.register("processMutualFundNewAccount", true, InvestmentServices::newFundAccount);
        table.register("processFundUpdateAndDetail", true, InvestmentServices::fundQuotation);
        table.register("processFundSubscriptionApplication", true, InvestmentServices::subscribe);
        table.register("singleSelectBasicIndividualData", true, call -> obj("basicIndividualData.customer.identificationNumber",
                call.customer().get("identificationNumber")));
        table.register("singleSelectFundForRescueApplication", true, InvestmentServices::rescueKind);
        table.register("processFundRescueApplication", true, InvestmentServices::rescue);
        table.register("massiveSelectFundMovHist", true, InvestmentServices::movementsHistory);
        table.register("massiveSelectFundApplication", true, call -> obj("fundApplications", operations(call, "fundApplication")));
        table.register("singleSelectFundMovTicket", true, call -> obj("fundMov.fundMovTicket", ticket(call, "fundMov")));
        table.register("singleSelectFundApplicationTicket", true, call -> obj("fundApplication.applicationTicket", ticket(call, "fundApplication")));
    }

    // ---- global position entries --------------------------------------------------------------

    /** A fixed-term deposit as a "loan" entry of the investments family. */
    static JsonObject fixedTermEntry(BankState state, Customer c, JsonObject p, JsonObject permission) {
        LocalDate begin = c.baseDay.minusDays(Long.parseLong(str(p, "startedDaysAgo", "0")));
        LocalDate expiry = begin.plusDays(Long.parseLong(str(p, "termDays", "30")));
        relate(c, p, permission);
        return obj("operationId", str(p, "number"),
                "loPrincipalAmount", str(p, "principal"),
                "expiryDate", expiry.format(LIST_DATE),
                "totalInterestPaid", money(interest(p)),
                "precancelationRate", "0.00",
                "customerOperationPermission", permission);
    }

    /** A mutual-fund account with the customer's holdings, valued at each fund's share value. */
    static JsonObject mutualFundEntry(BankState state, Customer c, JsonObject p, JsonObject permission) {
        relate(c, p, permission);
        put(permission, "customerOperation.brand", new JsonObject());
        put(permission, "customerOperation.type", new JsonObject());
        // The fund account's holder block is read whole by the app: each of its parts is sent.
        put(permission, "customerOperation.customer.identificationType", ServiceTable.object(c.seed, "identificationType"));
        for (String part : new String[] {"avatar", "address", "contactPhone", "electronicsContact", "originatingBranch",
                "systemUser", "insuranceType", "cuit", "vatCondition", "activity", "basicIndividualData"}) {
            put(permission, "customerOperation.customer." + part, new JsonObject());
        }
        put(permission, "customerOperation.customer.originatingBranch.sBranchId", "1");
        put(permission, "customerOperation.customer.originatingBranch.name", "Sucursal Centro");
        JsonArray funds = new JsonArray();
        for (JsonElement h : ServiceTable.list(p, "holdings")) {
            funds.add(wrap("fund", fund(state, str(h.getAsJsonObject(), "fundId"), str(h.getAsJsonObject(), "shares"), p)));
        }
        return obj("operationId", str(p, "number"),
                "referenceNumber", str(p, "number"),
                "funds", funds,
                "customerOperationPermission", permission);
    }

    /** A fund of the catalog (data.json funds); with shares, their amount and valuation. */
    static JsonObject fund(BankState state, String fundId, String shares, JsonObject account) {
        JsonObject f = new JsonObject();
        for (JsonElement e : ServiceTable.list(state.data, "funds")) {
            if (fundId.equals(str(e.getAsJsonObject(), "fundId"))) {
                f = e.getAsJsonObject();
            }
        }
        BigDecimal shareValue = new BigDecimal(str(f, "shareValue", "0"));
        JsonObject fund = obj("fundId", fundId,
                "fundName", str(f, "fundName", ""),
                "operationId", fundId,
                "currency", ServiceTable.object(state.data, "currencies." + str(f, "currency", "ARS")),
                "lastFairShareValuation", str(f, "shareValue"),
                "lastFairShareValueDate", state.serviceDate(state.now().toLocalDate()),
                "shareValueType.identificationNumber", fundId,
                "shareValueType.acronym", "A",
                "shareValueType.description", "Clase A",
                "fundType.mnemonic", str(f, "type", ""),
                "fundType.shortDesc", str(f, "type", ""),
                "rateRisk", str(f, "risk", ""),
                "netWorth", str(f, "netWorth", "0"),
                "minAmountPerOperation", str(f, "minAmount", "0"),
                "maxAmountPerOperation", str(f, "maxAmount", "0"),
                "settlementTerm", str(f, "settlementTerm", "0"),
                "initialHourToOperate", state.serviceDate(state.now().toLocalDate().atStartOfDay(state.now().getZone())),
                "finishHourToOperate", state.serviceDate(state.now().toLocalDate().atTime(23, 59, 59).atZone(state.now().getZone())),
                "appliesPhysicalPerson", "true",
                "mutualFund.operationId", str(account, "number"),
                "mutualFund.referenceNumber", str(account, "number"),
                "account.operationId", str(account, "number"));
        if (shares != null) {
            put(fund, "fairShareAmount", shares);
            put(fund, "fairShareValuation", money(shareValue.multiply(new BigDecimal(shares))));
        }
        return fund;
    }

    /** The customer's fund accounts with their holdings. */
    static JsonObject fundBalance(Call call) {
        Customer c = call.customer();
        JsonArray accounts = new JsonArray();
        for (JsonElement e : c.list("mutualFunds")) {
            accounts.add(wrap("mutualFund", fundAccount(call.state, c, e.getAsJsonObject())));
        }
        JsonObject reply = obj("mutualFunds", accounts);
        // The app keeps both investment families from this reply (ResponseHandler2).
        reply.add("fixedTerms", PositionServices.products(call.state, c, "fixedTerms", "INVESTMENT", "loan", false));
        return reply;
    }

    /** The customer's fund accounts as customer operations (the app asks whether there is one; none is an empty list). */
    static JsonObject fundAccounts(Call call) {
        Customer c = call.customer();
        JsonArray operations = new JsonArray();
        for (JsonElement e : c.list("mutualFunds")) {
            JsonObject account = fundAccount(call.state, c, e.getAsJsonObject());
            operations.add(wrap("customerOperation", ServiceTable.object(account, "customerOperationPermission.customerOperation")));
        }
        return obj("customerOperations", operations);
    }

    /** A new fund account, with no holdings, for the customer that holds none yet. */
    static JsonObject newFundAccount(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.identificationNumber", c.get("identificationNumber"), "CUSTOMER_NOT_VALID");
        synchronized (c) {
            if (c.list("mutualFunds").size() > 0) {
                throw new ServiceError("MUTUAL_FUND_ACCOUNT_EXISTS", "Ya tiene una cuenta de fondos");
            }
            JsonArray accounts = new JsonArray();
            String number = Integer.toString(5002001 + c.list("accounts").size());
            accounts.add(obj("subproduct", "MUTUAL_FUND", "currency", "ARS", "number", number, "debitAccount", 0, "holdings", new JsonArray()));
            c.seed.add("mutualFunds", accounts);
            return obj("mutualFund.operationId", number, "mutualFund.referenceNumber", number);
        }
    }

    /** Every fund the customer holds shares of, over all the fund accounts. */
    static JsonObject fundHoldings(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray funds = new JsonArray();
        for (JsonElement e : c.list("mutualFunds")) {
            JsonObject account = fundAccount(call.state, c, e.getAsJsonObject());
            funds.addAll(ServiceTable.list(account, "funds"));
        }
        if (funds.size() == 0) {
            throw new ServiceError("FUND_ACCOUNT_NOT_EXISTS", "No tiene tenencias");
        }
        return obj("funds", funds);
    }

    static JsonObject fundAccount(BankState state, Customer c, JsonObject p) {
        JsonObject sub = ServiceTable.object(state.data, "subproducts." + str(p, "subproduct"));
        return mutualFundEntry(state, c, p, PositionServices.permission(state, c, p, sub));
    }

    /** Hours and switches of the funds: open every day (the stand-in has no market calendar). */
    static JsonObject fundGenericInfo(Call call) {
        JsonArray switches = new JsonArray();
        for (String key : new String[] {"BVFCIC", "BVFCIS", "BVFCIR"}) {
            switches.add(obj("stringEntry.key", key, "stringEntry.value", "S"));
        }
        return obj("generic.initialHour", "00:00:00", "generic.finishHour", "23:59:59",
                "generic.isHoliday", "false", "generic.outOfTimetable", "false",
                "serverTime", call.state.serviceDate(call.state.now()),
                "stringEntriesFund", switches,
                "stringEntries", new JsonArray());
    }

    /** The funds of the catalog, with the holding of the customer's fund account named in the body. */
    static JsonObject fundsOfAccount(Call call) throws ServiceError {
        JsonObject account = product(call.customer(), "mutualFunds", str(call.body, "mutualFundAccount.mutualFundCode", ""));
        JsonArray funds = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "funds")) {
            String fundId = str(e.getAsJsonObject(), "fundId");
            funds.add(wrap("fund", fund(call.state, fundId, holding(account, fundId), account)));
        }
        return obj("mutualFund.operationId", str(account, "number"), "mutualFund.funds", funds);
    }

    /** The funds' terms and conditions, a one-page PDF sent as base64. */
    static JsonObject fundTerms(Call call) {
        return obj("termsAndConditions.termsAndConditionsText", java.util.Base64.getEncoder().encodeToString(
                pdf("Condiciones de suscripción y rescate", "de fondos comunes de inversión (texto de prueba).")));
    }

    /** The fund's regulation document, a one-page PDF sent as base64. */
    static JsonObject fundRegulation(Call call) {
        return obj("regulationDocument.base64document", java.util.Base64.getEncoder().encodeToString(
                pdf("Reglamento de gestión del fondo (texto de prueba).")));
    }

    /**
     * The fund named in the body with today's share value, as its quotation for a subscription or rescue: any fund
     * offered, held or not (a first subscription goes to the customer's first fund account, as subscribe does).
     */
    static JsonObject fundQuotation(Call call) throws ServiceError {
        String fundId = fundId(call);
        JsonObject account = fundAccountOf(call.customer(), fundId, true);
        JsonObject fund = fund(call.state, fundId, holding(account, fundId), account);
        JsonArray quotations = new JsonArray();
        quotations.add(wrap("fairShareQuotation", obj("fairShareValuation", str(fund, "lastFairShareValuation"),
                "lastFairShareValueDate", str(fund, "lastFairShareValueDate"),
                "shareValueType", ServiceTable.object(fund, "shareValueType"))));
        fund.add("fairShareQuotations", quotations);
        return obj("fund", fund);
    }

    /**
     * Shares of the fund bought with the amount from the debit account, at today's share value:
     * refused under the fund's minimum, over its maximum or over the account's balance.
     */
    static JsonObject subscribe(Call call) throws ServiceError {
        Customer c = call.customer();
        String fundId = fundId(call);
        BigDecimal amount = decimal(generic(call.body, "amount"));
        JsonObject catalog = fund(call.state, fundId, null, new JsonObject());
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(str(catalog, "minAmountPerOperation"))) < 0
                || amount.compareTo(new BigDecimal(str(catalog, "maxAmountPerOperation"))) > 0) {
            throw new ServiceError("FUND_AMOUNT_OUT_OF_LIMITS", "El importe está fuera de los límites del fondo");
        }
        synchronized (c) {
            JsonObject debit = TransferServices.own(c, find(call.body.get("account"), "operationId"));
            if (debit == null) {
                throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta de débito no corresponde al cliente");
            }
            BigDecimal balance = new BigDecimal(str(debit, "balance"));
            if (balance.compareTo(amount) < 0) {
                throw new ServiceError("INSUFFICIENT_FUNDS", "Saldo insuficiente");
            }
            JsonObject account = fundAccountOf(c, fundId, true);
            BigDecimal shares = amount.divide(new BigDecimal(str(catalog, "lastFairShareValuation")), 6, RoundingMode.DOWN);
            put(debit, "balance", balance.subtract(amount).toPlainString());
            addShares(account, fundId, shares);
            return application(call, account, "Suscripción", fundId, shares, amount);
        }
    }

    /** Whether the fund's rescue is paid today (a settlement term of 0 days), and the rescue's operation id. */
    static JsonObject rescueKind(Call call) {
        String fundId = find(call.body, "operationId");
        JsonObject fund = fund(call.state, fundId == null ? "" : fundId, null, new JsonObject());
        return obj("immediateRescue", Boolean.toString("0".equals(str(fund, "settlementTerm"))),
                "operationId", call.state.newToken());
    }

    /**
     * Shares of the fund sold at today's share value into the credit account: all of them (totalRescue),
     * those worth the amount (rescueByAmount) or the number sent; refused over the holding.
     */
    static JsonObject rescue(Call call) throws ServiceError {
        Customer c = call.customer();
        String fundId = fundId(call);
        synchronized (c) {
            JsonObject account = fundAccountOf(c, fundId, false);
            BigDecimal held = new BigDecimal(holding(account, fundId) == null ? "0" : holding(account, fundId));
            BigDecimal value = new BigDecimal(str(fund(call.state, fundId, null, account), "lastFairShareValuation"));
            BigDecimal shares;
            if ("true".equals(generic(call.body, "totalRescue"))) {
                shares = held;
            } else if ("true".equals(generic(call.body, "rescueByAmount"))) {
                shares = decimal(generic(call.body, "amount")).divide(value, 6, RoundingMode.UP);
            } else {
                shares = decimal(generic(call.body, "fairShareAmount"));
            }
            if (shares.signum() <= 0 || shares.compareTo(held) > 0) {
                throw new ServiceError("FUND_RESCUE_OVER_HOLDING", "El rescate supera la tenencia");
            }
            JsonObject credit = TransferServices.own(c, find(call.body.get("account"), "operationId"));
            if (credit == null) {
                throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta de crédito no corresponde al cliente");
            }
            BigDecimal amount = shares.multiply(value).setScale(2, RoundingMode.HALF_UP);
            put(credit, "balance", new BigDecimal(str(credit, "balance")).add(amount).toPlainString());
            addShares(account, fundId, shares.negate());
            return application(call, account, "Rescate", fundId, shares, amount);
        }
    }

    /**
     * The request made, recorded today among the fund account's operations (data.json fundOperations) that the
     * requests, the movements and the tickets read, with its number.
     */
    static JsonObject application(Call call, JsonObject account, String type, String fundId, BigDecimal shares, BigDecimal amount) {
        String id = call.state.newToken().substring(0, 8).toUpperCase(java.util.Locale.ROOT);
        if (!call.state.data.has("fundOperations")) {
            call.state.data.add("fundOperations", new JsonObject());
        }
        JsonObject all = call.state.data.getAsJsonObject("fundOperations");
        JsonArray list = ServiceTable.list(all, str(account, "number"));
        list.add(obj("id", id, "type", type, "fundId", fundId, "shares", shares.setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "amount", money(amount), "daysAgo", call.customer().baseDay.toEpochDay() - call.state.now().toLocalDate().toEpochDay()));
        all.add(str(account, "number"), list);
        return obj("fundApplication.applicationNumber", id,
                "mutualFund.operationId", str(account, "number"), "mutualFund.referenceNumber", str(account, "number"));
    }

    /**
     * The operations (data.json fundOperations, by fund account) of the fund account in
     * mutualFund.operationId whose date falls in generic.dateFrom..dateTo, each as a movement
     * (fundMov) or as the request it settled (fundApplication).
     */
    static JsonArray operations(Call call, String as) throws ServiceError {
        Customer c = call.customer();
        String number = str(product(c, "mutualFunds", String.valueOf(find(call.body.get("mutualFund"), "operationId"))), "number");
        java.time.LocalDate from = serviceDay(generic(call.body, "dateFrom"), java.time.LocalDate.MIN);
        java.time.LocalDate to = serviceDay(generic(call.body, "dateTo"), java.time.LocalDate.MAX);
        JsonArray out = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "fundOperations." + number)) {
            JsonObject op = e.getAsJsonObject();
            java.time.LocalDate day = c.baseDay.minusDays(Long.parseLong(str(op, "daysAgo")));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                out.add(wrap(as, operation(call.state, op, day)));
            }
        }
        return out;
    }

    /**
     * The fund account's movements in the range (fundMovs), with their history as a one-page PDF in base64
     * (scannedDocument.image64BaseInv) that the History tab downloads and shares, made as the tickets are.
     */
    static JsonObject movementsHistory(Call call) throws ServiceError {
        JsonArray movements = operations(call, "fundMov");
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Movimientos de la cuenta cuotapartista "
                + str(product(call.customer(), "mutualFunds", String.valueOf(find(call.body.get("mutualFund"), "operationId"))), "number"));
        for (JsonElement e : movements) {
            JsonObject m = e.getAsJsonObject().getAsJsonObject("fundMov");
            lines.add(LIST_DATE.format(serviceDay(str(m, "businessDate"), null)) + " " + str(m, "type.description") + " "
                    + str(m, "fund.fundName") + " Cuotapartes " + str(m, "shares") + " Importe $ " + str(m, "amount"));
        }
        return obj("fundMovs", movements,
                "scannedDocument.image64BaseInv", java.util.Base64.getEncoder().encodeToString(pdf(lines.toArray(new String[0]))));
    }

    /** An operation in the form the movement and request lists read it (and send back for its ticket). */
    static JsonObject operation(BankState state, JsonObject op, java.time.LocalDate day) {
        JsonObject fund = fund(state, str(op, "fundId"), null, new JsonObject());
        return obj("id", str(op, "id"), "applicationNumber", str(op, "id"),
                "type.description", str(op, "type"), "fundApplicationType.description", str(op, "type"),
                "fund.fundId", str(op, "fundId"), "fund.fundName", str(fund, "fundName", str(op, "fundId")),
                "currency.symbol", "$", "amount", str(op, "amount"), "shares", str(op, "shares"),
                "businessDate", state.serviceDate(day), "agreementDate", state.serviceDate(day));
    }

    /** The day of a date in the service's form, or the fallback when there is none. */
    static java.time.LocalDate serviceDay(String text, java.time.LocalDate fallback) {
        return text == null || text.length() < 8 ? fallback
                : java.time.LocalDate.parse(text.substring(0, 8), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The ticket of the operation the request sends back (its block's id), as a one-page PDF in base64. */
    static String ticket(Call call, String block) throws ServiceError {
        String id = find(call.body.get(block), "id");
        Customer c = call.customer();
        for (JsonElement account : c.list("mutualFunds")) {
            String number = str(account.getAsJsonObject(), "number");
            for (JsonElement e : ServiceTable.list(call.state.data, "fundOperations." + number)) {
                JsonObject op = e.getAsJsonObject();
                if (str(op, "id").equals(id)) {
                    java.time.LocalDate day = c.baseDay.minusDays(Long.parseLong(str(op, "daysAgo")));
                    return java.util.Base64.getEncoder().encodeToString(pdf("Comprobante " + id, "Cuenta cuotapartista " + number,
                            str(op, "type") + " " + str(operation(call.state, op, day), "fund.fundName"), "Fecha " + LIST_DATE.format(day),
                            "Cuotapartes " + str(op, "shares"), "Importe $ " + str(op, "amount")));
                }
            }
        }
        throw new ServiceError("FUND_OPERATION_NOT_FOUND", "No existe la operación " + id);
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 30 250 Td 14 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 320 280]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The customer's fund account holding the fund (or, when asked, the first one); refused when none. */
    static JsonObject fundAccountOf(Customer c, String fundId, boolean anyAccount) throws ServiceError {
        for (JsonElement e : c.list("mutualFunds")) {
            if (holding(e.getAsJsonObject(), fundId) != null) {
                return e.getAsJsonObject();
            }
        }
        if (anyAccount && c.list("mutualFunds").size() > 0) {
            return c.list("mutualFunds").get(0).getAsJsonObject();
        }
        throw new ServiceError("FUND_ACCOUNT_NOT_EXISTS", "No tiene tenencias del fondo");
    }

    static void addShares(JsonObject account, String fundId, BigDecimal shares) {
        JsonArray holdings = ServiceTable.list(account, "holdings");
        for (JsonElement h : holdings) {
            if (fundId.equals(str(h.getAsJsonObject(), "fundId"))) {
                put(h.getAsJsonObject(), "shares", new BigDecimal(str(h.getAsJsonObject(), "shares")).add(shares).setScale(6, RoundingMode.HALF_UP).toPlainString());
                return;
            }
        }
        holdings.add(obj("fundId", fundId, "shares", shares.setScale(6, RoundingMode.HALF_UP).toPlainString()));
        account.add("holdings", holdings);
    }

    static String fundId(Call call) throws ServiceError {
        String fundId = find(call.body, "fundId");
        if (fundId == null) {
            throw new ServiceError("FUND_NOT_FOUND", "No se indico el fondo");
        }
        return fundId;
    }

    /** A generic parameter of the request, under generic (or the builder's own generic inside it). */
    static String generic(JsonObject body, String name) {
        return str(body, "generic." + name, str(body, "generic.generic." + name, ""));
    }

    /** The first string under this key anywhere in the body (an entity the app sends as JSON text is read too). */
    static String find(JsonElement e, String key) {
        if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("{")) {
            try {
                return find(com.google.gson.JsonParser.parseString(e.getAsString()), key);
            } catch (com.google.gson.JsonParseException notJson) {
                return null;
            }
        }
        if (e != null && e.isJsonObject()) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                return v.getAsString();
            }
            for (java.util.Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String found = find(m.getValue(), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An amount as the app sends it ("1500", "1500.5" or "1.500,50"). */
    static BigDecimal decimal(String text) throws ServiceError {
        String t = text == null ? "" : text.trim();
        if (t.contains(",")) {
            t = t.replace(".", "").replace(',', '.');
        }
        try {
            return new BigDecimal(t);
        } catch (NumberFormatException e) {
            throw new ServiceError("INVALID_AMOUNT", "Importe inválido");
        }
    }

    /** Shares the account holds of a fund, or null. */
    static String holding(JsonObject account, String fundId) {
        for (JsonElement h : ServiceTable.list(account, "holdings")) {
            if (fundId.equals(str(h.getAsJsonObject(), "fundId"))) {
                return str(h.getAsJsonObject(), "shares");
            }
        }
        return null;
    }

    // ---- fixed-term deposits -------------------------------------------------------------------

    /** Detail of the customer's deposit named by customerOperation.customerOperationId. */
    static JsonObject fixedTermDetail(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = product(c, "fixedTerms", str(call.body, "customerOperation.customerOperationId", ""));
        LocalDate begin = c.baseDay.minusDays(Long.parseLong(str(p, "startedDaysAgo", "0")));
        LocalDate expiry = begin.plusDays(Long.parseLong(str(p, "termDays", "30")));
        JsonObject type = fixedTermType(call.state, str(p, "kind", ""));
        boolean uva = "true".equals(str(type, "uva"));
        JsonObject loan = obj("operationId", str(p, "number"),
                "loPrincipalAmount", str(p, "principal"),
                "annualInterestRate", str(p, "annualRate"),
                "capitalTerm", str(p, "termDays"),
                "beginDate", call.state.serviceDate(begin),
                "expiryDate", call.state.serviceDate(expiry),
                "totalInterestAdjustement", money(interest(p)),
                "loDescription", str(type, "shortDesc", ""),
                "loCrmInfo", "PF constituido en Banca Móvil",
                "status.shortDesc", expiry.isAfter(c.baseDay) ? "Vigente" : "Vencido",
                "precancelationRate", "0.00",
                "fixedTermMessageType.shortDesc", str(type, "messageShortDesc", ""),
                "fixedTermMessageType.longDesc", str(type, "messageLongDesc", ""));
        if (uva) {
            BigDecimal quotation = new BigDecimal(str(call.state.data, "uvaQuotation", "1"));
            put(loan, "quotationIndex", quotation.toPlainString());
            put(loan, "equivalentCapital", new BigDecimal(str(p, "principal")).divide(quotation, 2, RoundingMode.HALF_UP).toPlainString());
            put(loan, "interestRange", str(p, "annualRate"));
        }
        put(loan, "coOwners.item", (c.get("lastName") + " " + c.get("firstName")).toUpperCase(java.util.Locale.ROOT));
        return obj("loanFixed", loan, "generic.isUvi", Boolean.toString(uva));
    }

    /** Whether today is a bank holiday (data.json holidays), when no deposit can be made. */
    static JsonObject limitTime(Call call) {
        String today = call.state.now().toLocalDate().toString();
        boolean holiday = false;
        for (JsonElement d : ServiceTable.list(call.state.data, "holidays")) {
            holiday |= today.equals(d.getAsString());
        }
        return obj("generic.isHoliday", Boolean.toString(holiday),
                "generic.outOfTimetable", str(call.state.data, "settings.outOfTimetable", "false"),
                "generic.initialHour", str(call.body, "generic.initialHour", ""),
                "generic.finishHour", str(call.body, "generic.finishHour", ""));
    }

    /**
     * The rate for the amount (loan.loPrincipalAmount) and days (loan.capitalTerm) among the type's
     * ranges sent (subproductRangeTerms), with the interest over the term; none fits: refused.
     */
    static JsonObject rangeTerm(Call call) throws ServiceError {
        BigDecimal amount = new BigDecimal(str(call.body, "loan.loPrincipalAmount", "0"));
        int days = (int) Double.parseDouble(str(call.body, "loan.capitalTerm", "0"));
        for (JsonElement e : ServiceTable.list(call.body, "subproductRangeTerms")) {
            JsonObject term = ServiceTable.object(e.getAsJsonObject(), "subproductRangeTerm");
            JsonObject range = ServiceTable.object(term, "subproductRangeAmount");
            if (days >= Integer.parseInt(str(term, "termFrom", "0")) && days <= Integer.parseInt(str(term, "termTo", "0"))
                    && amount.compareTo(new BigDecimal(str(range, "amountFrom", "0"))) >= 0
                    && amount.compareTo(new BigDecimal(str(range, "amountTo", "0"))) <= 0) {
                JsonObject deposit = obj("principal", amount.toPlainString(), "annualRate", str(range, "rateValue"),
                        "termDays", Integer.toString(days));
                put(range, "insterestRate", money(interest(deposit)));
                term.add("subproductRangeAmount", range);
                return obj("subproductRangeTerm", term, "suggestedValues", new JsonArray());
            }
        }
        throw new ServiceError("AMOUNT_OR_PAID_DAYS_OUTSIDE_RANGE", "El monto o el plazo están fuera de los rangos");
    }

    /**
     * A deposit of loan.loPrincipalAmount for loan.capitalTerm days of the type with the bank code
     * sent (loan...subproduct.bankCode), at the rate of its term range, debited from the account
     * sent (account...customerOperationId): its figures as the app's loan; out of the type's ranges
     * or over the account's balance: refused.
     */
    static JsonObject simulation(Call call) throws ServiceError {
        String bankCode = str(call.body, "loan.customerOperationPermission.customerOperation.subproduct.bankCode", "");
        JsonObject type = null;
        for (JsonElement e : ServiceTable.list(call.state.data, "fixedTermTypes")) {
            if (bankCode.equals(str(e.getAsJsonObject(), "bankCode"))) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            throw new ServiceError("FIXED_TERM_TYPE_NOT_FOUND", "No existe el tipo de plazo fijo " + bankCode);
        }
        BigDecimal amount = new BigDecimal(str(call.body, "loan.loPrincipalAmount", "0"));
        int days = (int) Double.parseDouble(str(call.body, "loan.capitalTerm", "0"));
        String rate = null;
        for (JsonElement e : ServiceTable.list(type, "rates")) {
            JsonObject r = e.getAsJsonObject();
            if (days >= Integer.parseInt(str(r, "termFrom")) && days <= Integer.parseInt(str(r, "termTo"))) {
                rate = str(r, "rate");
            }
        }
        if (rate == null || amount.compareTo(new BigDecimal(str(type, "minAmount"))) < 0 || amount.compareTo(new BigDecimal(str(type, "maxAmount"))) > 0) {
            throw new ServiceError("AMOUNT_OR_PAID_DAYS_OUTSIDE_RANGE", "El monto o el plazo están fuera de los rangos");
        }
        Customer c = call.customer();
        String operation = AccountServices.find(call.body.get("account"), "customerOperationId");
        JsonObject account = TransferServices.own(c, operation == null ? "" : operation.replaceFirst("^CO", ""));
        if (account == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "No existe la cuenta de débito");
        }
        if (amount.compareTo(new BigDecimal(str(account, "balance"))) > 0) {
            throw new ServiceError("INSUFFICIENT_FUNDS", "Saldo insuficiente en la cuenta de débito");
        }
        JsonObject deposit = obj("principal", amount.toPlainString(), "annualRate", rate, "termDays", Integer.toString(days));
        LocalDate begin = call.state.now().toLocalDate();
        return obj("capitalTerm", Integer.toString(days),
                "initialDisbursedAmount", amount.toPlainString(),
                "interestRateValue", rate,
                "dueInterestBalance", money(interest(deposit)),
                "beginDate", call.state.serviceDate(begin),
                "expiryDate", call.state.serviceDate(begin.plusDays(days)),
                "totalNumberOfInstallments", "0",
                "showMessage", "0",
                "fixedTermMessageType", obj("mnemonic", str(type, "mnemonic"), "shortDesc", str(type, "messageShortDesc", ""),
                        "longDesc", str(type, "messageLongDesc", "")),
                "currencyCode", ServiceTable.object(call.state.data, "currencies." + str(type, "currency", "ARS")),
                "customerOperationPermission.customerOperation.subproduct.shortDesc", str(type, "shortDesc"),
                "customerOperationPermission.customerOperation.subproduct.bankCode", bankCode,
                "customerOperationPermission.customerOperation.ownershipCuits.customerIdentification.customer",
                        obj("name", (c.get("lastName") + " " + c.get("firstName")).toUpperCase(java.util.Locale.ROOT),
                                "identificationNumber", ECheckServices.cuit(c)),
                "customerOperationPermission.customerOperation.currency", ServiceTable.object(call.state.data, "currencies." + str(type, "currency", "ARS")),
                "customerOperationPermission.customerOperation.customer", obj("name", c.get("firstName") + " " + c.get("lastName"),
                        "identificationNumber", c.get("identificationNumber"), "address", ServiceTable.object(c.seed, "address")),
                "debitAccount", str(account, "number"));
    }

    /** The simulated deposit made: its amount leaves the debit account and the deposit joins the customer's. */
    static JsonObject constitute(Call call) throws ServiceError {
        JsonObject loan = simulation(call);
        Customer c = call.customer();
        synchronized (c) {
            JsonObject account = TransferServices.own(c, str(loan, "debitAccount"));
            put(account, "balance", new BigDecimal(str(account, "balance")).subtract(new BigDecimal(str(loan, "initialDisbursedAmount"))).toPlainString());
            JsonArray deposits = c.list("fixedTerms");
            String number = Integer.toString(90012345 + deposits.size());
            int debit = 0;
            while (!str(c.list("accounts").get(debit).getAsJsonObject(), "number").equals(str(account, "number"))) {
                debit++;
            }
            JsonObject deposit = obj("subproduct", "FIXED_TERM", "currency", str(loan, "currencyCode.mnemonic"), "number", number,
                    "principal", str(loan, "initialDisbursedAmount"), "annualRate", str(loan, "interestRateValue"),
                    "termDays", Integer.parseInt(str(loan, "capitalTerm")), "startedDaysAgo", 0, "debitAccount", debit,
                    "kind", str(loan, "customerOperationPermission.customerOperation.subproduct.shortDesc").toUpperCase(java.util.Locale.ROOT));
            deposits.add(deposit);
            put(loan, "operationId", number);
        }
        return obj("loan", loan);
    }

    static JsonArray wrapAll(JsonObject loan) {
        JsonArray out = new JsonArray();
        out.add(wrap("loan", loan));
        return out;
    }

    /** The fixed-term types with their amount and term ranges and the rate of each range. */
    static JsonObject rates(Call call) {
        JsonArray ranges = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "fixedTermTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject currency = ServiceTable.object(call.state.data, "currencies." + str(t, "currency", "ARS"));
            JsonArray terms = new JsonArray();
            for (JsonElement r : ServiceTable.list(t, "rates")) {
                JsonObject rate = r.getAsJsonObject();
                terms.add(obj("subproductRangeTerm.shortDesc", str(rate, "termFrom") + " a " + str(rate, "termTo") + " días",
                        "subproductRangeTerm.termFrom", str(rate, "termFrom"),
                        "subproductRangeTerm.termTo", str(rate, "termTo"),
                        "subproductRangeTerm.subproductRangeAmount.shortDesc",
                        str(currency, "shortDesc") + " " + str(t, "minAmount") + " a " + str(t, "maxAmount"),
                        "subproductRangeTerm.subproductRangeAmount.rateValue", str(rate, "rate"),
                        "subproductRangeTerm.subproductRangeAmount.amountFrom", str(t, "minAmount"),
                        "subproductRangeTerm.subproductRangeAmount.amountTo", str(t, "maxAmount")));
            }
            ranges.add(wrap("subproductRange", obj("currency", currency,
                    "subproduct.mnemonic", str(t, "mnemonic"),
                    "subproduct.shortDesc", str(t, "shortDesc"),
                    "subproduct.bankCode", str(t, "bankCode"),
                    "subproduct.fixedTermMessageType.mnemonic", str(t, "mnemonic"),
                    "subproduct.fixedTermMessageType.shortDesc", str(t, "messageShortDesc", ""),
                    "subproduct.fixedTermMessageType.longDesc", str(t, "messageLongDesc", ""),
                    "subproductRangeTerms", terms,
                    "minAmountFrom", str(t, "minAmount"),
                    "maxAmountTo", str(t, "maxAmount"),
                    "minTermFrom", str(t, "minTerm"),
                    "maxTermTo", str(t, "maxTerm"))));
        }
        return obj("subproductRanges", ranges);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The account an investment is debited from and credited back to, as its related operation. */
    static void relate(Customer c, JsonObject p, JsonObject permission) {
        JsonObject account = c.list("accounts").get(Integer.parseInt(str(p, "debitAccount", "0"))).getAsJsonObject();
        String related = str(account, "number");
        put(permission, "customerOperation.customerOperationRelated.operationId", related);
        put(permission, "customerOperation.customerOperationRelated.subproduct.mnemonic", str(account, "subproduct"));
        put(permission, "customerOperation.customerOperationRelated.customerOperationId", "CO" + related);
    }

    /** Simple interest of a deposit over its term: principal * rate / 100 * days / 365. */
    static BigDecimal interest(JsonObject p) {
        return new BigDecimal(str(p, "principal", "0")).multiply(new BigDecimal(str(p, "annualRate", "0")))
                .multiply(new BigDecimal(str(p, "termDays", "0")))
                .divide(new BigDecimal("36500"), 2, RoundingMode.HALF_UP);
    }

    static JsonObject fixedTermType(BankState state, String mnemonicOrBankCode) {
        for (JsonElement e : ServiceTable.list(state.data, "fixedTermTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (mnemonicOrBankCode.equals(str(t, "mnemonic")) || mnemonicOrBankCode.equals(str(t, "bankCode"))) {
                return t;
            }
        }
        return new JsonObject();
    }

    /** The customer's product of the list whose number (or "CO" + number) is given. */
    static JsonObject product(Customer c, String list, String id) throws ServiceError {
        String number = id.startsWith("CO") ? id.substring(2) : id;
        for (JsonElement e : c.list(list)) {
            if (number.equals(str(e.getAsJsonObject(), "number"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("OPERATION_NOT_FOUND", "No existe la operación " + id);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
