/*
 * Interface with two lookups keyed by a Class: one returns zs5, the other a boolean.
 */
package unnamed;

public interface bt5 {
    zs5 b(Class<?> cls);

    boolean a(Class<?> cls);
}
