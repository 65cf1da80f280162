/*
 * Mutable parse position, starting at offset 0, paired with the fixed ProcessingOptions a parse
 * runs under.
 */
package unnamed;

public final class ParseState {
    public int offset = 0;
    public final ProcessingOptions context;

    public ParseState(ProcessingOptions processingOptions) {
        this.context = processingOptions;
    }
}
