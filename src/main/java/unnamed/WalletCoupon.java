/*
 * Holds one wallet collection coupon as read from JSON. Gson maps the keys referenceNumber,
 * amount, description, collectDate and customer onto the five fields. All fields may be null.
 * equals, hashCode and toString are value-based over all five fields, in the same order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletCoupon {
    @NotNull
    public static final Companion Companion;
    /**
     * The JSON key differs from the field name for refNumber, nota and date, so renaming a field
     * does not change what is read, but changing the value string does.
     */
    @SerializedName(value = "referenceNumber")
    @Nullable
    public final String refNumber;
    @SerializedName(value = "amount")
    @Nullable
    public final Double amount;
    @SerializedName(value = "description")
    @Nullable
    public final String nota;
    @SerializedName(value = "collectDate")
    @Nullable
    public final Date date;
    @SerializedName(value = "customer")
    @Nullable
    public final CustomerRecord customer;

    public WalletCoupon(@Nullable String refNumber, @Nullable Double amount, @Nullable String nota, @Nullable Date date, @Nullable CustomerRecord customer) {
        super();
        this.refNumber = refNumber;
        this.amount = amount;
        this.nota = nota;
        this.date = date;
        this.customer = customer;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WalletCoupon)) {
            return false;
        }
        WalletCoupon other = (WalletCoupon) object;
        // areEqual treats two nulls as equal and a null and a non-null as different, so missing
        // JSON values compare cleanly.
        if (!Intrinsics.areEqual(this.refNumber, other.refNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, other.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nota, other.nota)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customer, other.customer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int refNumberHash;
        Object object = this.refNumber;
        // Each null field contributes 0, so a coupon with every field null hashes to 0.
        int customerHash = 0;
        if (object == null) {
            refNumberHash = 0;
        } else {
            refNumberHash = object.hashCode();
        }
        object = this.amount;
        int amountHash = object == null ? 0 : object.hashCode();
        object = this.nota;
        int notaHash = object == null ? 0 : object.hashCode();
        object = this.date;
        int dateHash = object == null ? 0 : object.hashCode();
        object = this.customer;
        if (object != null) {
            customerHash = object.hashCode();
        }
        // Standard 31 polynomial: with only refNumber set, hash h, the result is h * 31^4.
        // Otherwise each later field is added at a lower power of 31.
        return ((((refNumberHash * 31 + amountHash) * 31 + notaHash) * 31 + dateHash) * 31) + customerHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Nulls print as "null"; the output has the form WalletCoupon(refNumber=…, amount=…,
        // nota=…, date=…, customer=…).
        stringBuilder.append("WalletCoupon(refNumber=");
        stringBuilder.append(this.refNumber);
        stringBuilder.append(", amount=");
        stringBuilder.append(this.amount);
        stringBuilder.append(", nota=");
        stringBuilder.append(this.nota);
        stringBuilder.append(", date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", customer=");
        stringBuilder.append(this.customer);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    static {
        // The Companion is created once, at class load, and declares no members.
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
