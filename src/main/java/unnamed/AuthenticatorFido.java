/*
 * Immutable value holder for nine nullable strings describing a FIDO authenticator: ids, a device
 * correlation id, a logical name, make, model and status. The primary constructor stores the
 * values as given. The masked constructor replaces selected values with "", and the no-argument
 * constructor uses it to make every field "". equals, hashCode and toString all walk the same nine
 * fields in declaration order, so a new field must be added to all three and given a new mask bit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatorFido {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public final String id;
    @Nullable
    public final String appId;
    @Nullable
    public final String authenticatorAttestationId;
    @Nullable
    public final String authenticatorId;
    @Nullable
    public final String deviceCorrelationId;
    @Nullable
    public final String logicalName;
    @Nullable
    public final String make;
    @Nullable
    public final String model;
    @Nullable
    public final String status;

    /**
     * Stores each argument unchanged, null included; no validation or trimming happens here.
     */
    public AuthenticatorFido(@Nullable String id, @Nullable String appId, @Nullable String authenticatorAttestationId, @Nullable String authenticatorId, @Nullable String deviceCorrelationId, @Nullable String logicalName, @Nullable String make, @Nullable String model, @Nullable String status) {
        this.id = id;
        this.appId = appId;
        this.authenticatorAttestationId = authenticatorAttestationId;
        this.authenticatorId = authenticatorId;
        this.deviceCorrelationId = deviceCorrelationId;
        this.logicalName = logicalName;
        this.make = make;
        this.model = model;
        this.status = status;
    }

    // Each set bit of defaultsMask turns the matching field into "", every other field keeps its passed value
    public AuthenticatorFido(String id, String appId, String authenticatorAttestationId, String authenticatorId, String deviceCorrelationId, String logicalName, String make, String model, String status, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : appId, (defaultsMask & 4) != 0 ? "" : authenticatorAttestationId, (defaultsMask & 8) != 0 ? "" : authenticatorId, (defaultsMask & 16) != 0 ? "" : deviceCorrelationId, (defaultsMask & 32) != 0 ? "" : logicalName, (defaultsMask & 64) != 0 ? "" : make, (defaultsMask & 128) != 0 ? "" : model, (defaultsMask & 256) != 0 ? "" : status);
    }

    public AuthenticatorFido() {
        // 511 is 1+2+4+…+256, so all nine mask bits are set and every null argument is replaced by
        // "". A no-argument instance therefore holds empty strings, not nulls, and is not equal to
        // one built from nine nulls through the primary constructor.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Identity shortcut that skips the nine field comparisons.
        if (this == object) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can make equality
        // asymmetric.
        if (!(object instanceof AuthenticatorFido)) {
            return false;
        }
        AuthenticatorFido authenticatorFido = (AuthenticatorFido) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to String.equals,
        // so null and "" count as different.
        if (!Intrinsics.areEqual(this.id, authenticatorFido.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, authenticatorFido.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorAttestationId, authenticatorFido.authenticatorAttestationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorId, authenticatorFido.authenticatorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceCorrelationId, authenticatorFido.deviceCorrelationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logicalName, authenticatorFido.logicalName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.make, authenticatorFido.make)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, authenticatorFido.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, authenticatorFido.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Stays 0 when status is null, matching the 0 that every other null field contributes.
        int statusHash = 0;
        // Standard 31-multiplier chain over the same fields that equals compares, so equal objects
        // give equal hashes; int overflow simply wraps. Example: with all fields null the result
        // is 0, and with only status = "a" (hash 97) it is 97.
        int hash1 = (id == null ? 0 : id.hashCode()) * 31;
        String appId = this.appId;
        int hash2 = (hash1 + (appId == null ? 0 : appId.hashCode())) * 31;
        String authenticatorAttestationId = this.authenticatorAttestationId;
        int hash3 = (hash2 + (authenticatorAttestationId == null ? 0 : authenticatorAttestationId.hashCode())) * 31;
        String authenticatorId = this.authenticatorId;
        int hash4 = (hash3 + (authenticatorId == null ? 0 : authenticatorId.hashCode())) * 31;
        String deviceCorrelationId = this.deviceCorrelationId;
        int hash5 = (hash4 + (deviceCorrelationId == null ? 0 : deviceCorrelationId.hashCode())) * 31;
        String logicalName = this.logicalName;
        int hash6 = (hash5 + (logicalName == null ? 0 : logicalName.hashCode())) * 31;
        String make = this.make;
        int hash7 = (hash6 + (make == null ? 0 : make.hashCode())) * 31;
        String model = this.model;
        int hash8 = (hash7 + (model == null ? 0 : model.hashCode())) * 31;
        String status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }
        // The last field is added without a further multiplication by 31.
        return hash8 + statusHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces "AuthenticatorFido(id=…, appId=…, …, status=…)". StringBuilder.append writes a
        // null field as "null".
        StringBuilder newBuilderWithString = CommonHelpers.newBuilderWithString("AuthenticatorFido(id=");
        newBuilderWithString.append(this.id);
        newBuilderWithString.append(", appId=");
        newBuilderWithString.append(this.appId);
        newBuilderWithString.append(", authenticatorAttestationId=");
        newBuilderWithString.append(this.authenticatorAttestationId);
        newBuilderWithString.append(", authenticatorId=");
        newBuilderWithString.append(this.authenticatorId);
        newBuilderWithString.append(", deviceCorrelationId=");
        newBuilderWithString.append(this.deviceCorrelationId);
        newBuilderWithString.append(", logicalName=");
        newBuilderWithString.append(this.logicalName);
        newBuilderWithString.append(", make=");
        newBuilderWithString.append(this.make);
        newBuilderWithString.append(", model=");
        newBuilderWithString.append(this.model);
        newBuilderWithString.append(", status=");
        // The status value and the closing ')' go through CommonHelpers.appendStringChar, which
        // also yields the returned string.
        return CommonHelpers.appendStringChar(newBuilderWithString, this.status, ')');
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it exists only to select this constructor.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }
}
