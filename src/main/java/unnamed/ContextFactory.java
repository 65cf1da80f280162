/*
 * Provider that asks its delegate, which must be a ContextProvider, for a Context and wraps it in
 * a new ContextComponent on every get.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Provider2<ContextComponent> {
  public final Provider2 delegate;
  public ContextFactory(Provider2 delegate) {
    this.delegate = delegate;
  }
  @Override
  public final ContextComponent get() {
    return create();
  }

  public final ContextComponent create() {
    Provider2 delegate = this.delegate;
    Context context = ((ContextProvider) delegate).getContext();
    return new ContextComponent(context);
  }
}
