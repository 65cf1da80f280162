/*
 * Abstract Adapter for type T that adds no members of its own.
 */
package unnamed;

public abstract class XmlBeanTransducer<T> extends Adapter<T> {}
