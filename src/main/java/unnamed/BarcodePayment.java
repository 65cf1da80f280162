/*
 * Represents a barcode payment whose only data is the payment string, with equality, hashing and
 * text form all based on that string. The companion's fromJson builds an instance from a JSON
 * object through Gson.
 */
package unnamed;

import com.google.gson.Gson;

import java.text.ParseException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodePayment {
    @Nullable
    public final String payment = null;

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BarcodePayment)) {
            return false;
        } else {
            BarcodePayment that = (BarcodePayment) other;
            return Intrinsics.areEqual(this.payment, that.payment);
        }
    }

    @Override
    public int hashCode() {
        // A null payment hashes to 0, which agrees with equals treating two null payments as
        // equal.
        return this.payment == null ? 0 : this.payment.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return CommonHelpers.appendStringCharAndGet(CommonHelpers.newStringBuilder("BarcodePayment(payment="), this.payment, ')');
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final BarcodePayment fromJson(@NotNull JsonObject json) throws ParseException {
            Intrinsics.checkNotNullParameter(json, "json");

            try {
                Gson gson = new Gson();
                Object parsed = gson.fromJson(com.google.gson.JsonParser.parseString(json.toString()).getAsJsonObject(), BarcodePayment.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "{\n                Gson()\u2026codePayment::class.java)}");
                return (BarcodePayment) parsed;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new ParseException(e.getMessage(), 0);
            }
        }
    }
}
