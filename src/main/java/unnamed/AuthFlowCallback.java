/*
 * Receives the fingerprint dialog's actions and, on the third one, starts a chain of keystore
 * encryptions that saves the user alias, the user name and the full credentials before the
 * enrollment mark is recorded. The other actions go unchanged to the wrapped listener. Each step
 * of the chain is a separate callback object that holds the previous one, so every later step
 * reaches the activity, ciphers, store and listener kept here.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

import javax.crypto.Cipher;

public class AuthFlowCallback implements RescueActionListener {

    public final RescueActionListener listener;
    public final String password;
    public final MacroAppCompatActivity activity;
    public final Cipher cipher;
    public final AppSessionStore sessionStore;
    public final Cipher cipherWithoutAuth;
    public final Cipher cipherWithAuth;

    public AuthFlowCallback(RescueActionListener listener, String password,
                     MacroAppCompatActivity activity, Cipher cipher,
                     AppSessionStore sessionStore, Cipher cipherWithoutAuth,
                     Cipher cipherWithAuth) {
        this.listener = listener;
        this.password = password;
        this.activity = activity;
        this.cipher = cipher;
        this.sessionStore = sessionStore;
        this.cipherWithoutAuth = cipherWithoutAuth;
        this.cipherWithAuth = cipherWithAuth;
    }

    @Override
    public void onFirstAction() {
        listener.onFirstAction();
    }

    @Override
    public void onSecondAction() {
        listener.onSecondAction();
    }

    @Override
    public void onThirdAction() {
        LoginCredentials credentials = new LoginCredentials();
        credentials.password = password;
        credentials.userName =  BanelcoSessionHelper.getUserName();
        // The authentication alias is used unless it is empty, in which case the customer alias is
        // used instead.
        credentials.userAlias = BanelcoSessionHelper.getAuthenticationAlias().isEmpty()
                ? LoginHelper.getCustomerAlias() : BanelcoSessionHelper.getAuthenticationAlias();
        KeystoreCrypto.encrypt(activity, cipher, credentials.userAlias,
                BiometricAuthHelper.ALIAS_AES_WITHOUTH_AUTH,
                new AliasSavedCallback(this, credentials));
    }

    @Override
    public void onFourthAction() {
        listener.onFourthAction();
    }
}
