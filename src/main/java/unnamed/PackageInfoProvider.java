/*
 * Provider that builds a new PackageInfoHolder on each get call, from a Context and that context's
 * own package name.
 */
package unnamed;

import android.content.Context;

public final class PackageInfoProvider implements Provider2 {
  public final Provider2 contextProvider;

  @Override
  public final Object get() {
    // contextProvider must be a ContextProvider2, or this cast throws.
    Context context = ((ContextProvider2) contextProvider).getContext();

    return new PackageInfoHolder(context, context.getPackageName());
  }

  public PackageInfoProvider(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }
}
