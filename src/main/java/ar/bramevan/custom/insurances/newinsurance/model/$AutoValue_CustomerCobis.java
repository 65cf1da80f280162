/*
 * Holds a customer and its bank segment as a value object. The constructor checks both fields
 * once, and after that the fields are compared, hashed and printed by their content. The
 * parcelable subclass reads these fields directly, so the fields declared here, and their order,
 * define what the whole value carries.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;

import unnamed.CommonHelpers;

/**
 * This Class provides constructor, equals, hashCode and toString methods for a concrete {@link CustomerCobis} subclass.
 */
public abstract class $AutoValue_CustomerCobis extends CustomerCobis {
  public final Customer customer;
  public final BankSegment bankSegment;

  public $AutoValue_CustomerCobis(
      Customer customer,
      BankSegment bankSegment) {
    // Both fields are rejected when null, so equals, hashCode and toString below can use them
    // without checks.
    if (customer == null) {
      throw new NullPointerException("Null customer");
    }
    this.customer = customer;
    if (bankSegment == null) {
      throw new NullPointerException("Null bankSegment");
    }
    this.bankSegment = bankSegment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomerCobis) {
      CustomerCobis that = (CustomerCobis) o;
      return this.customer.equals((($AutoValue_CustomerCobis) that).customer)
          && this.bankSegment.equals((($AutoValue_CustomerCobis) that).bankSegment);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in after multiplying by 1000003, and int overflow wraps, so field
    // order matters. With both field hashes 0, the result is 1000003 squared wrapped to an int,
    // which is -721379959.
    int h = 1;
    h *= 1000003;
    h ^= customer.hashCode();
    h *= 1000003;
    h ^= bankSegment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.newStringBuilder("CustomerCobis{customer=").append(customer)
        .append(", bankSegment=").append(bankSegment)
        .append("}").toString();
  }
}
