/*
 * Output helpers that write to standard error. logInfo prefixes its message with "SLF4J: ", and
 * logError prints the message, a fixed header line and the throwable's stack trace.
 */
package unnamed;

public final class Slf4jLogging {

    public static final SecurityContextProbe SECURITY_MANAGER = new SecurityContextProbe();

    /**
     * Makes the protected getClassContext public, so callers can read the classes on the current
     * call stack through SECURITY_MANAGER.
     */
    public static final class SecurityContextProbe extends SecurityManager {
        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    public static final void logInfo(String str) {
        System.err.println("SLF4J: " + str);
    }

    public static final void logError(String str, Throwable th) {
        System.err.println(str);
        System.err.println("Reported exception:");
        // A null throwable throws NullPointerException here, after the two lines above are
        // printed.
        th.printStackTrace();
    }


}
