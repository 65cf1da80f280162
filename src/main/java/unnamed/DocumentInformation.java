/*
 * A value object for document data: a required code, an optional machine-readable zone and a
 * required type. The constructor rejects a null code or type. Equality and hashing use those three
 * fields.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class DocumentInformation extends AutoValueHolder2 {
    public final AutoValueContainer code;
    public final AutoValueHolder3 mrz;
    public final String type;

    public DocumentInformation(AutoValueContainer code, @Nullable AutoValueHolder3 mrz, String type) {
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        // Unlike code and type, mrz is not checked, so null is a valid value here.
        this.mrz = mrz;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test lets any subclass instance compare equal when its three fields
        // match.
        if (o instanceof DocumentInformation) {
            DocumentInformation that = (DocumentInformation) o;
            return this.code.equals(that.code)
                    && (this.mrz == null ? that.mrz == null : this.mrz.equals(that.mrz))
                    && this.type.equals(that.type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = (this.code.hashCode() ^ 1000003) * 1000003;
        // A null mrz folds in as 0, so its hash stays defined without calling into the missing
        // object.
        return (h ^ (this.mrz == null ? 0 : this.mrz.hashCode())) * 1000003 ^ this.type.hashCode();
    }

    @Override
    public String toString() {
        return "InformationFromDocument{code=" + this.code + ", mrz=" + this.mrz + ", type=" + this.type + "}";
    }

    public static class Builder extends AutoValueHolder2.Builder {
        public AutoValueContainer code;
        public AutoValueHolder3 mrz;
        public String type;
    }
}
