/*
 * Subproduct code that extends the enum-like base with a nested Product, a subproduct id and a
 * canItProfiling flag string. JSON goes both ways under the "subproduct" root. The Parcel form is
 * the four inherited strings followed by the three extra fields, so the constructors and
 * writeToParcel must agree on that layout.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class Subproduct extends EnumJsonStructure implements Parcelable {
    public static final String ROOT_PATH = "subproduct";

    public Product product;
    public String subproductId;
    public String canItProfiling;

    public Subproduct() {
    }

    /**
     * Lets the superclass write its part first, then adds the Product object under
     * "subproduct.product" and the two strings beside it.
     */
    @Override
    public void buildJson() {
        super.buildJson();
        mergeFrom(ROOT_PATH + ".product", product);
        putValue(ROOT_PATH + ".subproductId", subproductId);
        putValue(ROOT_PATH + ".canItProfiling", canItProfiling);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }

    public Subproduct(final JsonObject json) {
        super(json);
        if (null != json) {
            product = new Product(json.optJsonObject("product"));
            subproductId = json.optString("subproductId", "");
            canItProfiling = json.optString("canItProfiling", "");
        }
    }

    /**
     * super(in) has to consume exactly the four strings written at the top of writeToParcel before
     * product is read. Any change to either side shifts every later field.
     */
    public Subproduct(final Parcel in) {
        super(in);
        product = in.readParcelable(Product.class.getClassLoader());
        subproductId = in.readString();
        canItProfiling = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString( mnemonic );
        dest.writeString( shortDesc );
        dest.writeString( longDesc );
        dest.writeString( originalCodes );
        dest.writeParcelable( product, flags );
        dest.writeString( subproductId );
        dest.writeString( canItProfiling );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Subproduct> CREATOR = new Creator<Subproduct>() {

        @Override
        public Subproduct createFromParcel(final Parcel parcel) {
            return new Subproduct(parcel);
        }

        @Override
        public Subproduct[] newArray(final int i) {
            return new Subproduct[i];
        }
    };
}
