package unnamed

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener

object CdpModuleReadyDefaults {
    /**
     * Forwards a generic module to the listener as a CDP module.
     * @param listener The listener to notify when the module is ready.
     * @param module The module that is ready.
     */
    @JvmStatic
    fun ready(listener: CdpModuleReadyListener, module: ModuleInterface) {
        // This throws ClassCastException if the module is not a CdpModuleInterface.
        listener.ready(module as CdpModuleInterface)
    }
}
