/*
 * Holds a message type, a schema info string and its objects, and unpacks an integer flags value
 * from the info string's leading chars. Two flag bits then answer the accessors: bit 0 chooses the
 * encoding and bit 1 the alternate wire format.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjw;

public final class MessageSchemaInfo implements MessageInfo {
    public final zzjh messageType;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(zzjh messageType, String info, Object[] objects) {
        this.messageType = messageType;
        this.info = info;
        this.objects = objects;
        int i = 0 + 1;
        // info must be non-empty, or charAt(0) throws.
        int charAt = info.charAt(0);
        // Flags are packed into chars of 13 bits each; chars below 0xD800 end the value
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // The low 13 bits of each high char are kept, and each later char shifts left by 13 more
        // bits.
        int i2 = charAt & 8191;
        int i3 = 13;
        while (true) {
            int i4 = i + 1;
            char charAt2 = info.charAt(i);
            if (charAt2 >= 55296) {
                i2 |= (charAt2 & 8191) << i3;
                i3 += 13;
                i = i4;
            } else {
                // Worked example: the chars 0xD801 then 0x0002 give 1 | (2 << 13) = 16385.
                this.flags = i2 | (charAt2 << i3);
                return;
            }
        }
    }

    @Override
    public final int getEncoding() {
        // Bit 0 set returns zzjw.zza; clear returns zzjw.zzb.
        if ((this.flags & 1) == 1) {
            return zzjw.zza;
        }
        return zzjw.zzb;
    }

    @Override
    public final boolean isAlternateWireFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final zzjh getMessageType() {
        return this.messageType;
    }
}
