/*
 * Describes one call to the massiveSelectLogMovTicket service at version 2.0. Its body is a
 * BankTransactionRequest built from the constructor's channel, region, network and transaction
 * fields, and it sends no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LogMovTicketRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectLogMovTicket";
    public static final String VERSION = "2.0";
    public BankTransactionRequest body;

    public LogMovTicketRequest(String channel, String region, ChannelElement networkConfig, String txnMsgTypeCode, String txnProcCode, String transmissionDate, String transmissionTime) {
        this.body = new BankTransactionRequest(channel, region, networkConfig, txnMsgTypeCode, txnProcCode, transmissionDate, transmissionTime);
    }

    @Override
    @NonNull
    public String getServiceName() {
        // This returns a literal equal to SERVICE_NAME, so the two must change together;
        // getVersion does the same with VERSION.
        return "massiveSelectLogMovTicket";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "2.0";
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }
}
