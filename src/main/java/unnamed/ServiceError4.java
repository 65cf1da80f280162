/*
 * Holds one service error as read by Gson; the SerializedName keys map the JSON names sourceCode,
 * cmmCode, msg and serverity to the fields. It behaves as a value: equals and hashCode compare all
 * four fields, with null allowed. Companion.create builds an error from just a code and a message.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceError4 {

    @NotNull
    public static final String GENERAL_ERROR = "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @SerializedName(value = "sourceCode")
    @Nullable
    public final String sourceCode;
    @SerializedName(value = "cmmCode")
    @Nullable
    public final String errorCode;
    @SerializedName(value = "msg")
    @Nullable
    public final String errorMessage;
    @SerializedName(value = "serverity")
    @Nullable
    public final String serverity;

    /**
     * A null or empty message falls back to GENERAL_ERROR, so callers always get text to show.
     */
    @NotNull
    public final String getErrorMessageOrDefault() {
        return this.errorMessage == null || this.errorMessage.length() == 0 ? GENERAL_ERROR : this.errorMessage;
    }

    public ServiceError4(@Nullable String sourceCode, @Nullable String errorCode, @Nullable String errorMessage, @Nullable String serverity) {
        this.sourceCode = sourceCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.serverity = serverity;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServiceError4)) {
            return false;
        } else {
            ServiceError4 that = (ServiceError4) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value.
            if (!Intrinsics.areEqual(this.sourceCode, that.sourceCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorCode, that.errorCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.serverity, that.serverity);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with multiplier 31, counting null as 0. Example: sourceCode
        // "a" (hash 97) with the other fields null gives 97·31 = 3007, then 93217, then 2889727.
        int fieldHash = this.sourceCode == null ? 0 : this.sourceCode.hashCode();
        int result = fieldHash * 31;
        fieldHash = this.errorCode == null ? 0 : this.errorCode.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.errorMessage == null ? 0 : this.errorMessage.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.serverity == null ? 0 : this.serverity.hashCode();
        return result + fieldHash;
    }

    @Override
    @NotNull
    public String toString() {
        // The text is labelled ServiceError and uses the field names, not the JSON keys.
        return "ServiceError(sourceCode=" + this.sourceCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", serverity=" + this.serverity + ')';
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        @NotNull
        public final ServiceError4 create(@NotNull String cmmCode, @NotNull String mensaje) {
            Intrinsics.checkNotNullParameter(cmmCode, "cmmCode");
            Intrinsics.checkNotNullParameter(mensaje, "mensaje");
            // sourceCode and serverity become empty strings, not null, so the result is not equal
            // to an error built with nulls.
            return new ServiceError4("", cmmCode, mensaje, "");
        }
    }
}
