/*
 * Lazy settings read: zzac passes the host context's ContentResolver, the name given at
 * construction and null to zzaq.zza, and returns that result unchanged.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzaq;
import com.google.android.gms.internal.vision.zzba;

public final class SettingsStringLoader implements zzba {
    public final SettingsHost host;
    public final String name;

    public SettingsStringLoader(SettingsHost host, String str) {
        this.host = host;
        this.name = str;
    }

    @Override
    public final Object zzac() {
        SettingsHost settingsHost = this.host;
        return zzaq.zza(settingsHost.context.getContentResolver(), this.name, null);
    }
}
