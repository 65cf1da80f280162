/*
 * Defines the seven product counts as a Parcelable value type and creates instances either with
 * every count at zero or from a JSON array of operations. fromOperations starts from the all-zero
 * instance through the builder's copy constructor, then overwrites one count per operation by
 * mapping its product mnemonic to an enum ordinal.
 */
package ar.bramevan.custom.globalPosition.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.BanelcoSessionHelper;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;

@AutoValue
public abstract class ProductsQuantity implements Parcelable
{
    public static ProductsQuantity empty() {
        $AutoValue_ProductsQuantity.AutoValue_ProductsQuantityBuilder builder =
                new $AutoValue_ProductsQuantity.AutoValue_ProductsQuantityBuilder();
        // Every field is set, so build cannot throw here; the one boxed zero is shared by all
        // seven fields.
        Integer zero = 0;
        builder.currentAccounts = zero;
        builder.creditCards     = zero;
        builder.debitCards      = zero;
        builder.fixedTerms      = zero;
        builder.loans           = zero;
        builder.mutualFunds     = zero;
        builder.savingAccounts  = zero;
        return builder.build();
    }


    public static ProductsQuantity fromOperations(JsonArray products) {
        $AutoValue_ProductsQuantity.AutoValue_ProductsQuantityBuilder builder =
                new $AutoValue_ProductsQuantity.AutoValue_ProductsQuantityBuilder(empty());

        try {
            for(int index = 0;index < products.size();index++) {
                JsonObject operation = products.getObject(index);
                String productType   = (String) JsonUtils.getValue("customerOperation.subproduct.product.mnemonic",operation);
                // The quantity must be a numeric String; a non-String value or text such as "3a"
                // throws and ends the whole loop.
                int quantity         = Integer.parseInt((String) JsonUtils.getValue("customerOperation.quantity",operation));

                // Cases follow the declaration order of the product mnemonics
                switch (BanelcoSessionHelper.ProductType2.valueOf(productType).ordinal()) {
                    // A repeated product overwrites its earlier count instead of adding to it, and
                    // an ordinal above 6 matches no case and is ignored.
                    case 0:{
                        builder.currentAccounts = quantity;
                        break;
                    }
                    case 1:{
                        builder.savingAccounts = quantity;
                        break;
                    }
                    case 2:{
                        builder.loans = quantity;
                        break;
                    }
                    case 3:{
                        builder.fixedTerms = quantity;
                        break;
                    }
                    case 4:{
                        builder.mutualFunds = quantity;
                        break;
                    }
                    case 5:{
                        builder.debitCards = quantity;
                        break;
                    }
                    case 6:{
                        builder.creditCards = quantity;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Because the try wraps the whole loop, the first bad operation, an unknown mnemonic
            // or a null array stops processing; counts already set are kept and the rest stay 0.
            e.printStackTrace();
        }

        return builder.build();
    }
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract ProductsQuantity build();
    }

}
