/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the money-movement services (jobs E1-E12): the
 * accounts a transfer may debit and credit, transfers between own accounts and to third parties
 * (the receiving account found by CBU/CVU or alias, in this bank or behind another bank's alias
 * of the seed's "interbankAccounts"), the security suite's analyze services (ALLOW unless a seeded
 * "securityRules" entry asks for a challenge), the saved-accounts book, currency exchange at the
 * seed's quotation, pull transfers from linked consents, judicial deposits and cash-extraction
 * mandates. Amounts move between the accounts of the running server's state; a transfer (E1, E2, E4)
 * is recorded among the movements of the accounts it touches, where the receipts (D10) read it too.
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
        table.register("massiveSelectAccountDebitForTransfer", true,
                call -> obj("banelcoDebitAccounts", accountsWithBalance(call).get("accounts")));
        table.register("singleSelectModuleStatus", true, call -> obj("moduleStatus.mnemonic", "ONLINE",
                "moduleStatus.originalCodes", "S"));
        table.register("processAccountTransferOwnAccounts", true, TransferServices::ownTransfer);
        table.register("massiveSelectAccountBookBanelco", true, TransferServices::accountBook);
        table.register("insertAccountBookBanelco", true, TransferServices::insertBookEntry);
        table.register("deleteAccountBookBanelco", true, TransferServices::deleteBookEntry);
        table.register("modifyAccountBookBanelco", true, TransferServices::modifyBookEntry);
        table.register("massiveSelectExtractionMandate", true, TransferServices::mandates);
        table.register("processSecurityRequestMandateAnalyze", true, TransferServices::analyze);
        table.register("insertExtractionMandateAndNotify", true, TransferServices::insertMandate);
        table.register("massiveSelectExtractionMandateBook", true, TransferServices::mandateReceivers);
        table.register("insertExtractionMandateBook", true, TransferServices::insertMandateReceiver);
        table.register("deleteExtractionMandateBook", true, TransferServices::deleteMandateReceiver);
        table.register("deleteExtractionMandate", true, TransferServices::deleteMandate);
        table.register("massiveSelectAccountConsentActive", true, TransferServices::consents);
        table.register("processEntityRevokeToken", true, TransferServices::revokeConsent);
        table.register("verifyWalletTokenPullTransfer", true, TransferServices::verifyPullToken);
        table.register("massiveSelectAccountWithBukNumber", true, TransferServices::accountsWithBalance);
        table.register("processAccountTransferPull", true, TransferServices::pull);
        table.register("processAccountConsentEnrollment", true, TransferServices::enrolConsent);
        table.register("massiveSelectReasonSentByCatalog", true, TransferServices::reasonSents);
        table.register("singleSelectAccountOwnershipByAlias", true, TransferServices::ownership);
        table.register("singleSelectAccountOwnershipByBukNumber", true, TransferServices::ownership);
        table.register("singleSelectAccountBukNumberByAliasAndUser", true, TransferServices::ownership);
        table.register("processSecurityRequestTransferAnalyze", true, TransferServices::analyze);
        table.register("processAccountTransferThirdPartiesAndNotify", true, TransferServices::thirdPartyTransfer);
        // The exchange screen's hour check reads this reply's serverTime in the service format (yyyyMMddHHmm...).
        table.register("singleSelectQuotation", true, call -> obj("quotation", ServiceTable.object(call.state.data, "quotation"),
                "serverTime", call.state.serviceDate(call.state.now())));
        table.register("verifySingularTransactionExchange", true, TransferServices::verifyExchange);
        table.register("processSingularTransactionExchAndTkt", true, TransferServices::exchange);
        table.register("singleSelectAccountJudicialPayment", true, TransferServices::judicialAccount);
        table.register("processAccountJudicialPayment", true, TransferServices::judicialPayment);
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
        sameCurrency(from, to);
        BigDecimal amount = amount(call.body, "amount");
        String id = move(call.state, c, from, to, amount, amount);
        record(call.state, c, id, from, to, amount);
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
            account.add("characteristicOfAccount", characteristic(call.state, str(entry, "type")));
            out.add(wrap("accountBook", obj("isCurrentAccount", "false",
                    "ownAccount", str(entry, "ownAccount", "false"),
                    "account", account)));
        }
        if (out.size() == 0) {
            throw new ServiceError("BUK_NUMBER_NOT_FOUND_3", "No hay cuentas agendadas");
        }
        return obj("accountBooks", out);
    }

    /**
     * Saves the account of the CBU/CVU in the session customer's book under its nickname; an account
     * the bank can't find or one already in the book is refused.
     */
    static JsonObject insertBookEntry(Call call) throws ServiceError {
        Customer c = call.customer();
        String cbu = find(call.body, "bukNumber");
        JsonObject account = bookAccount(call.state, c, cbu);
        if (account == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        synchronized (c) {
            JsonArray book = c.list("accountBook");
            for (JsonElement e : book) {
                if (str(account, "bukNumber").equals(str(e.getAsJsonObject(), "cbu"))) {
                    throw new ServiceError("ACCOUNT_BOOK_ALREADY_EXISTS", "La cuenta ya está agendada");
                }
            }
            book.add(obj("nickName", find(call.body, "nickName"), "cbu", str(account, "bukNumber"),
                    "alias", str(account, "aliasBukNumber"), "ownAccount", str(call.body, "accountBook.ownAccount", "false"),
                    "type", find(member(call.body, "characteristicOfAccount"), "mnemonic")));
        }
        return obj("accountBook.account.bukNumber", str(account, "bukNumber"));
    }

    /** The seed's account type (enum CharacteristicOfAccount) of this mnemonic, as the book's entries carry it. */
    static JsonObject characteristic(BankState state, String mnemonic) {
        for (JsonElement e : ServiceTable.list(state.data, "enums.CharacteristicOfAccount")) {
            if (str(e.getAsJsonObject(), "mnemonic").equals(mnemonic)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return new JsonObject();
    }

    /** Renames (and retypes) the session customer's book entry of the CBU/CVU; one not in the book is refused. */
    static JsonObject modifyBookEntry(Call call) throws ServiceError {
        Customer c = call.customer();
        String cbu = find(call.body, "bukNumber");
        String nickName = find(call.body, "nickName");
        synchronized (c) {
            for (JsonElement e : c.list("accountBook")) {
                if (str(e.getAsJsonObject(), "cbu").equals(cbu)) {
                    e.getAsJsonObject().addProperty("nickName", nickName == null ? "" : nickName);
                    String type = find(member(call.body, "characteristicOfAccount"), "mnemonic");
                    if (type != null) {
                        e.getAsJsonObject().addProperty("type", type);
                    }
                    return obj("accountBook.account.bukNumber", cbu);
                }
            }
        }
        throw new ServiceError("ACCOUNT_BOOK_NOT_FOUND", "La cuenta no está agendada");
    }

    /** Removes the entry of the CBU/CVU from the session customer's book; one not in the book is refused. */
    static JsonObject deleteBookEntry(Call call) throws ServiceError {
        Customer c = call.customer();
        String cbu = find(call.body, "bukNumber");
        synchronized (c) {
            JsonArray book = c.list("accountBook");
            for (int i = 0; i < book.size(); i++) {
                if (str(book.get(i).getAsJsonObject(), "cbu").equals(cbu)) {
                    book.remove(i);
                    return obj("accountBook.account.bukNumber", cbu);
                }
            }
        }
        throw new ServiceError("ACCOUNT_BOOK_NOT_FOUND", "La cuenta no está agendada");
    }

    /** The session customer's cash-extraction mandates; none is THERE_ARE_NO_MANDATES, as the app expects. */
    static JsonObject mandates(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("extractionMandates")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject account = own(c, str(m, "account"));
            JsonObject beneficiary = ServiceTable.object(m, "beneficiary");
            beneficiary.add("identificationType", obj("mnemonic", str(beneficiary, "identificationType", "DNI"),
                    "shortDesc", str(beneficiary, "identificationType", "DNI")));
            beneficiary.add("address", ServiceTable.object(beneficiary, "address"));
            out.add(wrap("extractionMandate", obj("idCode", str(m, "idCode"),
                    "amount", str(m, "amount"),
                    "createDate", call.state.serviceDate(c.baseDay),
                    "modificationDate", call.state.serviceDate(c.baseDay),
                    "dueDate", call.state.serviceDate(c.baseDay.plusDays(Long.parseLong(str(m, "dueInDays", "7")))),
                    "mandateStatus.mnemonic", str(m, "status", "VIGENTE"),
                    "mandateStatus.shortDesc", str(m, "status", "VIGENTE"),
                    "mandateStatus.longDesc", str(m, "statusDesc", "Vigente"),
                    "beneficiary", beneficiary,
                    "identificationChannel.mnemonic", "MB",
                    "mandatary.firstName1", c.get("firstName"),
                    "mandatary.lastName1", c.get("lastName"),
                    "mandatary.identificationNumber", c.get("identificationNumber"),
                    "mandataryAccount", account == null ? new JsonObject() : mandataryAccount(call.state, account))));
        }
        if (out.size() == 0) {
            throw new ServiceError("THERE_ARE_NO_MANDATES", "No hay mandatos de extracción");
        }
        return obj("extractionMandates", out);
    }

    /** The account a mandate debits, as the app's MandataryAccount reads it: its number and its product. */
    static JsonObject mandataryAccount(BankState state, JsonObject account) {
        JsonObject sub = ServiceTable.object(state.data, "subproducts." + str(account, "subproduct"));
        return obj("operationId", str(account, "number"),
                "product.mnemonic", str(sub, "product"),
                "product.shortDesc", str(sub, "shortDesc"),
                "product.longDesc", str(sub, "longDesc"),
                "product.originalCodes", str(sub, "originalCodes"),
                "product.productFamily.mnemonic", str(sub, "family"),
                "product.productType.mnemonic", str(sub, "productType", str(sub, "product")));
    }

    /**
     * The session customer's book of mandate receivers (seed "mandateReceivers"); the names and
     * number that the body's beneficiary gives (a filter) keep only the receivers that match them.
     */
    static JsonObject mandateReceivers(Call call) {
        JsonArray out = new JsonArray();
        JsonElement filter = member(call.body, "beneficiary");
        for (JsonElement e : call.customer().list("mandateReceivers")) {
            JsonObject r = e.getAsJsonObject();
            if (!matches(ServiceTable.object(r, "beneficiary"), filter, "firstName1")
                    || !matches(ServiceTable.object(r, "beneficiary"), filter, "lastName1")
                    || !matches(ServiceTable.object(r, "beneficiary"), filter, "identificationNumber")) {
                continue;
            }
            JsonObject beneficiary = ServiceTable.object(r, "beneficiary").deepCopy();
            beneficiary.add("identificationType", obj("mnemonic", str(beneficiary, "identificationType", "DNI"),
                    "shortDesc", str(beneficiary, "identificationType", "DNI")));
            beneficiary.add("address", new JsonObject());
            out.add(wrap("extractionMandateBook", obj("extractionMandateBookId", str(r, "id"), "bookType", "MANDATO",
                    "beneficiary", beneficiary, "institution", new JsonObject())));
        }
        return obj("extractionMandateBooks", out);
    }

    /** Whether the receiver's field holds the filter's value (ignoring case); an empty one matches all. */
    static boolean matches(JsonObject receiver, JsonElement filter, String field) {
        String wanted = filter == null ? null : find(filter, field);
        return wanted == null || wanted.isEmpty()
                || str(receiver, field, "").toLowerCase(java.util.Locale.ROOT).contains(wanted.toLowerCase(java.util.Locale.ROOT));
    }

    /**
     * Saves a receiver in the session customer's mandate book: the book entry of the body's id gets
     * the body's beneficiary (an edit), a body without one adds a new entry; a receiver whose
     * document is already in the book is refused.
     */
    static JsonObject insertMandateReceiver(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = find(call.body, "extractionMandateBookId");
        JsonElement given = member(call.body, "beneficiary");
        JsonObject beneficiary = given != null && given.isJsonObject() ? given.getAsJsonObject().deepCopy() : new JsonObject();
        String idType = find(beneficiary, "mnemonic");
        beneficiary.remove("identificationType");
        beneficiary.remove("address");
        beneficiary.addProperty("identificationType", idType == null ? "DNI" : idType);
        beneficiary.addProperty("name", (str(beneficiary, "lastName1", "") + " " + str(beneficiary, "firstName1", ""))
                .trim().toUpperCase(java.util.Locale.ROOT));
        synchronized (c) {
            JsonArray book = c.list("mandateReceivers");
            for (JsonElement e : book) {
                JsonObject r = e.getAsJsonObject();
                if (id != null && id.equals(str(r, "id"))) {
                    r.add("beneficiary", beneficiary);
                    return obj("extractionMandateBook.extractionMandateBookId", id);
                }
                if (id == null && str(beneficiary, "identificationNumber", "").equals(str(r, "beneficiary.identificationNumber"))) {
                    throw new ServiceError("BENEFICIARY_ALREADY_EXISTS", "El destinatario ya está agendado");
                }
            }
            if (id != null) {
                throw new ServiceError("BOOK_NOT_FOUND", "El destinatario no está agendado");
            }
            String newId = String.format("R-%04d", book.size() + 1);
            book.add(obj("id", newId, "beneficiary", beneficiary));
            return obj("extractionMandateBook.extractionMandateBookId", newId);
        }
    }

    /** Drops the receiver of the body's id from the session customer's mandate book. */
    static JsonObject deleteMandateReceiver(Call call) throws ServiceError {
        return remove(call.customer(), "mandateReceivers", "id", find(call.body, "extractionMandateBookId"),
                "BOOK_NOT_FOUND", "El destinatario no está agendado");
    }

    /** Drops the session customer's cash-extraction mandate of the body's code. */
    static JsonObject deleteMandate(Call call) throws ServiceError {
        return remove(call.customer(), "extractionMandates", "idCode", find(call.body, "idCode"),
                "MANDATE_NOT_FOUND", "El mandato no existe");
    }

    static JsonObject remove(Customer c, String list, String key, String value, String code, String message) throws ServiceError {
        synchronized (c) {
            JsonArray items = c.list(list);
            for (int i = 0; i < items.size(); i++) {
                if (value != null && value.equals(str(items.get(i).getAsJsonObject(), key))) {
                    items.remove(i);
                    return obj("generic.result", "OK");
                }
            }
        }
        throw new ServiceError(code, message);
    }

    /**
     * A new cash-extraction mandate of the session customer: the beneficiary of the body may
     * withdraw its amount from the customer's account within the seed's days (BVI BVEXDS), with the
     * key the reply gives; an amount above the seed's maximum (BVI BVEXDX) is refused.
     */
    static JsonObject insertMandate(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonElement mandate = member(call.body, "extractionMandate");
        String operation = find(member(call.body, "account"), "customerOperationId");
        JsonObject account = own(c, operation == null ? null : operation.replaceFirst("^CO", ""));
        if (account == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        BigDecimal amount = amount(obj("amount", find(mandate, "amount")), "amount");
        if (amount.compareTo(new BigDecimal(str(call.state.data, "stringEntries.BVI.BVEXDX", "0"))) > 0) {
            throw new ServiceError("AMOUNT_EXCEEDS_LIMIT", "El importe supera el máximo del mandato");
        }
        JsonElement given = member(mandate, "beneficiary");
        JsonObject beneficiary = given != null && given.isJsonObject() ? given.getAsJsonObject().deepCopy() : new JsonObject();
        String idType = find(beneficiary, "mnemonic");
        beneficiary.remove("identificationType");
        beneficiary.addProperty("identificationType", idType == null ? "DNI" : idType);
        String key = String.format("%06d", Math.abs(call.state.newToken().hashCode()) % 1000000);
        synchronized (c) {
            JsonArray mandates = c.list("extractionMandates");
            String idCode = String.format("M-%04d", mandates.size() + 1);
            mandates.add(obj("idCode", idCode, "amount", money(amount), "account", str(account, "number"),
                    "dueInDays", Integer.parseInt(str(call.state.data, "stringEntries.BVI.BVEXDS", "7")),
                    "status", "VIGENTE", "key", key, "beneficiary", beneficiary));
            return obj("extractionMandate.idCode", idCode, "extractionMandate.key", key);
        }
    }

    /** The session customer's active consents: per other bank, the linked accounts of its "interbankAccounts". */
    static JsonObject consents(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.customer().list("accountConsents")) {
            JsonObject consent = e.getAsJsonObject();
            JsonArray accounts = new JsonArray();
            for (JsonElement cbu : ServiceTable.list(consent, "accounts")) {
                String number = cbu.getAsString();
                accounts.add(obj("account.bukNumber", number, "account.lastDigits", number.substring(number.length() - 4)));
            }
            JsonObject bank = ServiceTable.object(consent, "bank").deepCopy();
            if (str(bank, "linkToLogo", "").isEmpty()) {
                bank.remove("linkToLogo"); // a bank without a logo: the app shows its own picture
            }
            out.add(obj("accountConsent.bank", bank, "accountConsent.accounts", accounts));
        }
        return obj("accountConsents", out);
    }

    /** The session customer as the core banking system holds it: name, document, CUIT and segment. */
    static JsonObject customerCobis(Call call) {
        Customer c = call.customer();
        return obj("customer", obj("firstName1", c.get("firstName"), "lastName1", c.get("lastName"),
                        "name", c.get("lastName").toUpperCase() + " " + c.get("firstName").toUpperCase(),
                        "identificationNumber", c.get("identificationNumber"),
                        "identificationType", ServiceTable.object(c.seed, "identificationType").deepCopy(),
                        "cuit.identificationNumber", c.get("cuit")),
                "bankSegment", obj("category", "P", "segment", "INDIVIDUOS", "descSegment", "Individuos"));
    }

    /**
     * Links the other bank that the customer consented to on its site: the code it gave must be there and
     * the CUIT must be the customer's; the customer's accounts at that bank (the seed's "interbankAccounts"
     * with its code and the customer's CUIT) join a new consent. A bank without any is refused.
     */
    static JsonObject enrolConsent(Call call) throws ServiceError {
        Customer c = call.customer();
        String code = str(call.body, "generic.code", "");
        String bank = str(call.body, "accountConsent.bank.centralBankCode", "");
        if (code.isEmpty() || !bank.matches("[0-9]+")) {
            throw new ServiceError("INVALID_GRANT", "El banco no autorizó la vinculación");
        }
        if (!c.get("cuit").equals(str(call.body, "accountConsent.customer.cuit.identificationNumber", ""))) {
            throw new ServiceError("CUSTOMER_NOT_VALID", "El CUIT no corresponde al cliente");
        }
        JsonArray cbus = new JsonArray();
        JsonArray accounts = new JsonArray();
        String name = null;
        for (JsonElement e : ServiceTable.list(call.state.data, "interbankAccounts")) {
            JsonObject p = e.getAsJsonObject();
            if (Integer.parseInt(str(p, "bankCode")) == Integer.parseInt(bank) && c.get("cuit").equals(str(p, "cuit"))) {
                name = str(p, "bank");
                cbus.add(str(p, "cbu"));
                accounts.add(wrap("account", obj("bukNumber", str(p, "cbu"), "currency.mnemonic", str(p, "currency"))));
            }
        }
        if (name == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "No tenés cuentas en ese banco");
        }
        synchronized (c) {
            JsonArray consents = c.list("accountConsents");
            for (int i = consents.size() - 1; i >= 0; i--) {
                if (Integer.parseInt(str(consents.get(i).getAsJsonObject(), "bank.centralBankCode", "0")) == Integer.parseInt(bank)) {
                    consents.remove(i);
                }
            }
            consents.add(obj("bank", obj("description", name, "centralBankCode", bank), "accounts", cbus));
        }
        return obj("accounts", accounts);
    }

    /** The session customer's active consent with the bank of this code, or null. */
    static JsonObject consent(Customer c, String bank) {
        for (JsonElement e : c.list("accountConsents")) {
            String code = str(e.getAsJsonObject(), "bank.centralBankCode", "");
            if (bank != null && bank.matches("[0-9]+") && code.matches("[0-9]+") && Integer.parseInt(code) == Integer.parseInt(bank)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The token of the consent with the body's bank holds while the consent does; else the bank's grant is gone. */
    static JsonObject verifyPullToken(Call call) throws ServiceError {
        if (consent(call.customer(), str(call.body, "accountConsent.bank.centralBankCode", "")) == null) {
            throw new ServiceError("TOKEN_INVALID_GRANT", "El banco ya no autoriza la vinculación");
        }
        return obj("generic.result", "OK");
    }

    /**
     * Pulls the amount from the customer's account at the linked bank (one of its consent's accounts) into
     * the customer's account here of its currency, within the seed's limits (LTMDID, LTMPID); approved at once.
     */
    static JsonObject pull(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject consent = consent(c, str(call.body, "accountConsent.bank.centralBankCode", ""));
        String source = str(call.body, "virtualWalletTransfer.pullSourceDataTransaction.targetDataAccountTransfer.account.bukNumber", "");
        if (consent == null || !ServiceTable.list(consent, "accounts").toString().contains("\"" + source + "\"")) {
            throw new ServiceError("TOKEN_INVALID_GRANT", "El banco ya no autoriza la vinculación");
        }
        JsonObject from = null;
        for (JsonElement e : ServiceTable.list(call.state.data, "interbankAccounts")) {
            if (source.equals(str(e.getAsJsonObject(), "cbu"))) {
                from = e.getAsJsonObject();
            }
        }
        JsonObject to = own(c, str(call.body, "virtualWalletTransfer.pullTargetDataTransaction.bank.account.bukNumber", ""));
        if (from == null || to == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        sameCurrency(from, to);
        BigDecimal amount = amount(call.body, "virtualWalletTransfer.pullSourceDataTransaction.amount");
        if (amount.compareTo(new BigDecimal(str(call.state.data, "stringEntries.BVI.LTMDID", "0"))) < 0
                || amount.compareTo(new BigDecimal(str(call.state.data, "stringEntries.BVI.LTMPID", "0"))) > 0) {
            throw new ServiceError("AMOUNT_OUT_OF_LIMITS", "El importe está fuera de los límites");
        }
        String id = move(call.state, c, from, to, amount, amount);
        return obj("virtualWalletTransfer.sTransferId", str(call.body, "virtualWalletTransfer.sTransferId", id),
                "virtualWalletTransfer.singularTransaction.targetDataTransaction.dataExecutionTransaction.executionTransactionStatus.mnemonic",
                "APPROVED");
    }

    /** Revokes the session customer's consent with the bank of the body's code; an unknown one is refused. */
    static JsonObject revokeConsent(Call call) throws ServiceError {
        Customer c = call.customer();
        String code = find(call.body, "centralBankCode");
        synchronized (c) {
            JsonArray consents = c.list("accountConsents");
            for (int i = 0; i < consents.size(); i++) {
                if (str(consents.get(i).getAsJsonObject(), "bank.centralBankCode", "").equals(code)) {
                    consents.remove(i);
                    return obj("generic.result", "OK");
                }
            }
        }
        throw new ServiceError("CONSENT_NOT_FOUND", "No hay consentimiento activo con el banco");
    }

    /** The account behind the CBU/CVU or alias of the body, with its holder; an unknown one is ACCOUNT_NOT_FOUND. */
    static JsonObject ownership(Call call) throws ServiceError {
        String key = str(call.body, "account.aliasBukNumber", "");
        if (key.isEmpty()) {
            key = str(call.body, "account.bukNumber", find(call.body, "bukNumber"));
        }
        JsonObject account = bookAccount(call.state, call.customer(), key);
        if (account == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "El alias o CBU ingresado no existe");
        }
        // The owners' CUITs, which the confirmation lists under its "CUIT" caption.
        String cuit = own(call.customer(), key) != null ? call.customer().get("cuit")
                : str(account, "customerOperationPermission.customerOperation.customer.cuit");
        ServiceTable.put(account, "customerOperationPermission.customerOperation.ownershipCuits.customerIdentification.customer.identificationNumber", cuit);
        return obj("account", account);
    }

    /** The security suite's analysis of a transfer: ALLOW, unless the seed's settings name another action. */
    static JsonObject analyze(Call call) {
        String action = str(call.state.data, "settings.transferSuiteAction", "ALLOW");
        return obj("securityResponse.risk.triggeredRuleActionCode", action,
                "securityResponse.risk.triggeredRuleAction", action,
                "securityResponse.identificationData.sessionId", call.state.newToken(),
                "securityResponse.identificationData.transactionId", call.state.newToken(),
                "securityResponse.deviceInfo.deviceTokenCookie", call.state.newToken());
    }

    /**
     * Moves the amount from the session customer's account to the account behind the target's CBU
     * or alias: one of the customer's own, another customer's of this bank, or another bank's of the
     * seed's "interbankAccounts"; both of one currency.
     */
    static JsonObject thirdPartyTransfer(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject source = ServiceTable.object(call.body, "singularTransaction.sourceDataTransaction");
        JsonObject target = ServiceTable.object(call.body, "singularTransaction.targetDataTransaction");
        String operation = find(source, "customerOperationId");
        JsonObject from = own(c, operation == null ? "" : operation.replaceFirst("^CO", ""));
        String key = find(ServiceTable.object(target, "targetDataAccountTransfer"), "bukNumber");
        JsonObject to = own(c, key);
        if (to == null) {
            Customer holder = holder(call.state, key);
            to = holder == null ? null : own(holder, key);
        }
        if (to == null) {
            for (JsonElement e : ServiceTable.list(call.state.data, "interbankAccounts")) {
                JsonObject p = e.getAsJsonObject();
                if (key != null && (key.equals(str(p, "cbu")) || key.equalsIgnoreCase(str(p, "alias")))) {
                    to = p;
                }
            }
        }
        if (from == null || to == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        sameCurrency(from, to);
        BigDecimal amount = amount(obj("amount", find(target, "amount")), "amount");
        String id = move(call.state, c, from, to, amount, amount);
        record(call.state, c, id, from, to, amount);
        return obj("singularTransaction", transaction(call.state, id, from, to, amount), "serverTime", call.state.serverTime());
    }

    /** The first member of this name anywhere in the element, or null. */
    static JsonElement member(JsonElement root, String name) {
        if (root != null && root.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                JsonElement found = e.getKey().equals(name) ? e.getValue() : member(e.getValue(), name);
                if (found != null) {
                    return found;
                }
            }
        } else if (root != null && root.isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray()) {
                JsonElement found = member(e, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text under a member of this name anywhere in the element, or null. */
    static String find(JsonElement root, String name) {
        if (root != null && root.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                if (e.getKey().equals(name) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
                String found = find(e.getValue(), name);
                if (found != null) {
                    return found;
                }
            }
        } else if (root != null && root.isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray()) {
                String found = find(e, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The catalogue entries of the transfer concepts asked for (the seed's "ReasonSent" enum, each with the terms it asks to accept), all when none is named. */
    static JsonObject reasonSents(Call call) {
        Set<String> wanted = new HashSet<>();
        for (JsonElement e : ServiceTable.list(call.body, "reasonSents")) {
            JsonObject r = e.getAsJsonObject();
            String mnemonic = str(r, "reasonSent.mnemonic", str(r, "mnemonic"));
            if (mnemonic != null) {
                wanted.add(mnemonic);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "enums.ReasonSent")) {
            JsonObject r = e.getAsJsonObject();
            if (wanted.isEmpty() || wanted.contains(str(r, "mnemonic"))) {
                out.add(wrap("reasonSent", obj("mnemonic", str(r, "mnemonic"), "shortDesc", str(r, "shortDesc"),
                        "longDesc", str(r, "longDesc"), "termsAndConditionsRequired", str(r, "termsAndConditionsRequired", "false"))));
            }
        }
        return obj("reasonSents", out);
    }

    /**
     * The exchange of a pesos and a dollars account of the session customer, checked before it is
     * made: the pesos the dollars of the body cost at the seed's quotation (quotSale when the bank
     * sells them, quotBuy when it buys them), refused beyond the debit account's balance; with the
     * customer's data the confirmation carries.
     */
    static JsonObject verifyExchange(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject from = own(c, find(member(call.body, "sourceDataTransaction"), "operationId"));
        JsonObject to = own(c, find(member(call.body, "targetDataAccountTransfer"), "operationId"));
        BigDecimal[] amounts = exchangeAmounts(call, from, to);
        JsonObject address = c.seed.getAsJsonObject("address");
        JsonObject transaction = obj("targetDataTransaction.dataExecutionTransaction", obj("amount", money(amounts[2]),
                        "perceptionAmount", "0.00", "incomeTaxAmount", "0.00",
                        "soldInstrument", str(from, "currency"), "receivedInstrument", str(to, "currency")),
                "targetDataTransaction.transactionSet.concept", "VAR",
                "systemUser.customer", obj("name", c.get("lastName") + " " + c.get("firstName"),
                        "identificationNumber", c.get("identificationNumber"),
                        "address", obj("street", str(address, "street"), "streetNumber", str(address, "houseNumber"),
                                "apartment", str(address, "apartment"), "floot", str(address, "floor"),
                                "locality", str(address, "locality"), "province", str(address, "province"),
                                "zipCode.zipCodeId", str(address, "zipCode.code"))));
        JsonArray transactions = new JsonArray();
        transactions.add(wrap("singularTransaction", transaction));
        return obj("singularTransaction", transaction.deepCopy(), "singularTransactions", transactions);
    }

    /** Makes the exchange verifyExchange checked: the debit account gives, the credit account gets, at the seed's quotation. */
    static JsonObject exchange(Call call) throws ServiceError {
        Customer c = call.customer();
        String debit = find(member(call.body, "sourceDataTransaction"), "customerOperationId");
        String credit = find(member(call.body, "targetDataAccountTransfer"), "customerOperationId");
        JsonObject from = own(c, debit == null ? null : debit.replaceFirst("^CO", ""));
        JsonObject to = own(c, credit == null ? null : credit.replaceFirst("^CO", ""));
        BigDecimal[] amounts = exchangeAmounts(call, from, to);
        String id = move(call.state, c, from, to, amounts[0], amounts[1]);
        return obj("generic.executionState", "L", "generic.transactionNumber", id,
                "generic.amount", money(amounts[2]), "generic.amountUsd", money(amounts[3]));
    }

    /**
     * What the exchange debits and credits, then its pesos and dollars: the dollars (amountUsd) of
     * the transaction at the seed's quotation; the two accounts must be the customer's, one in each currency.
     */
    static BigDecimal[] exchangeAmounts(Call call, JsonObject from, JsonObject to) throws ServiceError {
        if (from == null || to == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        if (str(from, "currency").equals(str(to, "currency"))) {
            throw new ServiceError("CURRENCY_NOT_VALID", "Las cuentas son de la misma moneda");
        }
        BigDecimal dollars = amount(obj("amount", find(member(call.body, "dataExecutionTransaction"), "amountUsd")), "amount");
        boolean buysDollars = "USD".equals(str(to, "currency"));
        BigDecimal rate = new BigDecimal(str(call.state.data, buysDollars ? "quotation.quotSale" : "quotation.quotBuy"));
        BigDecimal pesos = dollars.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        return buysDollars ? new BigDecimal[] {pesos, dollars, pesos, dollars} : new BigDecimal[] {dollars, pesos, pesos, dollars};
    }

    /** The judicial account of the seed's "judicialAccounts" by its CBU or its judicial account number. */
    static JsonObject judicialAccount(Call call) throws ServiceError {
        // The app names its account element "accountJudicial" on the wire (an attribute of the request).
        String cbu = find(call.body, "bukNumber");
        String number = find(call.body, "operationId");
        JsonObject account = judicial(call.state, cbu == null ? "" : cbu, number == null ? "" : number);
        return obj("accountJudicial", obj("account", ServiceTable.object(account, "account"), "trial", ServiceTable.object(account, "trial")));
    }

    /** Pays the amount from the session customer's account into the judicial account; settled at once ("L"). */
    static JsonObject judicialPayment(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject target = ServiceTable.object(call.body, "accountJudicial");
        String cbu = find(target, "bukNumber");
        String number = find(target, "operationId");
        JsonObject judicial = judicial(call.state, cbu == null ? "" : cbu, number == null ? "" : number);
        JsonObject from = own(c, find(ServiceTable.object(call.body, "account"), "operationId"));
        if (from == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
        }
        BigDecimal amount = amount(call.body, "generic.amount");
        move(call.state, c, from, judicial, amount, amount);
        return obj("generic.amount", money(amount), "generic.totalAmount", money(amount), "generic.executionState", "L",
                "accountJudicial.account", ServiceTable.object(judicial, "account"));
    }

    /** The seeded judicial account (live object) with this CBU or number; ACCOUNT_CBU_NOT_FOUND_JUDICIAL otherwise. */
    static JsonObject judicial(BankState state, String cbu, String number) throws ServiceError {
        for (JsonElement e : ServiceTable.list(state.data, "judicialAccounts")) {
            JsonObject j = e.getAsJsonObject();
            if ((!cbu.isEmpty() && cbu.equals(str(j, "account.bukNumber"))) || (!number.isEmpty() && number.equals(str(j, "account.operationId")))) {
                return j;
            }
        }
        throw new ServiceError("ACCOUNT_CBU_NOT_FOUND_JUDICIAL", "No existe la cuenta judicial");
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The account behind a CBU/CVU or alias, as an account entry: the customer's own, another customer's, or another bank's. */
    static JsonObject bookAccount(BankState state, Customer c, String key) {
        JsonObject own = own(c, key);
        if (own != null) {
            return account(state, c, own);
        }
        Customer holder = holder(state, key);
        if (holder != null) {
            // This bank and the holder's CUIT, as another bank's entry names its own.
            JsonObject account = account(state, holder, own(holder, key));
            String bank = state.setting("bankName", "Banco");
            account.add("bank", obj("bankId", "285", "shortDesc", bank, "longDesc", bank));
            ServiceTable.put(account, "customerOperationPermission.customerOperation.customer.cuit", holder.get("cuit"));
            return account;
        }
        for (JsonElement e : ServiceTable.list(state.data, "interbankAccounts")) {
            JsonObject p = e.getAsJsonObject();
            if (key != null && (key.equals(str(p, "cbu")) || key.equalsIgnoreCase(str(p, "alias")))) {
                JsonObject sub = ServiceTable.object(state.data, "subproducts." + str(p, "subproduct"));
                JsonObject currency = ServiceTable.object(state.data, "currencies." + str(p, "currency", "ARS"));
                return obj("bukNumber", str(p, "cbu"),
                        "aliasBukNumber", str(p, "alias"),
                        "nickName", "",
                        "currency", currency,
                        "bank.bankId", str(p, "bankCode"),
                        "bank.shortDesc", str(p, "bank"),
                        "bank.longDesc", str(p, "bank"),
                        "customerOperationPermission.customerOperation.customer.name", str(p, "holder"),
                        "customerOperationPermission.customerOperation.customer.cuit", str(p, "cuit"),
                        "customerOperationPermission.customerOperation.subproduct.mnemonic", str(p, "subproduct"),
                        "customerOperationPermission.customerOperation.subproduct.shortDesc", str(sub, "shortDesc"),
                        "customerOperationPermission.customerOperation.subproduct.product.mnemonic", str(sub, "product"),
                        "customerOperationPermission.customerOperation.currency", currency);
            }
        }
        return null;
    }

    /** The executed transaction as the receipt reads it: state "L" (settled), its number, date and accounts. */
    static JsonObject transaction(BankState state, String id, JsonObject from, JsonObject to, BigDecimal amount) {
        JsonObject sub = ServiceTable.object(state.data, "subproducts." + str(from, "subproduct"));
        // The debit account's operation as the receipt reads it (every block of the app's entity, empty or not).
        JsonObject operation = obj("operationId", str(from, "number"),
                "subproduct.product.mnemonic", str(sub, "product"),
                "subproduct.product.shortDesc", str(sub, "shortDesc"),
                "currency", ServiceTable.object(state.data, "currencies." + str(from, "currency", "ARS")),
                "customerOperationRelated.subproduct", new JsonObject(),
                "brand", new JsonObject(), "customer", new JsonObject(), "type", new JsonObject());
        return obj("transactionId", id,
                "sourceDataTransaction.account.bukNumber", str(from, "cbu"),
                "sourceDataTransaction.amount", money(amount),
                "sourceDataTransaction.customerOperation", operation,
                "targetDataTransaction.account.bukNumber", to == null ? null : str(to, "cbu"),
                "targetDataTransaction.amount", money(amount),
                "targetDataTransaction.targetDataAccountTransfer.account.bukNumber", to == null ? null : str(to, "cbu"),
                "targetDataTransaction.targetDataAccountTransfer.customer", new JsonObject(),
                "targetDataTransaction.dataExecutionTransaction.executionState", "L",
                "targetDataTransaction.dataExecutionTransaction.transactionNumber", id,
                "targetDataTransaction.dataExecutionTransaction.coreReferenceNumber", id,
                "targetDataTransaction.dataExecutionTransaction.amount", money(amount),
                "targetDataTransaction.dataExecutionTransaction.executionDate", state.serviceDate(state.now()));
    }

    static JsonObject account(BankState state, Customer c, JsonObject p) {
        JsonObject account = PositionServices.account(state, c, p, ServiceTable.object(state.data, "subproducts." + str(p, "subproduct")));
        // The app's account entity reads every block of the operation, empty or not (a judicial deposit's check).
        JsonObject operation = ServiceTable.object(account, "customerOperationPermission.customerOperation");
        for (String block : new String[] {"subproduct", "brand", "customer", "type", "currency"}) {
            if (!operation.has(block)) {
                operation.add(block, new JsonObject());
            }
        }
        operation.add("customerOperationRelated", obj("subproduct", new JsonObject()));
        account.getAsJsonObject("customerOperationPermission").add("customerOperation", operation);
        return account;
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

    /** The customer of this bank (the first of the seed) who holds the account with this number, CBU or alias; null when none does. */
    static Customer holder(BankState state, String key) {
        for (JsonElement e : ServiceTable.list(state.data, "customers")) {
            Customer other = state.customerByEntity(str(e.getAsJsonObject(), "entityBV"));
            if (own(other, key) != null) {
                return other;
            }
        }
        return null;
    }

    /** A transfer converts nothing (the exchange does): accounts of two currencies are refused. */
    static void sameCurrency(JsonObject from, JsonObject to) throws ServiceError {
        if (!str(from, "currency", "ARS").equals(str(to, "currency", "ARS"))) {
            throw new ServiceError("CURRENCY_NOT_VALID", "La cuenta de origen y la de destino son de distinta moneda");
        }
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
        throw new ServiceError("AMOUNT_NOT_VALID", "El importe no es válido");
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

    /**
     * Records a transfer where the accounts' movements and the receipts (D10) read it
     * ("accountMovements"): a debit on the account it left and, when it reached another of the
     * customer's accounts, a credit there, listed among the receipts once, by its debit ("receipt": false).
     */
    static void record(BankState state, Customer c, String id, JsonObject from, JsonObject to, BigDecimal amount) {
        boolean ownTarget = to != null && to == own(c, str(to, "number"));
        Customer other = ownTarget ? null : holder(state, str(to, "number"));
        String description = ownTarget ? "Transferencia entre cuentas propias"
                : "Transferencia a " + str(to, "holder", other == null ? "" : PositionServices.holder(other));
        synchronized (c) {
            addMovement(state, from, obj("id", "TR-" + id + "-D", "daysAgo", 0, "amount", money(amount.negate()),
                    "description", description, "reference", id, "category", "TRANSFERENCIAS"));
            if (ownTarget) {
                addMovement(state, to, obj("id", "TR-" + id + "-C", "daysAgo", 0, "amount", money(amount),
                        "description", description, "reference", id, "category", "TRANSFERENCIAS", "receipt", false));
            }
        }
    }

    /** Puts the movement first (newest) in the account's list of "accountMovements", made when it has none. */
    static void addMovement(BankState state, JsonObject account, JsonObject movement) {
        JsonObject all = state.data.getAsJsonObject("accountMovements");
        JsonArray list = new JsonArray();
        list.add(movement);
        if (all.has(str(account, "number"))) {
            list.addAll(all.getAsJsonArray(str(account, "number")));
        }
        all.add(str(account, "number"), list);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
