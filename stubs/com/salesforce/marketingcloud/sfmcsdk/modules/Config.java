// Stand-in for the Marketing Cloud SDK's module configuration type (the SDK is not served).
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface Config {
    int getVersion();
}
