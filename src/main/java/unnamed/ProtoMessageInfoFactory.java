/*
 * Singleton MessageInfoSource that supports only classes assignable to zzcg. For a supported
 * class, it gets message info by calling zzc on the class and invoking zza with zzg.zzkf.
 * Unsupported classes cause an IllegalArgumentException. Any failure during lookup is rethrown as
 * a RuntimeException naming the class.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;

public final class ProtoMessageInfoFactory implements MessageInfoSource {
  public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return zzcg.class.isAssignableFrom(clazz);
  }

  @Override
  public final MessageInfoData messageInfoFor(Class<?> clazz) {
    if (!zzcg.class.isAssignableFrom(clazz)) {
      String valueOf = String.valueOf(clazz.getName());
      // Both branches produce the prefix followed by the class name; an empty name leaves only the
      // prefix.
      throw new IllegalArgumentException(valueOf.length() != 0 ? "Unsupported message type: ".concat(valueOf) : new String("Unsupported message type: "));
    }

    try {
      return (MessageInfoData) zzcg.zzc(clazz.asSubclass(zzcg.class)).zza(zzcg.zzg.zzkf, null, null);
    } catch (Exception e) {
      String valueOf2 = String.valueOf(clazz.getName());
      throw new RuntimeException(valueOf2.length() != 0 ? "Unable to get message info for ".concat(valueOf2) : new String("Unable to get message info for "), e);
    }
  }
}
