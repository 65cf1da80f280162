// Stand-in for the Marketing Cloud SDK's CDP-module callback (the SDK is not served).
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

public interface CdpModuleReadyListener {
    void ready(CdpModuleInterface module);
}
