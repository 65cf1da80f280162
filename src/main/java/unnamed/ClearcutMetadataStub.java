/*
 * Implements ClearcutMetadataSource with three methods that each throw NoSuchMethodError, so a
 * call to any of them fails instead of returning a value.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdo;

public final class ClearcutMetadataStub implements ClearcutMetadataSource {
  @Override
  public final int getLogSource() {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean isEnabled() {
    throw new NoSuchMethodError();
  }

  @Override
  public final zzdo getExtension() {
    throw new NoSuchMethodError();
  }
}
