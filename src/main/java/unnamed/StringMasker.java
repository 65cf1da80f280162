/*
 * Declares string formatting and masking, each taking a boolean flag.
 */
package unnamed;

public interface StringMasker {
    public abstract String format(String str, boolean flag);

    public abstract String mask(String str, boolean flag);
}
