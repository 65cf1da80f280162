package unnamed;

/**
 * The loading step of the login flow.
 */
public final class LoadingState extends LoginStep.Loading {
    @Override
    public String toString() {
        return "Loading";
    }
}
