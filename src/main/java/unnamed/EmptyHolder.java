/*
 * Stateless class whose one shared instance is exposed through INSTANCE.
 */
package unnamed;

public final class EmptyHolder {

   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
