// Stand-in for the Marketing Cloud SDK's CDP module type (the SDK is not served; the app configures no CDP module).
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface CdpModuleInterface extends ModuleInterface {
}
