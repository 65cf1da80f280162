/*
 * Snapshot of a Throwable and its cause chain. It records the localized message, the class name
 * and a stack trace passed through the given filter. It then builds a new ThrowableInfo for each
 * cause with the same filter, so the snapshot holds one object per link of the chain.
 */
package unnamed;

public class ThrowableInfo {
   public final String localizedMessage;
   public final String className;
   public final StackTraceElement[] stacktrace;
   public final ThrowableInfo cause;

   public ThrowableInfo(Throwable throwable, StackTraceFilter filter) {
      // getLocalizedMessage may return null, so localizedMessage can be null.
      this.localizedMessage = throwable.getLocalizedMessage();
      this.className = throwable.getClass().getName();
      this.stacktrace = filter.filterStackTrace(throwable.getStackTrace());
      Throwable cause = throwable.getCause();
      if (cause != null) {
         this.cause = new ThrowableInfo(cause, filter);
      } else {
         // A null cause ends the recursion at the deepest throwable.
         this.cause = null;
      }

   }
}
