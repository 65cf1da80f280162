package com.qualevik.fido.client.sdk.util;

import android.os.Build;

/** Device integrity: a system image signed with the public test keys counts as compromised. */
public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static boolean isCompromised() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }
}
