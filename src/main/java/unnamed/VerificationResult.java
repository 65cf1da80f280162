/*
 * Immutable-style data class for a verification reply parsed by Gson. It holds a verification id,
 * a new-user flag and an expiry value. The JSON keys are snake_case and are mapped to the fields
 * through SerializedName. equals, hashCode and toString all cover the same three fields in the
 * same order, so equal objects always hash alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationResult {

    @SerializedName("verification_id")
    @NotNull
    public String verificationId;

    @SerializedName("is_new_user")
    public boolean isNewUser;

    @SerializedName("verification_expires_in")
    @NotNull
    public String verificationExpiresIn;

    public VerificationResult(@NotNull String verificationId, boolean isNewUser, @NotNull String verificationExpiresIn) {
        // Null strings are rejected here. Gson builds objects of a class without a no-argument
        // constructor without calling this constructor, so these checks only guard direct
        // construction.
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(verificationExpiresIn, "verificationExpiresIn");

        this.verificationId = verificationId;
        this.isNewUser = isNewUser;
        this.verificationExpiresIn = verificationExpiresIn;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationResult)) {
            return false;
        }

        VerificationResult verificationResult = (VerificationResult) obj;
        if (!Intrinsics.areEqual(this.verificationId, verificationResult.verificationId)) {
            return false;
        }

        // Equality requires all three fields to match. The boolean is compared directly and the
        // strings through null-safe areEqual.
        return this.isNewUser == verificationResult.isNewUser && Intrinsics.areEqual(this.verificationExpiresIn, verificationResult.verificationExpiresIn);
    }

    @Override
    public int hashCode() {
        // The hash is (idHash*31 + flag)*31 + expiryHash. An id hash of 1, flag true and expiry
        // hash 2 give (31+1)*31+2 = 994.
        int hashCode = this.verificationId.hashCode() * 31;
        int newUserBit = this.isNewUser ? 1 : 0;
        return this.verificationExpiresIn.hashCode() + ((hashCode + newUserBit) * 31);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Yields text like "ValidUser(verificationId=abc, isNewUser=true,
        // verificationExpiresIn=300)".
        sb.append("ValidUser(verificationId=");
        sb.append(this.verificationId);
        sb.append(", isNewUser=");
        sb.append(this.isNewUser);

        sb.append(", verificationExpiresIn=");
        sb.append(this.verificationExpiresIn);
        sb.append(')');

        return sb.toString();
    }
}
