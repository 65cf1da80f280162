package unnamed;

import ar.bramevan.custom.wallet.onboarding.PendingWalletAction;

/**
 * A retry step holding a soft-token flag and a required pending wallet action, with value-based
 * equals, hashCode and toString. Two instances are equal when both fields match.
 */
public final class TokenVerified extends TransferStep.Retry {
    public final boolean hasSoftToken;
    public final PendingWalletAction pendingAction;

    public TokenVerified(boolean hasSoftToken, PendingWalletAction pendingAction) {
        this.hasSoftToken = hasSoftToken;
        // Because a null action is rejected here, equals and hashCode can call methods on
        // pendingAction without a null check.
        if (pendingAction == null) {
            throw new NullPointerException("Null pendingAction");
        }
        this.pendingAction = pendingAction;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransferStep.Retry) {
            TransferStep.Retry that = (TransferStep.Retry) o;
            return hasSoftToken == ((TokenVerified) that).hasSoftToken
                    && pendingAction.equals(((TokenVerified) that).pendingAction);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. That value is
        // xored with 0xf4243 (1000003), multiplied by 1000003, and then xored with the action's
        // hash.
        return ((hasSoftToken ? 1231 : 1237) ^ 0xf4243) * 1000003 ^ pendingAction.hashCode();
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilder("TokenVerifiedForMODO{hasSoftToken=").append(hasSoftToken).append(", pendingAction=")
                .append(pendingAction).append("}").toString();
    }
}
