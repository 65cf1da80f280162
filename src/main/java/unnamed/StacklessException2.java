package unnamed;

public abstract class StacklessException2 extends Exception {
  public static final StackTraceElement EMPTY_STACK_TRACE[] = new StackTraceElement[0];
  public static final boolean IS_TEST_ENV = System.getProperty("surefire.test.class.path") != null;

  /**
   * No stack trace is recorded, which keeps constructing these exceptions cheap.
   */
  @Override
  public final synchronized Throwable fillInStackTrace()
  {
    return null;
  }
}
