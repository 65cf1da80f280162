/*
 * An exception that can carry an error code and a second throwable. getCause returns that linked
 * throwable. toString appends the linked throwable's text after the usual message when one is set,
 * so the linked failure shows up wherever the exception is printed.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public class LinkedException extends Exception {
    public String errorCode = null;
    /**
     * volatile, so a throwable assigned on one thread is visible to another thread that calls
     * getCause or toString.
     */
    public volatile Throwable linkedException = null;

    public LinkedException(String message) {
        super(message);
    }

    public Throwable getCause() {
        return this.linkedException;
    }

    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
    }

    public String toString() {
        return this.linkedException == null ? super.toString() : super.toString() + "\n - with linked exception:\n[" + this.linkedException.toString() + "]";
    }

    public void printStackTrace() {
        super.printStackTrace();
    }

    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
    }

    public LinkedException(String message, Throwable linkedException) {
        super(message);
        this.errorCode = null;
        this.linkedException = linkedException;
    }

    public LinkedException(String message, String errorCode, Throwable linkedException) {
        super(message);
        this.errorCode = errorCode;
        this.linkedException = linkedException;
    }
}
