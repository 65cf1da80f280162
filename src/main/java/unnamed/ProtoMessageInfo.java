package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;
import com.google.android.gms.internal.clearcut.zzdo;

/**
 * Provides {@code ClearcutMetadataSource} for a message type.
 */
public final class ProtoMessageInfo implements ClearcutMetadataSource {
	public final zzdo messageType;
	public final String info;
	// Info parsed once from the message class, the info string and the objects.
	public final RawMessageInfo structInfo;

	public ProtoMessageInfo(zzdo messageType, String info, Object[] objects) {
		this.messageType = messageType;
		this.info = info;
		// Parsed once at construction, keyed by the message's runtime class.
		structInfo = new RawMessageInfo(messageType.getClass(), info, objects);
	}

	@Override
	public final zzdo getExtension() {
		return messageType;
	}
	@Override
	public final int getLogSource() {
		// Bit 0 of the parsed flags chooses between the two log sources.
		return ((structInfo.flags & 1) == 1) ? zzcg.zzg.zzkl : zzcg.zzg.zzkm;
	}
	@Override
	public final boolean isEnabled() {
		// Enabled only when bit 1 of the flags is set.
		return ((structInfo.flags & 2) == 2);
	}
}
