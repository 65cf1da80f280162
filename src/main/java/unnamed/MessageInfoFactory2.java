/*
 * Reports support for any class assignable to zzid and, for such a class, returns the FieldInfo2
 * produced by calling zza with zzid.zzf.zzyj and two nulls on the object zzid.zzd gives for it. A
 * shared INSTANCE is exposed; unsupported classes raise IllegalArgumentException, and any lookup
 * failure is rethrown as a RuntimeException naming the class.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzid;

public final class MessageInfoFactory2 implements TypeAdapterFactory {

    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    @Override
    public final boolean isTypeSupported(Class<?> cls) {
        return zzid.class.isAssignableFrom(cls);
    }

    @Override
    public final FieldInfo2 getTypeAdapter(Class<?> cls) {
        if (!zzid.class.isAssignableFrom(cls)) {
            String valueOf = String.valueOf(cls.getName());
            throw new IllegalArgumentException(valueOf.length() != 0 ? "Unsupported message type: ".concat(valueOf) : new String("Unsupported message type: "));
        }
        try {
            return (FieldInfo2) zzid.zzd(cls.asSubclass(zzid.class)).zza(zzid.zzf.zzyj, (Object) null, (Object) null);
        } catch (Exception e) {
            String valueOf2 = String.valueOf(cls.getName());
            throw new RuntimeException(valueOf2.length() != 0 ? "Unable to get message info for ".concat(valueOf2) : new String("Unable to get message info for "), e);
        }
    }
}
