/*
 * Models one wallet activity entry, with value equality, a readable string form and a test for
 * whether the activity was approved. The companion's parseResponse walks the walletActivitys array
 * of a response and decodes each nested walletActivity object with Gson. It keeps only entries
 * whose referenceContext is one of six supported kinds and wraps them, with any pagination
 * metadata, in a ValueResult. Any exception during parsing becomes an unknown-service error result
 * instead of propagating.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedItem {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public String bankIdentification;
    @NotNull
    public FeedData2 feedData;
    @Nullable
    public String referenceContext;
    @NotNull
    public String referenceId;
    @NotNull
    public String walletActivityId;

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedItem(bankIdentification=");
        sb.append(this.bankIdentification);
        sb.append(", referenceContext=");
        sb.append(this.referenceContext);
        sb.append(", referenceId=");
        sb.append(this.referenceId);
        sb.append(", walletActivityId=");
        sb.append(this.walletActivityId);
        sb.append(", feedData=");
        sb.append(this.feedData);
        sb.append(")");
        return sb.toString();
    }

    // approved transfers, or approved QR payments
    public final boolean isApproved() {
        QrCodePayment2 qrCodePayment;
        InsuranceCompany2 mnemonic;
        TransferStatus transferStatus;
        InsuranceCompany2 transferMnemonic;
        boolean paymentContext = true;
        boolean transferApproved = false;
        // Each null step (no virtualWalletTransfer, or no transferStatus) short-circuits and
        // leaves transferApproved false rather than throwing; such a TRANSFER item then also fails
        // the payment check below, because its context is not a payment one.
        if (Intrinsics.areEqual((Object) this.referenceContext, (Object) "TRANSFER") && (transferStatus = this.feedData.virtualWalletTransfer) != null && (transferMnemonic = transferStatus.transferStatus) != null) {
            transferApproved = Intrinsics.areEqual((Object) transferMnemonic.mnemonic, (Object) "APPROVED");
        }
        if (transferApproved) {
            return true;
        }
        if (!Intrinsics.areEqual((Object) this.referenceContext, (Object) "PAYMENT") && !Intrinsics.areEqual((Object) this.referenceContext, (Object) "PAYMENT_WITH_TRANSFER")) {
            paymentContext = false;
        }
        // For PAYMENT or PAYMENT_WITH_TRANSFER the answer comes from
        // qrCodePayment.qrPaymentStatus; any other context, such as CASHBACK or COUPON, or a
        // missing payment or status, yields false.
        if (!paymentContext || (qrCodePayment = this.feedData.qrCodePayment) == null || (mnemonic = qrCodePayment.qrPaymentStatus) == null) {
            return false;
        }
        return Intrinsics.areEqual((Object) mnemonic.mnemonic, (Object) "APPROVED");
    }

    /**
     * Compares all five fields; Intrinsics.areEqual treats two nulls as equal, so a null
     * referenceContext matches only another null one.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedItem)) {
            return false;
        }
        FeedItem feedItem = (FeedItem) obj;
        if (!Intrinsics.areEqual((Object) this.bankIdentification, (Object) feedItem.bankIdentification)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.referenceContext, (Object) feedItem.referenceContext)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.referenceId, (Object) feedItem.referenceId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.walletActivityId, (Object) feedItem.walletActivityId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.feedData, (Object) feedItem.feedData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 chain over the same five fields, in the same order equals checks them; a
        // null referenceContext adds 0. For example, with every other hash equal to 1 and
        // referenceContext null: 31, then 961, then 29822, then 924513, and the result is 924514.
        int hashCode = this.bankIdentification.hashCode() * 31;
        String referenceContext = this.referenceContext;
        int withReferenceContext = (hashCode + (referenceContext != null ? referenceContext.hashCode() : 0)) * 31;
        int hashCode2 = (withReferenceContext + this.referenceId.hashCode()) * 31;
        int hashCode3 = (hashCode2 + this.walletActivityId.hashCode()) * 31;
        return hashCode3 + this.feedData.hashCode();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * An absent walletActivitys array gives a ValueResult with an empty item list rather than
         * an error.
         */
        @NotNull
        public final Result5<FeedData> parseResponse(@NotNull JsonObject response) {
            Intrinsics.checkNotNullParameter(response, "response");
            try {
                JsonArray jsonArray = response.getJsonArray("walletActivitys");
                ArrayList items = new ArrayList();
                if (jsonArray != null) {
                    int size = jsonArray.size();
                    int i = 0;
                    while (i < size) {
                        // Gson decodes each item from the string form of its walletActivity
                        // object, so a failure on any one element aborts the whole parse through
                        // the catch below, not just that item.
                        JsonObject activityJson = jsonArray.getJsonObject(i).getObject("walletActivity");
                        FeedItem feedItem = new Gson().fromJson(activityJson.toString(), FeedItem.class);
                        // only these activity kinds are shown in the feed
                        String[] supportedContexts = {"COUPON", "TRANSFER", "PAYMENT", "CANCELLATION", "PAYMENT_WITH_TRANSFER", "CASHBACK"};
                        boolean supported = false;
                        // ArraysKt.contains compares with equals and accepts null, so a null
                        // referenceContext, or any kind not in the list, drops the item without an
                        // error.
                        if (ArraysKt.contains(supportedContexts, feedItem.referenceContext)) {
                            supported = true;
                        }
                        if (supported) {
                            items.add(feedItem);
                        }
                        i++;
                    }
                }
                Object paginationInfo = JsonUtils.getValue("metadata.paginationInfo", response);
                // When no value is found at metadata.paginationInfo the FeedData gets a null
                // pagination body; otherwise the value's string form is handed to PaginationBody.
                return new ValueResult(new FeedData(items, paginationInfo != null ? new PaginationBody(paginationInfo.toString()) : null));
            } catch (Exception e) {
                // Items parsed before the failure are discarded; the caller only sees an error
                // naming MassiveSelectWalletActivityByCustomer.
                return ServiceErrorResult3.Companion.ofUnknownService("MassiveSelectWalletActivityByCustomer");
            }
        }
    }
}
