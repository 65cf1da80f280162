package unnamed;

/**
 * Steps of the loan renewal start on the global position. Base is the step that carries the
 * prepared renewal context; the screen opens the renewal flow with it.
 */
public abstract class RenewLoanState {

    private RenewLoanState() {
    }

    public abstract static class Base extends TransferStep.Confirm {
    }
}
