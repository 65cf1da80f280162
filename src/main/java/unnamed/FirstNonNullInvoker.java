package unnamed;

import org.jetbrains.annotations.Nullable;

public final class FirstNonNullInvoker extends LambdaBase implements Invocable {
   // Applies each function to the argument and returns the first non-null result
   @Override
   @Nullable
   public final Object invoke(Object argument) {
      Invocable[] functions = this.functions;
      Invocable invoker = new ValueInvoker(argument);
      Object result;
      // Functions run in array order and stop at the first non-null result, so later functions are
      // not called. An empty array returns null.
      for (Invocable function : functions) {
         result = invoker.invoke(function);
         if (result != null) {
            return result;
         }
      }

      return null;
   }

   public final Invocable[] functions;

   public FirstNonNullInvoker(Invocable[] functions) {
      super(1);
      this.functions = functions;
   }
}
