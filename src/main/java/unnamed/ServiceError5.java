/*
 * Holds an error returned by a service. Gson fills it from the JSON keys sourceCode, cmmCode, msg
 * and serverity. The companion's create builds an error from a message alone, with the other three
 * fields set to empty strings. getErrorMessageOrDefault falls back to a fixed general error text,
 * and equals, hashCode and toString cover all four fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceError5 {
    @NotNull
    public static final String GENERAL_ERROR = "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.";
    @NotNull
    public static final ServiceErrorCompanion Companion = new ServiceErrorCompanion(null);
    @SerializedName("sourceCode")
    @Nullable
    public final String sourceCode;
    @SerializedName("cmmCode")
    @Nullable
    public final String errorCode;
    @SerializedName("msg")
    @Nullable
    public final String errorMessage;
    /**
     * The JSON key must match the spelling the server sends; changing it would leave this field
     * null after parsing.
     */
    @SerializedName("serverity")
    @Nullable
    public final String serverity;

    public static final class ServiceErrorCompanion {
        public ServiceErrorCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final ServiceError5 create(@NotNull String messageText) {
            // A null message fails here, with the parameter name in the exception message.
            Intrinsics.checkNotNullParameter(messageText, "mensaje");
            // Empty strings rather than nulls are stored for source, code and severity.
            return new ServiceError5("", "", messageText, "");
        }
    }

    public ServiceError5(@Nullable String sourceValue, @Nullable String codeValue, @Nullable String messageValue, @Nullable String severityValue) {
        this.sourceCode = sourceValue;
        this.errorCode = codeValue;
        this.errorMessage = messageValue;
        this.serverity = severityValue;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceError5)) {
            return false;
        }
        ServiceError5 serviceError5 = (ServiceError5) obj;
        // areEqual treats two nulls as equal, so two errors with every field null compare equal.
        return Intrinsics.areEqual(this.sourceCode, serviceError5.sourceCode) && Intrinsics.areEqual(this.errorCode, serviceError5.errorCode) && Intrinsics.areEqual(this.errorMessage, serviceError5.errorMessage) && Intrinsics.areEqual(this.serverity, serviceError5.serverity);
    }

    @NotNull
    public final String getErrorMessageOrDefault() {
        String messageValue = this.errorMessage;
        // An empty message counts as missing, just like null.
        if (messageValue == null || messageValue.length() == 0) {
            return GENERAL_ERROR;
        }
        return this.errorMessage;
    }

    @Override
    public int hashCode() {
        int severityHash = 0;
        // The hash is ((source*31 + code)*31 + message)*31 + severity, with null fields counting
        // as 0; an error whose fields are all null hashes to 0.
        int hashCode = (this.sourceCode != null ? this.sourceCode.hashCode() : 0) * 31;
        int hashCode2 = (hashCode + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 31;
        int hashCode3 = (hashCode2 + (this.errorMessage != null ? this.errorMessage.hashCode() : 0)) * 31;
        if (this.serverity != null) {
            severityHash = this.serverity.hashCode();
        }
        return hashCode3 + severityHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is ServiceError, without the number in the class name.
        sb.append("ServiceError(sourceCode=");
        sb.append(this.sourceCode);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", serverity=");
        sb.append(this.serverity);
        sb.append(')');
        return sb.toString();
    }
}
