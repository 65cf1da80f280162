/*
 * Links a mandatary to an account as a product plus an operation id. It can be built from JSON,
 * from a Parcel or empty, and buildJson writes both under the mandataryAccount root. The product
 * is nested as its own entity in both JSON and Parcel form.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.BaseRequest;
import unnamed.JsonObject;

/**
 * Mandatary Account entity.
 */
public class MandataryAccount extends BaseRequest implements Parcelable {

    public static final String ROOT_PATH = "mandataryAccount";

    public Product product;
    public String operationId;

    public static final Creator<MandataryAccount> CREATOR = new Creator<MandataryAccount>() {
        @Override
        public MandataryAccount createFromParcel(Parcel in) {
            return new MandataryAccount(in);
        }

        @Override
        public MandataryAccount[] newArray(int size) {
            return new MandataryAccount[size];
        }
    };

    public MandataryAccount() {}

    @Override
    public void buildJson() {
        // The product is merged with its own JSON structure under mandataryAccount.product.
        // operationId is a plain value.
        mergeFrom(ROOT_PATH + ".product", product);
        putValue(ROOT_PATH + ".operationId", operationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
        dest.writeString(operationId);
    }

    public MandataryAccount(final JsonObject response) {
        // A null response leaves product and operationId null. Otherwise product is always
        // constructed from the nested object, and a missing operationId becomes an empty string.
        if(response != null) {
            product = new Product(response.optJsonObject("product"));
            operationId = response.optString("operationId","");
        }
    }

    public MandataryAccount(Parcel in) {
        // The product must be read first, with its class loader, because writeToParcel writes it
        // before operationId.
        product = in.readParcelable(Product.class.getClassLoader());
        operationId = in.readString();
    }
}
