/*
 * Empty generic marker interface that gives implementers a type tag and its parameter but no
 * methods.
 */
package unnamed;

public interface XmlNodeMarker<T> {
}
