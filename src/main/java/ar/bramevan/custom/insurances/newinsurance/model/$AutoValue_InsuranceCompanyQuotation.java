/*
 * Holds a quotation's customer operation permissions and insurances as two non-null lists,
 * compared, hashed and printed by their contents. Equality and hash delegate to ArrayList, so two
 * quotations match only when both lists hold equal elements in the same order. The constructor
 * stores the lists it is given, so a caller that later changes one of them also changes this
 * value's equality and hash.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Insurance;

import java.util.ArrayList;

import unnamed.CommonHelpers;

/**
 * This Class provides constructor, equals, hashCode and toString methods for a concrete {@link InsuranceCompanyQuotation} subclass.
 */
public abstract class $AutoValue_InsuranceCompanyQuotation extends InsuranceCompanyQuotation {
  public final ArrayList<CustomerOperationPermission> customerOperationPermissionList;
  public final ArrayList<Insurance> insuranceList;

  public $AutoValue_InsuranceCompanyQuotation(
      ArrayList<CustomerOperationPermission> customerOperationPermissionList,
      ArrayList<Insurance> insuranceList) {
    // Null lists are rejected up front. An empty list is accepted and compares equal to any other
    // empty list.
    if (customerOperationPermissionList == null) {
      throw new NullPointerException("Null customerOperationPermissionList");
    }
    this.customerOperationPermissionList = customerOperationPermissionList;
    if (insuranceList == null) {
      throw new NullPointerException("Null insuranceList");
    }
    this.insuranceList = insuranceList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InsuranceCompanyQuotation) {
      InsuranceCompanyQuotation that = (InsuranceCompanyQuotation) o;
      return this.customerOperationPermissionList.equals((($AutoValue_InsuranceCompanyQuotation) that).customerOperationPermissionList)
          && this.insuranceList.equals((($AutoValue_InsuranceCompanyQuotation) that).insuranceList);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other value types. An empty
    // ArrayList hashes to 1, so two empty lists give ((1000003 ^ 1) * 1000003) ^ 1 with int wrap,
    // which is -722379961.
    int h = 1;
    h *= 1000003;
    h ^= customerOperationPermissionList.hashCode();
    h *= 1000003;
    h ^= insuranceList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Both lists are printed through their own toString, so the output grows with the number of
    // elements.
    return CommonHelpers.newStringBuilder("InsuranceCompanyQuotation{customerOperationPermissionList=")
        .append(customerOperationPermissionList).append(", insuranceList=").append(insuranceList).append("}")
        .toString();
  }
}
