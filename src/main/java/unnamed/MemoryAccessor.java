/*
 * Base for objects that clear or merge a field of an object located by a long offset, with two
 * shared instances of different subclasses.
 */
package unnamed;

public abstract class MemoryAccessor {
   public static final MemoryAccessor UNSAFE_INSTANCE = new FullListFieldSchema(null);
   public static final MemoryAccessor SAFE_INSTANCE = new ListFieldMerger(null);

   public abstract void clearField(Object paramObject, long paramLong);

   public abstract <L> void merge(Object paramObject1, Object paramObject2, long paramLong);

   public MemoryAccessor(FieldFactory paramAbstractFieldFactory) {
   }
}
