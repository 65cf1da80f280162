/*
 * A ProtoMessageInfo placeholder whose three accessors all throw NoSuchMethodError. Any code
 * asking it for syntax, wire format or a default instance fails at once.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjh;

// Every member is unsupported and fails when called.
public final class UnsupportedSettingsStub implements ProtoMessageInfo {
    public UnsupportedSettingsStub() {
    }

    @Override
    public final int getSyntax() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        throw new NoSuchMethodError();
    }

    @Override
    public final zzjh getDefaultInstance() {
        throw new NoSuchMethodError();
    }
}
