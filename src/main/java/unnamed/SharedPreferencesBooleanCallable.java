/*
 * Defers reading one boolean preference until call, returning the stored value or defaultValue.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPreferencesBooleanCallable implements Callable {
   public final SharedPreferences preferences;
   public final String key;
   public final Boolean defaultValue;

   public SharedPreferencesBooleanCallable(SharedPreferences preferences, String key, Boolean defaultValue) {
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object call() throws Exception {
      // defaultValue is unboxed, so null throws NullPointerException; a non-boolean value stored
      // under key throws ClassCastException.
      return this.preferences.getBoolean(this.key, this.defaultValue);
   }
}
