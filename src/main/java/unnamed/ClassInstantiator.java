/*
 * Base for creating objects of a given class, with a shared check that rejects interfaces and
 * abstract classes.
 */
package unnamed;

import java.lang.reflect.Modifier;

public abstract class ClassInstantiator {

  public static void checkInstantiable(Class<?> clazz) {
    int modifiers = clazz.getModifiers();
    // Checked first because interface modifiers also carry the abstract bit, so this order gives
    // interfaces their own message.
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName());
    }
    if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName());
    }
  }

  public abstract <T> T newInstance(Class<T> clazz) throws Exception;
}
