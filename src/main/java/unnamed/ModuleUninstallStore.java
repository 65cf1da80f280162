/*
 * Reads the module names stored under "modules_to_uninstall_if_emulated" in a private shared
 * preferences file, returning an empty set when the entry is missing, null or throws on reading.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public final class ModuleUninstallStore {
   public final Context context;

   public final Set getModulesToUninstall() {
      // Locking on the class makes every instance take turns reading the shared file.
      synchronized(ModuleUninstallStore.class) {
         Set modules;
         try {
            // The set comes straight from SharedPreferences, whose returned sets callers must not
            // modify.
            Set stored = this.getPreferences().getStringSet("modules_to_uninstall_if_emulated", new HashSet());
            if (stored == null) {
               stored = new HashSet();
            }

            modules = stored;
         } catch (Exception e) {
            modules = new HashSet();
         }

         return modules;
      }
   }

   public final SharedPreferences getPreferences() {
      return this.context.getSharedPreferences("playcore_split_install_internal", 0);
   }

   public ModuleUninstallStore(@NonNull Context context) {
      this.context = context;
   }
}
