/*
 * Builds one shared ConfigHolder from the resolver's AppInstance, Context and EventRegistry, and
 * returns that same object on every later extract call. The first call creates it under a class
 * lock, so concurrent first callers still end up with a single instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzag;

public final class AnalyticsComponentFactory implements Extractor {
     public static final Extractor INSTANCE = new AnalyticsComponentFactory();

     @Override
     public final Object extract(DependencyResolver resolver) {
          AppInstance app = (AppInstance) resolver.get(AppInstance.class);
          Context context = (Context) resolver.get(Context.class);
          EventRegistry registry = (EventRegistry) resolver.get(EventRegistry.class);
          Preconditions.checkNotNull(app);
          Preconditions.checkNotNull(context);
          Preconditions.checkNotNull(registry);
          // The application context is checked too, not only the context that was passed in.
          Preconditions.checkNotNull(context.getApplicationContext());
          // Double-checked creation: the unlocked test skips the lock once the instance exists,
          // and the locked retest stops a second thread from building another one.
          if (ConfigHolder.instance == null) {
               synchronized (ConfigHolder.class) {
                    if (ConfigHolder.instance == null) {
                         Bundle bundle = new Bundle(1);
                         // Only the default app subscribes to SdkOptions updates and passes its
                         // data-collection default. Any other app passes a bundle with no entries;
                         // the 1 is only a capacity.
                         if (app.isDefaultInstance()) {
                              registry.subscribe(SdkOptions.class, Runnable::run, FlagUpdateListener.INSTANCE);
                              bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                         }
                         ConfigHolder.instance = new ConfigHolder(zzag.zza(context, null, null, null, bundle).zza());
                    }
               }
          }
          return ConfigHolder.instance;
     }
}
