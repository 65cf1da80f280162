/*
 * Message for the verifySingularTransactionExchange service, version 1.1. Its constructor turns
 * thirteen flat strings into a nested request body and an operator header. The body joins a source
 * side (currency, operation id, product) with a target side carrying execution amounts, buy and
 * sale quotations and the target account, plus a transaction type code. The getters hand the body,
 * the header and a null security part to the MessageBuilder base.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Subproduct;
import ar.bramevan.communication.services.common.entities.TransactionType;

public class VerifySingularTransactionExchangeRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "verifySingularTransactionExchange";
    public static final String VERSION = "1.1";
    public RequestBody2 body;
    public ExecutingOperatorBody header;

    public VerifySingularTransactionExchangeRequest(String agentId, String sourceCurrency, String sourceOperationId, String sourceSubproductProduct, String dataExecutionTransactionAmount, String dataExecutionTransactionAmountUsd, String dataExecutionTransactionOverdraftAmount, String dataExecutionTransactionQuotationBuy, String dataExecutionTransactionQuotationSale, String targetCurrency, String targetOperationId, String targetSubproductProduct, String transactionTypeCode) {
        // Source side: only the customer operation is filled, with its id, currency and product.
        CustomerOperationRequest sourceDataTransaction = new CustomerOperationRequest();
        CustomerOperation sourceCustomerOperation = new CustomerOperation();
        sourceCustomerOperation.operationId = sourceOperationId;
        sourceCustomerOperation.currency = CommonHelpers.createCurrency(sourceCurrency);
        Subproduct subproduct = new Subproduct();
        subproduct.product = CommonHelpers.createProduct(sourceSubproductProduct);
        sourceCustomerOperation.subproduct = subproduct;
        sourceDataTransaction.customerOperation = sourceCustomerOperation;
        DataExecutionTransaction2 dataExecutionTransaction = new DataExecutionTransaction2();
        // The amount is set twice, as a field and under a dotted-path key, while amountUsd goes
        // only under its key.
        dataExecutionTransaction.amount = dataExecutionTransactionAmount;
        dataExecutionTransaction.putValue("dataExecutionTransaction.amount", dataExecutionTransactionAmount);
        dataExecutionTransaction.putValue("dataExecutionTransaction.amountUsd", dataExecutionTransactionAmountUsd);
        QuotationData quotation = new QuotationData();
        quotation.putValue("quotation.quotBuy", dataExecutionTransactionQuotationBuy);
        quotation.putValue("quotation.quotSale", dataExecutionTransactionQuotationSale);
        // Quotations are built separately and merged in under the
        // dataExecutionTransaction.quotation prefix.
        dataExecutionTransaction.mergeFrom("dataExecutionTransaction.quotation", quotation);
        // The overdraft amount is added only when the type code is exactly "V"; any other code
        // leaves it out, and a null code throws NullPointerException here.
        if (transactionTypeCode.equals("V")) {
            dataExecutionTransaction.putValue("dataExecutionTransaction.overdraftAmount", dataExecutionTransactionOverdraftAmount);
        }
        // Target side: the account wraps a permission, which wraps the target customer operation;
        // the permission is both merged under its path and set as a field.
        Account account = new Account();
        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        CustomerOperation targetCustomerOperation = new CustomerOperation();
        targetCustomerOperation.currency = CommonHelpers.createCurrency(targetCurrency);
        targetCustomerOperation.operationId = targetOperationId;
        Subproduct subproduct2 = new Subproduct();
        subproduct2.product = CommonHelpers.createProduct(targetSubproductProduct);
        targetCustomerOperation.subproduct = subproduct2;
        customerOperationPermission.customerOperation = targetCustomerOperation;
        account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;
        TargetAccountTransferData targetDataAccountTransfer = new TargetAccountTransferData();
        targetDataAccountTransfer.account = account;
        // Each nested part is set as a field and also merged under its dotted path, the same
        // pairing used for the account.
        TargetDataTransaction2 targetDataTransaction = new TargetDataTransaction2();
        targetDataTransaction.dataExecutionTransaction = dataExecutionTransaction;
        targetDataTransaction.mergeFrom("targetDataTransaction.dataExecutionTransaction", dataExecutionTransaction);
        targetDataTransaction.targetDataAccountTransfer = targetDataAccountTransfer;
        targetDataTransaction.mergeFrom("targetDataTransaction.targetDataAccountTransfer", targetDataAccountTransfer);
        RequestBody2 requestBody = new RequestBody2();
        requestBody.sourceDataTransaction = sourceDataTransaction;
        requestBody.targetDataTransaction = targetDataTransaction;
        // The raw type code becomes the transaction type's short description.
        TransactionType transactionType = new TransactionType();
        transactionType.setShortDesc(transactionTypeCode);
        requestBody.transactionType = transactionType;
        this.body = requestBody;
        // agentId is the only argument that goes into the header.
        this.header = new ExecutingOperatorBody(agentId);
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    /**
     * The metadata slot is filled by the operator header built from agentId.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return this.header;
    }
}
