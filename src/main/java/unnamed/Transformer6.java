/*
 * Single-method interface that maps one Sample to another Sample.
 */
package unnamed;

public interface Transformer6 {
    Sample map(Sample sample);
}
