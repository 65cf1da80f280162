/*
 * Holds a zzhm instance together with mutable state, value and timestamp, which start at 0, null
 * and 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhm;

public final class ValueHolder4
{
    public final zzhm fieldsHolder;
    public int state;
    public Object value;
    public long timestamp;
    
    public ValueHolder4() {
        this.fieldsHolder = zzhm.zza();
    }
    
    public ValueHolder4(final zzhm fieldsHolder) {
        if (fieldsHolder != null) {
            this.fieldsHolder = fieldsHolder;
            return;
        }
        // A null argument throws NullPointerException here.
        throw null;
    }
}
