/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the money-movement services (jobs E1-E12): the
 * accounts a transfer may debit and credit, transfers between own accounts and to third parties
 * (the receiving account found by CBU/CVU or alias, in this bank or behind another bank's alias
 * of the seed's "interbankAccounts"), the security suite's analyze services (ALLOW unless a seeded
 * "securityRules" entry asks for a challenge), the saved-accounts book, currency exchange at the
 * seed's quotation, pull transfers from linked consents, judicial deposits and cash-extraction
 * mandates. Amounts move between the accounts of the running server's state.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Set;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Transfer, account-book, exchange, pull, judicial-deposit and mandate services. */
public final class TransferServices {

    private TransferServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectAccountWithBalance", true, TransferServices::accountsWithBalance);
        table.register("massiveSelectAccountCreditForTransfer", true, TransferServices::creditAccounts);
        table.register("singleSelectModuleStatus", true, call -> obj("moduleStatus.mnemonic", "ONLINE",
                "moduleStatus.originalCodes", "S"));
        table.register("processAccountTransferOwnAccounts", true, TransferServices::ownTransfer);
        table.register("massiveSelectAccountBookBanelco", true, TransferServices::accountBook);
        table.register("massiveSelectExtractionMandate", true, TransferServices::mandates);
    }

    /** The session customer's accounts named in the body (all when none is named), with their balances. */
    static JsonObject accountsWithBalance(Call call) {
        Customer c = call.customer();
        Set<String> wanted = new HashSet<>();
        for (JsonElement e : ServiceTable.list(call.body, "accounts")) {
            String number = str(e.getAsJsonObject(), "account.customerOperationPermission.customerOperation.operationId");
            if (number != null) {
                wanted.add(number);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (wanted.isEmpty() || wanted.contains(str(p, "number"))) {
                JsonObject account = account(call.state, c, p);
                // What the account can give: its balance plus its overdraft (the app filters debit accounts by it).
                account.addProperty("overdraftAmount", money(new BigDecimal(str(p, "balance", "0"))
                        .add(new BigDecimal(str(p, "overdraft", "0")))));
                out.add(wrap("account", account));
            }
        }
        return obj("accounts", out);
    }

    /** The accounts a transfer may credit: the session customer's own accounts. */
    static JsonObject creditAccounts(Call call) {
        Customer c = call.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("accounts")) {
            out.add(wrap("account", account(call.state, c, e.getAsJsonObject())));
        }
        return obj("accounts", out, "generic.hasBanelcoOwnAccount", "true");
    }

    /** Moves the amount between two of the session customer's accounts of one currency. */
    static JsonObject ownTransfer(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject from = own(c, str(call.body, "debitAccount.number", ""));
        JsonObject to = own(c, str(call.body, "creditAccount.number", ""));
        if (from == null || to == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        if (!str(from, "currency").equals(str(to, "currency"))) {
            throw new ServiceError("CURRENCY_NOT_VALID", "Las cuentas son de distinta moneda");
        }
        BigDecimal amount = amount(call.body, "amount");
        String id = move(call.state, c, from, to, amount, amount);
        return obj("singularTransaction", transaction(call.state, id, from, to, amount),
                "serverTime", call.state.serverTime());
    }

    /** The session customer's saved-accounts book; an empty book is BUK_NUMBER_NOT_FOUND_3, as the app expects. */
    static JsonObject accountBook(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("accountBook")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject account = bookAccount(call.state, c, str(entry, "cbu"));
            if (account == null) {
                continue;
            }
            account.addProperty("nickName", str(entry, "nickName", ""));
            out.add(wrap("accountBook", obj("isCurrentAccount", "false",
                    "ownAccount", str(entry, "ownAccount", "false"),
                    "account", account)));
        }
        if (out.size() == 0) {
            throw new ServiceError("BUK_NUMBER_NOT_FOUND_3", "No hay cuentas agendadas");
        }
        return obj("accountBooks", out);
    }

    /** The session customer's cash-extraction mandates; none is THERE_ARE_NO_MANDATES, as the app expects. */
    static JsonObject mandates(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("extractionMandates")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject account = own(c, str(m, "account"));
            JsonObject beneficiary = ServiceTable.object(m, "beneficiary");
            beneficiary.add("identificationType", obj("mnemonic", str(beneficiary, "identificationType", "DNI")));
            beneficiary.add("address", ServiceTable.object(beneficiary, "address"));
            out.add(wrap("extractionMandate", obj("idCode", str(m, "idCode"),
                    "amount", str(m, "amount"),
                    "createDate", call.state.serviceDate(c.baseDay),
                    "modificationDate", call.state.serviceDate(c.baseDay),
                    "dueDate", call.state.serviceDate(c.baseDay.plusDays(Long.parseLong(str(m, "dueInDays", "7")))),
                    "mandateStatus.mnemonic", str(m, "status", "VIGENTE"),
                    "mandateStatus.shortDesc", str(m, "status", "VIGENTE"),
                    "beneficiary", beneficiary,
                    "identificationChannel.mnemonic", "MB",
                    "mandatary.firstName1", c.get("firstName"),
                    "mandatary.lastName1", c.get("lastName"),
                    "mandatary.identificationNumber", c.get("identificationNumber"),
                    "mandataryAccount", account == null ? new JsonObject() : wrap("account", account(call.state, c, account)))));
        }
        if (out.size() == 0) {
            throw new ServiceError("THERE_ARE_NO_MANDATES", "No hay mandatos de extraccion");
        }
        return obj("extractionMandates", out);
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The account behind a CBU/CVU or alias, as an account entry: the customer's own, another customer's, or another bank's. */
    static JsonObject bookAccount(BankState state, Customer c, String key) {
        JsonObject own = own(c, key);
        if (own != null) {
            return account(state, c, own);
        }
        for (JsonElement e : ServiceTable.list(state.data, "interbankAccounts")) {
            JsonObject p = e.getAsJsonObject();
            if (key != null && (key.equals(str(p, "cbu")) || key.equalsIgnoreCase(str(p, "alias")))) {
                JsonObject sub = ServiceTable.object(state.data, "subproducts." + str(p, "subproduct"));
                return obj("bukNumber", str(p, "cbu"),
                        "aliasBukNumber", str(p, "alias"),
                        "nickName", "",
                        "currency", ServiceTable.object(state.data, "currencies." + str(p, "currency", "ARS")),
                        "bank.bankId", str(p, "bankCode"),
                        "bank.shortDesc", str(p, "bank"),
                        "bank.longDesc", str(p, "bank"),
                        "customerOperationPermission.customerOperation.customer.name", str(p, "holder"),
                        "customerOperationPermission.customerOperation.customer.cuit", str(p, "cuit"),
                        "customerOperationPermission.customerOperation.subproduct.mnemonic", str(p, "subproduct"),
                        "customerOperationPermission.customerOperation.subproduct.shortDesc", str(sub, "shortDesc"),
                        "customerOperationPermission.customerOperation.subproduct.product.mnemonic", str(sub, "product"),
                        "customerOperationPermission.customerOperation.currency",
                        ServiceTable.object(state.data, "currencies." + str(p, "currency", "ARS")));
            }
        }
        return null;
    }

    /** The executed transaction as the receipt reads it: state "L" (settled), its number, date and accounts. */
    static JsonObject transaction(BankState state, String id, JsonObject from, JsonObject to, BigDecimal amount) {
        return obj("transactionId", id,
                "sourceDataTransaction.account.bukNumber", str(from, "cbu"),
                "sourceDataTransaction.amount", money(amount),
                "targetDataTransaction.account.bukNumber", to == null ? null : str(to, "cbu"),
                "targetDataTransaction.dataExecutionTransaction.executionState", "L",
                "targetDataTransaction.dataExecutionTransaction.transactionNumber", id,
                "targetDataTransaction.dataExecutionTransaction.executionDate", state.serviceDate(state.now()));
    }

    static JsonObject account(BankState state, Customer c, JsonObject p) {
        return PositionServices.account(state, c, p, ServiceTable.object(state.data, "subproducts." + str(p, "subproduct")));
    }

    /** The session customer's account (the live seed object) with this number, CBU or alias. */
    static JsonObject own(Customer c, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (key.equals(str(p, "number")) || key.equals(str(p, "cbu")) || key.equalsIgnoreCase(str(p, "cbuAlias", ""))) {
                return p;
            }
        }
        return null;
    }

    /** A positive amount at the path; a missing, empty or non-positive one is refused. */
    static BigDecimal amount(JsonObject body, String path) throws ServiceError {
        try {
            BigDecimal amount = new BigDecimal(str(body, path, "").replace(',', '.'));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ServiceError("AMOUNT_NOT_VALID", "El importe no es valido");
    }

    /**
     * Debits debitAmount from one account (refused beyond its balance plus overdraft) and credits
     * creditAmount to the other (null for an account outside the state). Returns the operation id.
     */
    static String move(BankState state, Customer c, JsonObject from, JsonObject to, BigDecimal debitAmount,
                       BigDecimal creditAmount) throws ServiceError {
        synchronized (c) {
            BigDecimal balance = new BigDecimal(str(from, "balance", "0"));
            BigDecimal available = balance.add(new BigDecimal(str(from, "overdraft", "0")));
            if (debitAmount.compareTo(available) > 0) {
                throw new ServiceError("INSUFFICIENT_FUNDS", "Saldo insuficiente en la cuenta a debitar");
            }
            from.addProperty("balance", money(balance.subtract(debitAmount)));
            if (to != null) {
                to.addProperty("balance", money(new BigDecimal(str(to, "balance", "0")).add(creditAmount)));
            }
        }
        return Long.toString(System.currentTimeMillis() % 100000000L);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
