/*
 * Mutable contact suggestion holding a phone number, a wallet identification, an operation count,
 * a registration flag and a customer identity, with equality over all five. The name getters read
 * from the customer and turn a null name into an empty string, and toString lists every field.
 * hashCode mixes the same five fields with the multiplier 31 in a nested order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedContact {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public CustomerIdentity customer;

    @NotNull
    public String phoneNumber;
    public int totalOperationsDone;
    @NotNull
    public String virtualWalletIdentification;
    public boolean virtualWalletRegistered;

    @NotNull
    public final String getFirstName() {
        // Assumes customer is set: a null customer throws here instead of yielding an empty name.
        String firstName1 = this.customer.firstName1;
        return firstName1 == null ? "" : firstName1;
    }

    @NotNull
    public final String getLastName() {
        String lastName1 = this.customer.lastName1;
        return lastName1 == null ? "" : lastName1;
    }

    public int hashCode() {
        // Phone, wallet id and operation count are chained with 31, the chain is multiplied by 31,
        // the customer hash is added, and that sum is multiplied by 31 before adding 1 or 0 for
        // registration. Example: phone 1, wallet 2, count 3, customer 4 and registered give
        // ((1*31+2)*31+3)*31 = 31806, plus 4 is 31810, times 31 is 986110, plus 1 is 986111.
        return ((this.customer.hashCode() + ((((this.phoneNumber.hashCode() * 31 + this.virtualWalletIdentification.hashCode()) * 31) + this.totalOperationsDone) * 31)) * 31) + (this.virtualWalletRegistered ? 1 : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("SuggestedContact(phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", virtualWalletIdentification=");
        builder.append(this.virtualWalletIdentification);
        builder.append(", totalOperationsDone=");
        builder.append(this.totalOperationsDone);
        builder.append(", customer=");
        builder.append(this.customer);
        builder.append(", virtualWalletRegistered=");
        builder.append(this.virtualWalletRegistered);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedContact)) {
            return false;
        }
        SuggestedContact suggestedContact = (SuggestedContact) obj;
        if (!Intrinsics.areEqual(this.phoneNumber, suggestedContact.phoneNumber) || !Intrinsics.areEqual(this.virtualWalletIdentification, suggestedContact.virtualWalletIdentification)) {
            return false;
        }
        return (this.totalOperationsDone == suggestedContact.totalOperationsDone) && Intrinsics.areEqual(this.customer, suggestedContact.customer) && this.virtualWalletRegistered == suggestedContact.virtualWalletRegistered;
    }
}
