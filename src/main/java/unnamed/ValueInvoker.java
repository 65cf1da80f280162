package unnamed;

public final class ValueInvoker extends LambdaBase implements Invocable {
   @Override
   public Object invoke(Object it) {
      // The argument must be an Invocable, which is called with the stored value.
      Invocable function = (Invocable) it;
      return function.invoke(this.value);
   }

   public final Object value;

   public ValueInvoker(Object value) {
      super(1);
      this.value = value;
   }
}
