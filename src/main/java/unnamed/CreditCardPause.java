/*
 * Holds one state value that is set directly, since no constructor is declared. Its equality, hash
 * code and string form are all derived from that single field, creditCardPauseState.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardPause {

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean flag;
        if (this == obj){
            flag = true;
        } else if (!(obj instanceof CreditCardPause)) {
            flag = false;
        } else {
            CreditCardPause credit = (CreditCardPause) obj;
            // Intrinsics.areEqual tolerates null on either side, so two instances with unset
            // states compare equal.
            if (!Intrinsics.areEqual(creditCardPauseState, credit.creditCardPauseState)) {
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public int hashCode() {
        return creditCardPauseState.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("CreditCardPause(creditCardPauseState=");
        builder.append(creditCardPauseState);
        builder.append(')');
        return builder.toString();
    }

    @NotNull
    public InsuranceCompany2 creditCardPauseState;

}
