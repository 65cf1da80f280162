/*
 * Builds the securityRequest JSON from device information plus optional identification, risk and
 * transaction parts. buildJson merges each part under its own securityRequest-prefixed path.
 * deviceInfo is always included, and any optional part that is null is skipped, so an absent part
 * produces no key at all.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SecurityRequest extends JsonBuilderBase {
    @NotNull
    public final DeviceInfoRequest deviceInfo;
    @Nullable
    public final IdentificationDataRequest identificationData;
    @Nullable
    public final SecurityRiskRequest securityRisk;
    @Nullable
    public final MaskedTransaction transactionData;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    public SecurityRequest(@NotNull DeviceInfoRequest deviceInfoRequest, @Nullable IdentificationDataRequest identificationDataRequest, @Nullable SecurityRiskRequest securityRiskRequest, @Nullable MaskedTransaction maskedTransaction) {
        super();
        this.deviceInfo = deviceInfoRequest;
        this.identificationData = identificationDataRequest;
        this.securityRisk = securityRiskRequest;
        this.transactionData = maskedTransaction;
    }

    @Override
    public void buildJson() {
        mergeFrom("securityRequest.deviceInfo", this.deviceInfo);
        // These null checks keep missing optional parts out of the output instead of writing them
        // as null.
        if (transactionData != null) {
            mergeFrom("securityRequest.transactionData", transactionData);
        }
        if (this.identificationData != null) {
            mergeFrom("securityRequest.identificationData", this.identificationData);
        }
        if (this.securityRisk != null) {
            mergeFrom("securityRequest.securityRisk", this.securityRisk);
        }
    }
}
