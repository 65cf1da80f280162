/*
 * Content observer that, on every change notification, sets the flag returned by zzf.zzi() to
 * true.
 */
package unnamed;

import android.database.ContentObserver;

import com.google.android.gms.internal.phenotype.zzf;

public final class SettingsObserver extends ContentObserver {
  public SettingsObserver() {
    super(null);
  }

  @Override
  public final void onChange(boolean selfChange) {
    zzf.zzi().set(true);
  }
}
