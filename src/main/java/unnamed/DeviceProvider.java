/*
 * A no-argument function that, on each invoke, builds a new DeviceManager from the stored context
 * and the module's device.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceProvider extends Lambda implements Function0 {
    public final DeviceModule module;
    public final Context context;

    @Override
    public Object invoke() {
        return new DeviceManager(this.context, this.module.device);
    }

    public DeviceProvider(DeviceModule module, Context context) {
        super(0);
        this.module = module;
        this.context = context;
    }
}
