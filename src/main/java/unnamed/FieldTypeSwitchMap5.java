/*
 * Holds a lookup table, filled once when the class loads, that maps slots indexed by zzli
 * constants to small case labels numbered 1 to 18. Each entry is written in its own try block. If
 * a zzli constant is missing at runtime, reading it throws NoSuchFieldError, which is caught, so
 * only that entry is skipped and the rest of the table is still filled. Any slot that is never
 * written keeps the default 0, which matches none of the labels. The slot indexes are fixed
 * numbers, not computed from the constants. For example, the BYTES entry writes label 9 into slot
 * 11, and STRING writes label 15 into slot 8.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzli;

// Maps field-type slots to the case labels of a switch over zzli.
public final class FieldTypeSwitchMap5 {
	/**
	 * The array length equals the number of zzli constants at runtime, so the fixed slot indexes
	 * up to 17 need at least 18 constants.
	 */
	public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzli = new int[zzli.values().length];

	static {
		try {
			zzli fieldType = zzli.DOUBLE;
			// The local variable only touches the constant, so a missing constant throws here,
			// before the write happens.
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.FLOAT;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.INT64;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.UINT64;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.INT32;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[4] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.FIXED64;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[5] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.FIXED32;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[6] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.BOOL;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[7] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.BYTES;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[11] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.UINT32;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[12] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.SFIXED32;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[14] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.SFIXED64;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[15] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.SINT32;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[16] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.SINT64;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[17] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.STRING;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[8] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.GROUP;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[9] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.MESSAGE;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[10] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			zzli fieldType = zzli.ENUM;
			$SwitchMap$com$google$android$gms$internal$measurement$zzli[13] = 18;
		} catch (NoSuchFieldError e) {}
	}
}
