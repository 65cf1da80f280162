/*
 * Base for outgoing requests: subclasses supply the service name, version, body, metadata and
 * security parts, and buildMessage copies them into a new ApiRequest together with a channel
 * mnemonic. The send and execute methods give that request and a callback to
 * BSRequestManager.sendRequestAsync, using the session helper's channel unless a non-null one is
 * passed. The build-style methods return buildMessage for the given channel, or getSession's
 * request when no channel is passed.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class MessageBuilder {

    public abstract @NonNull String getVersion();
    public abstract @NonNull String getServiceName();
    public abstract JsonBuilderBase getBody();
    public abstract JsonBuilderBase getMetadata();
    public abstract JsonBuilderBase getSecurity();

    public ApiRequest getSession() {
        // Despite its name this builds a request for the session's channel; it does not return a
        // session.
        return buildMessage(BanelcoSessionHelper.getChannelMnemonic());
    }

    public void send(ReceiptCallback callback){
        BSRequestManager.sendRequestAsync(buildMessage(BanelcoSessionHelper.getChannelMnemonic()), callback);
    }

    public void sendTo(String channelMnemonic, ReceiptCallback callback){
        if (channelMnemonic != null) {
            BSRequestManager.sendRequestAsync(buildMessage(channelMnemonic), callback);
        } else {
            // A null channel falls back to send, which uses the session's channel.
            send(callback);
        }
    }

    /**
     * Each call invokes the five abstract getters again, so every request reflects the subclass
     * state at the moment it is built.
     */
    public ApiRequest buildMessage(String channelMnemonic){
        ApiRequest request = new ApiRequest();

        request.serviceName = getServiceName();
        request.version = getVersion();
        request.body = getBody();
        request.metadata = getMetadata();
        request.security = getSecurity();
        request.channel = channelMnemonic;

        return request;
    }

    /** Sends the request on the given channel; a null channel means the default one (see sendTo). */
    public void execute(String channelMnemonic, ReceiptCallback callback) {
        sendTo(channelMnemonic, callback);
    }

    /** Sends the request on the default channel. */
    public void execute(ReceiptCallback callback) {
        send(callback);
    }

    /** Sends the request on the given channel (see sendTo). */
    public void send(String channelMnemonic, ReceiptCallback callback) {
        sendTo(channelMnemonic, callback);
    }

    public ApiRequest withChannel(String channelMnemonic) {
        return buildMessage(channelMnemonic);
    }

    public ApiRequest build(String channelMnemonic) {
        return buildMessage(channelMnemonic);
    }

    public ApiRequest buildRequest(String channelMnemonic) {
        return buildMessage(channelMnemonic);
    }

    public ApiRequest createRequest(String channelMnemonic) {
        return buildMessage(channelMnemonic);
    }

    /** The request for the default channel, like getSession. */
    public ApiRequest build() {
        return getSession();
    }
}
