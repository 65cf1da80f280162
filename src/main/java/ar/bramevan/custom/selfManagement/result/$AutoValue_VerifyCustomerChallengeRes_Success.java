/*
 * Carries fourteen string values returned by a successful customer challenge check, all held in
 * final fields. Every value must be non-null at construction, which lets toString, equals and
 * hashCode use each field without null guards. The constructor, toString, equals and hashCode all
 * walk the fields in the same declaration order. The nested Builder keeps a separate mutable slot
 * for each of the fourteen values.
 */
package ar.bramevan.custom.selfManagement.result;

import unnamed.CommonHelpers;

public abstract class $AutoValue_VerifyCustomerChallengeRes_Success extends VerifyCustomerChallengeRes.Success {

    public final String signedTermsAndConditions;
    /**
     * toString prints this value in plain text along with every other field, so logging the object
     * writes the token out.
     */
    public final String tokenValue;
    public final String authenticationTypeId;
    public final String sBirthDate;
    public final String identificationNumberCuit;
    public final String entityBV;
    public final String entityMIS;
    public final String customerFirstName;
    public final String identificationNumber;
    public final String identificationTypeMnemonic;
    public final String customerLastName;
    public final String residenceCodeMnemonic;
    public final String tyc;
    /**
     * This is the last field in every ordering the class uses, so it is the last argument to the
     * constructor and the last term in equals and hashCode.
     */
    public final String termsAndConditionsVersion;

    /**
     * The parameters must be passed positionally in field-declaration order. Because all fourteen
     * are Strings, swapping two arguments still compiles but stores each value under the other's
     * name.
     */
    public $AutoValue_VerifyCustomerChallengeRes_Success(
            String signedTermsAndConditions,
            String tokenValue,
            String authenticationTypeId,
            String sBirthDate,
            String identificationNumberCuit,
            String entityBV,
            String entityMIS,
            String customerFirstName,
            String identificationNumber,
            String identificationTypeMnemonic,
            String customerLastName,
            String residenceCodeMnemonic,
            String tyc,
            String termsAndConditionsVersion) {
        // Each value is checked just before it is stored. The first null in parameter order throws
        // a NullPointerException naming that parameter, so no instance is ever created with a null
        // field.
        if (signedTermsAndConditions == null) {
            throw new NullPointerException("Null signedTermsAndConditions");
        }
        this.signedTermsAndConditions = signedTermsAndConditions;
        if (tokenValue == null) {
            throw new NullPointerException("Null tokenValue");
        }
        this.tokenValue = tokenValue;
        if (authenticationTypeId == null) {
            throw new NullPointerException("Null authenticationTypeId");
        }
        this.authenticationTypeId = authenticationTypeId;
        if (sBirthDate == null) {
            throw new NullPointerException("Null sBirthDate");
        }
        this.sBirthDate = sBirthDate;
        if (identificationNumberCuit == null) {
            throw new NullPointerException("Null identificationNumberCuit");
        }
        this.identificationNumberCuit = identificationNumberCuit;
        if (entityBV == null) {
            throw new NullPointerException("Null entityBV");
        }
        this.entityBV = entityBV;
        if (entityMIS == null) {
            throw new NullPointerException("Null entityMIS");
        }
        this.entityMIS = entityMIS;
        if (customerFirstName == null) {
            throw new NullPointerException("Null customerFirstName");
        }
        this.customerFirstName = customerFirstName;
        if (identificationNumber == null) {
            throw new NullPointerException("Null identificationNumber");
        }
        this.identificationNumber = identificationNumber;
        if (identificationTypeMnemonic == null) {
            throw new NullPointerException("Null identificationTypeMnemonic");
        }
        this.identificationTypeMnemonic = identificationTypeMnemonic;
        if (customerLastName == null) {
            throw new NullPointerException("Null customerLastName");
        }
        this.customerLastName = customerLastName;
        if (residenceCodeMnemonic == null) {
            throw new NullPointerException("Null residenceCodeMnemonic");
        }
        this.residenceCodeMnemonic = residenceCodeMnemonic;
        if (tyc == null) {
            throw new NullPointerException("Null tyc");
        }
        this.tyc = tyc;
        // This is the last of the fourteen checks. Once it passes, every field is non-null for the
        // object's whole lifetime because the fields are final.
        if (termsAndConditionsVersion == null) {
            throw new NullPointerException("Null termsAndConditionsVersion");
        }
        this.termsAndConditionsVersion = termsAndConditionsVersion;
    }

    @Override
    public String toString() {
        // The output lists all fourteen fields as name=value pairs in declaration order. The last
        // value and the closing brace go through CommonHelpers.appendAndBuild rather than plain
        // appends.
        return CommonHelpers.appendAndBuild(CommonHelpers.newStringBuilder("Success{signedTermsAndConditions=")
                .append(signedTermsAndConditions)
                .append(", tokenValue=").append(tokenValue)
                .append(", authenticationTypeId=").append(authenticationTypeId)
                .append(", sBirthDate=").append(sBirthDate)
                .append(", identificationNumberCuit=").append(identificationNumberCuit)
                .append(", entityBV=").append(entityBV)
                .append(", entityMIS=").append(entityMIS)
                .append(", customerFirstName=").append(customerFirstName)
                .append(", identificationNumber=").append(identificationNumber)
                .append(", identificationTypeMnemonic=").append(identificationTypeMnemonic)
                .append(", customerLastName=").append(customerLastName)
                .append(", residenceCodeMnemonic=").append(residenceCodeMnemonic)
                .append(", tyc=").append(tyc)
                .append(", termsAndConditionsVersion="), termsAndConditionsVersion, "}");
    }

    @Override
    public boolean equals(Object o) {
        // When the argument is the same instance, this returns at once without the fourteen string
        // comparisons.
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (o instanceof VerifyCustomerChallengeRes.Success) {
            $AutoValue_VerifyCustomerChallengeRes_Success that = ($AutoValue_VerifyCustomerChallengeRes_Success) o;
            // The && chain stops at the first field that differs. Reordering the terms would
            // change only how much work is done, never the result, since every term must hold.
            return (this.signedTermsAndConditions.equals(that.signedTermsAndConditions))
                    && (this.tokenValue.equals(that.tokenValue))
                    && (this.authenticationTypeId.equals(that.authenticationTypeId))
                    && (this.sBirthDate.equals(that.sBirthDate))
                    && (this.identificationNumberCuit.equals(that.identificationNumberCuit))
                    && (this.entityBV.equals(that.entityBV))
                    && (this.entityMIS.equals(that.entityMIS))
                    && (this.customerFirstName.equals(that.customerFirstName))
                    && (this.identificationNumber.equals(that.identificationNumber))
                    && (this.identificationTypeMnemonic.equals(that.identificationTypeMnemonic))
                    && (this.customerLastName.equals(that.customerLastName))
                    && (this.residenceCodeMnemonic.equals(that.residenceCodeMnemonic))
                    && (this.tyc.equals(that.tyc))
                    && (this.termsAndConditionsVersion.equals(that.termsAndConditionsVersion));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and, for each field in declaration order, multiplies by 1000003 and
        // then XORs in that field's String hash. Moving a field therefore changes the hash. For
        // example, if the first field hashes to 97, the value after one step is 1000003 ^ 97 =
        // 999970. Later multiplications overflow int and wrap silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= signedTermsAndConditions.hashCode();
        h$ *= 1000003;
        h$ ^= tokenValue.hashCode();
        h$ *= 1000003;
        h$ ^= authenticationTypeId.hashCode();
        h$ *= 1000003;
        h$ ^= sBirthDate.hashCode();
        h$ *= 1000003;
        h$ ^= identificationNumberCuit.hashCode();
        h$ *= 1000003;
        h$ ^= entityBV.hashCode();
        h$ *= 1000003;
        h$ ^= entityMIS.hashCode();
        h$ *= 1000003;
        h$ ^= customerFirstName.hashCode();
        h$ *= 1000003;
        h$ ^= identificationNumber.hashCode();
        h$ *= 1000003;
        h$ ^= identificationTypeMnemonic.hashCode();
        h$ *= 1000003;
        h$ ^= customerLastName.hashCode();
        h$ *= 1000003;
        h$ ^= residenceCodeMnemonic.hashCode();
        h$ *= 1000003;
        h$ ^= tyc.hashCode();
        h$ *= 1000003;
        h$ ^= termsAndConditionsVersion.hashCode();
        return h$;
    }

    /**
     * Provides one public mutable String per field of the outer class, each starting as null. No
     * checks run on these slots; the non-null rule is enforced only by the outer constructor.
     */
    public static class Builder extends VerifyCustomerChallengeRes.Success.Builder {
        public String signedTermsAndConditions;
        public String tokenValue;
        public String authenticationTypeId;
        public String sBirthDate;
        public String identificationNumberCuit;
        public String entityBV;
        public String entityMIS;
        public String customerFirstName;
        public String identificationNumber;
        public String identificationTypeMnemonic;
        public String customerLastName;
        public String residenceCodeMnemonic;
        public String tyc;
        public String termsAndConditionsVersion;
    }

}
