package unnamed;

import androidx.annotation.Nullable;

public final class NullableSupplierWrapper
    implements Provider {
  public final Provider delegate;

  @Override
  @Nullable
  public final Object get() {
    // The delegate must be a ContextProvider; any other Provider fails here with
    // ClassCastException.
    return LocalTestingConfig.getLocalTestingDir(
        ((ContextProvider) delegate).provideContext());
  }

  public NullableSupplierWrapper(
      Provider delegate) {
    this.delegate = delegate;
  }
}
