/*
 * Value holder for a single InvoiceCompany whose equality, hash and text form all come from that
 * company alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EftOriginHolder {
    @NotNull
    public InvoiceCompany eftOriginCompany;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EftOriginHolder)) {
            return false;
        } else {
            EftOriginHolder holder = (EftOriginHolder)other;
            // Intrinsics.areEqual treats two null companies as equal and otherwise defers to the
            // company's own equals.
            if (!Intrinsics.areEqual(this.eftOriginCompany, holder.eftOriginCompany)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        InvoiceCompany company = this.eftOriginCompany;
        // The field is read without a null check, relying on its not-null declaration.
        return company.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("EftOriginCompanyX(eftOriginCompany=");
        builder.append(this.eftOriginCompany);
        builder.append(')');
        return builder.toString();
    }
}
