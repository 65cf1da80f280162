/*
 * Describes an error returned by a service call. Gson fills four of its fields from JSON keys, and
 * serviceName names the calling service. The static helpers and Companion build ready-made errors,
 * either with a given message or with the general fallback text. equals, hashCode and toString all
 * use the same five fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceError {
    @SerializedName("cmmCode")
    @Nullable
    public final String errorCode;
    @SerializedName("msg")
    @Nullable
    public final String errorMessage;
    /**
     * This is the only field that is not final. Changing it changes equals and hashCode, so it
     * must not be changed while the instance is a key in a hash-based collection.
     */
    @Nullable
    public String serviceName;
    @SerializedName("serverity")
    @Nullable
    public final String serverity;
    @SerializedName("sourceCode")
    @Nullable
    public final String sourceCode;

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String QR_PAYMENT_SECURITY_CODE_ERROR = "QR_PAYMENT_SECURITY_CODE_ERROR";
    @NotNull
    public static final String QR_CODE_PENDING = "QR_CODE_PENDING";
    @NotNull
    public static final String REJECTED = "REJECTED";
    @NotNull
    public static final String SECURITY_CODE_ERROR = "SECURITY_CODE_ERROR";
    /**
     * The Spanish message for a wrong QR security code, shown to the user as it stands.
     */
    @NotNull
    public static final String QR_CVV_ERROR_MESSAGE = "Código de seguridad incorrecto. Por favor intentalo nuevamente.";
    /**
     * The Spanish general failure text. getSafeErrorMessage falls back to it, and general() uses
     * it as its message.
     */
    @NotNull
    public static final String GENERAL_ERROR = "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.";

    public ServiceError(@Nullable String sourceCode, @Nullable String errorCode, @Nullable String errorMessage, @Nullable String serverity, @Nullable String serviceName) {
        this.sourceCode = sourceCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.serverity = serverity;
        this.serviceName = serviceName;
    }

    @NotNull
    @Nullable
    public final String getMessage() {
        return getSafeErrorMessage();
    }

    @Nullable
    public final String errorMessage() {
        return errorMessage;
    }

    /**
     * A null or empty message becomes GENERAL_ERROR, so this never returns an empty string. For
     * example, errorMessage "" gives GENERAL_ERROR, while "Saldo insuficiente" is returned
     * unchanged.
     */
    public final String getSafeErrorMessage() {
        boolean isTextEmpty = this.errorMessage == null
                || this.errorMessage.length() == 0;
        return isTextEmpty ? GENERAL_ERROR : this.errorMessage;
    }

    @JvmStatic
    @NotNull
    public static final ServiceError generalError() {
        return Companion.general();
    }

    @JvmStatic
    @NotNull
    public static final ServiceError fromMessage(@NotNull String message, @NotNull String service) {
        return Companion.withMessage(message, service);
    }

    /**
     * Two errors are equal only when all five fields match. Intrinsics.areEqual treats two nulls
     * as equal, and the same reference returns true straight away.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ServiceError) {
                ServiceError object = (ServiceError) other;
                if (Intrinsics.areEqual(this.sourceCode, object.sourceCode)) {
                    if (Intrinsics.areEqual(this.errorCode, object.errorCode)) {
                        if (Intrinsics.areEqual(this.errorMessage, object.errorMessage)) {
                            if (Intrinsics.areEqual(this.serverity, object.serverity)) {
                                if (Intrinsics.areEqual(this.serviceName, object.serviceName)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Mixes the five field hashes in the same order as equals, with a null field counting as 0.
     * This keeps equal errors on equal hash codes. An error with all five fields null hashes to 0.
     */
    @Override
    public int hashCode() {
        String value = this.sourceCode;
        int serviceNameHash = 0;
        int sourceCodeHash;
        if (value == null) {
            sourceCodeHash = 0;
        } else {
            sourceCodeHash = value.hashCode();
        }

        value = this.errorCode;
        int errorCodeHash;
        if (value == null) {
            errorCodeHash = 0;
        } else {
            errorCodeHash = value.hashCode();
        }

        value = this.errorMessage;
        int errorMessageHash;
        if (value == null) {
            errorMessageHash = 0;
        } else {
            errorMessageHash = value.hashCode();
        }

        value = this.serverity;
        int serverityHash;
        if (value == null) {
            serverityHash = 0;
        } else {
            serverityHash = value.hashCode();
        }

        value = this.serviceName;
        if (value != null) {
            serviceNameHash = value.hashCode();
        }

        // Multiplying by 31 between fields makes the result depend on field order. Swapping the
        // values of errorCode and sourceCode usually gives a different hash.
        return ((((sourceCodeHash * 31 + errorCodeHash) * 31 + errorMessageHash) * 31 + serverityHash) * 31) + serviceNameHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ServiceErrorWallet(sourceCode=");
        builder.append(this.sourceCode);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", serverity=");
        builder.append(this.serverity);
        builder.append(", serviceName=");
        builder.append(this.serviceName);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final ServiceError withMessage(@NotNull String mensaje, @NotNull String serviceName) {
            // A null argument makes checkNotNullParameter throw before any object is built.
            Intrinsics.checkNotNullParameter(mensaje, "mensaje");
            Intrinsics.checkNotNullParameter(serviceName, "serviceName");
            // The source code, error code and serverity are set to "", not null, so an error built
            // here never equals one parsed from JSON with null codes.
            return new ServiceError("", "", mensaje, "", serviceName);
        }

        @JvmStatic
        @NotNull
        public final ServiceError general() {
            // Each call returns a new instance, so callers can set serviceName on it without
            // affecting others.
            return new ServiceError("", "", ServiceError.GENERAL_ERROR, "", "");
        }
    }
}
