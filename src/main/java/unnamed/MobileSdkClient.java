package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Properties;

/**
 * Entry point of the device-data SDK: one instance per process (sInstance). initialize() creates
 * the collector and collects the device data; the app then reads the payload from
 * mCollectDeviceData and releases it. Callers lock the instance around each of these steps.
 */
public class MobileSdkClient {
    public static MobileSdkClient sInstance;

    public final Context mContext;
    public DeviceDataCollector mCollectDeviceData;
    public Config2 mCollectDeviceDataBuilder;
    public boolean mAddTimestamp = true;
    public final HashMap<String, Object> mCustomValues = new HashMap<>();
    public LooperStatus looperStatus = LooperStatus.LooperMissing;

    /**
     * Whether the SDK had to prepare a Looper on the calling thread (and so must quit it).
     */
    public enum LooperStatus {
        LooperCreated, LooperExist, LooperMissing
    }

    public MobileSdkClient(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Creates the collector for these properties and collects the device data.
     */
    public synchronized void initialize(Properties properties) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mCollectDeviceDataBuilder = Config2.fromProperties(properties, metrics.widthPixels + "x" + metrics.heightPixels);
        mCollectDeviceData = new DeviceDataCollector(mContext, mCollectDeviceDataBuilder, false);
        mCollectDeviceData.collectDeviceInfo();
        mCollectDeviceData.collectDeviceDetails();
    }
}
