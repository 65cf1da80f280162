/*
 * Callback that receives the WelcomeActivity wallet button for each welcome action.
 */
package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;

public interface WelcomeCallback {
    void onWelcomeAction(WelcomeActivity.WalletButton walletButton);
}
