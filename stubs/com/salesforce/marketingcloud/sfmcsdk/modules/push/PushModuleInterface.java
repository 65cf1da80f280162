// Stand-in for the Marketing Cloud SDK's push module (the SDK is not served).
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface PushModuleInterface extends ModuleInterface {
    PushMessageManager getPushMessageManager();
}
