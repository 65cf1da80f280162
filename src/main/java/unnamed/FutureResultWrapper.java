/*
 * Holds a Future together with a Logger7 and an Executor, rejecting null for each argument at
 * construction through Kotlin's Intrinsics checks, which throw with the parameter's name. The
 * fields are public and final, the class itself reads none of them, and its Companion has no
 * members.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FutureResultWrapper<T> {

   public static final FutureResultWrapper.Companion Companion = new FutureResultWrapper.Companion((DefaultConstructorMarker)null);
   public final Future<T> future;
   public final Logger7 logger;
   public final Executor executor;

   public FutureResultWrapper(@NotNull Future<T> future, @NotNull Logger7 logger, @NotNull Executor executor) {
      Intrinsics.checkNotNullParameter(future, "future");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(executor, "executor");
      this.future = future;
      this.logger = logger;
      this.executor = executor;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
