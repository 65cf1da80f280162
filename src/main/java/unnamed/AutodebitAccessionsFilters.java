/*
 * Holds the filter settings for autodebit accessions: a status string, an optional Account and a
 * company string. An empty string or a null account means that part sets no filter. The
 * constructor's mask picks which arguments are replaced by those blanks, the setters change status
 * and company afterwards, and isEmpty tells whether no filter is set. equals, hashCode and
 * toString all use the same three fields.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.Account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entidad de filtros en accesos
 */
public final class AutodebitAccessionsFilters {
    @NotNull
    public String status;
    @Nullable
    public Account account;
    @NotNull
    public String company;

    public final void setStatus(@NotNull String status) {
        this.status = status;
    }

    public final void setCompany(@NotNull String company) {
        this.company = company;
    }

    // A set default-mask bit replaces the matching passed value with its default.
    public AutodebitAccessionsFilters(String status, Account account, String company, int defaults) {
        // Mask bit 1 sets status to empty and bit 4 sets company to empty. A clear bit keeps the
        // passed value for the null checks. Bit 2 sets account to null.
        String empty = "";
        if ((defaults & 1) != 0) {
            status = "";
        }

        if ((defaults & 4) != 0) {
            company = empty;
        }

        // These run after the mask is applied, so a null status or company passes only when its
        // mask bit is set; otherwise these checks throw. Account is never checked.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(company, "company");
        this.status = status;
        this.account = (defaults & 2) != 0 ? null : account;
        this.company = company;
    }

    /**
     * Mask 7 sets all three bits, so every null argument is replaced and the result is the blank
     * filter that isEmpty reports as true.
     */
    public AutodebitAccessionsFilters() {
        this((String)null, (Account)null, (String)null, 7);
    }

    public final boolean isEmpty() {
        return Intrinsics.areEqual(this.status, "") && this.account == null && Intrinsics.areEqual(this.company, "");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AutodebitAccessionsFilters)) {
            return false;
        } else {
            AutodebitAccessionsFilters that = (AutodebitAccessionsFilters)other;
            if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.account, that.account)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.company, that.company);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields as (status*31 + account)*31 + company, with 0 for a null account. For
        // status "A", no account and company "B" this gives (65*31+0)*31+66 = 62531.
        int result = this.status.hashCode();
        int shifted = result * 31;
        Account account = this.account;
        int accountHash;
        if (account == null) {
            accountHash = 0;
        } else {
            accountHash = account.hashCode();
        }

        result = (shifted + accountHash) * 31;
        return result + this.company.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("AutodebitAccessionsFilters(status=").append(this.status).append(", account=").append(this.account).append(", company=");
        return (new StringBuilder().append((Object)builder).append(this.company)).append(')').toString();
    }
}
