/*
 * Reports an error given as four strings, or a thread's uncaught throwable.
 */
package unnamed;

public interface ExceptionReporter {
    void reportError(String p0, String p1, String p2, String p3);

    void reportUncaught(Thread p0, Throwable p1);
}
