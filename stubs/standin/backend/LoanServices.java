/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the loan services (jobs G1-G6): singleSelectLoan (one
 * loan's detail) and massiveSelectLoanInstallmentAll (its installment schedule). A loan's figures
 * are those of the global position: French amortisation of the seed principal, rate and term, the
 * installments due since it started counted as paid.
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
        return obj("loan", loan);
    }

    /** Every installment of the loan: those due so far paid, the rest pending, with their split. */
    static JsonObject installments(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject p = find(c, str(call.body, "customerOperation.customerOperationId", ""));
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
                    "paymentDueDate", call.state.serviceDate(begin.plusMonths(i)),
                    "status.mnemonic", done ? "PAID" : "PENDING",
                    "status.shortDesc", done ? "Pagada" : "Pendiente")));
        }
        return obj("loanInstallments", list);
    }

    // ---- helpers -----------------------------------------------------------------------------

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
        throw new ServiceError("LOAN_NOT_FOUND", "No existe el prestamo " + id);
    }
}
