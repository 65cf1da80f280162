/*
 * Represents a successful customer check with seven required strings plus an optional Customer and
 * an optional BankSegment. The constructor rejects null only for the strings, so toString, equals
 * and hashCode must treat the two objects as possibly null. Four accessor overrides expose part of
 * the data through the parent's methods, and the nested Builder holds mutable slots for all nine
 * values.
 */
package ar.bramevan.custom.selfManagement.result;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;

import unnamed.CommonHelpers;

public abstract class $AutoValue_VerifyCustomerInMacroRes_Success extends VerifyCustomerInMacroRes.Success {

    public final String entityBV;
    public final String entityMIS;
    public final String keyTypeLongDesc;
    public final String keyTypeMnemonic;
    public final String keyTypeOriginalCodes;
    public final String keyTypeShortDesc;
    public final String genericPath;
    public final Customer customer;
    public final BankSegment bankSegment;

    /**
     * Only customer and bankSegment are annotated as nullable, and they are the only parameters
     * stored without a null check.
     */
    public $AutoValue_VerifyCustomerInMacroRes_Success(
            String entityBV,
            String entityMIS,
            String keyTypeLongDesc,
            String keyTypeMnemonic,
            String keyTypeOriginalCodes,
            String keyTypeShortDesc,
            String genericPath,
            @Nullable Customer customer,
            @Nullable BankSegment bankSegment) {
        // The seven string checks run in parameter order. The first null aborts construction with
        // a NullPointerException naming that parameter.
        if (entityBV == null) {
            throw new NullPointerException("Null entityBV");
        }
        this.entityBV = entityBV;
        if (entityMIS == null) {
            throw new NullPointerException("Null entityMIS");
        }
        this.entityMIS = entityMIS;
        if (keyTypeLongDesc == null) {
            throw new NullPointerException("Null keyTypeLongDesc");
        }
        this.keyTypeLongDesc = keyTypeLongDesc;
        if (keyTypeMnemonic == null) {
            throw new NullPointerException("Null keyTypeMnemonic");
        }
        this.keyTypeMnemonic = keyTypeMnemonic;
        if (keyTypeOriginalCodes == null) {
            throw new NullPointerException("Null keyTypeOriginalCodes");
        }
        this.keyTypeOriginalCodes = keyTypeOriginalCodes;
        if (keyTypeShortDesc == null) {
            throw new NullPointerException("Null keyTypeShortDesc");
        }
        this.keyTypeShortDesc = keyTypeShortDesc;
        if (genericPath == null) {
            throw new NullPointerException("Null genericPath");
        }
        this.genericPath = genericPath;
        // A null customer or bankSegment is a normal state. That is why equals compares these two
        // null-aware and hashCode maps a null to 0.
        this.customer = customer;
        this.bankSegment = bankSegment;
    }

    /**
     * These overrides return the stored fields directly. entityBV, entityMIS, keyTypeMnemonic and
     * genericPath are the only values exposed through overridden accessors here; the other five
     * are read as public fields.
     */
    @Override
    public String entityBV() {
        return entityBV;
    }

    @Override
    public String entityMIS() {
        return entityMIS;
    }

    @Override
    public String keyTypeMnemonic() {
        return keyTypeMnemonic;
    }

    @Override
    public String genericPath() {
        return genericPath;
    }

    @Override
    public String toString() {
        // All nine fields are included in declaration order, the two optional objects even when
        // they are null.
        return CommonHelpers.newStringBuilder("Success{entityBV=").append(entityBV)
                .append(", entityMIS=").append(entityMIS)
                .append(", keyTypeLongDesc=").append(keyTypeLongDesc)
                .append(", keyTypeMnemonic=").append(keyTypeMnemonic)
                .append(", keyTypeOriginalCodes=").append(keyTypeOriginalCodes)
                .append(", keyTypeShortDesc=").append(keyTypeShortDesc)
                .append(", genericPath=").append(genericPath)
                .append(", customer=").append(customer)
                .append(", bankSegment=").append(bankSegment)
                .append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test, so the method returns false.
        if (o instanceof VerifyCustomerInMacroRes.Success) {
            $AutoValue_VerifyCustomerInMacroRes_Success that = ($AutoValue_VerifyCustomerInMacroRes_Success) o;
            // The required strings are compared with equals directly. For customer and
            // bankSegment, a null matches only another null, and a non-null value defers to its
            // own equals.
            return (this.entityBV.equals(that.entityBV))
                    && (this.entityMIS.equals(that.entityMIS))
                    && (this.keyTypeLongDesc.equals(that.keyTypeLongDesc))
                    && (this.keyTypeMnemonic.equals(that.keyTypeMnemonic))
                    && (this.keyTypeOriginalCodes.equals(that.keyTypeOriginalCodes))
                    && (this.keyTypeShortDesc.equals(that.keyTypeShortDesc))
                    && (this.genericPath.equals(that.genericPath))
                    && ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer))
                    && ((this.bankSegment == null) ? (that.bankSegment == null) : this.bankSegment.equals(that.bankSegment));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= entityBV.hashCode();
        h$ *= 1000003;
        h$ ^= entityMIS.hashCode();
        h$ *= 1000003;
        h$ ^= keyTypeLongDesc.hashCode();
        h$ *= 1000003;
        h$ ^= keyTypeMnemonic.hashCode();
        h$ *= 1000003;
        h$ ^= keyTypeOriginalCodes.hashCode();
        h$ *= 1000003;
        h$ ^= keyTypeShortDesc.hashCode();
        h$ *= 1000003;
        h$ ^= genericPath.hashCode();
        h$ *= 1000003;
        // A null optional value contributes 0. The step then only multiplies the running value by
        // 1000003 and XORs in nothing, so two objects that differ only by a null versus a value
        // whose hash is 0 would hash alike.
        h$ ^= (customer == null) ? 0 : customer.hashCode();
        h$ *= 1000003;
        h$ ^= (bankSegment == null) ? 0 : bankSegment.hashCode();
        return h$;
    }

    /**
     * Provides a public mutable slot for each of the nine outer fields, all starting as null.
     * Unlike the outer constructor, it checks nothing.
     */
    public static class Builder extends VerifyCustomerInMacroRes.Success.Builder {
        public String entityBV;
        public String entityMIS;
        public String keyTypeLongDesc;
        public String keyTypeMnemonic;
        public String keyTypeOriginalCodes;
        public String keyTypeShortDesc;
        public String genericPath;
        public Customer customer;
        public BankSegment bankSegment;
    }

}
