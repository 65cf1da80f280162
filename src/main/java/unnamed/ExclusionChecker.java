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

        @JvmStatic
        @org.jetbrains.annotations.Nullable
        public final java.lang.String sha1Hex(@org.jetbrains.annotations.NotNull java.lang.String str) {
            Intrinsics.checkNotNullParameter(str, "input");
            MessageDigest instance;
            try {
                instance = MessageDigest.getInstance("SHA-1");
                String str2 = str;
                Charset charset = StandardCharsets.UTF_8;

                byte[] bytes = str2.getBytes(charset);
                byte[] digest = instance.digest(bytes);
                StringBuilder stringBuilder = new StringBuilder();
                int length = digest.length;
                int i = 0;
                while (i < length) {
                    String toHexString = Integer.toHexString(digest[i] & 255);
                    if (toHexString.length() == 1) {
                        stringBuilder.append('0');
                    }
                    stringBuilder.append(toHexString);
                    i++;
                }
                return stringBuilder.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }

        @JvmStatic
        @NotNull
        public final JsonObject loadParameter(@NotNull String str) {

            Intrinsics.checkNotNullParameter(str, "parameterName");

            JsonObject jSONObject;
            try {
                jSONObject = new JsonObject(ConfigProvider.INSTANCE.getValue(str).asString());
            } catch (JsonException unused) {
                jSONObject = new JsonObject();
            }
            return jSONObject;
        }
    }

    /**
     * A flow is allowed unless the remote exclusion entry for it equals the hash of "key|flow|FALSE".
     */
    @JvmStatic
    public static final boolean isFlowAllowed(@NotNull String str, @NotNull Context context) {
        boolean z;
        Intrinsics.checkNotNullParameter(str, "flow");
        Intrinsics.checkNotNullParameter(context, "context");

        StringBuilder stringBuilder = new StringBuilder();
        String string = context.getString(R.string.remote_config_key);
        String str2 = "context.getString(R.string.remote_config_key)";
        Intrinsics.checkNotNullExpressionValue(string, str2);
        stringBuilder.append(string);
        stringBuilder.append("|");
        stringBuilder.append(str);
        stringBuilder.append("|");
        stringBuilder.append("FALSE");

        String hashString = Hashing.sha256().hashString(stringBuilder.toString(), StandardCharsets.UTF_8).toString();
        Intrinsics.checkNotNullExpressionValue(hashString, "sha256()\n               \u2026              .toString()");

        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        String str3 = "exclusion_parametro";

        try {
            JsonObject jSONObject = new JsonObject(configProvider.getValue(str3).asString());
            z = StringsKt.equals(jSONObject.get(str).toString(), hashString, true);
        } catch (JsonException e) {
            z = false;
            e.printStackTrace();
        }
        return !z;
    }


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
