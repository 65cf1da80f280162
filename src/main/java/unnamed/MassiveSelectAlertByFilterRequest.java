/*
 * Describes one service request message. The constructor packs the user id, password, acknowledge
 * info, signature and event into a SystemRequest body, and the getters report a fixed service name
 * and version. No metadata or security section is sent, since both of those getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectAlertByFilterRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectAlertByFilter";
    public static final String VERSION = "1.0";
    public SystemRequest body;

    public MassiveSelectAlertByFilterRequest(String IdUsuario,String Password,AcknowledgeInfo AcknowledgeInfo,String Signature,SegmentEvent Event) {
        super();
        body = new SystemRequest(IdUsuario, Password, AcknowledgeInfo, Signature, Event);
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
