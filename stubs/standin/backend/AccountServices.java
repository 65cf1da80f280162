/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the account detail services (jobs D3-D8):
 * singleSelectAccount and singleSelectAccountBukNumber (the account's data), massiveSelectLogMovHist
 * (its movements, filtered as the request asks), singleSelectLogMov (one movement; a purchase at a store
 * carries the number of the account's debit card),
 * singleSelectJudicialPaymentOrder (the judicial order a movement pays), massiveSelectStringEntryCatalog
 * (the movement types of the filter), singleSelectAccountBukNumberAlias, insertAccountBukNumberAlias and
 * modifyAccountBukNumberAlias (the CBU alias) and processEmailSummaryLogMovAccount (statement by e-mail);
 * for the receipts (D10) massiveSelectLogMovTicket, singleSelectEnumSetByNameHelper (the channels),
 * massiveSelectTransactionTypeBank and massiveSelectTransactionBank (the filter's operation types
 * and operations, from "enumSets" and "ticketOperations"); singleSelectQrCodeAccount (the account's payment QR,
 * drawn from its CBU; COMMERCE_NOT_FOUND while the customer's "qrCommerceRegistered" is false).
 * Movements and orders come from data.json ("accountMovements", "judicialPaymentOrders"); each
 * movement's balance is worked out back from the account's balance; transfers add theirs
 * (TransferServices.record); alias changes stay in the
 * running server's state.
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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Account detail services, registered into a {@link ServiceTable}. */
public final class AccountServices {

    /** The addresses the statements of movements went to, in order. */
    public static final List<String> SENT_STATEMENTS = new ArrayList<>();

    private AccountServices() {
    }

    public static void register(ServiceTable table) {
        table.register("singleSelectAccount", true, AccountServices::singleSelectAccount);
        table.register("singleSelectAccountBukNumber", true, AccountServices::accountBukNumber);
        table.register("singleSelectAccountBukNumberAlias", true, AccountServices::accountBukNumber);
        table.register("massiveSelectLogMovHist", true, AccountServices::movements);
        table.register("singleSelectLogMov", true, AccountServices::movement);
        table.register("massiveSelectLogMovTicket", true, AccountServices::receipts);
        table.register("singleSelectJudicialPaymentOrder", true, AccountServices::judicialOrder);
        table.register("massiveSelectStringEntryCatalog", true, AccountServices::stringEntries);
        table.register("insertAccountBukNumberAlias", true, AccountServices::changeCbuAlias);
        table.register("modifyAccountBukNumberAlias", true, AccountServices::changeCbuAlias);
        table.register("processEmailSummaryLogMovAccount", true, AccountServices::emailSummary);
        table.register("singleSelectEnumSetByNameHelper", true, AccountServices::enumSet);
        table.register("massiveSelectTransactionTypeBank", true, AccountServices::operationTypes);
        table.register("massiveSelectTransactionBank", true, AccountServices::operations);
        table.register("singleSelectQrCodeAccount", true, AccountServices::qrCode);
    }

    /** The account with its CBU data, blocked balance and deposits. */
    static JsonObject singleSelectAccount(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = account(c, str(call.body, "account.customerOperationPermission.customerOperation.customerOperationId"));
        JsonObject account = PositionServices.account(call.state, c, p, subproduct(call.state, p));
        put(account, "blockedBalance", str(p, "blockedBalance", "0"));
        put(account, "totalDeposits", deposits(call.state, p).toPlainString());
        return wrap("account", account);
    }

    /**
     * The account's CBU, its alias and holder, as the info and alias tabs read them, with the alias registry's
     * answer in "error" (its code 0170, which the alias tab takes as a good answer, AccountMovementsHelper.ALIAS_CBU_ERROR).
     */
    static JsonObject accountBukNumber(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = str(call.body, "customerOperation.customerOperationId", find(call.body, "customerOperationId"));
        JsonObject p = account(c, id);
        return obj("account", PositionServices.account(call.state, c, p, subproduct(call.state, p)),
                "error", obj("sourceCode", "0170", "cmmMsg", str(p, "cbuAlias", "").isEmpty() ? "La cuenta no tiene alias" : "Alias vigente"));
    }

    /**
     * The account's movements, newest first: at most generic.numberOfLastMov, only credits and/or
     * debits as generic.isCredit/isDebit ask, within generic.dateFrom/dateTo (dd/MM/yyyy) and
     * amountFrom/amountTo, of the category generic.typeMovement when given.
     */
    static JsonObject movements(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = account(c, str(call.body, "customerOperation.customerOperationId"));
        boolean credit = !"false".equals(str(call.body, "generic.isCredit"));
        boolean debit = !"false".equals(str(call.body, "generic.isDebit"));
        int max = Integer.parseInt(str(call.body, "generic.numberOfLastMov", "50").trim());
        LocalDate from = day(str(call.body, "generic.dateFrom"));
        LocalDate to = day(str(call.body, "generic.dateTo"));
        BigDecimal min = amount(str(call.body, "generic.amountFrom"));
        BigDecimal top = amount(str(call.body, "generic.amountTo"));
        String type = str(call.body, "generic.typeMovement", "");
        JsonArray out = new JsonArray();
        for (JsonObject m : movementsOf(call.state, c, p)) {
            BigDecimal value = new BigDecimal(str(m, "amount"));
            LocalDate date = c.baseDay.minusDays(Long.parseLong(str(m, "daysAgo", "0")));
            boolean isCredit = value.signum() > 0;
            if ((isCredit ? !credit : !debit) || (from != null && date.isBefore(from)) || (to != null && date.isAfter(to))
                    || (min != null && value.abs().compareTo(min) < 0) || (top != null && value.abs().compareTo(top) > 0)
                    || (!type.isEmpty() && !type.equals(str(m, "category")))) {
                continue;
            }
            if (out.size() < max) {
                out.add(wrap("logMov", logMov(call.state, c, p, m)));
            }
        }
        return obj("logMovs", out, "metadata.paginationInfo", "");
    }

    /**
     * One movement, with its store, terminal and address; asked from the receipts (no account
     * named), with its receipt as HTML (ticketDetail).
     */
    static JsonObject movement(Call call) throws ServiceError {
        Customer c = call.customer();
        String accountId = str(call.body, "customerOperation.customerOperationId");
        String id = str(call.body, "logMov.logMovId", "");
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (accountId != null && p != account(c, accountId)) {
                continue;
            }
            for (JsonObject m : movementsOf(call.state, c, p)) {
                if (!id.equals(str(m, "id"))) {
                    continue;
                }
                JsonObject logMov = logMov(call.state, c, p, m);
                put(logMov, "currencyCode", ServiceTable.object(call.state.data, "currencies." + str(p, "currency", "ARS")));
                put(logMov, "store", str(m, "store", ""));
                put(logMov, "terminal.institution.bank.longDesc", str(m, "bank", ""));
                put(logMov, "address.exactAddress", str(m, "address", ""));
                String card = m.has("store") ? debitCard(call.state, c, p) : null;
                if (card != null) {
                    // a purchase at a store is made with the account's debit card
                    put(logMov, "cardDb.operationId", card);
                }
                if (accountId == null) {
                    put(logMov, "ticketDetail", "<html><body><p class=\"textoP\"><b>" + str(m, "description", "")
                            + "</b></p><p>Fecha: " + c.baseDay.minusDays(Long.parseLong(str(m, "daysAgo", "0")))
                            + "</p><p>Importe: " + str(logMov, "amount") + " " + str(p, "currency", "ARS")
                            + "</p><p>Cuenta: " + str(p, "number") + "</p><p>Comprobante: " + str(m, "reference", "")
                            + "</p></body></html>");
                }
                return wrap("logMov", logMov);
            }
        }
        throw new ServiceError("LOG_MOV_NOT_FOUND", "No existe el movimiento " + id);
    }

    /**
     * The customer's receipts: the movements of all their accounts between generic.startDate and
     * generic.endDate, newest first; when the filter names them, only those of the operation
     * transactionBank.code, of an operation of the type transactionBank.transactionTypeBank.code
     * and of a type offered on the channel channel.identificationChannel.mnemonic ("0" or empty: any).
     */
    static JsonObject receipts(Call call) throws ServiceError {
        Customer c = call.customer();
        LocalDate from = day(str(call.body, "generic.startDate"));
        LocalDate to = day(str(call.body, "generic.endDate"));
        String operation = str(call.body, "transactionBank.code", "0");
        String type = str(call.body, "transactionBank.transactionTypeBank.code", "0");
        String channel = str(call.body, "channel.identificationChannel.mnemonic", "");
        boolean filtered = !"0".equals(operation) || !"0".equals(type) || !channel.isEmpty();
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonObject m : movementsOf(call.state, c, p)) {
                if ("false".equals(str(m, "receipt"))) {
                    continue; // the credit of a transfer between own accounts: its receipt is its debit's
                }
                LocalDate date = c.baseDay.minusDays(Long.parseLong(str(m, "daysAgo", "0")));
                JsonObject op = null;
                for (JsonElement o : ServiceTable.list(call.state.data, "ticketOperations.operations")) {
                    op = str(o.getAsJsonObject(), "category").equals(str(m, "category", "")) ? o.getAsJsonObject() : op;
                }
                boolean matches = !filtered || (op != null && ("0".equals(operation) || operation.equals(str(op, "code")))
                        && ("0".equals(type) || type.equals(str(op, "type")))
                        && (channel.isEmpty() || offeredOn(call.state, str(op, "type"), channel)));
                if (matches && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                    found.add(new JsonObject[] {p, m});
                }
            }
        }
        found.sort((a, b) -> Integer.compare(Integer.parseInt(str(a[1], "daysAgo", "0")), Integer.parseInt(str(b[1], "daysAgo", "0"))));
        JsonArray out = new JsonArray();
        for (JsonObject[] pm : found) {
            // The receipts list (LogMovAdapter) shows businessDate as it comes: in display form.
            JsonObject logMov = put(logMov(call.state, c, pm[0], pm[1]), "businessDate",
                    c.baseDay.minusDays(Long.parseLong(str(pm[1], "daysAgo", "0"))).format(CardServices.DISPLAY));
            out.add(wrap("logMov", logMov));
        }
        return obj("logMovs", out);
    }

    /** The values of the set generic.setName of the enumeration generic.enumName. */
    static JsonObject enumSet(Call call) throws ServiceError {
        String name = str(call.body, "generic.enumName", "") + "." + str(call.body, "generic.setName", "");
        JsonElement values = ServiceTable.at(call.state.data, "enumSets." + name);
        if (values == null || !values.isJsonArray()) {
            throw new ServiceError("ENUM_SET_NOT_FOUND", "No existe el conjunto " + name);
        }
        JsonArray enums = new JsonArray();
        for (JsonElement v : values.getAsJsonArray()) {
            enums.add(wrap("enum", v.deepCopy()));
        }
        return obj("enums", enums);
    }

    /** The operation types of the receipts offered on the channel channel.identificationChannel.mnemonic. */
    static JsonObject operationTypes(Call call) {
        String channel = str(call.body, "channel.identificationChannel.mnemonic", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "ticketOperations.types")) {
            if (offeredOn(call.state, str(e.getAsJsonObject(), "code"), channel)) {
                out.add(wrap("transactionTypeBank", obj("code", str(e.getAsJsonObject(), "code"),
                        "description", str(e.getAsJsonObject(), "description"))));
            }
        }
        return obj("transactionsTypeBank", out);
    }

    /** The operations of the type transactionTypeBank.code, when that type is offered on the request's channel. */
    static JsonObject operations(Call call) {
        String type = str(call.body, "transactionTypeBank.code", "");
        JsonArray out = new JsonArray();
        if (offeredOn(call.state, type, str(call.body, "channel.identificationChannel.mnemonic", ""))) {
            for (JsonElement e : ServiceTable.list(call.state.data, "ticketOperations.operations")) {
                if (type.equals(str(e.getAsJsonObject(), "type"))) {
                    out.add(wrap("transactionBank", obj("code", str(e.getAsJsonObject(), "code"),
                            "description", str(e.getAsJsonObject(), "description"))));
                }
            }
        }
        return obj("transactionsBank", out);
    }

    /** Whether the receipts' operation type of this code is offered on the channel. */
    private static boolean offeredOn(BankState state, String type, String channel) {
        for (JsonElement e : ServiceTable.list(state.data, "ticketOperations.types")) {
            if (str(e.getAsJsonObject(), "code").equals(type)) {
                for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("channels")) {
                    if (ch.getAsString().equals(channel)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The judicial payment order of the account's movement with this reference number. */
    static JsonObject judicialOrder(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = account(c, str(call.body, "customerOperation.customerOperationId"));
        String number = str(call.body, "logMov.sReferenceNumber", "");
        JsonElement order = ServiceTable.at(call.state.data, "judicialPaymentOrders." + number);
        if (order == null || !str(p, "number").equals(str(order.getAsJsonObject(), "account"))) {
            throw new ServiceError("JUDICIAL_ORDER_NOT_FOUND", "No existe la orden de pago judicial " + number);
        }
        JsonObject out = order.getAsJsonObject().deepCopy();
        out.remove("account");
        put(out, "cCbu", str(p, "cbu"));
        return wrap("judicialPaymentOrder", out);
    }

    /** Entries of the catalog table generic.tableName (the movement categories of the filter). */
    static JsonObject stringEntries(Call call) throws ServiceError {
        String table = str(call.body, "generic.tableName", "");
        JsonElement entries = ServiceTable.at(call.state.data, "catalogs." + table);
        if (entries == null || !entries.isJsonArray()) {
            throw new ServiceError("CATALOG_NOT_FOUND", "No existe el catálogo " + table);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : entries.getAsJsonArray()) {
            out.add(wrap("stringEntry", e.deepCopy()));
        }
        return obj("stringEntries", out);
    }

    /**
     * Gives the account of this CBU a new alias: 6 to 20 letters, digits, dots or hyphens, not
     * held by another account.
     */
    static JsonObject changeCbuAlias(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonElement account = call.body.get("account");
        String cbu = String.valueOf(find(account, "bukNumber"));
        String alias = String.valueOf(find(account, "aliasBukNumber")).trim();
        if (!alias.matches("[A-Za-z0-9.-]{6,20}")) {
            throw new ServiceError("ALIAS_NOT_VALID", "El alias debe tener entre 6 y 20 letras, números, puntos o guiones");
        }
        JsonObject found = null;
        for (JsonElement e : c.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (cbu.equals(str(a, "cbu"))) {
                found = a;
            } else if (alias.equalsIgnoreCase(str(a, "cbuAlias", ""))) {
                throw new ServiceError("ALIAS_IN_USE", "El alias ya está en uso");
            }
        }
        if (found == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "No existe la cuenta con CBU " + cbu);
        }
        synchronized (c) {
            found.addProperty("cbuAlias", alias.toLowerCase(java.util.Locale.ROOT));
        }
        return obj("account.bukNumber", cbu, "account.aliasBukNumber", str(found, "cbuAlias"));
    }

    /** The account's payment QR: its payment link (the CBU) drawn as a QR code in a PNG data URI. */
    static JsonObject qrCode(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = account(c, str(call.body, "account.customerOperationPermission.customerOperation.customerOperationId"));
        if ("false".equals(c.get("qrCommerceRegistered"))) {
            throw new ServiceError("COMMERCE_NOT_FOUND", "La cuenta no tiene el cobro con QR activado");
        }
        String url = "pago:" + str(p, "cbu");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, 250, 250);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new ServiceError("QR_NOT_GENERATED", "No se pudo generar el QR");
        }
        return obj("qrCodeAccount.value", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()),
                "qrCodeAccount.url", url, "qrCodeAccount.commerce.commerceId", c.get("customerId"));
    }

    /** Sends the listed movements of the account to email.toAddresses (kept in SENT_STATEMENTS). */
    static JsonObject emailSummary(Call call) throws ServiceError {
        Customer c = call.customer();
        account(c, str(call.body, "customerOperation.customerOperationId"));
        String to = str(call.body, "email.toAddresses", "").trim();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ServiceError("EMAIL_NOT_VALID", "La dirección de correo no es válida");
        }
        synchronized (SENT_STATEMENTS) {
            SENT_STATEMENTS.add(to);
        }
        return obj("email.toAddresses", to, "customer.customerId", c.get("customerId"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** The customer's account named by customerOperationId ("CO" and its number) or by its number. */
    static JsonObject account(Customer c, String id) throws ServiceError {
        String number = id != null && id.startsWith("CO") ? id.substring(2) : id;
        for (JsonElement e : c.list("accounts")) {
            if (str(e.getAsJsonObject(), "number", "").equals(number)) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("ACCOUNT_NOT_FOUND", "No existe la cuenta " + id);
    }

    /**
     * The first value of this key anywhere in the request; the alias tab's request carries its
     * account as the account's own JSON text.
     */
    static String find(JsonElement e, String key) {
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) {
            e = com.google.gson.JsonParser.parseString(e.getAsString());
        }
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        for (java.util.Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            String found = key.equals(m.getKey()) && m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : find(m.getValue(), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The number of the customer's debit card linked to the account, or null when none is. */
    private static String debitCard(BankState state, Customer c, JsonObject p) {
        JsonArray accounts = c.list("accounts");
        for (JsonElement e : c.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            int i = Integer.parseInt(str(card, "debitAccount", "-1"));
            if ("DEBIT_CARD".equals(str(subproduct(state, card), "family")) && i >= 0 && i < accounts.size()
                    && str(p, "number").equals(str(accounts.get(i).getAsJsonObject(), "number"))) {
                return str(card, "number");
            }
        }
        return null;
    }

    private static JsonObject subproduct(BankState state, JsonObject p) {
        return ServiceTable.object(state.data, "subproducts." + str(p, "subproduct"));
    }

    /** The seeded movements of the account, newest first. */
    private static List<JsonObject> movementsOf(BankState state, Customer c, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = ServiceTable.at(state.data, "accountMovements." + str(p, "number"));
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> Integer.compare(Integer.parseInt(str(a, "daysAgo", "0")), Integer.parseInt(str(b, "daysAgo", "0"))));
        return out;
    }

    /** A movement as the list reads it; the balance after it is the account's balance less the later movements. */
    private static JsonObject logMov(BankState state, Customer c, JsonObject p, JsonObject m) {
        BigDecimal balance = new BigDecimal(str(p, "balance", "0"));
        for (JsonObject later : movementsOf(state, c, p)) {
            if (later == m) {
                break;
            }
            balance = balance.subtract(new BigDecimal(str(later, "amount")));
        }
        BigDecimal value = new BigDecimal(str(m, "amount"));
        String action = value.signum() > 0 ? "CREDIT" : "DEBIT";
        return obj("logMovId", str(m, "id"),
                "amount", value.abs().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                "businessDate", state.serviceDate(c.baseDay.minusDays(Long.parseLong(str(m, "daysAgo", "0")))),
                "txnDescription", str(m, "description", ""),
                "sReferenceNumber", str(m, "reference", ""),
                "sTransactionNumber", str(m, "id"),
                "movDetAvailBalance", balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                "pureAction.mnemonic", action,
                "pureAction.shortDesc", value.signum() > 0 ? "Crédito" : "Débito",
                "category.categoryId", str(m, "category", ""),
                "operationId", str(p, "number"),
                "detail", Boolean.toString(m.has("store")),
                "isOpj", Boolean.toString(m.has("judicialOrder")));
    }

    private static BigDecimal deposits(BankState state, JsonObject p) {
        BigDecimal sum = BigDecimal.ZERO;
        JsonElement list = ServiceTable.at(state.data, "accountMovements." + str(p, "number"));
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                BigDecimal v = new BigDecimal(str(e.getAsJsonObject(), "amount"));
                sum = v.signum() > 0 ? sum.add(v) : sum;
            }
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static LocalDate day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        return t.length() == 10 ? LocalDate.parse(t, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                : LocalDate.parse(t.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static BigDecimal amount(String text) {
        return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim().replace(",", "."));
    }
}
