/*
 * Request message for service "massiveSelectTransactionTypeBank", version "1.0". Its body is a
 * ChannelPersonRequest built from the bank number and product mnemonic, and it returns null for
 * both the security header and the metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectTransactionTypeBankRequest extends MessageBuilder {

    public ChannelPersonRequest body;

    public final static String VERSION="1.0";
    public final static String SERVICE_NAME="massiveSelectTransactionTypeBank";

    @Override
    @NonNull
    public String getVersion(){
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName(){
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    /**
     * The body is created once here, so getBody returns the same object on every call.
     */
    public MassiveSelectTransactionTypeBankRequest(String bankNumber, String productMnemonic) {
        body = new ChannelPersonRequest(bankNumber, productMnemonic);
    }
}
