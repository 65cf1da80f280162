package unnamed;

public final class ErrorCallbackAdapter2 extends Lambda implements Invocable {
   public final Invocable<Error, Unit> callback;

   /**
    * The cast holds because the callback accepts any supertype of Error, so passing an Error
    * always fits.
    */
   @SuppressWarnings("unchecked")
   public ErrorCallbackAdapter2(Invocable<? super Error, Unit> callback) {
      super(1);
      this.callback = (Invocable<Error, Unit>) callback;
   }

   @Override
   public Object invoke(Object o) {
      Error it = (Error) o;
      Intrinsics.g(it, "it");
      this.callback.invoke(it);
      return Unit.INSTANCE;
   }
}
