/*
 * Holds an installments request: a mutable amount string and a final list of InstallmentPlan
 * entries. Companion has no members, and its single static instance is built with a null
 * DefaultConstructorMarker.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstallmentsRequest {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public String amount;
    @NotNull
    public final List<InstallmentPlan> cuotasList;

    public InstallmentsRequest(@NotNull String amount, @NotNull List<InstallmentPlan> list) {
        this.amount = amount;
        this.cuotasList = list;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
