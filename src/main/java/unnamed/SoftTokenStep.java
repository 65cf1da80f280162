/*
 * Immutable success step of a transfer flow that pairs the wallet action to resume with whether
 * the token was validated. equals, hashCode and toString are all based on both fields.
 */
package unnamed;

import ar.bramevan.custom.wallet.onboarding.PendingWalletAction;

/**
 * Result of the soft token eligibility check, with the wallet action to resume afterwards.
 */
public final class SoftTokenStep extends TransferStep.Success {
    public final PendingWalletAction pendingAction;
    public final boolean tokenValidated;

    public SoftTokenStep(PendingWalletAction pendingAction, boolean tokenValidated) {
        this.pendingAction = pendingAction;
        this.tokenValidated = tokenValidated;
    }

    @Override
    public String toString() {
        return "SoftTokenStep{pendingAction=" + this.pendingAction + ", tokenValidated=" + this.tokenValidated + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SoftTokenStep) {
            SoftTokenStep other = (SoftTokenStep) o;
            // pendingAction may be null, and two null actions count as equal, so two such steps
            // then differ only by tokenValidated.
            return (this.pendingAction == null ? other.pendingAction == null : this.pendingAction.equals(other.pendingAction))
                    && this.tokenValidated == other.tokenValidated;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes h = (actionHash ^ 1000003) * 1000003 ^ flagHash, where a null action hashes as
        // 0 and the flag hashes as 1231 or 1237, as in Boolean.hashCode.
        int h = (this.pendingAction == null ? 0 : this.pendingAction.hashCode()) ^ 1000003;
        return h * 1000003 ^ (this.tokenValidated ? 1231 : 1237);
    }
}
