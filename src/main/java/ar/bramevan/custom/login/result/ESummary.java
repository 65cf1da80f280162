/*
 * Builds an ESummary from a JSON object by reading five string values, three of them nested under
 * customerOperation, and passing them through the builder in $AutoValue_ESummary.
 */
package ar.bramevan.custom.login.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.JsonObject;
import unnamed.WrappedException2;

@AutoValue
public abstract class ESummary implements Parcelable {

    /**
     * If reading any value raises WrappedException2, the stack trace is printed and null is
     * returned, so callers must check the result. An IllegalStateException from build is not
     * caught here.
     */
    public static ESummary fromJson(JsonObject raw) {
        ESummary result = null;
        try {
            // Paths are customerOperation.currency.mnemonic, customerOperation.operationId and
            // customerOperation.subproduct.product.mnemonic; productRole and productType come from
            // the top level.
            String customerOperationCurrencyMnemonic = raw.getObject("customerOperation").getObject("currency").getString("mnemonic");
            String customerOperationId = raw.getObject("customerOperation").getString("operationId");
            String productRole = raw.getString("productRole");
            String productType = raw.getString("productType");
            String subproductProductMenmonic = raw.getObject("customerOperation").getObject("subproduct").getObject("product").getString("mnemonic");

            $AutoValue_ESummary.AutoValueESummaryBuilder builder = new $AutoValue_ESummary.AutoValueESummaryBuilder();
            builder.customerOperationCurrencyMnemonic = customerOperationCurrencyMnemonic;
            builder.customerOperationId = customerOperationId;
            builder.productRole = productRole;
            builder.productType = productType;
            builder.subproductProductMenmonic = subproductProductMenmonic;
            result = builder.build();
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        return result;
    }

    @AutoValue.Builder
    public static abstract class ESummaryBuilder {
        public abstract ESummary build();
    }
}
