package unnamed;

/**
 * The screen that lists the installments to pay; the installment adapter keeps it as its listener
 * (LoanInstallmentsFragment2).
 */
public interface LoanInstallmentsView {
}
