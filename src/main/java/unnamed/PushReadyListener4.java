package unnamed;

import ar.bramevan.custom.welcome.WelcomeActivity;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import org.jetbrains.annotations.NotNull;

public final class PushReadyListener4 implements PushModuleReadyListener {
    /**
     * Single shared instance; the private constructor stops other instances being made.
     */
    public static final PushReadyListener4 instance = new PushReadyListener4();

    private PushReadyListener4() {
    }

    @Override
    public void ready(@NotNull ModuleInterface moduleInterface) {
        // The generic overload goes to the interface default, which hands it to the push overload.
        PushModuleReadyListener.super.ready(moduleInterface);
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        // Once the push module is ready it is handed to WelcomeActivity to turn push notifications
        // on.
        WelcomeActivity.enablePushNotifications(pushModuleInterface);
    }
}
