/*
 * Checked exception that wraps a failure cause together with the page number it occurred on.
 */
package unnamed;

public class PageException extends Exception {
    public final int page;

    public PageException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }
}
