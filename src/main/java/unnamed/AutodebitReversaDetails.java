/*
 * Turns one selected reversal history entry into request fields under dotted "eftAccessions.*"
 * keys. buildJson reads the entry's autodebit and makes one putValue call per key, using the
 * method inherited from JsonBuilderBase. Each value is guarded by a null check on every object
 * along its path, so a missing link gives null for that key rather than a NullPointerException.
 * Values are passed as they are, except hasAgreementSd, which is boxed. The constructor rejects a
 * null entry, so only nested objects are checked.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AutodebitReversaDetails extends JsonBuilderBase {

    /**
     * This field is public and not final, so it can be replaced after construction. buildJson
     * reads whatever it holds when called, and a null assigned later would make buildJson throw.
     */
    @NotNull
    public EftAccessionsReversaHist autodebitsSelected;

    public AutodebitReversaDetails(@NotNull EftAccessionsReversaHist autodebitsSelected) {
        // checkNotNullParameter throws on a null argument and names the parameter, so a bad call
        // fails here instead of inside buildJson.
        Intrinsics.checkNotNullParameter(autodebitsSelected, "autodebitsSelected");
        this.autodebitsSelected = autodebitsSelected;
    }


    /**
     * Makes exactly 26 putValue calls per invocation, one per key, whatever data is missing. For
     * example, with autodebit null every call passes null, because each guard starts with
     * autodebit != null.
     */
    @Override
    public void buildJson() {
        // The account keys need autodebit, account, customerOperationPermission and
        // customerOperation to be non-null. If customerOperationPermission is null, operationId
        // and the four product keys below are all written as null.
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.operationId",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.account != null && autodebitsSelected.autodebit.account.customerOperationPermission != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation != null ?
                        autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.operationId : null);
        // The product keys extend that chain with subproduct and product, six links in all. A null
        // product nulls mnemonic, originalCodes, shortDesc and longDesc together, while
        // operationId above can still carry a value.
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.account != null && autodebitsSelected.autodebit.account.customerOperationPermission != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation != null && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product != null ?
                        autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic : null);
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.originalCodes",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.account != null && autodebitsSelected.autodebit.account.customerOperationPermission != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation != null && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product != null ?
                        autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product.originalCodes : null);
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.shortDesc",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.account != null && autodebitsSelected.autodebit.account.customerOperationPermission != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation != null && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product != null ?
                        autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product.shortDesc : null);
        putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.longDesc",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.account != null && autodebitsSelected.autodebit.account.customerOperationPermission != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation != null && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct != null
                        && autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product != null ?
                        autodebitsSelected.autodebit.account.customerOperationPermission.customerOperation.subproduct.product.longDesc : null);
        // From here on, fields read directly off autodebit need only autodebit itself. Dates,
        // amounts and numbers are passed through without conversion.
        putValue("eftAccessions.agreementCode",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.agreementCode : null);
        putValue("eftAccessions.amount",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.amount : null);
        putValue("eftAccessions.amountSd",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.amountSd : null);
        putValue("eftAccessions.automaticDebitNumber",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.automaticDebitNumber : null);
        putValue("eftAccessions.creationDate",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.creationDate : null);
        // identificationNumber needs both customerOperation and its customer. This
        // customerOperation is the one on autodebit, not the one under account above.
        putValue("eftAccessions.customerOperation.customer.identificationNumber",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.customerOperation != null && autodebitsSelected.autodebit.customerOperation.customer != null ?
                        autodebitsSelected.autodebit.customerOperation.customer.identificationNumber : null);
        putValue("eftAccessions.date",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.date : null);
        putValue("eftAccessions.description",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.description : null);
        putValue("eftAccessions.dueDate",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.dueDate : null);
        // Boolean.valueOf never returns null, so when autodebit exists this key is always TRUE or
        // FALSE. Only a missing autodebit makes it null.
        putValue("eftAccessions.hasAgreementSd",
                autodebitsSelected.autodebit != null ?
                        Boolean.valueOf(autodebitsSelected.autodebit.hasAgreementSd) : null);
        // originCustomerName needs both invoice and eftOriginCompany, while invoiceNumber below
        // needs only invoice. A null eftOriginCompany therefore still lets the invoice number
        // through.
        putValue("eftAccessions.invoice.eftOriginCompany.originCustomerName",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.invoice != null && autodebitsSelected.autodebit.invoice.eftOriginCompany != null ?
                        autodebitsSelected.autodebit.invoice.eftOriginCompany.originCustomerName : null);
        putValue("eftAccessions.invoice.invoiceNumber",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.invoice != null ?
                        autodebitsSelected.autodebit.invoice.invoiceNumber : null);
        putValue("eftAccessions.referenceNumber",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.referenceNumber : null);
        putValue("eftAccessions.reverseNumber",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.reverseNumber : null);
        putValue("eftAccessions.sequentialTransfer",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.sequentialTransfer : null);
        // branchId is guarded by targetBranch alone.
        putValue("eftAccessions.targetBranch.branchId",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.targetBranch != null ?
                        autodebitsSelected.autodebit.targetBranch.branchId : null);
        // dueDateSd depends only on autodebit, like dueDate, although it is written after the
        // branch key.
        putValue("eftAccessions.dueDateSd",
                autodebitsSelected.autodebit != null ?
                        autodebitsSelected.autodebit.dueDateSd : null);

        // The four currency keys share one guard on autodebit and currency. A null currency nulls
        // all four while the other keys keep their values.
        putValue("eftAccessions.currency.mnemonic",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.currency != null ?
                        autodebitsSelected.autodebit.currency.mnemonic : null);
        putValue("eftAccessions.currency.originalCodes",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.currency != null ?
                        autodebitsSelected.autodebit.currency.originalCodes : null);
        putValue("eftAccessions.currency.shortDesc",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.currency != null ?
                        autodebitsSelected.autodebit.currency.shortDesc : null);
        putValue("eftAccessions.currency.longDesc",
                autodebitsSelected.autodebit != null && autodebitsSelected.autodebit.currency != null ?
                        autodebitsSelected.autodebit.currency.longDesc : null);
    }

}
