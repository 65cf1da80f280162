/*
 * Models an error returned by a service, read through Gson from the sourceCode, cmmCode, msg and
 * serverity keys. getDisplayMessage gives the text to show and falls back to a fixed general
 * message when none was sent. equals, hashCode and toString treat the four fields as the value of
 * the object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceError3 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @SerializedName("sourceCode")
    @Nullable
    public final String sourceCode;

    @SerializedName("cmmCode")
    @Nullable
    public final String errorCode;

    @SerializedName("msg")
    @Nullable
    public final String errorMessage;

    @SerializedName("serverity")
    @Nullable
    public final String serverity;

    /**
     * Spanish fallback shown when the service sends no message.
     */
    @NotNull
    public static final String GENERAL_ERROR = "Actualmente no es posible efectuar esta transacci\u00f3n. Por favor intentalo m\u00e1s tarde.";

    public ServiceError3(@Nullable String sourceCode, @Nullable String errorCode, @Nullable String errorMessage, @Nullable String serverity) {
        this.sourceCode = sourceCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.serverity = serverity;
    }

    @NotNull
    public final String getDisplayMessage() {
        // An empty string is treated the same as null.
        return (this.errorMessage == null || this.errorMessage.length() == 0) ? GENERAL_ERROR : this.errorMessage;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ServiceError3)) {
            return false;
        }
        ServiceError3 serviceError = (ServiceError3) object;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.sourceCode, serviceError.sourceCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, serviceError.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, serviceError.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverity, serviceError.serverity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, with a null field counting
        // as 0. Example: when only serverity is set, the result is that string's hashCode.
        int severityHash = 0;
        int hashCode = (this.sourceCode == null ? 0 : this.sourceCode.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
        if (this.serverity != null) {
            severityHash = this.serverity.hashCode();
        }
        return hashCode3 + severityHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads ServiceError, not the class name.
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

    /**
     * Has no members, and the constructor marker is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
