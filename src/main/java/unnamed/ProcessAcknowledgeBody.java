/*
 * Builds a request body holding a single acknowledgement. The constructor fills an
 * AcknowledgeStore using dotted paths under "acknowledge" and wraps its json in a one-element
 * array, which buildJson writes under "acknowledges".
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessAcknowledgeBody extends JsonBuilderBase {
    public JsonArray acknowledges;

    public ProcessAcknowledgeBody(String action, String alertId, String readCounter, AcknowledgeInfo scope, SystemUser user) {
        JsonBuilderBase acknowledgeStore = new AcknowledgeStore();
        acknowledgeStore.putValue("acknowledge.action.mnemonic", action);
        acknowledgeStore.putValue("acknowledge.notification.alertId", alertId);
        acknowledgeStore.putObject("acknowledge.scope", scope);
        acknowledgeStore.mergeFrom("acknowledge.user", user);
        // A null or empty read counter is left out of the entry rather than written as a blank
        // value.
        if (!TextUtils.isEmpty(readCounter)) {
            acknowledgeStore.putValue("acknowledge.readCounter", readCounter);
        }
        this.acknowledges = new JsonArray();
        this.acknowledges.add(acknowledgeStore.json);
    }

    @Override
    public void buildJson() {
        putValue("acknowledges", this.acknowledges);
    }
}
