// Stand-in for the Marketing Cloud SDK entry point (the SDK and its servers are not served): configure() holds the
// config and builds the push module; requestSdk() hands the SDK to callers once configured, queueing earlier ones.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class SFMCSdk private constructor(val config: SFMCSdkModuleConfig) {
    private val pushIdentity = ModuleIdentity()
    private val push: PushModule? = config.pushModuleConfig?.let { PushModule(PushMessageManager(it, pushIdentity), pushIdentity) }

    val identity: Identity = Identity { push?.pushMessageManager?.register() }.also { it.add(pushIdentity) }

    /** Calls the listener with the push module; nothing happens when no push module was configured. */
    fun mp(listener: PushModuleReadyListener) {
        push?.let { listener.ready(it) }
    }

    private class PushModule(private val manager: PushMessageManager, private val identity: ModuleIdentity) : PushModuleInterface {
        override fun getPushMessageManager(): PushMessageManager = manager
        override fun getModuleIdentity(): ModuleIdentity = identity
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig) {
            val ready: List<SFMCSdkReadyListener>
            val sdk: SFMCSdk
            synchronized(this) {
                if (instance != null) {
                    return
                }
                sdk = SFMCSdk(config)
                instance = sdk
                ready = waiting.toList()
                waiting.clear()
            }
            ready.forEach { it.ready(sdk) }
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(this) {
                instance ?: run {
                    waiting.add(listener)
                    null
                }
            }
            sdk?.let { listener.ready(it) }
        }
    }
}
