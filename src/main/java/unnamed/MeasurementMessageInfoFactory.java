/*
 * Tells whether a class extends zzhz and, for such classes, gets its zs5 info from the class's
 * default instance. The single shared INSTANCE serves every caller.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhz;

public final class MeasurementMessageInfoFactory implements ClassInspector {
  public static final MeasurementMessageInfoFactory INSTANCE = new MeasurementMessageInfoFactory();

  @Override
  public final boolean isSupported(Class<?> cls) {
    return zzhz.class.isAssignableFrom(cls);
  }

  @Override
  public final zs5 getClassInfo(Class<?> cls) {
    if (zzhz.class.isAssignableFrom(cls)) {
      try {
        zzhz defaultInstance = zzhz.zza(cls.asSubclass(zzhz.class));
        // Asks the default instance for the object tied to the zzf.zzc selector and casts it to
        // zs5. Any exception is rethrown as a RuntimeException that names the class.
        return (zs5) defaultInstance.zza(zzhz.zzf.zzc, null, null);
      } catch (Exception e) {
        String valueOf = String.valueOf(cls.getName());
        throw new RuntimeException(valueOf.length() != 0 ? "Unable to get message info for ".concat(valueOf) : new String("Unable to get message info for "), e);
      }
    } else {
      String valueOf2 = String.valueOf(cls.getName());
      // Any class that fails the isSupported test lands here with IllegalArgumentException.
      throw new IllegalArgumentException(valueOf2.length() != 0 ? "Unsupported message type: ".concat(valueOf2) : new String("Unsupported message type: "));
    }
  }
}
