/*
 * Holds an insurance type, a plan, payment methods and insurance companies as a value object with
 * four non-null fields, equal and hashed by content. The fields are final and set only in the
 * constructor, after each passes its null check. The parcelable subclass writes and reads these
 * same four fields in this declaration order.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.model.PaymentMethod;

import java.util.ArrayList;

import unnamed.CommonHelpers;

/**
 * This Class provides constructor, equals, hashCode and toString methods for a concrete {@link InsuranceRegistration} subclass.
 */
public abstract class $AutoValue_InsuranceRegistration extends InsuranceRegistration {
  public final InsuranceType insuranceType;
  public final InsurancePlan insurancePlan;
  public final ArrayList<PaymentMethod> paymentMethods;
  public final ArrayList<InsuranceCompany> insuranceCompanies;

  public $AutoValue_InsuranceRegistration(
      InsuranceType insuranceType,
      InsurancePlan insurancePlan,
      ArrayList<PaymentMethod> paymentMethods,
      ArrayList<InsuranceCompany> insuranceCompanies) {
    // Checks run in declaration order, so when several arguments are null the exception names the
    // first one. For example, a null plan and null companies report Null insurancePlan.
    if (insuranceType == null) {
      throw new NullPointerException("Null insuranceType");
    }
    this.insuranceType = insuranceType;
    if (insurancePlan == null) {
      throw new NullPointerException("Null insurancePlan");
    }
    this.insurancePlan = insurancePlan;
    if (paymentMethods == null) {
      throw new NullPointerException("Null paymentMethods");
    }
    this.paymentMethods = paymentMethods;
    if (insuranceCompanies == null) {
      throw new NullPointerException("Null insuranceCompanies");
    }
    this.insuranceCompanies = insuranceCompanies;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InsuranceRegistration) {
      InsuranceRegistration that = (InsuranceRegistration) o;
      // After the instanceof check, the argument is treated as this generated class so its fields
      // can be read. The four comparisons short-circuit, so a differing type skips the remaining
      // three.
      $AutoValue_InsuranceRegistration other = ($AutoValue_InsuranceRegistration) that;
      return this.insuranceType.equals(other.insuranceType)
          && this.insurancePlan.equals(other.insurancePlan)
          && this.paymentMethods.equals(other.paymentMethods)
          && this.insuranceCompanies.equals(other.insuranceCompanies);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs four rounds of multiply by 1000003 then XOR. Each earlier result is multiplied again,
    // so swapping two fields' hash values generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= insuranceType.hashCode();
    h *= 1000003;
    h ^= insurancePlan.hashCode();
    h *= 1000003;
    h ^= paymentMethods.hashCode();
    h *= 1000003;
    h ^= insuranceCompanies.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Lists are printed through their own toString, after the type and plan, in field order.
    return CommonHelpers.newStringBuilder("InsuranceRegistration{insuranceType=").append(insuranceType)
        .append(", insurancePlan=").append(insurancePlan)
        .append(", paymentMethods=").append(paymentMethods)
        .append(", insuranceCompanies=").append(insuranceCompanies)
        .append("}").toString();
  }
}
