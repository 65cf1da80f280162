/*
 * Value object pairing an amount with a Currency, with equals, hashCode and toString all built
 * from both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

import ar.bramevan.communication.services.common.entities.Currency;

public final class PullSourceDataTransaction  {

    public double amount;

    @NotNull
    public Currency currency;

    @Override
    public int hashCode() {
        // Double.hashCode(0.0) is 0, so an amount of 0.0 gives 31 * 0 + currency.hashCode(), which
        // is just the currency's hash; currency must be non-null here.
        int result = Double.hashCode(amount);
        result = 31 * result + this.currency.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PullSourceDataTransaction)) {
            return false;
        } else {
            PullSourceDataTransaction other = (PullSourceDataTransaction)o;
            // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // how Double.hashCode treats them.
            if (Double.compare(this.amount, other.amount) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currency, other.currency);
            }
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "PullSourceDataTransaction(amount=" + this.amount + ", currency=" + this.currency + ')';
    }
}
