/*
 * Describes the eleven values of a form (account, beneficiary id type and number, check type,
 * caracter, payment date, amount, concept, check count, references and electronic check amount) as
 * an AutoValue Parcelable. Callers get a builder from builder(), chain one setter per property and
 * finish with build(). AutoValue_EmitCheckFormData then carries the result across Parcels.
 */
package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Pensado para ser creado por Autovalue.
 */
@AutoValue
public abstract class EmitCheckFormData implements Parcelable {

    /**
     * A nested AutoValue type whose builder sets a cuenta string and an importe string.
     */
    @AutoValue
    public static abstract class StringPair {

        @AutoValue.Builder
        public abstract static class StringPairBuilder {

            public abstract StringPairBuilder setCuenta(String cuenta);

            public abstract StringPairBuilder setImporte(String importe);
        }

    }

    /**
     * Each call creates a new builder instance, so separate forms never share builder state.
     */
    public static FormDataBuilder builder() {
        return new $AutoValue_EmitCheckFormData.FormDataBuilderImpl();
    }

    @AutoValue.Builder
    public static abstract class FormDataBuilder {

        public abstract FormDataBuilder setCuenta(ECheckAccount cuenta);

        public abstract FormDataBuilder setBeneficiaryIdType(BSEnum beneficiaryIdType);

        public abstract FormDataBuilder setBeneficiaryIdNumber(String beneficiaryIdNumber);

        public abstract FormDataBuilder setTipoCheque(BSEnum tipoCheque);

        public abstract FormDataBuilder setCaracter(BSEnum caracter);

        public abstract FormDataBuilder setFechaDePago(String fechaDePago);

        public abstract FormDataBuilder setImporte(String importe);

        public abstract FormDataBuilder setConcepto(BSEnum concepto);

        public abstract FormDataBuilder setCantidadCheques(String cantidadCheques);

        public abstract FormDataBuilder setReferencias(List<Reference> referencias);

        public abstract FormDataBuilder setImporteChequeElectronico(String importeChequeElectronico);

        /**
         * Ends the chain; every setter returns this builder type so the calls can be chained up to
         * here.
         */
        public abstract EmitCheckFormData build();
    }
}
