/*
 * Maps each zzlk constant, by its ordinal, to a fixed case number from 1 to 17, so a switch can
 * branch on zzlk values using these numbers. The table is filled once, when the class is first
 * loaded.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzlk;

/**
 * Lookup table used to switch over {@link zzlk} values.
 */
public final class ProtoFieldTypeSwitchMap {
	/**
	 * The array has one slot per zzlk constant. A slot that is never assigned stays 0, and 0
	 * matches no case number.
	 */
	public static final int[] $SwitchMap$com$google$android$gms$internal$vision$zzlk = new int[zzlk.values().length];

	static {
		// Each assignment has its own try block. If a constant is missing from zzlk at run time,
		// the NoSuchFieldError only leaves that slot at 0, and the remaining entries are still
		// filled. For example, if FLOAT were absent, every other slot would still get its number
		// and the FLOAT case would simply never match.
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BOOL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BYTES.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.DOUBLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.ENUM.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FIXED32.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FIXED64.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FLOAT.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.INT32.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.INT64.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.MESSAGE.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED32.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED64.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT32.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT64.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.STRING.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT32.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT64.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
	}
}
