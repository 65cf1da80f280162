/*
 * Provider that builds a new ContextServiceImpl on every get call, from an Android Context and an
 * AppVersionCache.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory2 implements Provider2 {
   public final Provider2 contextHolderProvider;
   public final Provider2 settingsProvider;

   public ContextServiceFactory2(Provider2 contextHolderProvider, Provider2 settingsProvider) {
      this.contextHolderProvider = contextHolderProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final Object get() {
      // contextHolderProvider itself is cast to ContextProvider and asked for its Context, while
      // settingsProvider is called through get. The first provider must therefore be a
      // ContextProvider, or the cast throws ClassCastException.
      ContextProvider contextProvider = (ContextProvider)this.contextHolderProvider;
      Context context = contextProvider.getContext();
      AppVersionCache versionCache = (AppVersionCache)this.settingsProvider.get();
      ContextServiceImpl service = new ContextServiceImpl(context, versionCache);
      return service;
   }
}
