package unnamed;

/**
 * The wallet functionalities published for the welcome screen's quick buttons.
 */
public abstract class FunctionalitiesState {
    public abstract WalletFunctionalitiesBase getWalletFun();

    public WalletFunctionalitiesBase getWalletFunctionalities() {
        return getWalletFun();
    }

    public abstract static class Builder {
        public abstract FunctionalitiesState build();
    }
}
