/*
 * Holds an insurance company's description, its InsuranceCompanyAddress and a list of
 * InsuranceProduct entries. One constructor builds it from a JsonObject, buildJson writes it back
 * under the insuranceCompany root, and it travels through a Parcel with the products as a typed
 * list.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public class InsuranceCompany extends JsonBuilderBase implements Parcelable{

    public static final String ROOT_PATH = "insuranceCompany";

    public String description;
    public InsuranceCompanyAddress insuranceCompanyAddress;
    public ArrayList<InsuranceProduct> insuranceProducts;

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".description", description);
        mergeFrom(ROOT_PATH + ".insuranceCompanyAddress", insuranceCompanyAddress);
        putValue(ROOT_PATH +".insuranceProducts", insuranceProducts);
    }

    public InsuranceCompany() {
    }

    public InsuranceCompany(JsonObject json) {
        // If a WrappedException2 escapes any step in this block, the outer catch logs it and every
        // field not yet assigned stays null.
        try {
            this.description = json.getRequiredString("description");

            // A missing insuranceProducts array yields an empty list, not null.
            if(json.getJsonArray("insuranceProducts") == null){
                this.insuranceProducts = new ArrayList<>();
            }else{
                JsonArray insuranceProductArray = json.getJsonArray("insuranceProducts");
                ArrayList<InsuranceProduct> insuranceProductsArrayList = new ArrayList<>();
                for(int i = 0; i< insuranceProductArray.size(); i++){
                    try {
                        // Each element must wrap its product under an insuranceProduct key. A
                        // failing element is logged and skipped, so three elements with one bad
                        // one give two products.
                        insuranceProductsArrayList.add(new InsuranceProduct(insuranceProductArray.getJsonObject(i).getObject("insuranceProduct")));
                    } catch (WrappedException2 wrappedException2) {
                        wrappedException2.printStackTrace();
                    }
                }
                this.insuranceProducts = insuranceProductsArrayList;
            }
            // The address is read last, so a failure here still leaves the description and
            // products set.
            this.insuranceCompanyAddress = new InsuranceCompanyAddress(json.getNestedObject("insuranceCompanyAddress"));
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }
    }

    public InsuranceCompany(Parcel in) {
        description = in.readString();
        insuranceCompanyAddress = in.readParcelable(InsuranceCompanyAddress.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList below and rebuilds each item through
        // InsuranceProduct.CREATOR; a null list is read back as null.
        insuranceProducts =  in.createTypedArrayList(InsuranceProduct.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Description, address, then products: the Parcel constructor reads them in this same
        // order.
        parcel.writeString(description);
        parcel.writeParcelable(insuranceCompanyAddress, i);
        parcel.writeTypedList(insuranceProducts);
    }

    public static final Parcelable.Creator<InsuranceCompany> CREATOR = new Parcelable.Creator<InsuranceCompany>() {
        public InsuranceCompany createFromParcel(Parcel in) {
            return new InsuranceCompany(in);
        }

        public InsuranceCompany[] newArray(int size) {
            return new InsuranceCompany[size];
        }
    };
}
