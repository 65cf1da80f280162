package unnamed;

import ar.bramevan.communication.services.common.entities.StringEntry;

/**
 * Filter chosen for the account movements search: credit and/or debit, an optional movement type
 * (its key is sent), and date and amount ranges passed through as text.
 */
public class MovementFilterData {
    public boolean isCredit;
    public boolean isDebit;
    public StringEntry typeMovement;
    public String dateFrom;
    public String dateTo;
    public String amountFrom;
    public String amountTo;

    public MovementFilterData() {
    }
}
