/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the loan services (jobs G1-G6): singleSelectLoan (one
 * loan's detail) and massiveSelectLoanInstallmentAll (its installment schedule). A loan's figures
 * are those of the global position: French amortisation of the seed principal, rate and term, the
 * installments due since it started counted as paid. The installment payment (G2):
 * singleSelectLoanHasAutoDebit, massiveSelectLoanInstallmentToBePaid (the pending installments),
 * massiveSelectInstallmentKey (a key per installment to pay) and processLoanPaymentWithKey (debits
 * the account and counts the installments paid; refused above the account's balance). The salary
 * advances (G5/G6): verifyCustomerLoanAdvanceStatusAndLimits (the amounts the customer may ask for,
 * ADVANCE_SALARY_NOT_FOUND without a salary account), verifyCustomerIdentificationValid (whether the
 * customer may take a loan) and massiveSelectLoanSalaryAdvanceByUser (the advances taken);
 * processLoanSalaryAdvanceSimulation (the interest of an amount until the day asked, refused outside
 * the limits) and processLoanSalaryAdvance (signed with the soft token: credits the amount to the
 * salary account and lists the new advance, due the day and for the total its request names).
 * The SMS challenge of the loan requests:
 * processTokenSMSToCustomerSendLoan (signed with the soft token: a new four-digit code "sent" to the
 * customer's phone, kept in the customer's "loanSmsCode" as the phone receives it) and
 * verifyTokenSMSCustomerGenerated (whether the code typed is the one sent); the personal loan's code
 * comes unsigned (processTokenSMSToCustomerSend). The pre-approved personal
 * loan (G3): massiveSelectLoanPreApprovedAndFundDestinity (the customer's offer: its amounts, terms,
 * rate, fund destinations and a key for the request; LOAN_PRE_APPROVED_NOT_FOUND without one),
 * massiveSelectLoanPreApproved (the offer quoted for another amount and an offered term), its
 * security analysis (processSecurityRequestLoanAnalyze, as the transfers') and
 * processLoanPreApprovedAndUpdateAndNotify (takes the offered loan named by its operation id and term
 * under the offer's key: the amount last quoted reaches the account it names and the loan joins the loans).
 * The renewal (G4) of the loans the seed's "loanRenewal" names: massiveSelectLoanRenovationOperation
 * (those loans with their balance and the amounts offered), singleSelectLoanRenovationConfiguration
 * (from the balance of the loans chosen up to the maximum, and the terms),
 * processLoanSimulationRenovation (the new loan's installments; the chosen loans' balances are paid
 * off from it and the rest reaches the account) and processLoanConfirmationRenovation (does so, the credit
 * listed among the account's movements).
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Loan services, registered into a {@link ServiceTable}. */
public final class LoanServices {

    private LoanServices() {
    }

    public static void register(ServiceTable table) {
        table.register("singleSelectLoan", true, LoanServices::loan);
        table.register("massiveSelectLoanInstallmentAll", true, LoanServices::installments);
        table.register("singleSelectLoanHasAutoDebit", true, call -> obj("generic.hasAutoDebit",
                str(find(call.customer(), str(call.body, LOAN_ID, "")), "autoDebit", "false")));
        table.register("massiveSelectLoanInstallmentToBePaid", true, LoanServices::installmentsToBePaid);
        table.register("massiveSelectInstallmentKey", true, LoanServices::installmentKeys);
        table.register("processLoanPaymentWithKey", true, LoanServices::payInstallments);
        table.register("verifyCustomerLoanAdvanceStatusAndLimits", true, LoanServices::advanceLimits);
        table.register("verifyCustomerIdentificationValid", true, call -> obj("generic.identificationValid", "true",
                "generic.isValidToLoan", !call.customer().list("accounts").isEmpty()));
        table.register("massiveSelectLoanSalaryAdvanceByUser", true, LoanServices::salaryAdvances);
        table.register("processLoanSalaryAdvanceSimulation", true, LoanServices::simulateAdvance);
        table.register("processLoanSalaryAdvance", true, LoanServices::takeAdvance);
        table.register("processTokenSMSToCustomerSendLoan", true, LoanServices::sendSmsCode);
        table.register("processTokenSMSToCustomerSend", true, LoanServices::keepSmsCode);
        table.register("verifyTokenSMSCustomerGenerated", true, LoanServices::smsCodeEntered);
        table.register("massiveSelectLoanPreApprovedAndFundDestinity", true, LoanServices::preApprovedOffer);
        table.register("massiveSelectLoanPreApproved", true, LoanServices::quotePreApproved);
        table.register("processSecurityRequestLoanAnalyze", true, TransferServices::analyze);
        table.register("processLoanPreApprovedAndUpdateAndNotify", true, LoanServices::takePreApproved);
        table.register("massiveSelectLoanRenovationOperation", true, LoanServices::renewableLoans);
        table.register("singleSelectLoanRenovationConfiguration", true, LoanServices::renewalLimits);
        table.register("processLoanSimulationRenovation", true, call -> simulateRenewal(call, false));
        table.register("processLoanConfirmationRenovation", true, call -> simulateRenewal(call, true));
    }

    /** The detail of the loan named by customerOperationId ("CO" and its number). */
    static JsonObject loan(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, "customerOperation.customerOperationId", ""));
        JsonObject loan = PositionServices.loan(call.state, c, p, sub(call, p));
        // The detail adds the rates: the monthly effective one and the total financial cost (a year's compounding).
        double annual = Double.parseDouble(str(p, "annualRate", "0"));
        ServiceTable.put(loan, "interestRateValue", str(p, "annualRate", "0"));
        ServiceTable.put(loan, "effectiveMontlhyRate", PositionServices.money(BigDecimal.valueOf(annual / 12)));
        ServiceTable.put(loan, "totalFinancialCost",
                PositionServices.money(BigDecimal.valueOf((Math.pow(1 + annual / 1200, 12) - 1) * 100)));
        // The life insurance's company, which the detail reads as an object (empty: the loan has none).
        ServiceTable.put(loan, "lifeInsuranceCompany.longDesc", str(p, "lifeInsuranceCompany", ""));
        return obj("loan", loan);
    }

    /** Every installment of the loan: those due so far paid, the rest pending, with their split. */
    static JsonObject installments(Call call) throws ServiceError {
        Customer c = call.customer();
        return obj("loanInstallments", schedule(call, c, find(c, str(call.body, "customerOperation.customerOperationId", ""))));
    }

    /** The installments not paid yet, in order, and how many the loan has. */
    static JsonObject installmentsToBePaid(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, "loan.customerOperationPermission.customerOperation.customerOperationId", ""));
        JsonArray pending = new JsonArray();
        for (JsonElement e : schedule(call, c, p)) {
            if ("PENDING".equals(str(e.getAsJsonObject(), "loanInstallment.status.mnemonic"))) {
                pending.add(e);
            }
        }
        return obj("loanInstallmentsToBePaid", pending, "generic.numberOfInstallments", str(p, "installments", "1"));
    }

    /** A key for each installment of the body, kept on the loan until the payment uses it. */
    static JsonObject installmentKeys(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray asked = ServiceTable.list(call.body, "loanInstallments");
        if (asked.size() == 0) {
            throw new ServiceError("INSTALLMENTS_REQUIRED", "No hay cuotas a pagar");
        }
        JsonArray keys = new JsonArray();
        synchronized (c) {
            for (JsonElement e : asked) {
                String number = str(e.getAsJsonObject(), "loanInstallment.liInstallmentNumber", "");
                keys.add(obj("installmentKey.installmentNumber", number, "installmentKey.key", call.state.newToken()));
            }
            for (JsonElement e : c.list("loans")) {
                e.getAsJsonObject().remove("installmentKeys");
            }
            // The installments name their loan; the payment checks the keys kept on it.
            find(c, str(asked.get(0).getAsJsonObject(), "loanInstallment.loanOperationId", "")).add("installmentKeys", keys.deepCopy());
        }
        return obj("installmentKeys", keys);
    }

    /**
     * Pays the installments named in the body from the account: they must be the next ones due and
     * hold a key of the last key query; their amount above the account's balance is refused, and nothing moves.
     */
    static JsonObject payInstallments(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, "transactionSet.customerOperation.customerOperationId", ""));
        String accountId = str(call.body, "transactionSet.sourceDataTransaction.customerOperation.customerOperationId", "");
        JsonArray targets = ServiceTable.list(call.body, "transactionSet.targetDataTransactions");
        if (targets.size() == 0) {
            throw new ServiceError("INSTALLMENTS_REQUIRED", "Seleccioná las cuotas a pagar");
        }
        synchronized (c) {
            JsonObject account = null;
            for (JsonElement e : c.list("accounts")) {
                if (accountId.equals("CO" + str(e.getAsJsonObject(), "number")) || accountId.equals(str(e.getAsJsonObject(), "number"))) {
                    account = e.getAsJsonObject();
                }
            }
            if (account == null || !"ARS".equals(str(account, "currency"))) {
                throw new ServiceError("ACCOUNT_NOT_VALID", "No existe la cuenta en pesos " + accountId);
            }
            java.util.Map<String, String> kept = keys(p.has("installmentKeys") ? p.getAsJsonArray("installmentKeys") : new JsonArray());
            java.util.Map<String, String> sent = keys(ServiceTable.list(call.body, "installmentKeys"));
            int next = paid(p) + 1;
            BigDecimal total = BigDecimal.ZERO;
            JsonArray done = new JsonArray();
            for (JsonElement e : targets) {
                JsonObject t = e.getAsJsonObject();
                String number = str(t, "targetDataTransaction.targetDataLoanPayment.installmentNumber", "");
                if (!number.equals(Integer.toString(next++))) {
                    throw new ServiceError("INSTALLMENT_NOT_NEXT", "Las cuotas se pagan en orden: la próxima es la " + (paid(p) + 1));
                }
                if (!kept.containsKey(number) || !kept.get(number).equals(sent.get(number))) {
                    throw new ServiceError("INSTALLMENT_KEY_NOT_VALID", "La operación venció, vuelve a intentarlo");
                }
                BigDecimal amount = new BigDecimal(str(t, "targetDataTransaction.amount", "0"));
                total = total.add(amount);
                done.add(wrap("targetDataTransaction", obj("amount", PositionServices.money(amount),
                        "targetDataLoanPayment.installmentNumber", number,
                        "dataExecutionTransaction.coreResultCode", "0",
                        "dataExecutionTransaction.resultString", "Cuota " + number + " pagada",
                        "dataExecutionTransaction.executionState", "L")));
            }
            BigDecimal balance = new BigDecimal(str(account, "balance", "0"));
            if (balance.compareTo(total) < 0) {
                throw new ServiceError("INSUFFICIENT_BALANCE", "Saldo insuficiente en la cuenta para pagar las cuotas");
            }
            account.addProperty("balance", PositionServices.money(balance.subtract(total)));
            p.addProperty("paidAhead", Integer.parseInt(str(p, "paidAhead", "0")) + targets.size());
            p.remove("installmentKeys");
            return obj("transactionSet.customerOperation.operationId", str(p, "number"),
                    "transactionSet.targetDataTransactions", done,
                    "generic.successfulPayments", "true",
                    "generic.executionStateGeneral", "L",
                    "generic.totalAmount", PositionServices.money(total));
        }
    }

    /** What the customer may ask as a salary advance: from its minimum up to its limit less what is owed. */
    static JsonObject advanceLimits(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject terms = c.seed.has("salaryAdvance") ? c.seed.getAsJsonObject("salaryAdvance") : null;
        if (terms == null) {
            throw new ServiceError("ADVANCE_SALARY_NOT_FOUND", "No tenés el sueldo acreditado en el banco");
        }
        BigDecimal owed = BigDecimal.ZERO;
        for (JsonElement e : c.list("salaryAdvances")) {
            owed = owed.add(new BigDecimal(str(e.getAsJsonObject(), "amount", "0")));
        }
        BigDecimal available = new BigDecimal(str(terms, "limit", "0")).subtract(owed).max(BigDecimal.ZERO);
        return obj("loan.currencyCode", ServiceTable.object(call.state.data, "currencies.ARS"),
                "loanFrom.loPrincipalAmount", str(terms, "minimum", "0"),
                "loanTo.loPrincipalAmount", PositionServices.money(available),
                "generic.loanAdvanceStatus", available.signum() > 0 ? "ENABLED" : "DISABLED",
                "generic.offlineProcess", "0",
                "generic.limitDaysQuantity", str(terms, "termDays", "30"));
    }

    /** The salary advances the customer took, newest first. */
    static JsonObject salaryAdvances(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray list = new JsonArray();
        String rate = str(c.seed, "salaryAdvance.annualRate", "0");
        for (JsonElement e : c.list("salaryAdvances")) {
            JsonObject a = e.getAsJsonObject();
            LocalDate taken = c.baseDay.minusDays(Integer.parseInt(str(a, "takenDaysAgo", "0")));
            BigDecimal amount = new BigDecimal(str(a, "amount", "0"));
            BigDecimal interest = amount.multiply(new BigDecimal(rate)).multiply(BigDecimal.valueOf(Integer.parseInt(str(c.seed, "salaryAdvance.termDays", "30"))))
                    .divide(BigDecimal.valueOf(36500), 2, java.math.RoundingMode.HALF_UP);
            // An advance taken through the app keeps the day it is due and its total as its request named them.
            LocalDate due = a.has("dueDate") ? LocalDate.parse(str(a, "dueDate")) : taken.plusDays(Integer.parseInt(str(c.seed, "salaryAdvance.termDays", "30")));
            list.add(wrap("loan", obj("operationId", str(a, "number"),
                    "prospectNumber", str(a, "number"),
                    "inputDate", call.state.serviceDate(taken),
                    "closedDate", call.state.serviceDate(due),
                    "initialDisbursedAmount", PositionServices.money(amount),
                    "dueCapitalBalance", PositionServices.money(amount),
                    "totalOperationAmount", a.has("total") ? str(a, "total") : PositionServices.money(amount.add(interest)),
                    "annualInterestRate", rate,
                    "effectiveAnnualRate", rate,
                    "totalFinancialCost", rate)));
        }
        if (list.size() == 0) {
            throw new ServiceError("LOAN_SALARY_ADVANCE_NOT_FOUND", "No tenés adelantos de sueldo");
        }
        return obj("loans", list);
    }

    /** The loan's whole schedule, in the loanInstallment form. */
    static JsonArray schedule(Call call, Customer c, JsonObject p) {
        int n = Integer.parseInt(str(p, "installments", "1"));
        int paid = paid(p);
        double rate = Double.parseDouble(str(p, "annualRate", "0")) / 1200.0;
        double balance = Double.parseDouble(str(p, "principal", "0"));
        double installment = rate == 0 ? balance / n : balance * rate / (1 - Math.pow(1 + rate, -n));
        LocalDate begin = c.baseDay.minusMonths(Integer.parseInt(str(p, "startedMonthsAgo", "0")));
        JsonArray list = new JsonArray();
        for (int i = 1; i <= n; i++) {
            double interest = balance * rate;
            double capital = installment - interest;
            balance -= capital;
            boolean done = i <= paid;
            list.add(wrap("loanInstallment", obj("liInstallmentNumber", Integer.toString(i),
                    "liAmount", PositionServices.money(BigDecimal.valueOf(installment)),
                    "liCapital", PositionServices.money(BigDecimal.valueOf(capital)),
                    "installmentCapitalDue", PositionServices.money(BigDecimal.valueOf(done ? 0 : capital)),
                    "installmentInterestDue", PositionServices.money(BigDecimal.valueOf(done ? 0 : interest)),
                    "installmentCapitalBalance", PositionServices.money(BigDecimal.valueOf(Math.max(balance, 0))),
                    "liTax", "0.00",
                    "liTax1", "0.00",
                    "liInsurances", "0.00",
                    "adjustAmortCap", "0.00",
                    "interestGrace", "0.00",
                    "interestArrears", "0.00",
                    "loanOperationId", str(p, "number"),
                    "paymentDueDate", call.state.serviceDate(begin.plusMonths(i)),
                    "status.mnemonic", done ? "PAID" : "PENDING",
                    "status.shortDesc", done ? "Pagada" : "Pendiente")));
        }
        return list;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static final String LOAN_ID = "loan.customerOperationPermission.customerOperation.customerOperationId";

    /** The key of each installment number in a list of installmentKey entries. */
    private static java.util.Map<String, String> keys(JsonArray list) {
        java.util.Map<String, String> keys = new java.util.HashMap<>();
        for (JsonElement e : list) {
            keys.put(str(e.getAsJsonObject(), "installmentKey.installmentNumber", ""), str(e.getAsJsonObject(), "installmentKey.key", ""));
        }
        return keys;
    }

    /** Installments paid: those due since the loan started, plus any paid ahead through the app. */
    static int paid(JsonObject p) {
        int n = Integer.parseInt(str(p, "installments", "1"));
        return Math.min(n, Integer.parseInt(str(p, "startedMonthsAgo", "0")) + Integer.parseInt(str(p, "paidAhead", "0")));
    }

    static JsonObject sub(Call call, JsonObject p) {
        return ServiceTable.object(call.state.data, "subproducts." + str(p, "subproduct"));
    }

    /** The session customer's loan (the live seed object) by customer operation id or number. */
    static JsonObject find(Customer c, String id) throws ServiceError {
        String number = id.startsWith("CO") ? id.substring(2) : id;
        for (JsonElement e : c.list("loans")) {
            if (number.equals(str(e.getAsJsonObject(), "number"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("LOAN_NOT_FOUND", "No existe el préstamo " + id);
    }

    /** An advance of the amount asked until the day asked: its interest at the seeded rate, refused outside the limits. */
    static JsonObject simulateAdvance(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject limits = advanceLimits(call);
        BigDecimal amount;
        LocalDate until;
        try {
            amount = new BigDecimal(str(call.body, "loan.totalOperationAmount", "").replace(",", "."));
            until = java.time.ZonedDateTime.parse(str(call.body, "loan.inputDate", ""), BankState.SERVICE_FORMAT).toLocalDate();
        } catch (RuntimeException e) {
            throw new ServiceError("LOAN_SALARY_ADVANCE_NOT_VALID", "Revisá el importe y la fecha");
        }
        if (amount.compareTo(new BigDecimal(str(limits, "loanFrom.loPrincipalAmount"))) < 0
                || amount.compareTo(new BigDecimal(str(limits, "loanTo.loPrincipalAmount"))) > 0) {
            throw new ServiceError("LOAN_SALARY_ADVANCE_AMOUNT_NOT_VALID", "El importe no está entre los límites de tu adelanto");
        }
        long days = java.time.temporal.ChronoUnit.DAYS.between(call.state.now().toLocalDate(), until);
        String rate = str(c.seed, "salaryAdvance.annualRate", "0");
        BigDecimal interest = amount.multiply(new BigDecimal(rate)).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 2, java.math.RoundingMode.HALF_UP);
        String account = str(c.list("accounts").get(0).getAsJsonObject(), "number");
        return obj("loan", obj("annualInterestRate", rate, "effectiveAnnualRate", rate, "totalFinancialCost", rate,
                "closedDate", call.state.serviceDate(until),
                "customerOperationRelated.operationId", account,
                "initialDisbursedAmount", PositionServices.money(amount),
                "totalOperationAmount", PositionServices.money(amount.add(interest)),
                "prospectNumber", Integer.toString(81000124 + c.list("salaryAdvances").size())));
    }

    /** Takes the advance simulated (signed with the soft token): the amount reaches the salary account. */
    static JsonObject takeAdvance(Call call) throws ServiceError {
        Customer c = call.customer();
        String signed = AlertServices.find(call.security, "KeyValue");
        String[] parts = signed.split(";");
        if (!SoftTokenServices.accepts(c, parts.length == 3 ? parts[2] : signed)) {
            throw new ServiceError("SOFT_TOKEN_VALUE_NOT_VALID", "El token ingresado no es válido");
        }
        // The confirmation names the amount lent (initialDisbursedAmount) and its total with interest; the simulation is asked for the amount lent.
        JsonObject asked = obj("loan.totalOperationAmount", str(call.body, "loan.initialDisbursedAmount", ""), "loan.inputDate", str(call.body, "loan.inputDate", ""));
        JsonObject simulated = simulateAdvance(new Call(call.state, call.serviceName, call.version, call.channel, asked,
                call.metadata, call.security, call.session, call.cookieSession)).getAsJsonObject("loan");
        BigDecimal amount = new BigDecimal(str(simulated, "initialDisbursedAmount"));
        synchronized (c) {
            JsonObject account = c.list("accounts").get(0).getAsJsonObject();
            account.addProperty("balance", PositionServices.money(new BigDecimal(str(account, "balance", "0")).add(amount)));
            // The request names the day chosen (inputDate, its closedDate) and the total confirmed (totalOperationAmount).
            c.list("salaryAdvances").add(obj("number", str(simulated, "prospectNumber"), "amount", PositionServices.money(amount), "takenDaysAgo", "0",
                    "dueDate", java.time.ZonedDateTime.parse(str(call.body, "loan.closedDate", str(simulated, "closedDate")), BankState.SERVICE_FORMAT).toLocalDate().toString(),
                    "total", PositionServices.money(new BigDecimal(str(call.body, "loan.totalOperationAmount", str(simulated, "totalOperationAmount"))))));
        }
        return obj("loan.initialDisbursedAmount", PositionServices.money(amount), "loan.operationId", str(simulated, "prospectNumber"),
                "generic.offlineExecutionProccess", "false", "generic.offlineProccess", "false");
    }

    /** A new four-digit code for the customer's phone, with the message's text around it; the request is signed with the soft token. */
    static JsonObject sendSmsCode(Call call) throws ServiceError {
        Customer c = call.customer();
        String signed = AlertServices.find(call.security, "KeyValue");
        String[] parts = signed.split(";");
        if (!SoftTokenServices.accepts(c, parts.length == 3 ? parts[2] : signed)) {
            throw new ServiceError("SOFT_TOKEN_VALUE_NOT_VALID", "El token ingresado no es válido");
        }
        return keepSmsCode(call);
    }

    /** The code of the loan requests sent unsigned (the personal loan's): kept as the phone receives it. */
    static JsonObject keepSmsCode(Call call) throws ServiceError {
        Customer c = call.customer();
        String code = String.format("%04d", new java.security.SecureRandom().nextInt(10_000));
        synchronized (c) {
            c.seed.add("loanSmsCode", obj("phone", str(call.body, "contactPhone.phoneNumber", ""), "code", code,
                    "text", str(call.body, "generic.firstPartMessageText", "") + " " + code + " " + str(call.body, "generic.lastPartMessageText", "")));
        }
        return obj("generic.result", "true");
    }

    /** Whether the code typed is the last one sent; the right one is used up. */
    static JsonObject smsCodeEntered(Call call) throws ServiceError {
        Customer c = call.customer();
        synchronized (c) {
            boolean valid = c.seed.has("loanSmsCode") && str(call.body, "generic.tokenSMS", "").equals(c.get("loanSmsCode.code"));
            if (valid) {
                c.seed.remove("loanSmsCode");
            }
            return obj("generic.validationTokenSMS", valid);
        }
    }

    /** The customer's pre-approved loan offer, with a new key kept for the request that takes it. */
    static JsonObject preApprovedOffer(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject offer = c.seed.has("preApprovedLoan") ? c.seed.getAsJsonObject("preApprovedLoan") : null;
        if (offer == null) {
            throw new ServiceError("LOAN_PRE_APPROVED_NOT_FOUND", "No tenés préstamos preaprobados");
        }
        String key = call.state.newToken();
        JsonArray terms = new JsonArray();
        for (JsonElement t : offer.getAsJsonArray("terms")) {
            terms.add(wrap("term", obj("termId", t.getAsString())));
        }
        String longest = terms.size() == 0 ? "" : offer.getAsJsonArray("terms").get(terms.size() - 1).getAsString();
        // The offered loan: the maximum over the longest term, numbered as the next loan.
        String number = nextLoanNumber(c);
        JsonArray loans = new JsonArray();
        loans.add(wrap("loan", quote(call, c, offer, str(offer, "maximum"), longest, number)));
        JsonArray destinies = new JsonArray();
        destinies.add(wrap("fundDestiny", obj("fundDestinyId", "1", "shortDesc", "CONSUMO PERSONAL")));
        JsonArray insurers = new JsonArray();
        insurers.add(wrap("insuranceCompany", obj("insuranceCompanyId", "1", "shortDesc", "SEGURO DE VIDA SALDO DEUDOR")));
        synchronized (c) {
            offer.addProperty("key", key);
            offer.addProperty("operationId", number);
            offer.addProperty("amount", str(offer, "maximum"));
        }
        JsonObject currency = ServiceTable.object(call.state.data, "currencies.ARS");
        return obj("generic.key", key, "generic.maximunAmount", str(offer, "maximum"),
                "moduleStatus.mnemonic", "ENABLED",
                "loanFrom.loPrincipalAmount", str(offer, "minimum"), "loanTo.loPrincipalAmount", str(offer, "maximum"),
                "loan.currencyCode", currency, "loan.terms", terms,
                "loansPreApproved", loans, "fundDestinities", destinies, "insuranceCompanies", insurers,
                "interestVariableType.shortDesc", "Fija");
    }

    /** The offered loan in French installments of the amount over the term, credited to the customer's first account. */
    static JsonObject quote(Call call, Customer c, JsonObject offer, String amount, String term, String number) {
        JsonObject account = c.list("accounts").get(0).getAsJsonObject();
        double rate = Double.parseDouble(str(offer, "annualRate")) / 1200.0;
        int n = Integer.parseInt(term);
        BigDecimal installment = BigDecimal.valueOf(Double.parseDouble(amount) * rate / (1 - Math.pow(1 + rate, -n)));
        String cost = PositionServices.money(BigDecimal.valueOf((Math.pow(1 + rate, 12) - 1) * 100));
        return obj("loPrincipalAmount", amount, "totalTermDays", term,
                "annualInterestRate", str(offer, "annualRate"), "interestRateValue", str(offer, "annualRate"),
                "operationId", number, "amountInstallment", PositionServices.money(installment),
                "averageInstallment", PositionServices.money(installment),
                "totalOperationAmount", PositionServices.money(installment.multiply(BigDecimal.valueOf(n))),
                "nextInstallmentDate", c.baseDay.plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                "totalExpenses", "0.00", "totalFinancialCost", cost, "tfcWithoutVat", cost,
                "customerOperationRelated.operationId", str(account, "number"),
                "customerOperationRelated.subproduct", sub(call, account));
    }

    /**
     * The offer quoted again for another amount (loan.loPrincipalAmount) and a term offered
     * (loan.term.termId), under the offer's key; the amount is kept as the one the loan will credit.
     */
    static JsonObject quotePreApproved(Call call) throws ServiceError {
        Customer c = call.customer();
        synchronized (c) {
            JsonObject offer = c.seed.has("preApprovedLoan") ? c.seed.getAsJsonObject("preApprovedLoan") : null;
            if (offer == null || !str(offer, "key").equals(AccountServices.find(call.body, "key"))) {
                throw new ServiceError("LOAN_PRE_APPROVED_NOT_FOUND", "No tenés préstamos preaprobados");
            }
            String term = String.valueOf(AccountServices.find(call.body, "termId"));
            if (!offer.getAsJsonArray("terms").contains(new com.google.gson.JsonPrimitive(term))) {
                throw new ServiceError("LOAN_TERM_NOT_VALID", "El plazo no está entre los ofrecidos");
            }
            BigDecimal amount = new BigDecimal(String.valueOf(AccountServices.find(call.body, "loPrincipalAmount")));
            if (amount.compareTo(new BigDecimal(str(offer, "minimum"))) < 0 || amount.compareTo(new BigDecimal(str(offer, "maximum"))) > 0) {
                throw new ServiceError("LOAN_AMOUNT_NOT_VALID", "El importe está fuera de los límites del préstamo preaprobado");
            }
            offer.addProperty("amount", PositionServices.money(amount));
            JsonArray loans = new JsonArray();
            loans.add(wrap("loan", quote(call, c, offer, PositionServices.money(amount), term, str(offer, "operationId"))));
            return obj("loansPreApproved", loans);
        }
    }

    /** Takes the offered loan (its operation id and a term offered, under the offer's key): the principal reaches the account named. */
    static JsonObject takePreApproved(Call call) throws ServiceError {
        Customer c = call.customer();
        synchronized (c) {
            JsonObject offer = c.seed.has("preApprovedLoan") ? c.seed.getAsJsonObject("preApprovedLoan") : null;
            if (offer == null || !str(call.body, "generic.key", "").equals(str(offer, "key"))
                    || !str(call.body, "loan.operationId", "").equals(str(offer, "operationId"))) {
                throw new ServiceError("LOAN_PRE_APPROVED_NOT_FOUND", "No tenés préstamos preaprobados");
            }
            String term = str(call.body, "loan.totalTermDays", "");
            if (!offer.getAsJsonArray("terms").contains(new com.google.gson.JsonPrimitive(term))) {
                throw new ServiceError("LOAN_TERM_NOT_VALID", "El plazo no está entre los ofrecidos");
            }
            JsonArray accounts = c.list("accounts");
            int index = -1;
            for (int i = 0; i < accounts.size(); i++) {
                if (str(accounts.get(i).getAsJsonObject(), "number").equals(str(call.body, "loan.customerOperationRelated.operationId", ""))) {
                    index = i;
                }
            }
            if (index < 0) {
                throw new ServiceError("ACCOUNT_NOT_FOUND", "La cuenta no existe");
            }
            JsonObject account = accounts.get(index).getAsJsonObject();
            BigDecimal amount = new BigDecimal(str(offer, "amount"));
            account.addProperty("balance", PositionServices.money(new BigDecimal(str(account, "balance", "0")).add(amount)));
            c.list("loans").add(obj("subproduct", "PERSONAL_LOAN", "currency", "ARS", "number", str(offer, "operationId"),
                    "principal", PositionServices.money(amount), "annualRate", str(offer, "annualRate"),
                    "installments", Integer.parseInt(term), "startedMonthsAgo", 0, "debitAccount", index));
            c.seed.remove("preApprovedLoan");
            return obj("generic.executionState", "F", "loan.operationId", str(offer, "operationId"),
                    "loan.loPrincipalAmount", PositionServices.money(amount));
        }
    }

    /** The customer's loans that may be renewed, with their balance, and the amounts a renewal may take. */
    static JsonObject renewableLoans(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject terms = c.seed.has("loanRenewal") ? c.seed.getAsJsonObject("loanRenewal") : null;
        JsonArray loans = new JsonArray();
        for (JsonElement e : terms == null ? new JsonArray() : terms.getAsJsonArray("loans")) {
            JsonObject p = findOrNull(c, e.getAsString());
            if (p != null && paid(p) < Integer.parseInt(str(p, "installments", "1"))) {
                JsonObject shown = PositionServices.loan(call.state, c, p, sub(call, p));
                loans.add(wrap("loan", obj("operationId", str(p, "number"), "loanType.loanTypeCode", "PP",
                        "loPrincipalAmount", str(shown, "dueCapitalBalance"),
                        "averageInstallmentAmount", str(shown, "amountInstallment"),
                        "numberOfUnpaidInstallments", str(shown, "numberOfPendingInstallments"),
                        "term.termId", str(p, "installments"), "nextInstallmentDate", str(shown, "nextInstallmentDate"),
                        "annualInterestRate", str(p, "annualRate"), "enableClient", "S")));
            }
        }
        if (loans.size() == 0) {
            throw new ServiceError("LOAN_RENOVATION_NOT_FOUND_2", "No tenés préstamos para renovar");
        }
        return obj("generic.isValidToLoan", "true", "loanFrom.loPrincipalAmount", str(terms, "minimum"),
                "loanTo.loPrincipalAmount", str(terms, "maximum"),
                "loanRenovationTo.loPrincipalAmount", str(terms, "maximum"), "loanSimulationTo.loPrincipalAmount", str(c.seed, "preApprovedLoan.maximum"),
                "loan.currencyCode", ServiceTable.object(call.state.data, "currencies.ARS"), "loans", loans);
    }

    /** From the balance of the loans chosen (or the seed's minimum, if more) up to the maximum, over the terms offered. */
    static JsonObject renewalLimits(Call call) throws ServiceError {
        JsonObject terms = renewal(call.customer());
        BigDecimal chosen = new BigDecimal(str(call.body, "generic.selectedBalance", "0")).setScale(0, java.math.RoundingMode.CEILING);
        JsonArray list = new JsonArray();
        for (JsonElement t : terms.getAsJsonArray("terms")) {
            list.add(wrap("term", obj("termId", t.getAsString())));
        }
        return obj("loanMin.loPrincipalAmount", PositionServices.money(chosen.max(new BigDecimal(str(terms, "minimum")))),
                "loanMax.loPrincipalAmount", str(terms, "maximum"),
                "loanAffectation.loPrincipalAmount", PositionServices.money(chosen), "loan.terms", list);
    }

    /**
     * The new loan of the amount and term asked, which pays off the loans listed (at their balance in the state)
     * and credits the rest to the first account; refused outside the limits. Confirmed, it does so.
     */
    static JsonObject simulateRenewal(Call call, boolean confirm) throws ServiceError {
        Customer c = call.customer();
        JsonObject terms = renewal(c);
        synchronized (c) {
            BigDecimal amount;
            String term = str(call.body, "loan.term.termId", "");
            try {
                amount = new BigDecimal(str(call.body, "loan.loPrincipalAmount", ""));
            } catch (RuntimeException e) {
                throw new ServiceError("LOAN_RENOVATION_NOT_VALID", "Revisá el importe");
            }
            JsonArray paidOff = new JsonArray();
            BigDecimal balances = BigDecimal.ZERO;
            java.util.List<JsonObject> renewed = new java.util.ArrayList<>();
            for (JsonElement e : ServiceTable.list(call.body, "loanSimulationRenovationList")) {
                String number = str(e.getAsJsonObject(), "loan.operationId", "");
                JsonObject p = findOrNull(c, number);
                if (p == null || !terms.getAsJsonArray("loans").contains(new com.google.gson.JsonPrimitive(number))) {
                    throw new ServiceError("LOAN_RENOVATION_NOT_FOUND_2", "El préstamo " + number + " no se puede renovar");
                }
                BigDecimal balance = new BigDecimal(str(PositionServices.loan(call.state, c, p, sub(call, p)), "dueCapitalBalance"));
                balances = balances.add(balance);
                renewed.add(p);
                paidOff.add(wrap("loan", obj("operationId", number, "loPrincipalAmount", PositionServices.money(balance))));
            }
            if (renewed.isEmpty() || amount.compareTo(balances.max(new BigDecimal(str(terms, "minimum")))) < 0
                    || amount.compareTo(new BigDecimal(str(terms, "maximum"))) > 0
                    || !terms.getAsJsonArray("terms").contains(new com.google.gson.JsonPrimitive(term))) {
                throw new ServiceError("LOAN_RENOVATION_AMOUNT_NOT_VALID", "El importe o el plazo no están entre los ofrecidos");
            }
            int n = Integer.parseInt(term);
            double rate = Double.parseDouble(str(terms, "annualRate")) / 1200.0;
            BigDecimal installment = BigDecimal.valueOf(amount.doubleValue() * rate / (1 - Math.pow(1 + rate, -n)));
            String cost = PositionServices.money(BigDecimal.valueOf((Math.pow(1 + rate, 12) - 1) * 100));
            String number = nextLoanNumber(c);
            JsonObject account = c.list("accounts").get(0).getAsJsonObject();
            BigDecimal credited = amount.subtract(balances);
            // The app shows totalAmount and totalAmountPaid under "Total a pagar": the installments of the new loan.
            String total = PositionServices.money(installment.multiply(BigDecimal.valueOf(n)));
            JsonObject loan = obj("operationId", number, "loPrincipalAmount", PositionServices.money(amount), "totalExpenses", "0.00",
                    "totalAmountPaid", total, "totalAmount", total,
                    "customerOperationRelated.operationId", str(account, "number"),
                    "amountInstallment", PositionServices.money(installment), "averageInstallmentAmount", PositionServices.money(installment),
                    "totalOperationAmount", total,
                    "nextInstallmentDate", call.state.serviceDate(c.baseDay.plusMonths(1)),
                    "annualInterestRate", str(terms, "annualRate"), "interestRateValue", str(terms, "annualRate"),
                    "term.termId", term, "totalFinancialCost", cost, "tfcWithoutVat", cost, "insurancePercent", "0.00");
            if (confirm) {
                c.list("loans").add(obj("subproduct", "PERSONAL_LOAN", "currency", "ARS", "number", number,
                        "principal", PositionServices.money(amount), "annualRate", str(terms, "annualRate"),
                        "installments", n, "startedMonthsAgo", 0, "debitAccount", 0));
                for (JsonObject p : renewed) {
                    c.list("loans").remove(p);
                    terms.getAsJsonArray("loans").remove(new com.google.gson.JsonPrimitive(str(p, "number")));
                }
                account.addProperty("balance", PositionServices.money(new BigDecimal(str(account, "balance", "0")).add(credited)));
                ServiceTable.list(call.state.data, "accountMovements." + str(account, "number")).add(obj("id", "LR-" + number,
                        "daysAgo", 0, "amount", PositionServices.money(credited), "description", "Renovación de préstamos"));
                return obj("loan", loan);
            }
            JsonArray simulated = new JsonArray();
            simulated.add(wrap("loan", loan));
            return obj("amortizationType.shortDesc", "Francés", "interestVariableType.shortDesc", "Fija",
                    "loanSimulationRenovationList2", simulated, "loanSimulationRenovationList1", paidOff);
        }
    }

    private static JsonObject renewal(Customer c) throws ServiceError {
        if (!c.seed.has("loanRenewal")) {
            throw new ServiceError("LOAN_RENOVATION_NOT_FOUND_2", "No tenés préstamos para renovar");
        }
        return c.seed.getAsJsonObject("loanRenewal");
    }

    /** The number after the customer's highest loan number. */
    private static String nextLoanNumber(Customer c) {
        long highest = 70012344;
        for (JsonElement e : c.list("loans")) {
            highest = Math.max(highest, Long.parseLong(str(e.getAsJsonObject(), "number", "0")));
        }
        return Long.toString(highest + 1);
    }

    private static JsonObject findOrNull(Customer c, String number) {
        try {
            return find(c, number);
        } catch (ServiceError e) {
            return null;
        }
    }
}
