/*
 * Narrows ValueWriter to writers whose context is a ValueWriterContext, and adds no members.
 */
package unnamed;

public interface Transformer5<T> extends ValueWriter<T, ValueWriterContext> {
}
