/*
 * Models a channel operation outcome in one field: holder is either the successful value or a
 * Failed marker, with Closed as the failed case that may carry a cause. getOrThrow works on such a
 * raw holder, returning it when it is not Failed, rethrowing a Closed cause unchecked, and
 * otherwise throwing IllegalStateException. Equality, hashing and text all derive from holder, and
 * Closed instances compare by cause.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.PublishedApi;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmInline;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JvmInline
public final class ChannelResult<T> {
   @NotNull
   public static final ChannelResult.Companion Companion = new ChannelResult.Companion(null);
   /**
    * Shared Failed instance that can serve as the holder of a failure that has no close cause.
    */
   @NotNull
   public static final ChannelResult.Failed failed = new ChannelResult.Failed();
   @Nullable
   public final Object holder;

   @PublishedApi
   public ChannelResult(Object holder) {
      this.holder = holder;
   }

   /**
    * For example, a holder of 5 returns 5, Closed(null) and a plain Failed throw
    * IllegalStateException, and Closed(e) throws e itself.
    */
   public static final Object getOrThrow(Object value) {
      if (!(value instanceof Failed)) {
         return value;
      } else {
         if (value instanceof Closed) {
            Throwable cause = ((Closed) value).cause;
            if (cause != null) {
               throw sneakyThrow(cause);
            }
         }

         throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + value);
      }
   }

   @Override
   public boolean equals(Object other) {
      Object holder = this.holder;
      return other instanceof ChannelResult && Intrinsics.areEqual(holder, ((ChannelResult) other).holder);
   }

   @Override
   public int hashCode() {
      Object holder = this.holder;
      return holder == null ? 0 : holder.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      // A Closed holder prints as Closed(cause); anything else, a plain Failed included, prints as
      // Value(...).
      return this.holder instanceof Closed ? ((Closed) this.holder).toString() : "Value(" + this.holder + ")";
   }

   // Rethrows the cause without declaring it as a checked exception
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      // The cast is erased at runtime, so any Throwable leaves here unchanged, checked ones
      // included; the declared return type only lets callers write throw before the call.
      throw (E) thrown;
   }

   @InternalCoroutinesApi
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }

   public static class Failed {
      @Override
      @NotNull
      public String toString() {
         return "Failed";
      }
   }

   public static final class Closed extends ChannelResult.Failed {
      @JvmField
      @Nullable
      public final Throwable cause;

      public Closed(@Nullable Throwable cause) {
         this.cause = cause;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         return other instanceof Closed && Intrinsics.areEqual(this.cause, ((Closed) other).cause);
      }

      @Override
      public int hashCode() {
         return this.cause != null ? this.cause.hashCode() : 0;
      }

      @Override
      @NotNull
      public String toString() {
         return "Closed(" + this.cause + ')';
      }
   }
}
