/*
 * Builds the JSON body of a payment order for a bill read from a barcode. buildJson adds nothing;
 * Companion.create writes every field. It copies the customer's identification from the user
 * context, the invoice and company details from the barcode response, the barcode composition, the
 * amount and currency, and the paying account's product, operation and currency. Each nested
 * invoice value is guarded, so a missing invoice or sub-object writes null at that path instead of
 * throwing.
 */
package unnamed;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOrderRequest extends JsonBuilderBase {
    /**
     * Shared holder of the create factory, built once when the class loads.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Left empty because create fills the body with putValue calls right after construction.
     */
    @Override
    public void buildJson() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final PaymentOrderRequest create(@NotNull UserContext userData,
                                               @NotNull BarcodeResponse barcodeResponse,
                                               @NotNull AccountItem accountItem,
                                               boolean isCustomAmount,
                                               @NotNull String amount) {
            // A null argument throws here, before any field is written.
            Intrinsics.checkNotNullParameter(userData, "userData");
            Intrinsics.checkNotNullParameter(barcodeResponse, "barcodeResponse");
            Intrinsics.checkNotNullParameter(accountItem, "accountItem");
            Intrinsics.checkNotNullParameter(amount, "amount");
            PaymentOrderRequest request = new PaymentOrderRequest();
            // The cast needs userData to be the generated value class, whose fields are read
            // directly.
            $AutoValue_UserContext context = ($AutoValue_UserContext) userData;

            request.putValue("customer.identificationType.mnemonic",
                    context.idTypeMnemonic);
            request.putValue("customer.identificationNumber",
                    context.idNumber);

            // The invoice is read again before each field; when it is null, every invoice path
            // below gets null.
            InvoiceCriteria invoice = barcodeResponse.invoice;
            request.putValue("invoice.invoiceNumber",
                    invoice != null ? invoice.invoiceNumber : null);

            InvoiceCriteria invoice2 = barcodeResponse.invoice;
            request.putValue("invoice.eftOriginCompany.eftOriginCompanyId",
                    invoice2 != null && invoice2.eftOriginCompany != null ?
                            invoice2.eftOriginCompany.eftOriginCompanyId : null);

            InvoiceCriteria invoice3 = barcodeResponse.invoice;
            request.putValue("invoice.eftOriginCompany.companyCategory.code",
                    invoice3 != null && invoice3.eftOriginCompany != null &&
                            invoice3.eftOriginCompany.companyCategory != null ?
                            invoice3.eftOriginCompany.companyCategory.code : null);

            InvoiceCriteria invoice4 = barcodeResponse.invoice;
            request.putValue("invoice.eftOriginCompany.originCustomerId.identificationNumber",
                    invoice4 != null && invoice4.eftOriginCompany != null &&
                            invoice4.eftOriginCompany.originCustomerId != null ?
                            invoice4.eftOriginCompany.originCustomerId
                                    .identificationNumber : null);

            InvoiceCriteria invoice5 = barcodeResponse.invoice;
            // The CUIT number sits one level below originCustomerId, so every object on the chain
            // must be non-null for a value to be sent.
            request.putValue("invoice.eftOriginCompany.originCustomerId.cuit.identificationNumber",
                    invoice5 != null && invoice5.eftOriginCompany != null &&
                            invoice5.eftOriginCompany.originCustomerId != null &&
                            invoice5.eftOriginCompany.originCustomerId.cuit != null ?
                            invoice5.eftOriginCompany.originCustomerId.cuit
                                    .identificationNumber : null);

            InvoiceCriteria invoice6 = barcodeResponse.invoice;
            request.putValue("invoice.amount",
                    invoice6 != null ? invoice6.amount : null);

            InvoiceCriteria invoice7 = barcodeResponse.invoice;
            // The currency is serialized with its own toJson, not copied field by field.
            request.putValue("invoice.currency",
                    invoice7 != null && invoice7.currency != null ?
                            invoice7.currency.toJson() : null);

            InvoiceCriteria invoice8 = barcodeResponse.invoice;
            request.putValue("invoice.firstDueDate",
                    invoice8 != null ? invoice8.firstDueDate : null);

            InvoiceCriteria invoice9 = barcodeResponse.invoice;
            // "True" only when an invoice exists and is not marked as paid with an invoice; a
            // missing invoice gives "False".
            request.putValue("invoice.manuallyAdded", (invoice9 != null && !invoice9.isWithInvoicePayment()) ? "True" : "False");

            BarCodeComposition barCodeObj = barcodeResponse.barCodeComposition;
            // The composition is turned into JSON text with Gson, and that text is passed to the
            // JsonObject constructor.
            request.putValue("barCodeComposition",
                    barCodeObj != null ? new JsonObject(new Gson().toJson(barCodeObj)) : null);

            // Without a usable custom amount, the invoice amount is sent instead
            if (!isCustomAmount || amount.length() <= 0) {
                InvoiceCriteria amountInvoice = barcodeResponse.invoice;
                amount = amountInvoice != null ? amountInvoice.amount : null;
            }
            // For example, isCustomAmount true with "250" sends "250"; true with "" or false with
            // "250" sends the invoice amount, or null when there is no invoice.
            request.putValue("paymentOrder.amount",
                    amount);
            InvoiceCriteria invoice10 = barcodeResponse.invoice;
            // Repeats the invoice currency, so the invoice and the payment order carry the same
            // currency value.
            request.putValue("paymentOrder.currency",
                    invoice10 != null && invoice10.currency != null ?
                            invoice10.currency.toJson() : null);

            // Account values come straight from the selected AccountItem, with no null guards.
            request.putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", accountItem.productMnemonic);
            request.putValue("account.customerOperationPermission.customerOperation.operationId", accountItem.operationId);
            // 56 is the default-arguments mask for the three trailing parameters
            request.putValue("account.customerOperationPermission.customerOperation.currency", new InsuranceCompany2(accountItem.currencyMnemonic, accountItem.currencyShortDesc, accountItem.currencyLongDesc, null, null, null, 56).toJson());

            InvoiceCriteria invoice11 = barcodeResponse.invoice;
            // Payment type and barcode company type use the same null guards as the other company
            // fields.
            request.putValue("invoice.eftOriginCompany.paymentType",
                    invoice11 != null &&
                            invoice11.eftOriginCompany != null &&
                            invoice11.eftOriginCompany.paymentType != null ?
                            invoice11.eftOriginCompany.paymentType
                                    .toJson() : null);

            InvoiceCriteria invoice12 = barcodeResponse.invoice;
            request.putValue("invoice.eftOriginCompany.barCodeCompanyType",
                    invoice12 != null &&
                            invoice12.eftOriginCompany != null &&
                            invoice12.eftOriginCompany.barCodeCompanyType != null ?
                            invoice12.eftOriginCompany.barCodeCompanyType
                                    .toJson() : null);
            InvoiceCriteria invoice13 = barcodeResponse.invoice;
            request.putValue("invoice.eftOriginCompany.originCustomerName",
                    invoice13 != null && invoice13.eftOriginCompany != null ?
                            invoice13.eftOriginCompany.originCustomerName : null);

            // Holds every field already, so buildJson on it writes nothing more.
            return request;
        }
    }
}
