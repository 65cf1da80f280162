/*
 * Shared one-argument Kotlin function, used through INSTANCE, that takes an InstallmentPlan and
 * returns its installmentsRealQuantity. A null argument throws from the parameter check, and any
 * other type fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallmentsQuantitySelector extends Lambda implements Function1 {
    public static final InstallmentsQuantitySelector INSTANCE = new InstallmentsQuantitySelector();

    public InstallmentsQuantitySelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        InstallmentPlan installmentPlan = (InstallmentPlan) obj;
        Intrinsics.checkNotNullParameter(installmentPlan, "it");
        return installmentPlan.installmentsRealQuantity;
    }
}
