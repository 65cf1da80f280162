// Stand-in for the Marketing Cloud SDK's module set-up (the SDK is not served): which module configs the app gives.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig {
            val builder = Builder()
            builder.block()
            return SFMCSdkModuleConfig(builder.pushModuleConfig)
        }
    }
}
