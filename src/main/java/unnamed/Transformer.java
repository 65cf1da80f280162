/*
 * A single-method contract that maps one JSON value to another, both typed only as Object.
 */
package unnamed;

public interface Transformer {
    Object transform(Object json);
}
