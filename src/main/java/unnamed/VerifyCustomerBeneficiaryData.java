/*
 * Immutable value made of a beneficiary id type and an id number, both required, with equals,
 * hashCode and toString defined over the two fields.
 */
package unnamed;

public final class VerifyCustomerBeneficiaryData extends BaseVerifyCustomerBeneficiaryData {
    public final String beneficiaryIdType;
    public final String beneficiaryIdNumber;

    public VerifyCustomerBeneficiaryData(String beneficiaryIdType, String beneficiaryIdNumber) {
        // Nulls are rejected with a NullPointerException naming the field; the type is checked and
        // stored before the number is checked.
        if (beneficiaryIdType == null) {
            throw new NullPointerException("Null beneficiaryIdType");
        }
        this.beneficiaryIdType = beneficiaryIdType;
        if (beneficiaryIdNumber == null) {
            throw new NullPointerException("Null beneficiaryIdNumber");
        }
        this.beneficiaryIdNumber = beneficiaryIdNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseVerifyCustomerBeneficiaryData) {
            VerifyCustomerBeneficiaryData other = (VerifyCustomerBeneficiaryData) o;
            return beneficiaryIdType.equals(other.beneficiaryIdType)
                    && beneficiaryIdNumber.equals(other.beneficiaryIdNumber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with xor and multiplication, so swapping type and number usually
        // gives a different hash. It reads the same two fields as equals.
        return (beneficiaryIdType.hashCode() ^ 0xf4243) * 1000003 ^ beneficiaryIdNumber.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as VerifyCustomerBeneficiaryData{beneficiaryIdType=A,
        // beneficiaryIdNumber=1}.
        return StringHelper.appendAndBuild(
                StringHelper.builder("VerifyCustomerBeneficiaryData{beneficiaryIdType=").append(beneficiaryIdType)
                        .append(", beneficiaryIdNumber="), beneficiaryIdNumber, "}");
    }
}
