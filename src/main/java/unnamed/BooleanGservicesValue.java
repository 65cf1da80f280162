/*
 * Declares a Gservices configuration value whose default is a Boolean, passing the name and
 * default straight to the library base class.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class BooleanGservicesValue extends GservicesValue {

    public BooleanGservicesValue(String name, Boolean defValue) {
        super(name, defValue);
    }


    @Override
    public final Object zza(String str) {
        Preconditions.checkNotNull(null);
        Boolean zzb = (Boolean) this.zzb;

        throw null;
    }
}
