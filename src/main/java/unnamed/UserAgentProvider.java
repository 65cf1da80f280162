/*
 * Builds a label of space-separated name/version pairs: a fixed part computed once from the
 * injected library set, followed by whatever entries the shared registry holds when getLabel runs.
 * provide pulls the set from the resolver and lazily creates the process-wide registry with
 * double-checked locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements Labeled {
   public final String javaSDKVersionUserAgent;
   public final InfoRegistry gamesSDKRegistrar;

   public static String buildUserAgent(Set<AutoValueBase> libraries) {
      StringBuilder builder = new StringBuilder();
      Iterator<AutoValueBase> iterator = libraries.iterator();

      while (iterator.hasNext()) {
         // Each element is cast to LibraryInfo, so the set must hold only that type.
         LibraryInfo info = (LibraryInfo) iterator.next();
         builder.append(info.libraryName);
         builder.append('/');
         builder.append(info.version);
         // A space goes only between entries: entries (a, 1.0) and (b, 2.0) give "a/1.0 b/2.0",
         // and an empty set gives an empty string.
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   public UserAgentProvider(Set<AutoValueBase> libraries, InfoRegistry gamesSDKRegistrar) {
      this.javaSDKVersionUserAgent = buildUserAgent(libraries);
      this.gamesSDKRegistrar = gamesSDKRegistrar;
   }

   public static Labeled provide(DependencyResolver resolver) {
      if (resolver == null) {
         throw null;
      }
      Set libraries = resolver.getSet(Key.of(AutoValueBase.class));
      InfoRegistry registrar = InfoRegistry.INSTANCE;
      if (registrar == null) {
         synchronized (InfoRegistry.class) {
            // Re-read under the class lock so two threads cannot each create a registry.
            registrar = InfoRegistry.INSTANCE;
            if (registrar == null) {
               registrar = new InfoRegistry();
               InfoRegistry.INSTANCE = registrar;
            }
         }
      }
      return new UserAgentProvider(libraries, registrar);
   }

   @Override
   public String getLabel() {
      InfoRegistry registrar = this.gamesSDKRegistrar;
      Set infos;
      synchronized (registrar.infos) {
         infos = Collections.unmodifiableSet(registrar.infos);
      }

      // With no registry entries the fixed part is returned without a trailing space.
      if (infos.isEmpty()) {
         return this.javaSDKVersionUserAgent;
      }
      StringBuilder builder = new StringBuilder().append(this.javaSDKVersionUserAgent).append(' ');
      InfoRegistry currentRegistrar = this.gamesSDKRegistrar;
      Set currentInfos;
      // The set is read again, so entries added since the emptiness check are included.
      synchronized (currentRegistrar.infos) {
         currentInfos = Collections.unmodifiableSet(currentRegistrar.infos);
      }
      return builder.append(buildUserAgent(currentInfos)).toString();
   }
}
