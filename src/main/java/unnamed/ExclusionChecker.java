/*
 * Decides from remote configuration whether a flow or an identification number is excluded,
 * reading each configuration value through ConfigProvider as JSON text. A flow is matched against
 * a SHA-256 hex hash built from the app's config key, the flow name and "FALSE". An identification
 * number is matched by its lowercase SHA-1 hex, looked up as a key of a named parameter object.
 * Parameter text that does not parse as JSON is treated as an empty object, so it excludes nothing
 * by itself.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import com.google.common.hash.Hashing;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ExclusionChecker {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }

        /**
         * Hashes the UTF-8 bytes of input with SHA-1 and writes each byte as two lowercase hex
         * digits, giving 40 characters; null is returned only when SHA-1 is unavailable.
         */
        @JvmStatic
        @org.jetbrains.annotations.Nullable
        public final java.lang.String sha1Hex(@org.jetbrains.annotations.NotNull java.lang.String input) {
            Intrinsics.checkNotNullParameter(input, "input");
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("SHA-1");
                String source = input;
                Charset charset = StandardCharsets.UTF_8;

                byte[] bytes = source.getBytes(charset);
                byte[] digest = messageDigest.digest(bytes);
                StringBuilder stringBuilder = new StringBuilder();
                int length = digest.length;
                int i = 0;
                while (i < length) {
                    // Masking with 255 turns a signed byte such as -1 into 255, which gives "ff";
                    // a value below 16 such as 10 gives "a" and gets the leading zero, which makes
                    // "0a".
                    String hex = Integer.toHexString(digest[i] & 255);
                    if (hex.length() == 1) {
                        stringBuilder.append('0');
                    }
                    stringBuilder.append(hex);
                    i++;
                }
                return stringBuilder.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Both branches return an object, so callers can call has() on the result directly;
         * unparseable text yields an empty object instead of an exception.
         */
        @JvmStatic
        @NotNull
        public final JsonObject loadParameter(@NotNull String parameterName) {

            Intrinsics.checkNotNullParameter(parameterName, "parameterName");

            JsonObject parameterJson;
            try {
                parameterJson = new JsonObject(ConfigProvider.INSTANCE.getValue(parameterName).asString());
            } catch (JsonException unused) {
                parameterJson = new JsonObject();
            }
            return parameterJson;
        }
    }

    /**
     * A flow is allowed unless the remote exclusion entry for it equals the hash of "key|flow|FALSE".
     */
    @JvmStatic
    public static final boolean isFlowAllowed(@NotNull String flow, @NotNull Context context) {
        boolean excluded;
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(context, "context");

        StringBuilder stringBuilder = new StringBuilder();
        String remoteConfigKey = context.getString(R.string.remote_config_key);
        String keyExpression = "context.getString(R.string.remote_config_key)";
        Intrinsics.checkNotNullExpressionValue(remoteConfigKey, keyExpression);
        stringBuilder.append(remoteConfigKey);
        stringBuilder.append("|");
        stringBuilder.append(flow);
        stringBuilder.append("|");
        stringBuilder.append("FALSE");

        // Example: config key K and flow "pay" hash the text "K|pay|FALSE"; the comparison below
        // ignores case, so an upper-case hex entry still matches.
        String hashString = Hashing.sha256().hashString(stringBuilder.toString(), StandardCharsets.UTF_8).toString();
        Intrinsics.checkNotNullExpressionValue(hashString, "sha256()\n               \u2026              .toString()");

        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        String exclusionKey = "exclusion_parametro";

        try {
            JsonObject exclusions = new JsonObject(configProvider.getValue(exclusionKey).asString());
            excluded = StringsKt.equals(exclusions.get(flow).toString(), hashString, true);
        } catch (JsonException e) {
            // A parse failure leaves the flow allowed; the stack trace is printed and nothing else
            // happens.
            excluded = false;
            e.printStackTrace();
        }
        return !excluded;
    }


    /**
     * Returns true when the config flag named by error is true, or when the SHA-1 hex of idNumber
     * is a key of the parameter object named paramName; a null error skips the flag lookup
     * entirely.
     */
    @JvmStatic
    public static final boolean isExcluded(@NotNull String idNumber, @NotNull String paramName, @Nullable String error) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(paramName, "paramName");
        JsonObject jsonObject = Companion.loadParameter(paramName);
        if ((error != null && ConfigProvider.INSTANCE.getValue(error).asBoolean()) || jsonObject.has(Companion.sha1Hex(idNumber)) ||
                (error == null && jsonObject.has(Companion.sha1Hex(idNumber)))) {

            return true;
        }
        return false;
    }
}
