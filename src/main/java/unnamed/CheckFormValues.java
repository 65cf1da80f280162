/*
 * Holds the nine text values of a check-issuing form as an immutable StringPair, with equals and
 * hashCode over all nine fields and a toString that lists them. The nested FormDataBuilder
 * collects the values one setter at a time, rejecting null in each setter, and build copies
 * whatever it holds into a new instance.
 */
package unnamed;

import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;

public final class CheckFormValues extends EmitCheckFormData.StringPair {

    /**
     * All nine fields are final and must be non-null for equals and hashCode, which call methods
     * on each one.
     */
    public final String cuenta;
    public final String beneficiaryIdType;
    public final String beneficiaryIdNumber;
    public final String tipoCheque;
    public final String caracter;
    public final String fechaDePago;
    public final String importe;
    public final String concepto;
    public final String cantidadCheques;

    /**
     * Stores the arguments without any null check, so nulls passed here make hashCode throw
     * NullPointerException.
     */
    public CheckFormValues(String cuenta, String beneficiaryIdType, String beneficiaryIdNumber, String tipoCheque, String caracter, String fechaDePago, String importe, String concepto, String cantidadCheques) {
        this.cuenta = cuenta;
        this.beneficiaryIdType = beneficiaryIdType;
        this.beneficiaryIdNumber = beneficiaryIdNumber;
        this.tipoCheque = tipoCheque;
        this.caracter = caracter;
        this.fechaDePago = fechaDePago;
        this.importe = importe;
        this.concepto = concepto;
        this.cantidadCheques = cantidadCheques;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference short-circuits to true before any field is compared.
        if (object == this) {
            return true;
        }
        if (object instanceof EmitCheckFormData.StringPair) {
            CheckFormValues that = (CheckFormValues) object;
            // Fields are compared with String.equals, so matching is exact and case-sensitive;
            // e.g. importe "100" and "100.0" are unequal.
            return cuenta.equals(that.cuenta)
                    && beneficiaryIdType.equals(that.beneficiaryIdType)
                    && beneficiaryIdNumber.equals(that.beneficiaryIdNumber)
                    && tipoCheque.equals(that.tipoCheque)
                    && caracter.equals(that.caracter)
                    && fechaDePago.equals(that.fechaDePago)
                    && importe.equals(that.importe)
                    && concepto.equals(that.concepto)
                    && cantidadCheques.equals(that.cantidadCheques);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1000003 and, for each field in order, XORs in its hash and multiplies by
        // 1000003 before the next one, with int overflow wrapping; e.g. cuenta "a" (hash 97) gives
        // 1000003 ^ 97 = 999970 before the first multiply. Because of the multiply, swapping two
        // field values usually changes the result.
        int h = 1000003;
        h ^= cuenta.hashCode();
        h *= 1000003;
        h ^= beneficiaryIdType.hashCode();
        h *= 1000003;
        h ^= beneficiaryIdNumber.hashCode();
        h *= 1000003;
        h ^= tipoCheque.hashCode();
        h *= 1000003;
        h ^= caracter.hashCode();
        h *= 1000003;
        h ^= fechaDePago.hashCode();
        h *= 1000003;
        h ^= importe.hashCode();
        h *= 1000003;
        h ^= concepto.hashCode();
        h *= 1000003;
        h ^= cantidadCheques.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists all nine fields as name=value pairs in constructor-parameter order inside braces,
        // with null values printed as "null".
        return "Errors{cuenta=" + cuenta
                + ", beneficiaryIdType=" + beneficiaryIdType
                + ", beneficiaryIdNumber=" + beneficiaryIdNumber
                + ", tipoCheque=" + tipoCheque
                + ", caracter=" + caracter
                + ", fechaDePago=" + fechaDePago
                + ", importe=" + importe
                + ", concepto=" + concepto
                + ", cantidadCheques=" + cantidadCheques
                + "}";
    }


    /**
     * Mutable builder. Every setter rejects null.
     */
    public static final class FormDataBuilder extends EmitCheckFormData.StringPair.StringPairBuilder {
        /**
         * Builder fields stay null until their setter is called.
         */
        public String beneficiaryIdNumber;
        public String beneficiaryIdType;
        public String cantidadCheques;
        public String caracter;
        public String concepto;
        public String cuenta;
        public String fechaDePago;
        public String importe;
        public String tipoCheque;

        /**
         * setCuenta and setImporte override the parent builder and return its type, while the
         * other setters return FormDataBuilder.
         */
        @Override
        public EmitCheckFormData.StringPair.StringPairBuilder setCuenta(String cuenta) {
            // Each setter throws NullPointerException naming the field, e.g. "Null cuenta", and
            // otherwise stores the value and returns this builder for chaining.
            if (cuenta == null) {
                throw new NullPointerException("Null cuenta");
            }
            this.cuenta = cuenta;
            return this;
        }

        @Override
        public EmitCheckFormData.StringPair.StringPairBuilder setImporte(String importe) {
            if (importe == null) {
                throw new NullPointerException("Null importe");
            }
            this.importe = importe;
            return this;
        }

        public FormDataBuilder setBeneficiaryIdType(String beneficiaryIdType) {
            if (beneficiaryIdType == null) {
                throw new NullPointerException("Null beneficiaryIdType");
            }
            this.beneficiaryIdType = beneficiaryIdType;
            return this;
        }

        public FormDataBuilder setBeneficiaryIdNumber(String beneficiaryIdNumber) {
            if (beneficiaryIdNumber == null) {
                throw new NullPointerException("Null beneficiaryIdNumber");
            }
            this.beneficiaryIdNumber = beneficiaryIdNumber;
            return this;
        }

        public FormDataBuilder setTipoCheque(String tipoCheque) {
            if (tipoCheque == null) {
                throw new NullPointerException("Null tipoCheque");
            }
            this.tipoCheque = tipoCheque;
            return this;
        }

        public FormDataBuilder setCaracter(String caracter) {
            if (caracter == null) {
                throw new NullPointerException("Null caracter");
            }
            this.caracter = caracter;
            return this;
        }

        public FormDataBuilder setFechaDePago(String fechaDePago) {
            if (fechaDePago == null) {
                throw new NullPointerException("Null fechaDePago");
            }
            this.fechaDePago = fechaDePago;
            return this;
        }

        public FormDataBuilder setConcepto(String concepto) {
            if (concepto == null) {
                throw new NullPointerException("Null concepto");
            }
            this.concepto = concepto;
            return this;
        }

        public FormDataBuilder setCantidadCheques(String cantidadCheques) {
            if (cantidadCheques == null) {
                throw new NullPointerException("Null cantidadCheques");
            }
            this.cantidadCheques = cantidadCheques;
            return this;
        }

        /**
         * Passes the fields as they stand, so any setter not called yields a null field in the
         * result; call all nine setters first.
         */
        public CheckFormValues build() {
            return new CheckFormValues(cuenta, beneficiaryIdType, beneficiaryIdNumber, tipoCheque, caracter, fechaDePago, importe, concepto, cantidadCheques);
        }
    }
}
