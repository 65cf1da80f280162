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
     * The key is matched exactly as "serverity". Renaming it would stop the value from being read
     * from JSON.
     */
    @SerializedName("serverity")
    @Nullable
    public final String serverity;

    public static final class ServiceErrorCompanion {
        public ServiceErrorCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Only the message is set. The other three fields become empty strings, not null.
         */
        @NotNull
        public final ServiceError5 create(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "mensaje");
            return new ServiceError5("", "", str, "");
        }
    }

    public ServiceError5(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
        this.sourceCode = str;
        this.errorCode = str2;
        this.errorMessage = str3;
        this.serverity = str4;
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
        return Intrinsics.areEqual(this.sourceCode, serviceError5.sourceCode) && Intrinsics.areEqual(this.errorCode, serviceError5.errorCode) && Intrinsics.areEqual(this.errorMessage, serviceError5.errorMessage) && Intrinsics.areEqual(this.serverity, serviceError5.serverity);
    }

    @NotNull
    public final String getErrorMessageOrDefault() {
        String str = this.errorMessage;
        if (str == null || str.length() == 0) {
            return GENERAL_ERROR;
        }
        return this.errorMessage;
    }

    @Override
    public int hashCode() {
        // This hashes the same four fields equals compares, with a null field counted as 0. With
        // all four null the result is 0. With only serverity set, the result is serverity's own
        // hash.
        String str = this.sourceCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.errorCode;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.errorMessage;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.serverity;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // The text says ServiceError, without the 5.
        StringBuilder sb = new StringBuilder();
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
