package com.salesforce.marketingcloud;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class Logger {

	private static final int MAX_TAG_LENGTH = 23;

	private Logger() {
	}

	/**
	 * A log tag for the SDK: the name, cut to the 23 characters Android allows.
	 */
	@NonNull public static String createTag(@NonNull String name) {
		return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
	}

	public static void d(@NonNull String tag, @NonNull String format, Object... args) {
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, String.format(Locale.ENGLISH, format, args));
		}
	}
}
