/*
 * Holds a Handler reference, exposed as a Kotlin JvmField, and prints it in the form Removed[ref].
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedMarker {

   @JvmField
   @NotNull
   public final Handler ref;

   public RemovedMarker(@NotNull Handler ref) {
      this.ref = ref;
   }

   @NotNull
   @Override
   public String toString() {
      return "Removed[" + this.ref + ']';
   }
}
