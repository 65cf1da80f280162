/*
 * Declares a log source id, an enabled flag and a zzdo extension that implementers supply.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdo;

public interface ClearcutMetadataSource {
  int getLogSource();

  boolean isEnabled();

  zzdo getExtension();
}
