/*
 * Immutable value holding an e-check account, a check detail and an ID type and number, with
 * equality, hashing and a text form over all four fields.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.ECheckAccount;

public final class ProcessCheckDetailElectronicDeposit extends AutoValueModel {
    public final ECheckAccount account;
    public final CheckDetail checkDetail;
    public final String idType;
    public final String idNumber;

    /**
     * Mutable holder with the same four fields, public so they can be filled in one at a time.
     */
    public static final class Builder extends AutoValueModel.Builder {
        public ECheckAccount account;
        public CheckDetail checkDetail;
        public String idType;
        public String idNumber;
    }

    /**
     * Stores the arguments without checks; equals and hashCode call methods on every field, so all
     * four must be non-null or those calls throw NullPointerException.
     */
    ProcessCheckDetailElectronicDeposit(ECheckAccount account, CheckDetail checkDetail, String idType, String idNumber) {
        this.account = account;
        this.checkDetail = checkDetail;
        this.idType = idType;
        this.idNumber = idNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProcessCheckDetailElectronicDeposit)) {
            return false;
        }
        AutoValueModel other = (AutoValueModel) o;
        // Compares the fields in declaration order and stops at the first mismatch.
        if (!this.account.equals(((ProcessCheckDetailElectronicDeposit) other).account) || !this.checkDetail.equals(((ProcessCheckDetailElectronicDeposit) other).checkDetail) || !this.idType.equals(((ProcessCheckDetailElectronicDeposit) other).idType) || !this.idNumber.equals(((ProcessCheckDetailElectronicDeposit) other).idNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order: XOR the running value with 1000003 or the
        // next hash, then multiply by 1000003, with int overflow wrapping. The final idNumber hash
        // is XORed in without a further multiply.
        return ((((((this.account.hashCode() ^ 1000003) * 1000003) ^ this.checkDetail.hashCode()) * 1000003) ^ this.idType.hashCode()) * 1000003) ^ this.idNumber.hashCode();
    }

    @Override
    public String toString() {
        // Yields ProcessCheckDetailElectronicDeposit{account=…, checkDetail=…, idType=…,
        // idNumber=…}, with each field's own toString in place of the dots.
        StringBuilder builder = CommonHelpers.newBuilderWithString("ProcessCheckDetailElectronicDeposit{");
        builder.append("account=");
        builder.append(this.account);
        builder.append(", ");
        builder.append("checkDetail=");
        builder.append(this.checkDetail);
        builder.append(", ");
        builder.append("idType=");
        builder.append(this.idType);
        builder.append(", ");
        builder.append("idNumber=");
        builder.append(this.idNumber);
        builder.append("}");
        return builder.toString();
    }
}
