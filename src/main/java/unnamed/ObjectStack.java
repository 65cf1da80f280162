/*
 * List view over an object array, where size counts the used slots and peek returns the last one.
 */
package unnamed;

import java.util.AbstractList;

public final class ObjectStack<E> extends AbstractList<E> {
   public int size = 0;
   public boolean latestPushResult = false;
   public boolean useIdentity = true;
   public final int[] initialHash = new int[17];
   public Object[] data = new Object[16];
   public int[] next = new int[16];

   @Override
   public final E get(int index) {
      return (E)this.data[index];
   }

   public final E peek() {
      // Needs a size of at least 1; at 0 the index -1 throws.
      return (E)this.data[this.size - 1];
   }

   @Override
   public final int size() {
      return this.size;
   }
}
