/*
 * Mutable holder of one MailProvider, with equality based only on that field. The constructor
 * leaves mailProvider unset, so it must be assigned before hashCode is called. equals compares
 * through Intrinsics.areEqual, which accepts null on either side.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MailProviderWrapper {

    @NotNull
    public MailProvider mailProvider;

    public MailProviderWrapper() {
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailProviderWrapper)) {
            return false;
        }
        MailProviderWrapper mailProviderX = (MailProviderWrapper) obj;
        return Intrinsics.areEqual(this.mailProvider, mailProviderX.mailProvider);
    }

    public int hashCode() {
        // Throws NullPointerException while mailProvider is still null.
        return this.mailProvider.hashCode();
    }

    @NotNull
    public String toString() {
        return "MailProviderX(mailProvider=" + this.mailProvider + ')';
    }
}
