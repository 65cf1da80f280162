package unnamed;

/**
 * Runs the session setup that follows a successful password grant: the task receives the login
 * response it was built with and then completes the caller's callback.
 */
public class SessionTaskRunner {
    public void run(ModoSessionCallback task) {
        task.onReceiptReady(task.loginData);
    }
}
