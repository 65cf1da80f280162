/*
 * Describes a processAcknowledge service call, version 1.0. Its body is built once from the user
 * id, acknowledge key, template name, acknowledge info and system user, and its metadata and
 * security are left null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessAcknowledgeRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processAcknowledge";
    public static final String VERSION = "1.0";
    public ProcessAcknowledgeBody body;

    public ProcessAcknowledgeRequest(String userId, String acknowledgeKey, String templateName, AcknowledgeInfo acknowledgeInfo, SystemUser systemUser) {
        this.body = new ProcessAcknowledgeBody(userId, acknowledgeKey, templateName, acknowledgeInfo, systemUser);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    @NonNull
    public String getVersion() {
        // Returns a literal equal to VERSION, not the constant, so changing one requires changing
        // the other; getServiceName does the same with SERVICE_NAME.
        return "1.0";
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "processAcknowledge";
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
