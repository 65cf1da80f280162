/*
 * Holds a nullable list of account consent items and gives it value semantics. Two responses are
 * equal when their lists are equal, and two null lists count as equal. The hash and the text form
 * follow the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Response Class with Account Consent
 */
public final class AccountConsentResponse {
    @Nullable
    public List<AccountConsentItem> accountConsents;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AccountConsentResponse) {
                AccountConsentResponse that = (AccountConsentResponse) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first list.
                if (Intrinsics.areEqual(this.accountConsents, that.accountConsents)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which keeps equal responses hashing alike even when both lists
        // are null.
        return this.accountConsents == null ? 0 : this.accountConsents.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AccountConsentResponse(accountConsents=" + this.accountConsents + ')';
    }
}
