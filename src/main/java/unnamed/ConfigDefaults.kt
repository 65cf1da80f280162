package unnamed

import com.salesforce.marketingcloud.sfmcsdk.modules.Config

/**
 * Default implementations of the [Config] members.
 */
object ConfigDefaults {
    /**
     * Returns the maximum supported version for this module.
     */
    public fun Config.MAX_SUPPORTED_VERSION(): Int = 1

    /**
     * Checks that the [Config.version] is less than or equal to the [Config.MAX_SUPPORTED_VERSION]
     */
    public fun Config.isModuleCompatible(): Boolean =
        version <= MAX_SUPPORTED_VERSION()
}
