/*
 * Holds an account's operation ids and its currency and product type codes and short descriptions,
 * all parsed from a JSON array. parseList walks each element down the nested account,
 * customerOperationPermission, customerOperation path and pulls out the values. It fills the
 * generated builder's fields directly, checks that the four currency and product type values are
 * present, and then constructs the value. getDescription later joins the product type, the
 * currency and the masked operation id into one label.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

import unnamed.EmailMasker;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

@AutoValue
public abstract class ECheckAccount implements Parcelable {

    /**
     * Joins the product type and currency short descriptions with a space, then appends
     * EmailMasker.maskEmail of the operation id with no separator. For example, product "CA" and
     * currency "$" give "CA $" followed directly by the masked id.
     */
    public String getDescription() {
        $AutoValue_ECheckAccount account = ($AutoValue_ECheckAccount) this;
        return account.productTypeShortDesc + " " + account.currencyShortDesc + EmailMasker.maskEmail(account.operationId);
    }

    @AutoValue.Builder
    public abstract static class Builder {
    }

    public static ArrayList<ECheckAccount> parseList(JsonArray jsonArray) throws WrappedException2 {
        ArrayList<ECheckAccount> accountList = new ArrayList<>();

        // The length is read once, and every element is expected to hold the nested account path
        // read below.
        int length = jsonArray.length();
        for(int i = 0; i < length; ++i) {
            JsonObject jCustomer = jsonArray.getObject(i);
            JsonObject jCustomerOperationPermission = jCustomer.getObject("account").getObject("customerOperationPermission");
            JsonObject jCustomerOperation = jCustomerOperationPermission.getObject("customerOperation");
            String operationId = jCustomerOperation.getString("operationId");
            String customerOperationId = jCustomerOperation.getString("customerOperationId");
            JsonObject jCurrency = jCustomerOperation.getObject("currency");
            String currencyMnemonic = jCurrency.getString("mnemonic");
            String currencyShortDesc = jCurrency.getString("shortDesc");
            JsonObject jProductType = jCustomerOperation.getObject("subproduct").getObject("product").getObject("productType");
            String productTypeMnemonic = jProductType.getString("mnemonic");
            String productTypeShortDesc = jProductType.getString("shortDesc");

            $AutoValue_ECheckAccount.Builder builder = new $AutoValue_ECheckAccount.Builder();
            builder.operationId = operationId;
            builder.customerOperationId = customerOperationId;
            builder.currencyMnemonic = currencyMnemonic;
            builder.currencyShortDesc = currencyShortDesc;
            builder.productTypeMnemonic = productTypeMnemonic;
            builder.productTypeShortDesc = productTypeShortDesc;

            // Only the currency and product type values are required
            String missing = "";
            if (currencyMnemonic == null) {
                missing = "" + " currencyMnemonic";
            }
            if (builder.currencyShortDesc == null) {
                missing = missing + " currencyShortDesc";
            }
            if (builder.productTypeMnemonic == null) {
                missing = missing + " productTypeMnemonic";
            }
            if (builder.productTypeShortDesc == null) {
                missing = missing + " productTypeShortDesc";
            }
            // The whole parse aborts with IllegalStateException at the first incomplete element,
            // so accounts already parsed are lost. For example, an element lacking both currency
            // values throws "Missing required properties: currencyMnemonic currencyShortDesc".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // operationId and customerOperationId are not checked and are passed on even when
            // null.
            accountList.add(new AutoValue_ECheckAccount(builder.operationId, builder.customerOperationId,
                    builder.currencyMnemonic, builder.currencyShortDesc, builder.productTypeMnemonic,
                    builder.productTypeShortDesc));
        }

        return accountList;
    }
}
