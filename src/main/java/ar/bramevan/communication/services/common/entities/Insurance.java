/*
 * Models an insurance entry made of an InsuranceType and a list of InsuranceCompany objects. The
 * JSON constructor puts the whole incoming object at the insurance root, then parses the company
 * list. buildJson writes the list and merges the type under that same root.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public class Insurance extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH = "insurance";

    public InsuranceType insuranceType;
    public ArrayList<InsuranceCompany> insuranceCompanies;

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".insuranceCompanies", insuranceCompanies);
        mergeFrom(ROOT_PATH + ".insuranceType", insuranceType);
    }

    public Insurance() {
    }

    public Insurance(JsonObject json) {
        super();
        // The raw incoming object is put at the insurance root path before anything is parsed.
        putValue(ROOT_PATH, json);

        // A missing insuranceCompanies array gives an empty list instead of null, so callers can
        // iterate without a null check.
        if( json.getJsonArray("insuranceCompanies") == null){
            insuranceCompanies = new ArrayList<>();
        }else {
            JsonArray insuranceCompaniesArray = json.getJsonArray("insuranceCompanies");
            ArrayList<InsuranceCompany> insuranceCompaniesArrayList = new ArrayList<>();
            for (int i = 0; i < insuranceCompaniesArray.size(); i++) {
                try {
                    // Each element must wrap its company under an insuranceCompany key. An element
                    // that throws WrappedException2 is logged and skipped, so three elements with
                    // one bad one give a two-item list.
                    insuranceCompaniesArrayList.add(new InsuranceCompany(insuranceCompaniesArray.getJsonObject(i).getObject("insuranceCompany")));
                } catch (WrappedException2 wrappedException2) {
                    wrappedException2.printStackTrace();
                }
            }
            insuranceCompanies = insuranceCompaniesArrayList;
        }
    }

    public Insurance(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Parcelable.Creator<Insurance> CREATOR = new Parcelable.Creator<Insurance>() {
        public Insurance createFromParcel(Parcel in) {
            return new Insurance(in);
        }

        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };
}
