package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;

/**
 * Which wallet actions are enabled.
 */
public abstract class WalletFunctionalitiesBase {
    /** Whether the action of the welcome button is among the enabled functionalities. */
    public abstract boolean isContainedInFunc(WelcomeActivity.WalletButton button);

    public abstract static class WalletFunctionsBaseBuilder {
        public abstract WalletFunctionalitiesBase build();
    }
}
