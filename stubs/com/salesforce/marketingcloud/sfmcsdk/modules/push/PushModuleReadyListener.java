// Stand-in for the Marketing Cloud SDK's push-module callback (the SDK is not served).
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);

    default void ready(ModuleInterface module) {
        ready((PushModuleInterface) module);
    }
}
