/*
 * Holds two named marker constants and a helper that decides whether a flow needs a BufferedFlow
 * wrapper.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FlowSymbols {
   @NotNull
   public static final TypeParameterName NONE = new TypeParameterName("NONE");
   @NotNull
   public static final TypeParameterName PENDING = new TypeParameterName("PENDING");

   @NotNull
   public static final <T> FlowCollectable<T> createChannel(@NotNull ValueFlow<? extends T> $this$createChannel, @NotNull CoroutineContextNode context, int capacity, @NotNull OverflowPolicy onBufferOverflow) {
      // The flow itself is returned for capacity 0, 1 or -2 with DROP_OLDEST, or 0 or -3 with
      // SUSPEND; capacity 5 with SUSPEND gets wrapped.
      return (FlowCollectable) ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == OverflowPolicy.DROP_OLDEST ? $this$createChannel : (capacity != 0 && capacity != -3 || onBufferOverflow != OverflowPolicy.SUSPEND ? new BufferedFlow($this$createChannel, context, capacity, onBufferOverflow) : $this$createChannel));
   }

}
