/*
 * Wraps the voucher, recipient and payment identifiers in an EmailLogMovRequest at construction
 * and sends it as the body of "processEmailTicketMacro", version 1.2, with no metadata or
 * security. body is not final, so getBody returns whatever it holds when called.
 */
package unnamed;

import androidx.annotation.NonNull;

public class EmailTicketMacroOperation extends MessageBuilder {

    public static final String SERVICE_NAME = "processEmailTicketMacro";
    public static final String VERSION = "1.2";

    public EmailLogMovRequest body;

    public EmailTicketMacroOperation(String voucherId, String email, String name, String lastname, String idPaygo, String idTipoPaygo) {
        body = new EmailLogMovRequest(voucherId, email, name, lastname, idPaygo, idTipoPaygo);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
