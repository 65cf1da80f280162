package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Told which installment plan was picked in the installments list, with its row position.
 */
public interface InstallmentsListener {
    void onCuotaSelected(@NotNull InstallmentPlan cuotaCard, int lastCuotaSelectedPosition);
}
