/*
 * Names the ValueWriter specialization whose second type argument is FieldWriter.
 */
package unnamed;

public interface Transformer4<T> extends ValueWriter<T, FieldWriter> {
}
