/*
 * Fills the JSON body of an emit-check request from the owning request's session and emit
 * parameters. buildJson reads the form data and writes each field under a dotted "checkDetail"
 * path. It adds a one-element signatories array naming the session user with a fixed "DNI"
 * identification type and sets a fixed role override. Paid references are appended only when the
 * form has some. owner must be a SessionParamsRequest whose params, formData and session are the
 * AutoValue implementations, because every access casts to them.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_EmitCheckFormData;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_EmitCheckParams;

import java.util.Iterator;

public class EmitCheckDetailFiller extends JsonBuilderBase {
    public final EmitCheckRequest owner;

    public EmitCheckDetailFiller(EmitCheckRequest owner) {
        this.owner = owner;
    }

    @Override
    public void buildJson() {
        // Casts params and its formData to their AutoValue types to read fields directly; any
        // other implementation throws ClassCastException.
        $AutoValue_EmitCheckFormData form = ($AutoValue_EmitCheckFormData) (($AutoValue_EmitCheckParams) ((SessionParamsRequest) this.owner).params).formData;
        this.putValue("checkDetail.account.customer.identificationNumber", (($AutoValue_UserSession) ((SessionParamsRequest) this.owner).session).idNumber);
        this.putValue("checkDetail.account.operationId", (($AutoValue_ECheckAccount) form.cuenta).operationId);
        // The amount goes through MoneyFormat.normalizeAmount before it is written, unlike the
        // other form values, which are copied as they are.
        this.putValue("checkDetail.amount", MoneyFormat.normalizeAmount(form.importeChequeElectronico));
        this.putValue("checkDetail.beneficiaryId.identificationNumber", form.beneficiaryIdNumber);
        this.putValue("checkDetail.beneficiaryId.identificationType.mnemonic", (($AutoValue_BSEnum) form.beneficiaryIdType).mnemonic);
        this.putValue("checkDetail.beneficiaryId.name", (($AutoValue_EmitCheckParams) ((SessionParamsRequest) this.owner).params).beneficiary.name);
        this.putValue("checkDetail.characterType.shortDesc", (($AutoValue_BSEnum) form.caracter).shortDesc);
        this.putValue("checkDetail.characterType.mnemonic", (($AutoValue_BSEnum) form.caracter).mnemonic);
        this.putValue("checkDetail.checkType.mnemonic", (($AutoValue_BSEnum) form.tipoCheque).mnemonic);
        this.putValue("checkDetail.checkType.shortDesc", (($AutoValue_BSEnum) form.tipoCheque).shortDesc);
        this.putValue("checkDetail.eCheckReasonSent.mnemonic", (($AutoValue_BSEnum) form.concepto).mnemonic);
        this.putValue("checkDetail.eCheckReasonSent.shortDesc", (($AutoValue_BSEnum) form.concepto).shortDesc);
        // paymentReason and isCrossed are constants rather than form values: every check built
        // here is sent as crossed, with "-" as its reason.
        this.putValue("checkDetail.paymentReason", "-");
        this.putValue("checkDetail.isCrossed", Boolean.TRUE);
        this.putValue("checkDetail.paidDate", form.fechaDePago);
        JsonArray signatories = new JsonArray();
        JsonObject signatory = new JsonObject();
        // JsonUtils.putProperty takes the value first and the path second, the reverse of
        // putValue's order.
        JsonUtils.putProperty("DNI", "signatory.systemUser.customer.identificationType.mnemonic", signatory);
        JsonUtils.putProperty((($AutoValue_UserSession) ((SessionParamsRequest) this.owner).session).idNumber,
                "signatory.systemUser.customer.identificationNumber", signatory);
        signatories.add(signatory);
        this.putValue("checkDetail.signatories", signatories);
        this.putValue("checkDetail.stockQuantity", form.cantidadCheques);
        this.putValue("generic.overrideRol", "ROL@ChequesElectronicosEmitir");
        // An empty list skips the key entirely, so no empty paidReferences array is sent.
        if (!form.referencias.isEmpty()) {
            JsonArray referencias = new JsonArray();
            // Reaches the same referencias list through owner instead of form. Each Reference
            // builds its own JSON before its json field is added.
            Iterator<Reference> iterator = (($AutoValue_EmitCheckFormData) (($AutoValue_EmitCheckParams) ((SessionParamsRequest) this.owner).params).formData).referencias.iterator();

            while(iterator.hasNext()) {
                Reference referencia = iterator.next();
                referencia.buildJson();
                referencias.add(referencia.json);
            }

            this.putValue("checkDetail.paidReferences", referencias);
        }
    }
}
