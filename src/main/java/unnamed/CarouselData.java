/*
 * Immutable value that carries a loan offer, a renew-loan offer and a flag as one kind of
 * TransferStep.Done. The constructor rejects null offers, so equals, hashCode and toString can use
 * both offers without null checks.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.model.LoanOffer;
import ar.bramevan.custom.globalPosition.model.RenewLoanOffer;

public final class CarouselData extends TransferStep.Done {

    public final LoanOffer loanOffer;
    public final RenewLoanOffer renewLoanOffer;
    public final boolean hasModo;

    public CarouselData(LoanOffer loanOffer, RenewLoanOffer renewLoanOffer, boolean hasModo) {
        // The loan offer is checked first, so when both offers are null the exception names
        // loanOffer.
        if (loanOffer == null) {
            throw new NullPointerException("Null loanOffer");
        } else {
            this.loanOffer = loanOffer;
            if (renewLoanOffer == null) {
                throw new NullPointerException("Null renewLoanOffer");
            } else {
                this.renewLoanOffer = renewLoanOffer;
                this.hasModo = hasModo;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CarouselData) {
            TransferStep.Done other = (TransferStep.Done) o;
            // All three fields must match. Both offers are known to be non-null here, so calling
            // equals on them cannot fail on null.
            if (this.loanOffer.equals(((CarouselData) other).loanOffer) && this.renewLoanOffer.equals(((CarouselData) other).renewLoanOffer) && this.hasModo == ((CarouselData) other).hasModo) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field. The flag
        // contributes 1231 or 1237, the same values Boolean.hashCode uses, so equal objects always
        // hash the same.
        int h = 1;
        h = h * 1000003 ^ this.loanOffer.hashCode();
        h = h * 1000003 ^ this.renewLoanOffer.hashCode();
        h = h * 1000003 ^ (this.hasModo ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString() {
        // The text starts with the literal prefix "ShowCarrusel{" rather than the class name, then
        // lists the fields in declaration order.
        return CommonHelpers.appendBooleanString(CommonHelpers.newBuilderWithString("ShowCarrusel{loanOffer=")
                .append(this.loanOffer).append(", renewLoanOffer=")
                .append(this.renewLoanOffer).append(", hasModo="), this.hasModo, "}");
    }
}
