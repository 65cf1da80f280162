/*
 * Immutable holder of an identificationFido string and an SmsType. It rejects nulls at
 * construction and defines value equality and hashing over both fields. The Parcel format is added
 * by a subclass.
 */
package ar.bramevan.custom.challenge.fidosdkliveness.data;

import unnamed.SmsType;

public abstract class $AutoValue_FidoContextRequired extends FidoContextRequired {

    public final String identificationFido;
    public final SmsType smType;

    public $AutoValue_FidoContextRequired(
            String identificationFido,
            SmsType smType) {
        // Both fields are required, so every instance has non-null values, and equals, hashCode
        // and the Parcel writer dereference them without checks.
        if (identificationFido == null) {
            throw new NullPointerException("Null identificationFido");
        }
        this.identificationFido = identificationFido;
        if (smType == null) {
            throw new NullPointerException("Null smType");
        }
        this.smType = smType;
    }

    @Override
    public String toString() {
        return "FidoContextRequired{"
                + "identificationFido=" + identificationFido + ", "
                + "smType=" + smType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FidoContextRequired) {
            FidoContextRequired that = (FidoContextRequired) o;
            // Two objects are equal only when both identificationFido and smType match; the other
            // object is cast to this class to read its fields.
            return (this.identificationFido.equals((($AutoValue_FidoContextRequired) that).identificationFido))
                    && (this.smType.equals((($AutoValue_FidoContextRequired) that).smType));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1000003, XORs in the identificationFido hash, multiplies by 1000003, then XORs
        // in the smType hash, so which field holds which value changes the result.
        int h = 1000003;
        h ^= identificationFido.hashCode();
        h *= 1000003;
        h ^= smType.hashCode();
        return h;
    }

    public static class Builder extends FidoContextRequired.Builder {
        public String identificationFido;
        public SmsType smType;
    }

}
