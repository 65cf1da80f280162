/*
 * Supplies a new empty ArrayList on every get call; the constructor ignores its factory argument.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayListFactory implements ValueSupplier {

  public ArrayListFactory(Factory factory) {

  }

  @Override
  public Object get() {
    return new ArrayList<Object>();
  }
}
