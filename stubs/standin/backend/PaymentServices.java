/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the services-payment services (jobs I1, I2, I5, I6):
 * the products to pay from (massiveSelectProductsBanelco), the invoices due of the customer's adhered services (massiveSelectInvoiceAndIdensWithNamePMC),
 * the adhered invoices with their companies (massiveSelectInvoiceAdheredPMC), the companies by
 * filter (massiveSelectEftOriginCompanyByFilter), the receipts of a company's paid invoices
 * (massiveSelectInvoiceLastPaymentsPMC), un-adhering a service (deleteInvoiceAdheredPMC) and the payment of an invoice
 * (processInvoiceServicePaymentWithKeyPMC), a paid invoice's receipt sent by e-mail (processEmailInvoicePdfPmc,
 * kept in billPayments.sentEmails as a mail server would deliver it), the receipt itself as a one-page PDF
 * (singleSelectTicketPmcScannedDocument, the ticket sent back with scannedDocument.image64BaseInv), naming, renaming or deleting an adhered service's alias
 * (insert/modify/deleteInvoiceAdheredAliasPMC), which takes the amount from the account it names and
 * takes the invoice off the customer's pending list; the automatic-debit adhesions by status
 * (massiveSelectEftAccessionsAutoAdhesion), asking an active one's cancellation
 * (processEftDebitsAutoAdhesion, it stays pending) and annulling a pending cancellation
 * (processEftDebitsAutoAdhesionAnull); the automatic debits made, by status (massiveSelectEftAccessionsHist),
 * and asking an applied one's reversal (processEftDebitsDirectDebitReverse, it stays in reversal); the identifications of the
 * adhered services (massiveSelectInvoiceIdentificationsPMC) and the unpaid invoices a company holds for an identification
 * (massiveSelectInvoiceCompanyPMC; an invoice with no customerId is a company's bill of a service nobody adhered, which
 * any customer may pay, job I3); a prepaid recharge paid the same way (a company of category RCEL, job I7) is kept in
 * billPayments.recharges; the recharge companies (massiveSelectEftOriginCompanyRecharge) and their parameters
 * (massiveSelectStringEntryParamRecharge, data.json stringEntries); the upcoming automatic debits by stop status
 * (massiveSelectEftAccessionsDebitsStop), stopping them (processEftDebitsStopAccount) and annulling a stop
 * (processEftDebitsStopAccountAnnulment), job I9; the unpaid invoice an invoice's barcode reads
 * (massiveSelectBarCodeDetails, the seeded invoice with that barCode) and its payment
 * (processInvoiceServicePaymentWithBarCode, paid as above with paymentOrder.amount), job I4; the balance, overdraft limit and
 * available amount of the account a payment is to come from (singleSelectAccountLimitsAndAvailablePMC) and the pending invoice
 * of a company for a customer number (singleSelectInvoicePMC), and the credit cards the company takes
 * (singleSelectCompanyBusinessDetail, the brands of its creditCardBrands; an invoice paid with one of the customer's cards
 * adds the amount to what the card has spent), job I3. The automatic-debit lists (adhesions, debits made,
 * upcoming debits) answer a page at a time, from the resumeIndex of the paginationInfo the app hands back. The seed is the "billPayments" part of
 * data.json; the changes stay in the running server's state.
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
import java.time.LocalDate;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Services-payment services, registered into a {@link ServiceTable}. */
public final class PaymentServices {

    private PaymentServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectProductsBanelco", true, PaymentServices::banelcoProducts);
        table.register("massiveSelectInvoiceAndIdensWithNamePMC", true, PaymentServices::invoicesDue);
        table.register("massiveSelectInvoiceAdheredPMC", true, PaymentServices::adheredInvoices);
        table.register("massiveSelectEftOriginCompanyByFilter", true, PaymentServices::companiesByFilter);
        table.register("massiveSelectCompanyCategorySubPMC", true, PaymentServices::subCategories);
        table.register("massiveSelectInvoiceLastPaymentsPMC", true, PaymentServices::lastPayments);
        table.register("deleteInvoiceAdheredPMC", true, PaymentServices::unadhere);
        table.register("processInvoiceServicePaymentWithKeyPMC", true, PaymentServices::payInvoice);
        table.register("processEmailInvoicePdfPmc", true, PaymentServices::emailTicket);
        table.register("singleSelectTicketPmcScannedDocument", true, PaymentServices::scannedTicket);
        table.register("insertInvoiceAdheredAliasPMC", true, call -> alias(call, true));
        table.register("modifyInvoiceAdheredAliasPMC", true, call -> alias(call, true));
        table.register("deleteInvoiceAdheredAliasPMC", true, call -> alias(call, false));
        table.register("massiveSelectEftAccessionsAutoAdhesion", true, PaymentServices::adhesions);
        table.register("processEftDebitsAutoAdhesion", true, call -> moveAdhesion(call, "ACTIVE", "PENDING"));
        table.register("processEftDebitsAutoAdhesionAnull", true, call -> moveAdhesion(call, "PENDING", "ACTIVE"));
        table.register("massiveSelectEftAccessionsHist", true, PaymentServices::debits);
        table.register("processEftDebitsDirectDebitReverse", true, PaymentServices::reverseDebit);
        table.register("massiveSelectInvoiceIdentificationsPMC", true, PaymentServices::identifications);
        table.register("massiveSelectInvoiceCompanyPMC", true, PaymentServices::companyInvoices);
        table.register("massiveSelectEftOriginCompanyRecharge", true, PaymentServices::companiesByFilter);
        table.register("massiveSelectEftAccessionsDebitsStop", true, PaymentServices::upcomingDebits);
        table.register("processEftDebitsStopAccount", true, call -> stopDebits(call, true));
        table.register("processEftDebitsStopAccountAnnulment", true, call -> stopDebits(call, false));
        table.register("massiveSelectStringEntryParamRecharge", true, ECheckServices::stringEntries);
        table.register("massiveSelectBarCodeDetails", true, PaymentServices::barCodeDetails);
        table.register("processInvoiceServicePaymentWithBarCode", true, PaymentServices::payBarCode);
        table.register("singleSelectAccountLimitsAndAvailablePMC", true, PaymentServices::accountLimits);
        table.register("singleSelectInvoicePMC", true, PaymentServices::invoiceOf);
        table.register("singleSelectCompanyBusinessDetail", true, PaymentServices::businessDetail);
    }

    /**
     * The customer's upcoming automatic debits with the stop status of eftAccessions.stopDebitStatus
     * (SINSTOPDEBIT: not stopped, stopDebitSd "1"; CONSTOPDEBIT: stopped, "2"; TODOS: all), of the
     * account and company the body names.
     */
    static JsonObject upcomingDebits(Call call) throws ServiceError {
        String status = str(call.body, "eftAccessions.stopDebitStatus.mnemonic", "TODOS");
        String account = str(call.body, "eftAccessions.account.customerOperationPermission.customerOperation.operationId", "");
        String company = str(call.body, "eftAccessions.invoice.eftOriginCompany.originCustomerName", "").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "upcomingDebits")) {
            JsonObject d = e.getAsJsonObject();
            boolean stopped = "true".equals(str(d, "stopped"));
            if (call.customer().get("customerId").equals(str(d, "customerId"))
                    && ("TODOS".equals(status) || ("CONSTOPDEBIT".equals(status) == stopped))
                    && (account.isEmpty() || account.equals(str(d, "account.customerOperationPermission.customerOperation.operationId")))
                    && str(d, "invoice.eftOriginCompany.originCustomerName", "").toLowerCase().contains(company)) {
                out.add(wrap("eftAccessions", upcomingDebit(call.state, d)));
            }
        }
        if (out.size() == 0) {
            throw new ServiceError("STOP_DEBIT_NORECORD_FOUND", "No hay débitos para esta búsqueda");
        }
        return ServiceTable.page(call.metadata, "eftAccessions", out, 10);
    }

    /** Stops (or annuls the stop of) each upcoming debit of the body's eftAccessions list; returns them as they stand. */
    static JsonObject stopDebits(Call call, boolean stop) throws ServiceError {
        JsonArray out = new JsonArray();
        for (JsonElement asked : ServiceTable.list(call.body, "eftAccessions")) {
            String number = str(asked.getAsJsonObject(), "eftAccessions.automaticDebitNumber", "");
            JsonObject debit = null;
            for (JsonElement e : seed(call.state, "upcomingDebits")) {
                if (call.customer().get("customerId").equals(str(e.getAsJsonObject(), "customerId"))
                        && number.equals(str(e.getAsJsonObject(), "automaticDebitNumber"))) {
                    debit = e.getAsJsonObject();
                }
            }
            if (debit == null) {
                throw new ServiceError("STOP_DEBIT_NORECORD_FOUND", "No existe el débito " + number);
            }
            synchronized (debit) {
                if ("true".equals(str(debit, "stopped")) == stop) {
                    throw new ServiceError("STOP_DEBIT_NOT_ALLOWED", "El débito " + number + (stop ? " ya está frenado" : " no está frenado"));
                }
                debit.addProperty("stopped", Boolean.toString(stop));
            }
            out.add(wrap("eftAccessions", upcomingDebit(call.state, debit)));
        }
        if (out.size() == 0) {
            throw new ServiceError("STOP_DEBIT_NORECORD_FOUND", "No se eligieron débitos");
        }
        return obj("eftAccessions", out);
    }

    /** One upcoming debit as the app reads it (Autodebit): its due date from dueInDays, its stop status as stopDebitSd. */
    private static JsonObject upcomingDebit(BankState state, JsonObject d) {
        JsonObject out = d.deepCopy();
        out.remove("customerId");
        out.remove("stopped");
        out.remove("dueInDays");
        out.addProperty("dueDate", state.serviceDate(state.now().toLocalDate().plusDays(Long.parseLong(str(d, "dueInDays", "0")))));
        out.addProperty("stopDebitSd", "true".equals(str(d, "stopped")) ? "2" : "1");
        return out;
    }

    /** The identifications of the customer's adhered services, one invoice each (the first of each company and number). */
    static JsonObject identifications(Call call) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : invoices(call, null, true)) {
            JsonObject i = e.getAsJsonObject().getAsJsonObject("invoice");
            if (seen.add(str(i, "eftOriginCompany.eftOriginCompanyId") + "|" + str(i, "identificationNumber"))) {
                out.add(e);
            }
        }
        return obj("identifications", out);
    }

    /**
     * The unpaid invoices that the company in invoice.eftOriginCompany holds for the identification
     * invoice.identificationNumber (the customer's own, or the company's bills of a service not yet adhered).
     */
    static JsonObject companyInvoices(Call call) throws ServiceError {
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId", "");
        String identification = str(call.body, "invoice.identificationNumber", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if ((!i.has("customerId") || call.customer().get("customerId").equals(str(i, "customerId")))
                    && companyId.equals(str(i, "eftOriginCompanyId")) && identification.equals(str(i, "identificationNumber"))
                    && !"true".equals(str(i, "paid"))) {
                out.add(wrap("invoice", invoiceJson(call.state, i)));
            }
        }
        if (out.size() == 0) {
            throw new ServiceError("THERE_IS_NO_INVOICE", "No hay facturas pendientes para " + identification);
        }
        return obj("invoices", out);
    }

    /**
     * The products the payments can be made from: the accounts, and with the CREDIT_CARD filter
     * (generic.productFilter) the credit cards and the system user too.
     */
    static JsonObject banelcoProducts(Call call) throws ServiceError {
        boolean cards = "CREDIT_CARD".equals(str(call.body, "generic.productFilter"));
        JsonArray families = list(obj("productFamily.mnemonic", "ACCOUNT"));
        if (cards) {
            families.add(obj("productFamily.mnemonic", "CREDIT_CARD"));
        }
        Call position = new Call(call.state, call.serviceName, call.version, call.channel, obj("productFamilies", families),
                call.metadata, call.security, call.session, call.cookieSession);
        JsonObject reply = withOwnership(PositionServices.customerOperations(position));
        if (cards) {
            reply.add("systemUser", obj("userId", call.customer().userId()));
            // The payment screens show a card's alias (customerOperation.shortDesc) instead of its brand and number:
            // a card with no alias of its own has none.
            for (JsonElement e : ServiceTable.list(reply, "creditCards")) {
                JsonObject operation = ServiceTable.at(e.getAsJsonObject(), "creditCard.customerOperationPermission.customerOperation").getAsJsonObject();
                if (!CardServices.find(call.customer(), str(operation, "operationId")).has("alias")) {
                    operation.remove("shortDesc");
                }
            }
        }
        return reply;
    }

    /** The pending invoices of the session customer's adhered services. */
    static JsonObject invoicesDue(Call call) {
        return obj("invoices", invoices(call, null, false));
    }

    /** Adhered invoices (all, or of the company in invoice.eftOriginCompany) and their companies. */
    static JsonObject adheredInvoices(Call call) {
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId");
        JsonArray invoices = invoices(call, companyId, true);
        JsonArray companies = new JsonArray();
        for (JsonElement e : seed(call.state, "companies")) {
            JsonObject company = e.getAsJsonObject();
            String id = str(company, "eftOriginCompanyId");
            if (isAdhered(call, id) && (companyId == null || companyId.equals(id))) {
                companies.add(wrap("eftOriginCompany", company.deepCopy()));
            }
        }
        return obj("invoices", invoices, "eftOriginCompanies", companies);
    }

    /** Companies whose id is eftOriginCompany.eftOriginCompanyId, or whose name holds the given name, of the category given. */
    static JsonObject companiesByFilter(Call call) {
        String id = str(call.body, "eftOriginCompany.eftOriginCompanyId", "");
        String name = str(call.body, "eftOriginCompany.originCustomerName", "").toLowerCase();
        String category = str(call.body, "eftOriginCompany.companyCategory.code", "");
        String sub = str(call.body, "eftOriginCompany.companyCategory.companyCategorySub.code", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "companies")) {
            JsonObject company = e.getAsJsonObject();
            String code = str(company, "companyCategory.code", "");
            if ((id.isEmpty() || id.equals(str(company, "eftOriginCompanyId")))
                    && (category.isEmpty() || category.equals(code) || category.equals(parentCategory(call.state, code)))
                    && (sub.isEmpty() || sub.equals(code))
                    && str(company, "originCustomerName", "").toLowerCase().contains(name)) {
                out.add(wrap("eftOriginCompany", company.deepCopy()));
            }
        }
        return obj("eftOriginCompanies", out);
    }

    /** The categories whose parent is companyCategory.code (the top categories for an empty code), as billPayments.categories holds them. */
    static JsonObject subCategories(Call call) {
        String parent = str(call.body, "companyCategory.code", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "categories")) {
            JsonObject category = e.getAsJsonObject();
            if (parent.equals(str(category, "parent", ""))) {
                out.add(wrap("companyCategory", category.deepCopy()));
            }
        }
        return obj("companyCategoriesSub", out);
    }

    /** The code of the category that holds this (sub-)category, "" for a top category. */
    private static String parentCategory(BankState state, String code) {
        for (JsonElement e : seed(state, "categories")) {
            if (code.equals(str(e.getAsJsonObject(), "code", ""))) {
                return str(e.getAsJsonObject(), "parent", "");
            }
        }
        return "";
    }

    /**
     * Pays the invoice of the body from the account (or credit card) it names: the amount (invoice.otherAmount, or
     * the amount at first due) leaves the account's balance (or adds to the card's spent) and the invoice is marked paid.
     */
    static JsonObject payInvoice(Call call) throws ServiceError {
        Customer c = call.customer();
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId",
                str(call.body, "eftOriginCompany.eftOriginCompanyId", ""));
        String number = str(call.body, "invoice.invoiceNumber", "");
        String accountNumber = str(call.body, "invoice.account.customerOperationPermission.customerOperation.operationId",
                str(call.body, "account.customerOperationPermission.customerOperation.operationId", ""));
        JsonObject invoice = null;
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if ((!i.has("customerId") || c.get("customerId").equals(str(i, "customerId"))) && companyId.equals(str(i, "eftOriginCompanyId"))
                    && number.equals(str(i, "invoiceNumber"))) {
                invoice = i;
            }
        }
        // A prepaid recharge (a company of category RCEL) has no invoice: the app sends one of its own with the amount.
        boolean recharge = invoice == null && "True".equalsIgnoreCase(str(call.body, "invoice.manuallyAdded", ""))
                && "RCEL".equals(str(company(call.state, companyId), "companyCategory.code"));
        if (recharge) {
            invoice = obj("customerId", c.get("customerId"), "eftOriginCompanyId", companyId,
                    "identificationNumber", str(call.body, "invoice.identificationNumber", ""),
                    "amountAtFirstDue", str(call.body, "invoice.amountAtFirstDue", "").replace(',', '.'));
        }
        if (invoice == null) {
            throw new ServiceError("INVOICE_NOT_FOUND", "No existe la factura " + number);
        }
        String amountText = str(call.body, "invoice.otherAmount", "");
        BigDecimal amount;
        try {
            // An other amount of zero (as a recharge sends it) is no other amount: the invoice's amount is paid.
            boolean other = !amountText.isEmpty() && new BigDecimal(amountText.replace(',', '.')).signum() != 0;
            amount = new BigDecimal(other ? amountText.replace(',', '.') : str(invoice, "amountAtFirstDue"));
        } catch (NumberFormatException e) {
            throw new ServiceError("AMOUNT_NOT_VALID", "Importe no válido: " + amountText);
        }
        if (amount.signum() <= 0) {
            throw new ServiceError("AMOUNT_NOT_VALID", "El importe debe ser mayor a cero");
        }
        JsonObject account = null;
        for (JsonElement e : c.list("accounts")) {
            if (accountNumber.equals(str(e.getAsJsonObject(), "number"))) {
                account = e.getAsJsonObject();
            }
        }
        // Paid with a credit card (invoice.account.creditCard): the amount goes to what the card has spent.
        JsonObject card = account == null && ServiceTable.at(call.body, "invoice.account.creditCard") != null
                ? CardServices.find(c, accountNumber) : null;
        if (account == null && card == null) {
            throw new ServiceError("ACCOUNT_NOT_FOUND", "No existe la cuenta " + accountNumber);
        }
        synchronized (c) {
            if ("true".equals(str(invoice, "paid"))) {
                throw new ServiceError("INVOICE_ALREADY_PAID", "La factura ya fue pagada");
            }
            if (card != null) {
                BigDecimal spent = new BigDecimal(str(card, "spent", "0"));
                if (new BigDecimal(str(card, "purchaseLimit", "0")).subtract(spent).compareTo(amount) < 0) {
                    throw new ServiceError("INSUFFICIENT_LIMIT", "El límite disponible de la tarjeta no alcanza para este pago");
                }
                card.addProperty("spent", spent.add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
                accountNumber = str(card, "number");
            } else {
                BigDecimal balance = new BigDecimal(str(account, "balance", "0"));
                BigDecimal overdraft = new BigDecimal(str(account, "overdraft", "0"));
                if (balance.add(overdraft).compareTo(amount) < 0) {
                    throw new ServiceError("INSUFFICIENT_FUNDS", "Saldo insuficiente en la cuenta");
                }
                account.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            invoice.addProperty("paid", "true");
            invoice.addProperty("paidAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            invoice.addProperty("paidFrom", accountNumber);
            invoice.addProperty("paidBy", c.get("customerId"));
            invoice.addProperty("paymentDate", call.state.serviceDate(call.state.now()));
            if (recharge) {
                JsonObject bills = call.state.data.getAsJsonObject("billPayments");
                if (!bills.has("recharges")) {
                    bills.add("recharges", new JsonArray());
                }
                bills.getAsJsonArray("recharges").add(invoice);
            }
        }
        String control = Integer.toString(Math.abs((companyId + number + call.state.serverTime()).hashCode()) % 100000000);
        return obj("invoice.controlNumber", control,
                "invoice.transactionNumber", control,
                "invoice.paymentDate", str(invoice, "paymentDate"),
                "invoice.amount", str(invoice, "paidAmount"),
                "invoice.invoiceNumber", number);
    }

    /**
     * The account of account.customerOperationPermission.customerOperation.operationId as the balance dialog reads it:
     * balanceToday (its balance), limit (its overdraft) and availableBalance (both together, what a payment may take).
     */
    static JsonObject accountLimits(Call call) throws ServiceError {
        Customer c = call.customer();
        String number = str(call.body, "account.customerOperationPermission.customerOperation.operationId",
                str(call.body, "account.account.customerOperationPermission.customerOperation.operationId", ""));
        JsonObject p = AccountServices.account(c, number);
        JsonObject sub = ServiceTable.object(call.state.data, "subproducts." + str(p, "subproduct"));
        JsonObject account = PositionServices.account(call.state, c, p, sub);
        BigDecimal balance = new BigDecimal(str(p, "balance", "0"));
        BigDecimal overdraft = new BigDecimal(str(p, "overdraft", "0"));
        account.addProperty("balanceToday", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.addProperty("limit", overdraft.setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.addProperty("availableBalance", balance.add(overdraft).setScale(2, RoundingMode.HALF_UP).toPlainString());
        withOwnership(obj("accounts", list(obj("account", account))));
        return obj("account", account);
    }

    /** The credit cards the company of eftOriginCompany.eftOriginCompanyId takes, one per brand of its creditCardBrands. */
    static JsonObject businessDetail(Call call) {
        JsonArray cards = new JsonArray();
        for (JsonElement brand : ServiceTable.list(company(call.state, str(call.body, "eftOriginCompany.eftOriginCompanyId", "")), "creditCardBrands")) {
            cards.add(wrap("creditCard", obj("customerOperationPermission.customerOperation.brand.mnemonic", brand.getAsString())));
        }
        return obj("eftOriginCompany.creditCard", cards);
    }

    /**
     * The unpaid invoice of the company in invoice.eftOriginCompany for the customer number invoice.identificationNumber
     * (the customer's own, or a company's bill of a service nobody adhered); a prepaid recharge company (RCEL) holds
     * no invoice and answers one for the number, without an amount.
     */
    static JsonObject invoiceOf(Call call) throws ServiceError {
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId", "");
        String identification = str(call.body, "invoice.identificationNumber", "");
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if ((!i.has("customerId") || call.customer().get("customerId").equals(str(i, "customerId")))
                    && companyId.equals(str(i, "eftOriginCompanyId")) && identification.equals(str(i, "identificationNumber"))
                    && !"true".equals(str(i, "paid"))) {
                return obj("invoice", invoiceJson(call.state, i));
            }
        }
        JsonObject company = company(call.state, companyId);
        if ("RCEL".equals(str(company, "companyCategory.code"))) {
            return obj("invoice.identificationNumber", identification, "invoice.eftOriginCompany", company.deepCopy());
        }
        throw new ServiceError("THERE_IS_NO_INVOICE", "No hay facturas pendientes para " + identification);
    }

    /**
     * The unpaid invoice whose barcode is barCode.barCodeId (of the company in
     * invoice.eftOriginCompany when one is named), with the barcode's composition.
     */
    static JsonObject barCodeDetails(Call call) throws ServiceError {
        String barCode = str(call.body, "barCode.barCodeId", "");
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId");
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if (barCode.equals(str(i, "barCode")) && !"true".equals(str(i, "paid"))
                    && (companyId == null || companyId.equals(str(i, "eftOriginCompanyId")))) {
                JsonObject invoice = invoiceJson(call.state, i);
                invoice.addProperty("firstDueDate", str(invoice, "cFirstDueDate"));
                invoice.getAsJsonObject("eftOriginCompany").add("originCustomerId",
                        obj("identificationNumber", str(i, "identificationNumber")));
                return obj("invoice", invoice, "barCodeComposition.barCodeId", barCode);
            }
        }
        throw new ServiceError("BARCODE_NOT_FOUND", "No hay una factura impaga con el código " + barCode);
    }

    /** Pays the invoice a barcode read (see payInvoice) with the amount of the payment order. */
    static JsonObject payBarCode(Call call) throws ServiceError {
        JsonObject body = call.body.deepCopy();
        ServiceTable.put(body, "invoice.otherAmount", str(body, "paymentOrder.amount"));
        return payInvoice(new Call(call.state, call.serviceName, call.version, call.channel, body,
                call.metadata, call.security, call.session, call.cookieSession));
    }

    /**
     * Un-adheres the customer from the company's service with invoice.identificationNumber: its
     * invoices leave the adhered and due lists (the paid ones stay for the history).
     */
    static JsonObject unadhere(Call call) throws ServiceError {
        Customer c = call.customer();
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId", "");
        String identification = str(call.body, "invoice.identificationNumber", "");
        int removed = 0;
        synchronized (c) {
            for (JsonElement e : seed(call.state, "invoices")) {
                JsonObject i = e.getAsJsonObject();
                if (c.get("customerId").equals(str(i, "customerId")) && companyId.equals(str(i, "eftOriginCompanyId"))
                        && identification.equals(str(i, "identificationNumber")) && !"true".equals(str(i, "unadhered"))) {
                    i.addProperty("unadhered", "true");
                    removed++;
                }
            }
        }
        if (removed == 0) {
            throw new ServiceError("ADHESION_NOT_FOUND", "No existe la adhesión " + identification);
        }
        return obj("invoice.identificationNumber", identification, "invoice.eftOriginCompany.eftOriginCompanyId", companyId);
    }

    /** The customer's automatic-debit adhesions with the status, account and company the body filters by. */
    static JsonObject adhesions(Call call) throws ServiceError {
        String wanted = ADHESION_FILTERS.getOrDefault(str(call.body, "eftAccessions.debitStatus.mnemonic", ""), "");
        String account = str(call.body, "eftAccessions.account.customerOperationPermission.customerOperation.operationId", "");
        String company = str(call.body, "eftAccessions.invoice.eftOriginCompany.originCustomerName", "").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "adhesions")) {
            JsonObject a = e.getAsJsonObject();
            if (call.customer().get("customerId").equals(str(a, "customerId"))
                    && (wanted.isEmpty() || wanted.equals(str(a, "status")))
                    && (account.isEmpty() || account.equals(str(a, "account.operationId")))
                    && str(a, "invoice.eftOriginCompany.originCustomerName", "").toLowerCase().contains(company)) {
                out.add(wrap("eftAccessions", adhesion(a)));
            }
        }
        if (out.size() == 0) {
            throw new ServiceError("DEBIT_AUTO_NOT_FOUND", "No tenés adhesiones en este estado");
        }
        return ServiceTable.page(call.metadata, "eftAccessions", out, 10);
    }

    /** Moves the adhesion of eftAccessions.agreementCode from one status to the next. */
    static JsonObject moveAdhesion(Call call, String from, String to) throws ServiceError {
        String code = str(call.body, "eftAccessions.agreementCode", "");
        for (JsonElement e : seed(call.state, "adhesions")) {
            JsonObject a = e.getAsJsonObject();
            if (call.customer().get("customerId").equals(str(a, "customerId")) && code.equals(str(a, "agreementCode"))) {
                synchronized (a) {
                    if (!from.equals(str(a, "status"))) {
                        throw new ServiceError("NOT_ADHESION_BAJA_DEBIT", "La adhesión " + code + " no admite esta operación");
                    }
                    a.addProperty("status", to);
                }
                return obj("eftAccessions", adhesion(a));
            }
        }
        throw new ServiceError("DEBIT_AUTO_NOT_FOUND", "No existe la adhesión " + code);
    }

    /** The automatic debits made from the customer's accounts, with the status, account and company the body filters by. */
    static JsonObject debits(Call call) throws ServiceError {
        String wanted = DEBIT_FILTERS.getOrDefault(str(call.body, "eftAccessions.stopDebitStatusGrouped.mnemonic", ""), "");
        String account = str(call.body, "eftAccessions.account.customerOperationPermission.customerOperation.operationId", "");
        String company = str(call.body, "eftAccessions.invoice.eftOriginCompany.originCustomerName", "").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "debits")) {
            JsonObject d = e.getAsJsonObject();
            if (call.customer().get("customerId").equals(str(d, "customerId"))
                    && (wanted.isEmpty() || wanted.equals(str(d, "status")))
                    && (account.isEmpty() || account.equals(str(d, "account.customerOperationPermission.customerOperation.operationId")))
                    && str(d, "invoice.eftOriginCompany.originCustomerName", "").toLowerCase().contains(company)) {
                out.add(wrap("eftAccessions", debit(d)));
            }
        }
        if (out.size() == 0) {
            throw new ServiceError("NOT_DEBIT_FOR_SEARCH", "No hay débitos para esta búsqueda");
        }
        return ServiceTable.page(call.metadata, "eftAccessions", out, 10);
    }

    /** Asks the reversal of the applied debit eftAccessions.automaticDebitNumber: it stays in reversal. */
    static JsonObject reverseDebit(Call call) throws ServiceError {
        String number = str(call.body, "eftAccessions.automaticDebitNumber", "");
        for (JsonElement e : seed(call.state, "debits")) {
            JsonObject d = e.getAsJsonObject();
            if (call.customer().get("customerId").equals(str(d, "customerId")) && number.equals(str(d, "automaticDebitNumber"))) {
                synchronized (d) {
                    if (!"APPLIED".equals(str(d, "status"))) {
                        throw new ServiceError("DEBIT_NOT_REVERSIBLE", "El débito " + number + " no se puede revertir");
                    }
                    d.addProperty("status", "REVERSING");
                }
                return obj("eftAccessions", debit(d));
            }
        }
        throw new ServiceError("NOT_DEBIT_FOR_SEARCH", "No existe el débito " + number);
    }

    private static final java.util.Map<String, String> DEBIT_FILTERS = java.util.Map.of(
            "PAGOAPLICADO", "APPLIED", "PAGOREVERSAPROCESO", "REVERSING", "PAGONOAPLICADO", "NOT_APPLIED", "PAGOSANULADOS", "ANNULLED");

    private static JsonObject debit(JsonObject d) {
        JsonObject out = d.deepCopy();
        String status = str(d, "status");
        out.remove("customerId");
        out.remove("status");
        String mnemonic = "";
        for (java.util.Map.Entry<String, String> f : DEBIT_FILTERS.entrySet()) {
            mnemonic = f.getValue().equals(status) ? f.getKey() : mnemonic;
        }
        out.add("stopDebitStatusGrouped", obj("mnemonic", mnemonic, "longDesc",
                "APPLIED".equals(status) ? "Aplicado" : "REVERSING".equals(status) ? "En reversa" : "NOT_APPLIED".equals(status) ? "No aplicado" : "Anulado"));
        out.addProperty("letsDown", "APPLIED".equals(status));
        out.addProperty("allowLowOverride", "REVERSING".equals(status));
        return out;
    }

    /** Status filters of the adhesions screen, and each seeded status as the app reads it. */
    private static final java.util.Map<String, String> ADHESION_FILTERS = java.util.Map.of(
            "ADHESIONVIGENTE", "ACTIVE", "PENDIENTE", "PENDING", "ADHESIONCANCELADA", "CANCELLED");

    private static JsonObject adhesion(JsonObject a) {
        JsonObject out = a.deepCopy();
        String status = str(a, "status");
        out.remove("customerId");
        out.remove("status");
        out.add("debitStatus", "ACTIVE".equals(status)
                ? obj("mnemonic", "ADHESIONVALID", "shortDesc", "Vigente", "internalValues", "Adhesión activa")
                : "PENDING".equals(status)
                ? obj("mnemonic", "PENDINGLOW", "shortDesc", "Pendiente", "internalValues", "Baja pendiente")
                : obj("mnemonic", "ADHESIONCANCEL", "shortDesc", "Baja", "internalValues", "Baja confirmada"));
        out.addProperty("allowLowOverride", "PENDING".equals(status));
        out.addProperty("isLowRestricted", false);
        return out;
    }

    /** Sends the receipt of the customer's paid invoice in ticketPmc to email.toAddresses. */
    static JsonObject emailTicket(Call call) throws ServiceError {
        String to = str(call.body, "email.toAddresses", str(call.body, "email.email.toAddresses", "")).trim();
        if (to.isEmpty() || !to.contains("@")) {
            throw new ServiceError("EMAIL_NOT_VALID", "Dirección de correo no válida");
        }
        String number = firstString(call.body.get("ticketPmc"), "invoiceNumber");
        paidInvoice(call, number);
        JsonObject bills = call.state.data.getAsJsonObject("billPayments");
        synchronized (bills) {
            if (!bills.has("sentEmails")) {
                bills.add("sentEmails", new JsonArray());
            }
            bills.getAsJsonArray("sentEmails").add(obj("to", to, "invoiceNumber", number, "sentAt", call.state.serverTime()));
        }
        return obj("email.toAddresses", to, "generic.processResultCode", "OK");
    }

    /** The customer's paid invoice with this number, or TICKET_NOT_FOUND. */
    private static JsonObject paidInvoice(Call call, String number) throws ServiceError {
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if (call.customer().get("customerId").equals(str(i, "customerId")) && str(i, "invoiceNumber").equals(number)
                    && "true".equals(str(i, "paid"))) {
                return i;
            }
        }
        throw new ServiceError("TICKET_NOT_FOUND", "No existe el comprobante de la factura " + number);
    }

    /**
     * The receipt of the customer's paid invoice in ticketPmc: the ticket as sent, with the receipt as a one-page
     * PDF in base64 (scannedDocument.image64BaseInv) made from the invoice's payment in the state.
     */
    static JsonObject scannedTicket(Call call) throws ServiceError {
        String number = firstString(call.body.get("ticketPmc"), "invoiceNumber");
        JsonObject i = paidInvoice(call, number);
        JsonObject company = company(call.state, str(i, "eftOriginCompanyId"));
        String paid = str(i, "paymentDate", "");
        String day = paid.length() < 8 ? "" : paid.substring(6, 8) + "/" + paid.substring(4, 6) + "/" + paid.substring(0, 4);
        byte[] pdf = InvestmentServices.pdf("Comprobante de pago de servicios",
                str(company, "originCustomerName"), "Factura " + number,
                "Identificación " + str(i, "identificationNumber"), "Fecha de pago " + day,
                "Importe $ " + str(i, "paidAmount", str(i, "amountAtFirstDue")),
                "Debitado de la cuenta " + str(i, "paidFrom", ""));
        JsonObject ticket = call.body.has("ticketPmc") && call.body.get("ticketPmc").isJsonObject()
                ? call.body.getAsJsonObject("ticketPmc").deepCopy() : new JsonObject();
        ticket.add("scannedDocument", obj("image64BaseInv", java.util.Base64.getEncoder().encodeToString(pdf)));
        return obj("ticketPmc", ticket);
    }

    /** The first string value under this key, at any depth of the element. */
    private static String firstString(JsonElement e, String key) {
        if (e != null && e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String found = key.equals(m.getKey()) && m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : firstString(m.getValue(), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets (or with set false, clears) the alias of the customer's invoices of the adhered service the body names. */
    static JsonObject alias(Call call, boolean set) throws ServiceError {
        Customer c = call.customer();
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId",
                str(call.body, "invoice.invoice.eftOriginCompany.eftOriginCompanyId", ""));
        String identification = str(call.body, "invoice.identificationNumber", str(call.body, "invoice.invoice.identificationNumber", ""));
        String alias = set ? str(call.body, "invoice.alias", str(call.body, "invoice.invoice.alias", "")).trim() : "";
        if (set && alias.isEmpty()) {
            throw new ServiceError("ALIAS_NOT_VALID", "Ingresá un alias");
        }
        int changed = 0;
        synchronized (c) {
            for (JsonElement e : seed(call.state, "invoices")) {
                JsonObject i = e.getAsJsonObject();
                if (c.get("customerId").equals(str(i, "customerId")) && companyId.equals(str(i, "eftOriginCompanyId"))
                        && identification.equals(str(i, "identificationNumber"))) {
                    i.addProperty("alias", alias);
                    changed++;
                }
            }
        }
        if (changed == 0) {
            throw new ServiceError("ADHESION_NOT_FOUND", "No existe la adhesión " + identification);
        }
        return obj("invoice.identificationNumber", identification, "invoice.alias", alias);
    }

    // ---- seed ---------------------------------------------------------------------------------

    private static JsonArray seed(BankState state, String list) {
        return ServiceTable.list(state.data, "billPayments." + list);
    }

    private static boolean isAdhered(Call call, String companyId) {
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if (call.customer().get("customerId").equals(str(i, "customerId")) && companyId.equals(str(i, "eftOriginCompanyId"))
                    && !"true".equals(str(i, "unadhered"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject company(BankState state, String id) {
        for (JsonElement e : seed(state, "companies")) {
            if (id.equals(str(e.getAsJsonObject(), "eftOriginCompanyId"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** One invoice of the seed in the form the app reads (Invoice), with its company and currency. */
    private static JsonObject invoiceJson(BankState state, JsonObject i) {
        JsonObject company = company(state, str(i, "eftOriginCompanyId"));
        JsonObject currency = ServiceTable.object(state.data, "currencies." + str(i, "currency", "ARS"));
        currency.addProperty("symbol", str(currency, "shortDesc"));
        LocalDate due = state.now().toLocalDate().plusDays(Long.parseLong(str(i, "dueInDays", "0")));
        return obj("invoiceNumber", str(i, "invoiceNumber"),
                "identificationNumber", str(i, "identificationNumber"),
                "alias", str(i, "alias", ""),
                "screenDesc", str(company, "originCustomerName"),
                "amountAtFirstDue", str(i, "amountAtFirstDue"),
                "amount", str(i, "paidAmount", str(i, "amountAtFirstDue")),
                "firstDueDate", due.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                "cFirstDueDate", state.serviceDate(due),
                "addMode", "ADHERED",
                "manuallyAdded", "false",
                "recurringPayment", "false",
                "paymentDate", str(i, "paymentDate", ""),
                "currency", currency,
                "eftOriginCompany", company.deepCopy());
    }

    /**
     * The receipts of the paid invoices of the company in invoice.eftOriginCompany (ticketPmc), each
     * with the invoice, the account it was paid from and its due date.
     */
    static JsonObject lastPayments(Call call) {
        Customer c = call.customer();
        String companyId = str(call.body, "invoice.eftOriginCompany.eftOriginCompanyId", "");
        JsonArray tickets = new JsonArray();
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if (!c.get("customerId").equals(str(i, "customerId")) || !companyId.equals(str(i, "eftOriginCompanyId"))
                    || !"true".equals(str(i, "paid"))) {
                continue;
            }
            JsonObject invoice = invoiceJson(call.state, i);
            JsonObject currency = invoice.getAsJsonObject("currency").deepCopy();
            tickets.add(wrap("ticketPmc", obj("ticketType", "PAGO",
                    "invoice", invoice,
                    "account.operationId", str(i, "paidFrom"),
                    "account.currency", currency,
                    "dueDate", str(invoice, "cFirstDueDate"),
                    "eftOriginCompany", invoice.getAsJsonObject("eftOriginCompany").deepCopy())));
        }
        return obj("ticketPmc", tickets);
    }

    /** Invoices of the session customer, as {"invoice": ...}; paid ones only when withPaid. */
    private static JsonArray invoices(Call call, String companyId, boolean withPaid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(call.state, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            String id = str(i, "eftOriginCompanyId");
            if (!call.customer().get("customerId").equals(str(i, "customerId")) || "true".equals(str(i, "unadhered"))
                    || (companyId != null && !companyId.equals(id))
                    || (!withPaid && "true".equals(str(i, "paid")))) {
                continue;
            }
            out.add(wrap("invoice", invoiceJson(call.state, i)));
        }
        return out;
    }

    /** The payment screens read each account's owners (customerOperation.ownershipCuits); the customer owns it alone. */
    private static JsonObject withOwnership(JsonObject reply) {
        for (JsonElement e : ServiceTable.list(reply, "accounts")) {
            JsonObject operation = ServiceTable.at(e.getAsJsonObject(), "account.customerOperationPermission.customerOperation").getAsJsonObject();
            operation.add("ownershipCuits", owner(str(operation, "customer.identificationNumber")));
            if (!operation.getAsJsonObject("customer").has("address")) {
                operation.getAsJsonObject("customer").add("address", new JsonObject());
            }
        }
        return reply;
    }

    /** ownershipCuits of one owner, with the customer parts the app's model reads. */
    static JsonObject owner(String identificationNumber) {
        return obj("customerIdentification.customer", customer(identificationNumber));
    }

    /** A customer with every part the app's customer models read (each an object, possibly empty). */
    static JsonObject customer(String identificationNumber) {
        JsonObject customer = obj("identificationNumber", identificationNumber,
                "originatingBranch.sBranchId", "1", "originatingBranch.name", "Casa central");
        for (String part : new String[] {"identificationType", "avatar", "address", "contactPhone", "electronicsContact",
                "systemUser", "insuranceType", "cuit", "vatCondition", "activity", "basicIndividualData"}) {
            customer.add(part, new JsonObject());
        }
        return customer;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) {
            a.add(i);
        }
        return a;
    }
}
