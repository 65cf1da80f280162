// Stand-in for the Marketing Cloud SDK's module type (the SDK is not served).
package com.salesforce.marketingcloud.sfmcsdk.modules;

import com.salesforce.marketingcloud.sfmcsdk.ModuleIdentity;

public interface ModuleInterface {
    ModuleIdentity getModuleIdentity();
}
