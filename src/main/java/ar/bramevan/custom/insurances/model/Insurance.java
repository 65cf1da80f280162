/*
 * Represents an insurance policy that is filled in two stages. The JSON constructor reads summary
 * data: code, status, category, request number and type. loadDetails later adds company, payment
 * method, vehicle and permission data and sets detailLoaded. loadBasicInfo is shared by both
 * stages, so the detail response refreshes the status and category fields. Instances sort by
 * category description, add their insurance type to an outgoing JSON body in buildJson, and travel
 * between Android components as a Parcelable whose read order mirrors writeToParcel.
 */
package ar.bramevan.custom.insurances.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.model.CustomerOperationPermission;
import ar.bramevan.model.InsuranceCompany;
import ar.bramevan.model.Status;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Insurance extends JsonBuilderBase implements Parcelable, Comparable {
    public static final String ROOT_PATH = "insurance";

    /**
     * installment and coverages are not filled from JSON in this class; they come only through the
     * parcel or are assigned directly.
     */
    public Installment installment;
    public String coverages;
    public InsuranceCode insuranceCode;
    public Status status;
    public String categoryCode, policyNumber, requestNumber, categoryDesc;
    public CustomerOperationPermission customerOperationPermission;
    public InsuranceCompany insuranceCompany;
    public String description;
    public Vehicle vehicle;
    public String validityDesc;
    public PaymentMethod paymentMethod;
    public InsuranceType insuranceType;
    public String entity;

    /**
     * Becomes true only after loadDetails receives a non-null object.
     */
    public boolean detailLoaded;

    public Insurance() {}

    @Override
    public int compareTo(@NonNull Object otherInsurance) {
        int comparison = 0;
        Insurance otherIns = (Insurance)otherInsurance;

        comparison = (TextUtils.isEmpty(categoryDesc) ? "" : categoryDesc).compareToIgnoreCase(TextUtils.isEmpty(otherIns.categoryDesc) ? "" : otherIns.categoryDesc);

        return comparison;
    }

    @Override
    public void buildJson() {
        // Only insuranceType is contributed, under the dotted path "insurance.insuranceType".
        mergeFrom("insurance.insuranceType", insuranceType);
    }

    /**
     * There is no null check here, so callers must pass a non-null object; both callers in this
     * class check first.
     */
    public final void loadBasicInfo(JsonObject json) {
        this.status = new Status(json.optJsonObject("status"));
        this.categoryCode = json.optString("categoryCode", "");
        this.policyNumber = json.optString("policyNumber", "");
        this.categoryDesc = json.optString("categoryDesc", "");
    }


    public Insurance(JsonObject json) {
        if(json != null) {
            this.insuranceCode = new InsuranceCode(json.optJsonObject("insuranceCode"));
            loadBasicInfo(json);
            this.requestNumber = json.optString("requestNumber", "");
            this.insuranceType = new InsuranceType(json.optJsonObject("insuranceType"));
        }
    }

    public void loadDetails(JsonObject json) {
        if(json != null) {
            // entity keeps the raw text of the detail JSON, not of the summary object given to the
            // constructor.
            this.entity = json.toString();
            loadBasicInfo(json);

            this.customerOperationPermission = new CustomerOperationPermission(json.optJsonObject("customerOperationPermission"));
            this.description = json.optString("description", "");
            this.insuranceCompany = new InsuranceCompany(json.optJsonObject("insuranceCompany"));
            this.paymentMethod = new PaymentMethod(json.optJsonObject("paymentMethod"));
            this.validityDesc = json.optString("validityDesc", "");

            this.vehicle = new Vehicle(json.optJsonObject("vehicle"));
            this.detailLoaded = true;
        }
    }

    public boolean isCategoryOne() {
        // Putting the literal first makes a null categoryCode return false.
        return "1".equals(categoryCode);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(installment, flags);
        parcel.writeString(coverages);
        parcel.writeParcelable(insuranceCode, flags);
        parcel.writeParcelable(status, flags);
        parcel.writeString(categoryCode);
        parcel.writeString(policyNumber);
        parcel.writeString(requestNumber);
        parcel.writeString(categoryDesc);
        parcel.writeParcelable(customerOperationPermission, flags);
        parcel.writeParcelable(insuranceCompany, flags);
        parcel.writeString(description);
        parcel.writeParcelable(vehicle, flags);
        parcel.writeString(validityDesc);
        parcel.writeParcelable(paymentMethod, flags);
        parcel.writeString(entity);
        parcel.writeParcelable(insuranceType, flags);
    }

    public static final Parcelable.Creator<Insurance> CREATOR = new Parcelable.Creator() {
        @Override
        public Insurance createFromParcel(Parcel parcel) {
            return new Insurance(parcel);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };

    public Insurance(Parcel parcel) {
        // Each nested Parcelable is read with its own class's loader.
        installment = parcel.readParcelable(Installment.class.getClassLoader());
        coverages = parcel.readString();
        insuranceCode = parcel.readParcelable(InsuranceCode.class.getClassLoader());
        status = parcel.readParcelable(Status.class.getClassLoader());
        categoryCode = parcel.readString();
        policyNumber = parcel.readString();
        requestNumber = parcel.readString();
        categoryDesc = parcel.readString();
        customerOperationPermission = parcel.readParcelable(CustomerOperationPermission.class.getClassLoader());
        insuranceCompany = parcel.readParcelable(InsuranceCompany.class.getClassLoader());
        description = parcel.readString();
        vehicle = parcel.readParcelable(Vehicle.class.getClassLoader());
        validityDesc = parcel.readString();
        paymentMethod = parcel.readParcelable(PaymentMethod.class.getClassLoader());
        entity = parcel.readString();
        insuranceType = parcel.readParcelable((InsuranceType.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
