/*
 * Kotlin function that applies a fixed array of functions, in order, to one argument and stops at
 * the first non-null result. It returns null when every function returns null or the array is
 * empty.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstNonNullInvoker extends Lambda implements Function1 {
   // Applies each function to the argument and returns the first non-null result
   @Override
   @Nullable
   public final Object invoke(Object argument) {
      Function1[] functions = this.functions;
      // ValueInvoker binds the argument once, so each loop step amounts to calling
      // function(argument).
      Function1 invoker = new ValueInvoker(argument);
      Object result;
      for (Function1 function : functions) {
         result = invoker.invoke(function);
         if (result != null) {
            return result;
         }
      }

      return null;
   }

   public final Function1[] functions;

   public FirstNonNullInvoker(Function1[] functions) {
      // Arity 1 for the Kotlin Lambda base.
      super(1);
      this.functions = functions;
   }
}
