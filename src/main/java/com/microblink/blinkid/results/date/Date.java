package com.microblink.blinkid.results.date;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Version2;

/**
 * A date read by the older single-document recognizers: the parsed day, month and year (null
 * when the engine could not parse it) and the text it was read from. Built by the native side.
 */
public class Date {
    @Nullable
    public final Version2 date;

    @NonNull
    public final String originalDateString;

    public Date(@Nullable Version2 date, @NonNull String originalDateString) {
        this.date = date;
        this.originalDateString = originalDateString;
    }

    @NonNull
    @Keep
    public static Date createFromDMY(int day, int month, int year, @NonNull String originalDateString) {
        return new Date(new Version2(day, month, year), originalDateString);
    }

    @NonNull
    @Keep
    public static Date createUnparsed(@NonNull String originalDateString) {
        return new Date(null, originalDateString);
    }
}
