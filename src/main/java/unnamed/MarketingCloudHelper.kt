/*
 * Sets the Marketing Cloud identity profile id to the given Cobis id, then passes readProfileId,
 * which reads the push module's identity profile id, to sdk.mp.
 */
package unnamed

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class MarketingCloudHelper {

    companion object {

        fun setCobisProfile(cobisId: String, sdk: SFMCSdk) {
            sdk.identity.setProfileId(cobisId)
            sdk.mp { readProfileId(it) }
        }

        private fun readProfileId(it: PushModuleInterface) {
            val profileId = it.moduleIdentity.profileId
        }
    }
}
