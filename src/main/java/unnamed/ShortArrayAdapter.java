/*
 * Collects short values one at a time into a growable buffer, then stores them on the target
 * object as a short array trimmed to the count. createAccumulator supplies the buffer, accumulate
 * fills it, and finish sets the result through the accessor. registerShortAdapter puts an instance
 * in the adapters map under short.
 */
package unnamed;

/**
 * {@code short[]}
 */
public final class ShortArrayAdapter<BeanT> extends BeanLister {

  @Override
  public void accumulate(Object acc, Object v) throws WrappedException {
    ShortArrayBuilder a = (ShortArrayBuilder) acc;
    Short _v = (Short) v;
    // Growth is checked before the null test, so a null arriving at a full buffer still doubles
    // it; the 17th call grows 16 slots to 32.
    if (a.values.length == a.size) {// double the array when it is full
      short[] b = new short[a.values.length * 2];
      System.arraycopy(a.values, 0, b, 0, a.values.length);
      a.values = b;
    }
    if (_v != null) {
      a.values[a.size++] = _v;
    }
  }

  @Override
  public void finish(Object acc, Object o,
                     PropertyAccessor5 accessor) throws WrappedException {
    ShortArrayBuilder a = (ShortArrayBuilder) acc;

    // trim to the size so that we don't keep spurious extra capacity
    short[] values = a.values;
    if (values.length != a.size) {
      short[] d = new short[a.size];
      System.arraycopy(values, 0, d, 0, a.size);
      values = d;
    }
    accessor.setValue(o, values);
  }

  @Override
  public ByteIterator2<Object> createReader(Object v,
                                            MarshallerState context) {
    return new ShortArrayIterator<>(ShortArrayAdapter.this, (short[]) v);
  }

  @Override
  public Object createAccumulator(Object o,
                                  PropertyAccessor5 accessor) throws WrappedException {
    return new ShortArrayBuilder();
  }

  public static void registerShortAdapter() {
    adapters.put(short.class, new ShortArrayAdapter());
  }

  public static final class ShortArrayBuilder {
    public short[] values = new short[16];
    public int size;
  }
}
