/*
 * Declares the parcelable insurance quotation value and its single factory, which wraps a
 * permission list and an insurance list in the generated concrete class.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Insurance;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

/**
 * This AutoValue Class provides insurance quotations
 */

@AutoValue
public abstract class InsuranceCompanyQuotation implements Parcelable {

    /**
     * Passes the lists straight to the generated constructor, which throws NullPointerException if
     * either is null.
     */
    public static InsuranceCompanyQuotation create(ArrayList<CustomerOperationPermission> customerOperationPermissionList, ArrayList<Insurance> insuranceList) {
        return new AutoValue_InsuranceCompanyQuotation(customerOperationPermissionList, insuranceList);
    }
}
