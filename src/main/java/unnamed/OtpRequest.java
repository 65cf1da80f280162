/*
 * Immutable value holding the identification number, phone number, verification id and
 * verification expiry for an OTP step. Gson's SerializedName gives each field its JSON name. The
 * constructor rejects null for every field through Kotlin's null checks, so equals and hashCode
 * can rely on non-null values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OtpRequest {
    /**
     * Gson reads and writes this field as identification_number, so renaming the Java field does
     * not change the JSON key.
     */
    @SerializedName("identification_number")
    @NotNull
    public final String idNumber;
    @SerializedName("phone_number")
    @NotNull
    public final String phoneNumber;
    @SerializedName("verification_id")
    @NotNull
    public final String verificationId;
    /**
     * Kept as the string given; nothing here parses it as a number or a time.
     */
    @SerializedName("verification_expires_in")
    @NotNull
    public final String verificationExpiresIn;

    public OtpRequest(@NotNull String idNumber, @NotNull String phoneNumber, @NotNull String verificationId, @NotNull String verificationExpiresIn) {
        // Throws when any argument is null, naming that parameter, before any field is assigned.
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(verificationExpiresIn, "verificationExpiresIn");
        this.idNumber = idNumber;
        this.phoneNumber = phoneNumber;
        this.verificationId = verificationId;
        this.verificationExpiresIn = verificationExpiresIn;
    }

    @NotNull
    public String toString() {
        // The text starts with "OTP(" rather than the class name and shows the phone number and
        // identification number in full.
        return "OTP(idNumber=" + this.idNumber + ", phoneNumber=" + this.phoneNumber + ", verificationId=" + this.verificationId + ", verificationExpiresIn=" + this.verificationExpiresIn + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof rather than a class comparison. Because the class is final, only
        // OtpRequest objects can match.
        if (!(obj instanceof OtpRequest)) {
            return false;
        }
        OtpRequest otpRequest = (OtpRequest) obj;
        if (!Intrinsics.areEqual(this.idNumber, otpRequest.idNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, otpRequest.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verificationId, otpRequest.verificationId)) {
            return false;
        }
        return Intrinsics.areEqual(this.verificationExpiresIn, otpRequest.verificationExpiresIn);
    }

    public int hashCode() {
        // A 31-multiplier combination of the four fields in declaration order, covering the same
        // fields that equals compares.
        return (((((this.idNumber.hashCode() * 31) + this.phoneNumber.hashCode()) * 31) + this.verificationId.hashCode()) * 31) + this.verificationExpiresIn.hashCode();
    }
}
