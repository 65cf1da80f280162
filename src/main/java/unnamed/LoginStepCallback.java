package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Carries the login view model to LoginCallback6, which publishes the outcome of the soft token
 * check on it. The codes are the soft token states that mean the user has no usable soft token.
 */
public class LoginStepCallback {
    public final LoginController model;
    public final List<String> codes = Arrays.asList("SOFT_TOKEN_KEY_DISCHARGED", "SOFT_TOKEN_KEY_NONEXISTENT",
            "SOFT_TOKEN_KEY_BLOCKED", "SOFT_TOKEN_KEY_MAX_ATTEMPTS", "SOFT_TOKEN_KEY_INACTIVE");

    public LoginStepCallback(LoginController model) {
        this.model = model;
    }
}
