/*
 * Abstract base that only stores the ProcessingOptions it was built with.
 */
package unnamed;

public abstract class DataHolder2<T> {
    public final ProcessingOptions source;
    public DataHolder2(ProcessingOptions source) {
        this.source = source;
    }
}
