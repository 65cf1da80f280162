/*
 * Closed set of states for an operation that yields a token URL. Idle and Dismissed are shared
 * singletons without data, Failure carries a ServiceError, and Success carries the URL.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResultState {
   public ResultState() {
   }

   /**
    * The marker argument is never used and may be null; it only delegates to the no-argument
    * constructor.
    */
   public ResultState(DefaultConstructorMarker constructorMarker) {
      this();
   }

   /**
    * Use INSTANCE instead of creating new objects; the class does not override equals, so separate
    * instances compare unequal.
    */
   public static final class Dismissed extends ResultState {
      @NotNull
      public static final ResultState.Dismissed INSTANCE = new ResultState.Dismissed();

      public Dismissed() {
         super(null);
      }
   }

   public static final class Idle extends ResultState {
      @NotNull
      public static final ResultState.Idle INSTANCE = new ResultState.Idle();

      public Idle() {
         super(null);
      }
   }

   public static final class Failure extends ResultState {
      @NotNull
      public final ServiceError error;

      /**
       * The error is stored as given, and the state stays tied to that one ServiceError.
       */
      public Failure(@NotNull ServiceError error) {
         super((DefaultConstructorMarker)null);
         this.error = error;
      }
   }

   public static final class Success extends ResultState {
      @NotNull
      public final String tokenUrl;

      /**
       * The URL string is stored as given; nothing here checks that it is a valid URL.
       */
      public Success(@NotNull String tokenUrl) {
         super((DefaultConstructorMarker)null);
         this.tokenUrl = tokenUrl;
      }
   }
}
