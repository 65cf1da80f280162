/*
 * Makes sure a single shared MobileSdkClient exists and gets initialized with a one-entry
 * Properties set. The initialization runs on the thread that constructs this object.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceDataInitializer {
	@NotNull
	public final Context context;
    @NotNull
    public MobileSdkClient instance;

    public DeviceDataInitializer(@NotNull Context context) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
        MobileSdkClient sharedInstance;
        // Locking on the class lets only one MobileSdkClient be created, even when several
        // threads construct initializers.
        synchronized (MobileSdkClient.class) {
            if (MobileSdkClient.sInstance == null) {
                MobileSdkClient.sInstance = new MobileSdkClient(context);
            }
            sharedInstance = MobileSdkClient.sInstance;
        }
        Intrinsics.checkNotNullExpressionValue(sharedInstance, "getInstance(context)");
        this.instance = sharedInstance;
        Properties DeviceDataProperties = new Properties();
        DeviceDataProperties.setProperty("Configuration-key", "2");
        MobileSdkClient collector = this.instance;
        // The check and initialize run under the client's own lock, so two constructions cannot
        // initialize at the same time. The step is skipped once mCollectDeviceData and its
        // mDeviceInfo are both set.
        synchronized(collector) {
            if (collector.mCollectDeviceData == null || collector.mCollectDeviceData.mDeviceInfo == null) {
                // Looper.prepare gives a thread without a message loop its own loop. looperStatus
                // records whether the loop was created here or already existed.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                    collector.looperStatus = MobileSdkClient.LooperStatus.LooperCreated;
                } else {
                    collector.looperStatus = MobileSdkClient.LooperStatus.LooperExist;
                }

                collector.initialize(DeviceDataProperties);
            }

        }

    }
}
