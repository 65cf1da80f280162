/*
 * Reads one int from SharedPreferences when called, wrapped as a Callable so the read can be
 * handed to whatever runs it.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceIntReader implements Callable {
   public final SharedPreferences preferences;
   public final String key;
   public final Integer defaultValue;

   @Override
   public final Object call() throws Exception {
      // The default is unboxed before the read, so a null default throws NullPointerException even
      // when the key exists.
      return this.preferences.getInt(this.key, (int)this.defaultValue);
   }

   public PreferenceIntReader(SharedPreferences preferences, String key, Integer defaultValue) {
      super();
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }
}
