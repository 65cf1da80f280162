/*
 * Holds the result of a successful customer verification: fourteen required strings followed by
 * four optional objects (BasicIndividualData, Customer, Address and ContactPhone). The constructor
 * checks the strings for null in parameter order and stores the four objects as given. toString,
 * equals and hashCode then visit all eighteen fields in that same order, guarding only the
 * optional ones against null. Nine accessor overrides expose a subset of the strings to the parent
 * type, and the nested Builder mirrors all eighteen fields as mutable slots.
 */
package ar.bramevan.custom.selfManagement.result;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.BasicIndividualData;
import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.Customer;

import javax.annotation.Nullable;

import unnamed.CommonHelpers;

public abstract class $AutoValue_VerifyCustomerRes_Success extends VerifyCustomerRes.Success {

    public final String birthDate;
    public final String sexCode;
    public final String keyType;
    public final String path;
    public final String validateFullName;
    public final String userId;
    public final String customerFirstName;
    public final String customerLastName;
    public final String entityBV;
    public final String entityMIS;
    public final String genericPath;
    /**
     * Like every other field, this token is printed in plain text by toString.
     */
    public final String preAdhesionToken;
    public final String prospectId;
    public final String residenceCodeMnemonic;
    /**
     * The four object fields are the only ones that may be null. Every method that reads them in
     * this class checks for null first.
     */
    public final BasicIndividualData basicIndividualData;
    public final Customer customer;
    public final Address address;
    public final ContactPhone contactPhone;

    /**
     * The fourteen String parameters come first, positionally, in field order. Because they share
     * a type, passing two of them in the wrong order still compiles and stores each under the
     * wrong name.
     */
    public $AutoValue_VerifyCustomerRes_Success(
            String birthDate,
            String sexCode,
            String keyType,
            String path,
            String validateFullName,
            String userId,
            String customerFirstName,
            String customerLastName,
            String entityBV,
            String entityMIS,
            String genericPath,
            String preAdhesionToken,
            String prospectId,
            String residenceCodeMnemonic,
            @Nullable BasicIndividualData basicIndividualData,
            @Nullable Customer customer,
            @Nullable Address address,
            @Nullable ContactPhone contactPhone) {
        // Each string is checked immediately before its assignment. The first null in parameter
        // order throws a NullPointerException carrying that parameter's name, and no instance is
        // created.
        if (birthDate == null) {
            throw new NullPointerException("Null birthDate");
        }
        this.birthDate = birthDate;
        if (sexCode == null) {
            throw new NullPointerException("Null sexCode");
        }
        this.sexCode = sexCode;
        if (keyType == null) {
            throw new NullPointerException("Null keyType");
        }
        this.keyType = keyType;
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
        if (validateFullName == null) {
            throw new NullPointerException("Null validateFullName");
        }
        this.validateFullName = validateFullName;
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
        if (customerFirstName == null) {
            throw new NullPointerException("Null customerFirstName");
        }
        this.customerFirstName = customerFirstName;
        if (customerLastName == null) {
            throw new NullPointerException("Null customerLastName");
        }
        this.customerLastName = customerLastName;
        if (entityBV == null) {
            throw new NullPointerException("Null entityBV");
        }
        this.entityBV = entityBV;
        if (entityMIS == null) {
            throw new NullPointerException("Null entityMIS");
        }
        this.entityMIS = entityMIS;
        if (genericPath == null) {
            throw new NullPointerException("Null genericPath");
        }
        this.genericPath = genericPath;
        if (preAdhesionToken == null) {
            throw new NullPointerException("Null preAdhesionToken");
        }
        this.preAdhesionToken = preAdhesionToken;
        if (prospectId == null) {
            throw new NullPointerException("Null prospectId");
        }
        this.prospectId = prospectId;
        // This is the last required check. Beyond this point the constructor cannot throw.
        if (residenceCodeMnemonic == null) {
            throw new NullPointerException("Null residenceCodeMnemonic");
        }
        this.residenceCodeMnemonic = residenceCodeMnemonic;
        // The four nullable objects are stored as passed, with no check and no copy made here.
        this.basicIndividualData = basicIndividualData;
        this.customer = customer;
        this.address = address;
        this.contactPhone = contactPhone;
    }

    /**
     * The overrides return the stored fields unchanged. Only nine strings are exposed this way
     * (birthDate, customerFirstName, customerLastName, entityBV, genericPath, keyType,
     * preAdhesionToken, prospectId and userId); entityMIS and the remaining fields are read as
     * public fields.
     */
    @Override
    public String birthDate() {
        return birthDate;
    }

    @Override
    public String customerFirstName() {
        return customerFirstName;
    }

    @Override
    public String customerLastName() {
        return customerLastName;
    }

    @Override
    public String entityBV() {
        return entityBV;
    }

    @Override
    public String genericPath() {
        return genericPath;
    }

    @Override
    public String keyType() {
        return keyType;
    }

    @Override
    public String preAdhesionToken() {
        return preAdhesionToken;
    }

    @Override
    public String prospectId() {
        return prospectId;
    }

    /**
     * This is the last of the nine overrides. Adding a field to the parent's abstract accessors
     * would need a matching override here returning the new field.
     */
    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String toString() {
        // The output names all eighteen fields in declaration order, including optional objects
        // that are null. Sensitive values such as preAdhesionToken and birthDate appear verbatim.
        return CommonHelpers.newStringBuilder("Success{birthDate=").append(birthDate)
                .append(", sexCode=").append(sexCode)
                .append(", keyType=").append(keyType)
                .append(", path=").append(path)
                .append(", validateFullName=").append(validateFullName)
                .append(", userId=").append(userId)
                .append(", customerFirstName=").append(customerFirstName)
                .append(", customerLastName=").append(customerLastName)
                .append(", entityBV=").append(entityBV)
                .append(", entityMIS=").append(entityMIS)
                .append(", genericPath=").append(genericPath)
                .append(", preAdhesionToken=").append(preAdhesionToken)
                .append(", prospectId=").append(prospectId)
                .append(", residenceCodeMnemonic=").append(residenceCodeMnemonic)
                .append(", basicIndividualData=").append(basicIndividualData)
                .append(", customer=").append(customer)
                .append(", address=").append(address)
                .append(", contactPhone=").append(contactPhone)
                .append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without any field comparison.
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test and yields false.
        if (o instanceof VerifyCustomerRes.Success) {
            $AutoValue_VerifyCustomerRes_Success that = ($AutoValue_VerifyCustomerRes_Success) o;
            // The fourteen required strings are compared directly, since the constructor
            // guarantees they are non-null. The four optional objects are compared null-aware: a
            // null equals only a null, and otherwise the field's own equals decides. The chain
            // stops at the first mismatch.
            return (this.birthDate.equals(that.birthDate))
                    && (this.sexCode.equals(that.sexCode))
                    && (this.keyType.equals(that.keyType))
                    && (this.path.equals(that.path))
                    && (this.validateFullName.equals(that.validateFullName))
                    && (this.userId.equals(that.userId))
                    && (this.customerFirstName.equals(that.customerFirstName))
                    && (this.customerLastName.equals(that.customerLastName))
                    && (this.entityBV.equals(that.entityBV))
                    && (this.entityMIS.equals(that.entityMIS))
                    && (this.genericPath.equals(that.genericPath))
                    && (this.preAdhesionToken.equals(that.preAdhesionToken))
                    && (this.prospectId.equals(that.prospectId))
                    && (this.residenceCodeMnemonic.equals(that.residenceCodeMnemonic))
                    && ((this.basicIndividualData == null) ? (that.basicIndividualData == null) : this.basicIndividualData.equals(that.basicIndividualData))
                    && ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer))
                    && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
                    && ((this.contactPhone == null) ? (that.contactPhone == null) : this.contactPhone.equals(that.contactPhone));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1. For each field in declaration order, it multiplies by 1000003 and
        // XORs in the field's hash, wrapping on int overflow. For example, if birthDate hashes to
        // 97, the value after the first step is 1000003 ^ 97 = 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= birthDate.hashCode();
        h$ *= 1000003;
        h$ ^= sexCode.hashCode();
        h$ *= 1000003;
        h$ ^= keyType.hashCode();
        h$ *= 1000003;
        h$ ^= path.hashCode();
        h$ *= 1000003;
        h$ ^= validateFullName.hashCode();
        h$ *= 1000003;
        h$ ^= userId.hashCode();
        h$ *= 1000003;
        h$ ^= customerFirstName.hashCode();
        h$ *= 1000003;
        h$ ^= customerLastName.hashCode();
        h$ *= 1000003;
        h$ ^= entityBV.hashCode();
        h$ *= 1000003;
        h$ ^= entityMIS.hashCode();
        h$ *= 1000003;
        h$ ^= genericPath.hashCode();
        h$ *= 1000003;
        h$ ^= preAdhesionToken.hashCode();
        h$ *= 1000003;
        h$ ^= prospectId.hashCode();
        h$ *= 1000003;
        h$ ^= residenceCodeMnemonic.hashCode();
        h$ *= 1000003;
        // A null optional object contributes 0, which keeps hashCode consistent with equals, where
        // two null fields count as equal.
        h$ ^= (basicIndividualData == null) ? 0 : basicIndividualData.hashCode();
        h$ *= 1000003;
        h$ ^= (customer == null) ? 0 : customer.hashCode();
        h$ *= 1000003;
        h$ ^= (address == null) ? 0 : address.hashCode();
        h$ *= 1000003;
        // This final step folds in contactPhone. The result depends on every field's position, so
        // reordering these steps changes every hash value without affecting equals.
        h$ ^= (contactPhone == null) ? 0 : contactPhone.hashCode();
        return h$;
    }

    /**
     * Provides a public mutable slot for each of the eighteen outer fields, all starting as null.
     * It performs no validation; the null rules apply only when the outer constructor runs.
     */
    public static class Builder extends VerifyCustomerRes.Success.Builder {
        public String birthDate;
        public String sexCode;
        public String keyType;
        public String path;
        public String validateFullName;
        public String userId;
        public String customerFirstName;
        public String customerLastName;
        public String entityBV;
        public String entityMIS;
        public String genericPath;
        public String preAdhesionToken;
        public String prospectId;
        public String residenceCodeMnemonic;
        public BasicIndividualData basicIndividualData;
        public Customer customer;
        public Address address;
        public ContactPhone contactPhone;
    }

}
