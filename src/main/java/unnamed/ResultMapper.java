/*
 * On each get, casts the delegate's value to ContextServiceImpl and wraps it in a new GeoData.
 */
package unnamed;

public final class ResultMapper implements Provider2 {
   public final Provider2 delegate;

   @Override
   public final Object get() {
      ContextServiceImpl data = (ContextServiceImpl)this.delegate.get();
      return new GeoData(data);
   }

   public ResultMapper(Provider2 delegate) {
      super();
      this.delegate = delegate;
   }
}
