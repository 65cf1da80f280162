/*
 * Event2 and its nested subclasses are event values. Idle carries no data, ShowOkMessage carries
 * an EftOriginCompany, ShowError carries a ServiceErrorResult3, LinkInvoice pairs a company with
 * an Invoice, and GetBalance carries any item. Constructors that take arguments reject null
 * through Kotlin's Intrinsics checks. ShowOkMessage, LinkInvoice and GetBalance compare, hash and
 * print by their fields, so events built from equal values are equal. Idle and ShowError keep
 * Object's identity equality.
 */
package unnamed;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class Event2 {
    /**
     * Has no fields and no equals override, so two separately created Idle instances are not
     * equal.
     */
    public static final class Idle extends Event2 {
    }

    public static final class ShowOkMessage extends Event2 {
        @NotNull
        public final EftOriginCompany company;

        public ShowOkMessage(@NotNull EftOriginCompany company) {
            // Fails at construction on a null company, so equals and hashCode can dereference it
            // without a check.
            Intrinsics.checkNotNullParameter(company, "company");
            this.company = company;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // The same instance gives true at once. Otherwise the other object must be a
            // ShowOkMessage whose company is equal by areEqual.
            if (this != object) {
                if (!(object instanceof ShowOkMessage)) {
                    return false;
                }
                ShowOkMessage showOkMessage = (ShowOkMessage) object;
                if (!Intrinsics.areEqual(this.company, showOkMessage.company)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Agrees with equals, which depends only on company.
            return this.company.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            // Produces ShowOkMessage(company=...) with the company's own toString inside.
            return CommonHelpers.newBuilderWithString("ShowOkMessage(company=").append((Object) this.company).append(')').toString();
        }
    }

    /**
     * Defines no equals or hashCode, so two errors holding the same errorCmm are still unequal.
     */
    public static final class ShowError extends Event2 {
        @NotNull
        public final ServiceErrorResult3 errorCmm;

        public ShowError(@NotNull ServiceErrorResult3 errorCmm) {
            Intrinsics.checkNotNullParameter(errorCmm, "errorCmm");
            this.errorCmm = errorCmm;
        }
    }

    public static final class LinkInvoice extends Event2 {
        @NotNull
        public final EftOriginCompany company;
        @NotNull
        public final Invoice invoice;

        public LinkInvoice(@NotNull EftOriginCompany company, @NotNull Invoice invoice) {
            Intrinsics.checkNotNullParameter(company, "company");
            Intrinsics.checkNotNullParameter(invoice, "invoice");
            this.company = company;
            this.invoice = invoice;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // Equal only when both company and invoice are equal; the check stops at the first
            // field that differs.
            if (this != object) {
                if (!(object instanceof LinkInvoice)) {
                    return false;
                }
                LinkInvoice linkInvoice = (LinkInvoice) object;
                if (!Intrinsics.areEqual(this.company, linkInvoice.company)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.invoice, linkInvoice.invoice)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the hashes as 31 times company plus invoice, with int overflow wrapping.
            // For example, a company hash of 2 and an invoice hash of 5 give 67.
            int i = this.company.hashCode() * 31;
            return i + this.invoice.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return CommonHelpers.newBuilderWithString("LinkInvoice(company=").append((Object) this.company).append(", invoice=").append((Object) this.invoice).append(')').toString();
        }
    }

    public static final class GetBalance extends Event2 {
        /**
         * Typed as Object, so any non-null value is accepted, and equality rests on that value's
         * own equals and hashCode.
         */
        @NotNull
        public final Object itemPayment;

        public GetBalance(@NotNull Object itemPayment) {
            Intrinsics.checkNotNullParameter(itemPayment, "itemPayment");
            this.itemPayment = itemPayment;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this != object) {
                if (!(object instanceof GetBalance)) {
                    return false;
                }
                GetBalance getBalance = (GetBalance) object;
                if (!Intrinsics.areEqual(this.itemPayment, getBalance.itemPayment)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.itemPayment.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return CommonHelpers.newBuilderWithString("GetBalance(itemPayment=").append(this.itemPayment).append(')').toString();
        }
    }
}
