/*
 * Holds a virtual card's QR payload, balance, due date, rejection code, last balance update, token
 * and card number, with equals, hashCode and toString over all seven fields. Companion.fromJson
 * builds one from a JsonObject, and the no-argument constructor goes through the masked
 * constructor with every bit set. timeUntil turns dueDate into the time left in a chosen unit.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import java.util.concurrent.TimeUnit;

public final class VirtualCardQr {
    @NotNull
    public String qr;
    public double currentBalance;
    @NotNull
    public String dueDate;
    public int rejectionCode;
    @NotNull
    public String lastBalanceUpdate;
    @NotNull
    public String token;
    @NotNull
    public String cardNumber;

    public VirtualCardQr(@NotNull String qr, double currentBalance,
                         @NotNull String dueDate, int rejectionCode,
                         @NotNull String lastBalanceUpdate, @NotNull String token,
                         @NotNull String cardNumber) {
        this.qr = qr;
        this.currentBalance = currentBalance;
        this.dueDate = dueDate;
        this.rejectionCode = rejectionCode;
        this.lastBalanceUpdate = lastBalanceUpdate;
        this.token = token;
        this.cardNumber = cardNumber;
    }

    /**
     * TimeUnit.convert truncates toward zero, so 90,000 ms asked for in MINUTES gives 1. The long
     * result is cast to int, so values outside int range wrap.
     */
    public final int timeUntil(@NotNull DurationUnit destination) {
        return (int) DurationUnitKt.toTimeUnit(destination).convert(getTimeUntilMili(), TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the due instant minus now in milliseconds, which is negative once the due date has
     * passed. An unparseable dueDate returns 0, which timeUntil cannot tell apart from a date due
     * exactly now.
     */
    private long getTimeUntilMili() {
        Date just = null;

        // Expects a four-digit year, then month, day, 24-hour hour, minute, second and
        // milliseconds with no separators, followed by a zone offset such as +0000.
        SimpleDateFormat formatter = DateFormatFactory.createFormatter("yyyyMMddHHmmssSSSZ");
        try {
            just = formatter.parse(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (just == null) {
            return 0L;
        }
        return just.getTime() - System.currentTimeMillis();
    }

    public VirtualCardQr() {
        // 127 sets all seven mask bits (1+2+4+8+16+32+64), so every string field becomes "" and
        // the balance and rejection code become 0.
        this(null, 0.0, null, 0, null, null, null, 127);
    }

    /**
     * @return A copy of a [VirtualCardQr] without [token] and [cardNumber],
     * and with [rejectionCode] reset to 0.
     */
    @NotNull
    public final VirtualCardQr withoutToken() {
        return new VirtualCardQr(qr, currentBalance, dueDate, 0, lastBalanceUpdate, "", "");
    }

    public VirtualCardQr(String qr, double currentBalance, String dueDate, int rejectionCode,
                         String lastBalanceUpdate, String token, String cardNumber, int mask) {
        // Each set bit fills one field with "" or 0: bit 1 qr, 2 currentBalance, 4 dueDate, 8
        // rejectionCode, 16 lastBalanceUpdate, 32 token, 64 cardNumber.
        this((mask & 1) != 0 ? "" : null,
                (mask & 2) != 0 ? 0.0 : currentBalance,
                (mask & 4) != 0 ? "" : null,
                (mask & 8) != 0 ? 0 : rejectionCode,
                (mask & 16) != 0 ? "" : null,
                (mask & 32) != 0 ? "" : null,
                (mask & 64) != 0 ? "" : null);

    }

    @Override
    @NotNull
    public String toString() {
        // Fields are written in declaration order, and appendStringChar adds the card number and
        // the closing parenthesis.
        StringBuilder builder = CommonHelpers.newBuilderWithString("VirtualCardQR(qr=").append(this.qr)
                .append(", currentBalance=").append(this.currentBalance).append(", dueDate=")
                .append(this.dueDate).append(", rejectionCode=").append(this.rejectionCode)
                .append(", lastBalanceUpdate=").append(this.lastBalanceUpdate).append(", token=")
                .append(this.token).append(", cardNumber=");
        return CommonHelpers.appendStringChar(builder, this.cardNumber, ')');
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, over the same fields equals
        // compares. qr and cardNumber are dereferenced directly, so both must be non-null here.
        int result = this.qr.hashCode() * 31;
        result = (Double.hashCode(this.currentBalance) + result) * 31;
        result = (CommonHelpers.addHashCode(this.dueDate, result, 31) + this.rejectionCode) * 31;
        result = CommonHelpers.addHashCode(this.lastBalanceUpdate, result, 31);
        result = CommonHelpers.addHashCode(this.token, result, 31);
        return this.cardNumber.hashCode() + result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Double.compare makes NaN equal to NaN and 0.0
        // differ from -0.0, which keeps equals consistent with Double.hashCode.
        if (this != other) {
            if (other instanceof VirtualCardQr) {
                VirtualCardQr card = (VirtualCardQr) other;
                if (Intrinsics.areEqual(this.qr, card.qr) &&
                        Double.compare(this.currentBalance, card.currentBalance) == 0 &&
                        Intrinsics.areEqual(this.dueDate, card.dueDate) &&
                        this.rejectionCode == card.rejectionCode &&
                        Intrinsics.areEqual(this.lastBalanceUpdate, card.lastBalanceUpdate) &&
                        Intrinsics.areEqual(this.token, card.token) &&
                        Intrinsics.areEqual(this.cardNumber, card.cardNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        @JvmStatic
        public final VirtualCardQr fromJson(@Nullable JsonObject virtualCardQR) {
            // Reads each field under its own key, passing "" or 0 as the fallback value.
            String qr = virtualCardQR.optString("qr", "");
            double currentBalance = virtualCardQR.optDouble("currentBalance", 0.0D);
            String dueDate = virtualCardQR.optString("dueDate", "");
            int rejectionCode = virtualCardQR.optInt("rejectionCode", 0);
            String lastBalanceUpdate = virtualCardQR.optString("lastBalanceUpdate", "");
            String token = virtualCardQR.optString("token", "");
            String cardNumber = virtualCardQR.optString("cardNumber", "");
            return new VirtualCardQr(qr, currentBalance, dueDate, rejectionCode, lastBalanceUpdate, token, cardNumber);
        }
    }

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}
