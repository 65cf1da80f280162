/*
 * Picks the process-wide main dispatcher once, during static initialization, and stores it in
 * dispatcher. It gathers dispatcher factories, chooses the one with the highest load priority and
 * asks it to build the dispatcher. If there is no factory, if creation returns null, or if
 * anything throws, the field gets a dispatcher from MissingDispatchers.create instead, so it is
 * assigned on every path.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class DispatcherLoader {
   @JvmField
   @NotNull
   public static final MainDispatcher dispatcher;
   public static final boolean FAST_SERVICE_LOADER_ENABLED;
   @NotNull
   public static final DispatcherLoader INSTANCE;

   static {
      INSTANCE = new DispatcherLoader();
      // The property defaults to true, so the fast loader runs unless the property is set to
      // false; the flag is also exposed as FAST_SERVICE_LOADER_ENABLED.
      boolean fastLoader = FAST_SERVICE_LOADER_ENABLED = CoroutineUtils.systemProp("kotlinx.coroutines.fast.service.loader", true);
      MainDispatcher loaded;

      try {
         List factories;
         if (fastLoader) {
            factories = FastFactoryLoader.INSTANCE.loadFactories();
         } else {
            factories = CoroutineUtils.toList(CoroutineUtils.asSequence(ServiceIterators.dispatcherFactories()));
         }

         // Pick the factory with the highest load priority; on ties the first one wins
         Iterator iterator = factories.iterator();
         Object best;
         if (!iterator.hasNext()) {
            best = null;
         } else {
            best = iterator.next();
            if (iterator.hasNext()) {
               int bestPriority = ((DispatcherFactoryService)best).getLoadPriority();

               do {
                  Object candidate = iterator.next();
                  int priority = ((DispatcherFactoryService)candidate).getLoadPriority();
                  // The comparison is strict, so on equal priorities the earlier factory stays;
                  // for example, priorities 2, 5, 5 select the first 5.
                  if (bestPriority < priority) {
                     best = candidate;
                     bestPriority = priority;
                  }
               } while(iterator.hasNext());
            }
         }

         DispatcherFactoryService factory = (DispatcherFactoryService)best;
         if (factory != null) {
            try {
               // The whole factory list is passed, not only the chosen factory; if creation
               // throws, the factory's hintOnError text goes along with the error.
               loaded = factory.createDispatcher(factories);
            } catch (Throwable e) {
               loaded = MissingDispatchers.create(e, factory.hintOnError());
            }

            if (loaded == null) {
               loaded = MissingDispatchers.create((Throwable)null, (String)null);
            }
         } else {
            loaded = MissingDispatchers.create((Throwable)null, (String)null);
         }
      } catch (Throwable e) {
         // Catches failures while loading the factories or casting them, where no factory hint is
         // available.
         loaded = MissingDispatchers.create(e, (String)null);
      }

      dispatcher = loaded;
   }
}
