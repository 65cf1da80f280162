/*
 * Returns a new SystemTimeSource, checked for null, on each get call; SingletonHolder.INSTANCE
 * holds one shared factory.
 */
package unnamed;

public final class SystemTimeSourceFactory implements Supplier2 {
  @Override
  public Object get() {
    SystemTimeSource timeSource = new SystemTimeSource();
    JsonUtils.checkNotNull(timeSource, "Cannot return null from a non-@Nullable @Provides method");
    return timeSource;
  }

  public static final class SingletonHolder {
    public static final SystemTimeSourceFactory INSTANCE = new SystemTimeSourceFactory();


  }
}
