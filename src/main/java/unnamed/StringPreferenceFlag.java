/*
 * String-valued flag read from SharedPreferences under zzds, with its factory, key and default
 * passed to zzae.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.internal.clearcut.zzae;
import com.google.android.gms.internal.clearcut.zzao;

/**
 * A string valued flag that is backed by {@link SharedPreferences}.
 */
public final class StringPreferenceFlag extends zzae {
	@Override
	public final Object zza(SharedPreferences prefs) {
		String value = null;
		// A non-string value at that key makes getString throw ClassCastException. That exception
		// is caught, so the result is null, the same as for a missing key.
		try {
			value = prefs.getString(zzds, null);
		} catch (ClassCastException ex) {
			String valueOf = String.valueOf(zzds);
			if (valueOf.length() != 0) {
				"Invalid string value in SharedPreferences for ".concat(valueOf);
			} else {
				new String("Invalid string value in SharedPreferences for ");
			}
		}
		return value;
	}
	public StringPreferenceFlag(zzao factory,
						 String key, String defaultValue) {
		super(factory, key, defaultValue, null);
	}

	@Override
	public final Object zzb(String stringValue) {
		// Strings need no parsing, so the raw value is returned unchanged.
		return stringValue;
	}
}
