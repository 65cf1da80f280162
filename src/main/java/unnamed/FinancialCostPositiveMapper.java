/*
 * One-argument Kotlin predicate telling whether an installment plan's total financial cost, parsed
 * from text, is above zero; INSTANCE is a shared reusable copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FinancialCostPositiveMapper extends Lambda implements Function1 {
    public static final FinancialCostPositiveMapper INSTANCE = new FinancialCostPositiveMapper();

    public FinancialCostPositiveMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        InstallmentPlan it = (InstallmentPlan) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Double doubleOrNull = StringsKt.toDoubleOrNull(it.totalFinancialCost);
        // Unparseable text counts as 0.0, so "abc" and "-3" both give false while "12.5" gives
        // true.
        return (doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d) > ((double) 0);
    }
}
