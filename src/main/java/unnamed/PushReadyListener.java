/*
 * Marketing Cloud SDK push-module callback. Once the module is ready, it sets the stored appId
 * string as the push token on the module's push message manager.
 */
package unnamed;


import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class PushReadyListener implements PushModuleReadyListener {
    public final String appId;

    public PushReadyListener(String appId) {
        this.appId = appId;
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        pushModuleInterface.getPushMessageManager().setPushToken(this.appId);
    }
}
