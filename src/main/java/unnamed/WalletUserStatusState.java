/*
 * Immutable pending transfer step made of a user status and a pending wallet action. The
 * constructor rejects null for either field. Because of that, equals, hashCode and toString can
 * use both fields without null checks. Two instances are equal when both fields are equal, and
 * hashCode mixes the same two fields, so equal objects always get equal hashes.
 */
package unnamed;

import ar.bramevan.custom.wallet.onboarding.PendingWalletAction;

public final class WalletUserStatusState extends TransferStep.Pending {
	public final EnabledFlag userStatus;
	public final PendingWalletAction pendingAction;

	public WalletUserStatusState(EnabledFlag userStatus, PendingWalletAction pendingAction) {
		// userStatus is checked first, so when both arguments are null the message names
		// userStatus.
		if (userStatus == null) {
			throw new NullPointerException("Null userStatus");
		} else {
			this.userStatus = userStatus;
			if (pendingAction == null) {
				throw new NullPointerException("Null pendingAction");
			} else {
				this.pendingAction = pendingAction;
			}
		}
	}

	@Override
	public boolean equals(Object state) {
		boolean result;
		if (state == this) {
			result = true;
		} else if (state instanceof WalletUserStatusState) {
			result = this.userStatus.equals(((WalletUserStatusState) ((TransferStep.Pending) state)).userStatus) && this.pendingAction.equals(((WalletUserStatusState) ((TransferStep.Pending) state)).pendingAction);
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Multiplication binds tighter than XOR, and int arithmetic wraps on overflow. With both
		// hashes 0, 1000003 * 1000003 = 1000006000009 wraps to -721379959, and XOR with 0 leaves
		// -721379959.
		return (this.userStatus.hashCode() ^ 1000003) * 1000003 ^ this.pendingAction.hashCode();
	}

	@Override
	public String toString() {
		// The text begins with "WalletUserStatus{", which is not the class name, for example
		// WalletUserStatus{userStatus=X, pendingAction=Y}.
		StringBuilder builder = new StringBuilder("WalletUserStatus{userStatus=");
		builder = builder.append(this.userStatus).append(", pendingAction=");
		builder = builder.append(this.pendingAction).append("}");
		return builder.toString();
	}
}
