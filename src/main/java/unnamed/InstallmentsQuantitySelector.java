package unnamed;

public final class InstallmentsQuantitySelector extends LambdaBase implements Invocable {
    /**
     * Stateless, so the single INSTANCE can be shared.
     */
    public static final InstallmentsQuantitySelector INSTANCE = new InstallmentsQuantitySelector();

    public InstallmentsQuantitySelector() {
        // The base class is told this function takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        InstallmentPlan installmentPlan = (InstallmentPlan) obj;
        Intrinsics.checkNotNullParameter(installmentPlan, "it");
        return installmentPlan.installmentsRealQuantity;
    }
}
