/*
 * Holds one judicial payment order as plain strings and lets Android copy it between components or
 * processes through a Parcel. Every value is kept as a String with no parsing or arithmetic,
 * including dates and money amounts, so validation and formatting happen wherever the values are
 * used. writeToParcel flattens the fields in one fixed order. The Parcel constructor reads them
 * back in that same order, and CREATOR hands the Parcel to that constructor when the platform
 * rebuilds the object.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All 41 fields are public and mutable with no defaults, so an order built with the empty
 * constructor has every field null until callers assign them.
 */
public class JudicialPaymentOrder implements Parcelable {
    public String nNumeroJuzgado; //Numero de juzgado que emitió la ordeno
    public String nOrdenPago; //Nmero de orden de pago
    public String cBisExpedienteAnio;
    public String fEmision; //Fecha de emision
    public String fPago; //Fecha de pago
    public String eEstado;
    public String dTordenPago;
    public String dFormaPago;
    public String cFormaPago;
    public String cCtaCredito; //Cuenta de pago (si es por DA)
    public String dMoneda;
    public String dNombreCtaC; //Nombre de la cuenta de pago
    public String cCbu; //Si es una cuenta del sistema financiero
    public String cIdTributaria;
    public String dObservaciones;
    public String nJuicio; //Número Juicio
    public String nOficio;
    public String cTordenPago;
    public String iNeto;
    public String iMontoOp; //$ Total a pagar
    public String iHonorarios; //$ Honorarios
    public String iHonorariosInt; //$ Honorarios Intereses
    public String iIvaHonorar; //$ IVA Honorario (Neto de Iva)
    public String iCapital; //$ Capital
    public String iCapitalInt; //$ Capital Intereses
    public String iGastos; //$ Gastos
    public String iRetIvaHon; //$ Retencion Iva Honorarios
    public String iRetGan; //$ Retencion Ganancias
    public String iRetIiBb; //$ Retencion Imp sobre Ing Brutos
    public String iIngBrutosInt; //$ Ingresos Brutos Intereses
    public String iGananciasInt; //$ Ganancias Intereses
    public String iMontoColegio; //$ Monto Colegio
    public String dTipoDoc;
    public String cNroDoc;
    public String dBeneficiario;
    public String dIdTrib;
    public String nIdTrib;
    public String cCondIva;
    public String cCondGanan;
    public String cMatricula;
    public String cIngBrutos; //Condicion de Ingresos Brutos de AFIP

    /**
     * Leaves every field null, for callers that fill the fields directly instead of restoring from
     * a Parcel.
     */
    public JudicialPaymentOrder() {
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are among the marshalled contents,
        // which holds because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format. The Parcel constructor reads by position, so
        // adding, removing or reordering a line here without the same change there shifts every
        // later value into the wrong field. writeString accepts null, so unset fields arrive as
        // null.
        dest.writeString(this.nNumeroJuzgado);
        dest.writeString(this.nOrdenPago);
        dest.writeString(this.cBisExpedienteAnio);
        dest.writeString(this.fEmision);
        dest.writeString(this.fPago);
        dest.writeString(this.eEstado);
        dest.writeString(this.dTordenPago);
        dest.writeString(this.dFormaPago);
        dest.writeString(this.cFormaPago);
        dest.writeString(this.cCtaCredito);
        dest.writeString(this.dMoneda);
        dest.writeString(this.dNombreCtaC);
        dest.writeString(this.cCbu);
        dest.writeString(this.cIdTributaria);
        dest.writeString(this.dObservaciones);
        dest.writeString(this.nJuicio);
        dest.writeString(this.nOficio);
        dest.writeString(this.cTordenPago);
        // The money amounts from here down are written as raw strings, so whatever text the source
        // held arrives unchanged on the other side, whether it uses a comma or a period as the
        // decimal mark.
        dest.writeString(this.iNeto);
        dest.writeString(this.iMontoOp);
        dest.writeString(this.iHonorarios);
        dest.writeString(this.iHonorariosInt);
        dest.writeString(this.iIvaHonorar);
        dest.writeString(this.iCapital);
        dest.writeString(this.iCapitalInt);
        dest.writeString(this.iGastos);
        dest.writeString(this.iRetIvaHon);
        dest.writeString(this.iRetGan);
        dest.writeString(this.iRetIiBb);
        dest.writeString(this.iIngBrutosInt);
        dest.writeString(this.iGananciasInt);
        dest.writeString(this.iMontoColegio);
        dest.writeString(this.dTipoDoc);
        dest.writeString(this.cNroDoc);
        dest.writeString(this.dBeneficiario);
        dest.writeString(this.dIdTrib);
        dest.writeString(this.nIdTrib);
        dest.writeString(this.cCondIva);
        dest.writeString(this.cCondGanan);
        dest.writeString(this.cMatricula);
        dest.writeString(this.cIngBrutos);
    }

    public JudicialPaymentOrder(Parcel in) {
        // Reads must mirror writeToParcel one for one: the first readString returns what was
        // written for nNumeroJuzgado, the second for nOrdenPago, and so on through cIngBrutos as
        // the 41st.
        this.nNumeroJuzgado = in.readString();
        this.nOrdenPago = in.readString();
        this.cBisExpedienteAnio = in.readString();
        this.fEmision = in.readString();
        this.fPago = in.readString();
        this.eEstado = in.readString();
        this.dTordenPago = in.readString();
        this.dFormaPago = in.readString();
        this.cFormaPago = in.readString();
        this.cCtaCredito = in.readString();
        this.dMoneda = in.readString();
        this.dNombreCtaC = in.readString();
        this.cCbu = in.readString();
        this.cIdTributaria = in.readString();
        this.dObservaciones = in.readString();
        this.nJuicio = in.readString();
        this.nOficio = in.readString();
        this.cTordenPago = in.readString();
        this.iNeto = in.readString();
        this.iMontoOp = in.readString();
        this.iHonorarios = in.readString();
        this.iHonorariosInt = in.readString();
        this.iIvaHonorar = in.readString();
        this.iCapital = in.readString();
        this.iCapitalInt = in.readString();
        this.iGastos = in.readString();
        this.iRetIvaHon = in.readString();
        this.iRetGan = in.readString();
        this.iRetIiBb = in.readString();
        this.iIngBrutosInt = in.readString();
        this.iGananciasInt = in.readString();
        this.iMontoColegio = in.readString();
        this.dTipoDoc = in.readString();
        this.cNroDoc = in.readString();
        this.dBeneficiario = in.readString();
        this.dIdTrib = in.readString();
        this.nIdTrib = in.readString();
        this.cCondIva = in.readString();
        this.cCondGanan = in.readString();
        this.cMatricula = in.readString();
        this.cIngBrutos = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, so the field-order rule there applies here too.
     */
    public static final Parcelable.Creator<JudicialPaymentOrder> CREATOR = new Parcelable.Creator<JudicialPaymentOrder>() {
        public JudicialPaymentOrder createFromParcel(Parcel source) {
            return new JudicialPaymentOrder(source);
        }

        public JudicialPaymentOrder[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the platform expects
            // when it unmarshals arrays of this type.
            return new JudicialPaymentOrder[size];
        }
    };
}
