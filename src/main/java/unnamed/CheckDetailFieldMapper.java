/*
 * Builds the request JSON for an electronic check deposit detail by writing the account's
 * operation ids, the customer identification and the nested check detail into dotted paths with
 * putValue. Every access casts the request to ProcessCheckDetailElectronicDeposit, so any other
 * AutoValueModel fails with a ClassCastException. Inside the try block, the check detail's own
 * builder runs first and its "checkDetail" node is copied in. The signatories and branch fields
 * are then written beneath that node.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;

public class CheckDetailFieldMapper extends JsonBuilderBase {
    public final AutoValueModel request;

    public CheckDetailFieldMapper(AutoValueModel request2) {
        this.request = request2;
    }

    @Override
    public void buildJson() {
        putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", (($AutoValue_ECheckAccount) ((ProcessCheckDetailElectronicDeposit) this.request).account).productTypeMnemonic);
        putValue("account.customerOperationPermission.customerOperation.operationId", (($AutoValue_ECheckAccount) ((ProcessCheckDetailElectronicDeposit) this.request).account).operationId);
        putValue("account.customerOperationPermission.customerOperation.customerOperationId", (($AutoValue_ECheckAccount) ((ProcessCheckDetailElectronicDeposit) this.request).account).customerOperationId);
        putValue("customer.identificationType.mnemonic", ((ProcessCheckDetailElectronicDeposit) this.request).idType);
        putValue("customer.identificationNumber", ((ProcessCheckDetailElectronicDeposit) this.request).idNumber);
        try {
            JsonBuilderBase checkBuilder = ((ProcessCheckDetailElectronicDeposit) this.request).checkDetail;
            // buildJson is called first so that the nested builder's json holds the node read on
            // the next line.
            checkBuilder.buildJson();
            putValue("checkDetail", checkBuilder.json.get("checkDetail"));
            JsonArray signatories = new JsonArray();
            JsonObject jsonSinger = new JsonObject();
            JsonUtils.putPathValue(((ProcessCheckDetailElectronicDeposit) this.request).idType, "signatory.systemUser.customer.identificationType.mnemonic", jsonSinger);
            JsonUtils.putPathValue(((ProcessCheckDetailElectronicDeposit) this.request).idNumber, "signatory.systemUser.customer.identificationNumber", jsonSinger);
            signatories.add(jsonSinger);
            // Written after checkDetail is copied, so this one signatory is placed inside that
            // node. It uses the same idType and idNumber as the customer.
            putValue("checkDetail.signatories", signatories);
            putValue("checkDetail.account.branch.address.zipCode.mnemonic", ((ProcessCheckDetailElectronicDeposit) this.request).checkDetail.account.branch.address.zipCode.mnemonic);
            putValue("checkDetail.account.branch.sBranchId", ((ProcessCheckDetailElectronicDeposit) this.request).checkDetail.account.branch.sBranchId);
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
    }
}
