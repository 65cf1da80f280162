/*
 * Builds the "processAccountTransferByVirtualWallet" version "1.2" service message for a transfer
 * to another person's account. Metadata holding the feature id is built once in the constructor.
 * The security header is rebuilt from the credentials on each getSecurity call. getBody returns a
 * new builder each time, and that builder flattens the user context and transfer into dotted keys
 * when buildJson runs, adding the target account's owner identifiers when ownership is informed.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

public class ProcessAccountTransferRequest extends MessageBuilder {

    public final HeaderCredentials2 headerCredentials;
    public final UserContext userContext;
    public final VirtualWalletTransfer virtualWalletTransfer;
    /**
     * Built once in the constructor, so getMetadata returns the same instance on every call.
     */
    public final JsonBuilderBase metadata;

    public final static String VERSION = "1.2";
    public final static String SERVICE_NAME = "processAccountTransferByVirtualWallet";

    public ProcessAccountTransferRequest(UserContext userContext,
                                         VirtualWalletTransfer virtualWalletTransfer,
                                         HeaderCredentials2 headerCredentials, final String featureId) {
        this.userContext = userContext;
        this.virtualWalletTransfer = virtualWalletTransfer;
        this.headerCredentials = headerCredentials;

        // featureId is captured by the anonymous builder, which is why the parameter is final; it
        // is written under "featureId" only when buildJson runs.
        this.metadata = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("featureId", featureId);
            }
        };
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The user context and transfer fields are read when buildJson runs, not when getBody is
        // called, so changes made to the transfer object between the two show up in the built
        // JSON.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // These casts require $AutoValue_UserContext and TargetData. Any other
                // implementation throws ClassCastException when the body is built.
                putValue("systemUser.userId", (($AutoValue_UserContext) userContext).systemUserId);
                putValue("walletFuncionality.mnemonic", "PAY_TO_PERSON");
                // Booleans are sent as strings, so authRequired true becomes "true";
                // informOwnership is sent the same way two lines below.
                putValue("generic.authenticationRequired", String.valueOf(virtualWalletTransfer.authRequired));
                putValue("virtualWalletTransfer.sTransferId", virtualWalletTransfer.sTransferId);
                putValue("generic.informedOwnership", String.valueOf(virtualWalletTransfer.informOwnership));
                putValue("segment.name", (($AutoValue_UserContext) userContext).segmentName);
                putValue("singularTransaction.systemUser.customer.identificationNumber", (($AutoValue_UserContext) userContext).idNumber);
                putValue("singularTransaction.systemUser.customer.identificationType.mnemonic", (($AutoValue_UserContext) userContext).idTypeMnemonic);
                // The scheduled flag is always the string "false", and the characteristic short
                // description further down is a fixed text.
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.bukNumberScheduled", "false");
                putValue("singularTransaction.targetDataTransaction.reasonSent.mnemonic", virtualWalletTransfer.conceptMnemonic);


                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.currency.mnemonic", ((TargetData) virtualWalletTransfer.targetData).account.currencyMnemonic);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.operationId", ((TargetData) virtualWalletTransfer.targetData).account.accountNumber);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.bukNumber", ((TargetData) virtualWalletTransfer.targetData).account.bukNumber);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.subproduct.product.mnemonic", ((TargetData) virtualWalletTransfer.targetData).account.productTypeMnemonic);

                // The source account also supplies the currency of the target amount a few lines
                // below, so the amount is stated in the source account's currency.
                putValue("singularTransaction.sourceDataTransaction.customerOperation.subproduct.product.mnemonic", virtualWalletTransfer.sourceAccount.productTypeMnemonic);
                putValue("singularTransaction.sourceDataTransaction.customerOperation.customerOperationId", virtualWalletTransfer.sourceAccount.uri);
                putValue("singularTransaction.sourceDataTransaction.customerOperation.currency.mnemonic", virtualWalletTransfer.sourceAccount.currencyMnemonic);
                putValue("singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", virtualWalletTransfer.sourceAccount.bukNumberHash);

                // The amount goes through Utils.formatAmount before being sent.
                putValue("singularTransaction.targetDataTransaction.amount", Utils.formatAmount(virtualWalletTransfer.amount));
                putValue("singularTransaction.targetDataTransaction.currency.mnemonic", virtualWalletTransfer.sourceAccount.currencyMnemonic);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.characteristicOfAccount.mnemonic", ((TargetData) virtualWalletTransfer.targetData).account.characteristicOfAccount);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.characteristicOfAccount.shortDesc", "Es otra cuenta no propia");

                // Owner identifiers are added only when informOwnership is true, the same flag
                // already sent as generic.informedOwnership.
                if (virtualWalletTransfer.informOwnership) {
                    TransferDetails targetData = virtualWalletTransfer.targetData;
                    Object ownersCuits = null;
                    if (((TargetData) targetData).account.ownersCuits != null) {

	                    try {
		                    // The shape depends on the count. Exactly one identifier gives a
		                    // single object; more than one gives a JsonArray of objects in list
		                    // order, so two identifiers give an array of two
		                    // customerIdentification objects. An empty list leaves ownersCuits
		                    // null.
		                    if (((TargetData) targetData).account.ownersCuits.cuits.size() == 1) {
			                    ownersCuits = buildCustomerIdentification(((TargetData) targetData).account.ownersCuits.cuits.get(0));
		                    } else if (((TargetData) targetData).account.ownersCuits.cuits.size() > 1) {
			                    JsonArray array = new JsonArray();
			                    for (String cuit : ((TargetData) targetData).account.ownersCuits.cuits) {
				                    array.add(buildCustomerIdentification(cuit));
			                    }

			                    ownersCuits = array;
		                    }
	                    } catch (WrappedException2 e) {
	                    	e.printStackTrace();
	                    }
                    }

                    // null here covers a missing owners object, an empty list or a failed build;
                    // in each case the key is left out rather than sent empty.
                    if(ownersCuits != null)
                        putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.customerOperationPermission.customerOperation.ownershipCuits", ownersCuits);
                }

                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.bank.sBankId", ((TargetData) virtualWalletTransfer.targetData).account.bankSBankId);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.bank.codeLink", ((TargetData) virtualWalletTransfer.targetData).account.bankCodeLink);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.bank.shortDesc", ((TargetData) virtualWalletTransfer.targetData).account.bankShortDesc);
                putValue("singularTransaction.targetDataTransaction.targetDataAccountTransfer.account.customerOperationPermission.customerOperation.customer.name", ((TargetData) virtualWalletTransfer.targetData).account.customerName);

                return;
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {

        // A new security header is built from the credentials on each call.
        SecurityHeader securityHeader = new SecurityHeader();

        // Each security field is copied one by one from the credentials onto a header created
        // fresh on every call.
        securityHeader.authenticationMethodSchema = headerCredentials.authMethodSchema;
        securityHeader.authenticationMethodWeighting = headerCredentials.authMethodWeighting;
        securityHeader.keyAlias = headerCredentials.keyAlias;
        securityHeader.keyValue = headerCredentials.keyValue;
        securityHeader.method = headerCredentials.method;

        return securityHeader;
    }

	/**
	 * Nests the identifier as
	 * {"customerIdentification":{"customer":{"identificationNumber":cuit}}}. A new object is built
	 * on each call, so array entries share no objects.
	 */
	public final JsonObject buildCustomerIdentification(String cuit) throws WrappedException2 {
		JsonObject customerIdentification = new JsonObject();

		JsonObject customer = new JsonObject();
		JsonObject identificationNumber = new JsonObject();
		identificationNumber.put("identificationNumber", cuit);
		customer.put("customer", identificationNumber);
		customerIdentification.put("customerIdentification", customer);

		return customerIdentification;
	}
}
