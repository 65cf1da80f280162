package unnamed;

/**
 * A step of the login flow that LoginController publishes through its loginStep live data and
 * LoginActivity.handleLoginStep acts on. Each kind of step is one nested class; the states that
 * carry data extend them.
 */
public abstract class LoginStep {

    /** A request is running; the activity shows the progress dialog. */
    public abstract static class Loading extends LoginStep {
    }

    /** Whether the customer has a soft token (SoftTokenState). */
    public abstract static class SoftTokenChecked extends LoginStep {
    }

    /** Whether the user is in the wallet, with its token (InDimoLoginState). */
    public abstract static class InDimo extends LoginStep {
    }

    /** Whether the soft token was validated (SoftTokenValidatedState). */
    public abstract static class SoftTokenValidated extends LoginStep {
    }

    /** The wallet accounts were loaded (AccountsInDimo). */
    public abstract static class AccountsLoaded extends LoginStep {
    }

    /** A service error to show (CmmErrorResult2). */
    public abstract static class CmmError extends LoginStep {
    }

    /** The credentials must be entered again (SoftTokenStatusState). */
    public abstract static class SoftTokenStatus extends LoginStep {
    }

    /** The login restarts with the session just obtained. */
    public static final class RetryLogin extends LoginStep {
        @Override
        public String toString() {
            return "RetryLogin";
        }
    }

    /** No connection, but the offline QR access can be shown. */
    public static final class ShowQr extends LoginStep {
        @Override
        public String toString() {
            return "ShowQr";
        }
    }

    /** The flow ends and the user goes back to the welcome screen. */
    public static final class Logout extends LoginStep {
        @Override
        public String toString() {
            return "Logout";
        }
    }
}
