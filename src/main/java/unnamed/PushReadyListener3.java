/*
 * Single shared listener that, once the Marketing Cloud push module reports ready, has
 * MarketingCloudHelper read the profile id from that module.
 */
package unnamed;

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import org.jetbrains.annotations.NotNull;

public final class PushReadyListener3 implements PushModuleReadyListener {

    public static final PushReadyListener3 INSTANCE = new PushReadyListener3();

    private PushReadyListener3() {
    }

    @Override
    public final void ready(@NotNull PushModuleInterface pushModuleInterface) {
        MarketingCloudHelper.Companion.readProfileId(pushModuleInterface);
    }

}
