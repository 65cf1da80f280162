/*
 * Models an insurance product: abbreviation, description, payment methods, insurance plans, a
 * terms link and operation permissions. The JSON constructor parses nested arrays into
 * PaymentMethod and InsurancePlan lists, skipping malformed elements. buildJson writes request
 * JSON under the insuranceProduct root. It merges the terms link as a nested structure. Parcel
 * writing and reading share one field order covering seven fields.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ar.bramevan.custom.insurances.model.PaymentMethod;

import java.util.ArrayList;

import unnamed.BaseRequest;
import unnamed.JsonArray;
import unnamed.JsonException;
import unnamed.JsonObject;

/**
 * Insurance product entity.
 */
public class InsuranceProduct extends BaseRequest implements Parcelable {

    public static final String ROOT_PATH  = "insuranceProduct";

    public String abbreviation;
    public String description;
    public String operationId;
    public InsuranceCompanyLinkTyC insuranceCompanyLinkTyC;
    public ArrayList<CustomerOperationPermission> customerOperationPermissionsPayments;
    public ArrayList<InsurancePlan> insurancePlans;
    public ArrayList<PaymentMethod> paymentMethods;

    public static final Creator<InsuranceProduct> CREATOR = new Creator<InsuranceProduct>() {
        @Override
        public InsuranceProduct createFromParcel(Parcel in) {
            return new InsuranceProduct(in);
        }

        @Override
        public InsuranceProduct[] newArray(int size) {
            return new InsuranceProduct[size];
        }
    };

    public InsuranceProduct(final JsonObject jsonResponse){
        // If abbreviation or description is missing, getString throws here. The outer catch then
        // prints the trace and the constructor returns an object whose later fields
        // (paymentMethods, insurancePlans, insuranceCompanyLinkTyC) stay null.
        try {
            this.abbreviation  = jsonResponse.getString("abbreviation");
            this.description = jsonResponse.getString("description");
            JsonArray paymentMethodArray  = jsonResponse.optJsonArray("paymentMethods");
            ArrayList<PaymentMethod> paymentMethodEntityArrayList = new ArrayList<>();
            // The null check sits in the loop condition, so an absent paymentMethods array yields
            // an empty list. Each element must wrap its data under a paymentMethod key. An element
            // that throws JsonException is left out.
            for(int i = 0; paymentMethodArray != null && i < paymentMethodArray.length(); i++) {
                try {
                    PaymentMethod ipaymentMethod = new PaymentMethod(((JsonObject) paymentMethodArray.get(i)).getJsonObject("paymentMethod"));
                    paymentMethodEntityArrayList.add(ipaymentMethod);
                } catch (JsonException e) {
                   e.printStackTrace();
                }
            }
            paymentMethods = paymentMethodEntityArrayList;

            // An absent insurancePlans array becomes an empty list rather than null. When the
            // array is present, it is read a second time in the else branch.
            if(jsonResponse.optJsonArray("insurancePlans") == null){
                insurancePlans = new ArrayList<>();
            }
            else{
                JsonArray insuranceArray  = jsonResponse.optJsonArray("insurancePlans");
                ArrayList<InsurancePlan> insurances = new ArrayList<>();
                for(int i = 0; i < insuranceArray.length(); i++) {
                    try {
                        // Each element must wrap its plan as {"insurancePlan": {...}}. A
                        // JsonException on one element drops only that plan. For example, two of
                        // three valid plans give a list of size two.
                        JsonObject iCompany = (JsonObject) insuranceArray.getJsonObject(i).get("insurancePlan");
                        insurances.add(new InsurancePlan(iCompany));
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
                insurancePlans = insurances;
            }
            // Runs only if both getString calls above succeeded. The object found under
            // insuranceCompanyLinkTyC, possibly absent, is passed straight to the link's JSON
            // constructor.
            insuranceCompanyLinkTyC = new InsuranceCompanyLinkTyC(jsonResponse.optJsonObject("insuranceCompanyLinkTyC"));

        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".abbreviation", this.abbreviation);
        putValue(ROOT_PATH + ".description", this.description);
        putValue(ROOT_PATH + ".operationId", this.operationId);
        // The lists are passed to putValue as they are. The link is merged under
        // insuranceProduct.insuranceCompanyLinkTyC using its own structure.
        putValue(ROOT_PATH + ".paymentMethods", this.paymentMethods);
        putValue(ROOT_PATH + ".customerOperationPermissionsPayments", this.customerOperationPermissionsPayments);
        mergeFrom(ROOT_PATH + ".insuranceCompanyLinkTyC", this.insuranceCompanyLinkTyC);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(abbreviation);
        dest.writeString(description);
        // A null typed list is written as a marker and read back as null by createTypedArrayList,
        // so null lists survive the round trip as null.
        dest.writeTypedList(insurancePlans);
        dest.writeString(operationId);
        dest.writeTypedList(paymentMethods);
        dest.writeTypedList(customerOperationPermissionsPayments);
        dest.writeParcelable(insuranceCompanyLinkTyC, flags);
    }

    public InsuranceProduct(Parcel in) {
        abbreviation = in.readString();
        description = in.readString();
        insurancePlans = in.createTypedArrayList(InsurancePlan.CREATOR);
        operationId = in.readString();
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
        customerOperationPermissionsPayments = in.createTypedArrayList(CustomerOperationPermission.CREATOR);
        // The class loader of InsuranceCompanyLinkTyC lets readParcelable find that class's
        // CREATOR. This must be the last read, matching the last write.
        insuranceCompanyLinkTyC = in.readParcelable(InsuranceCompanyLinkTyC.class.getClassLoader());
    }
}
