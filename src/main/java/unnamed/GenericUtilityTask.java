package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public  class GenericUtilityTask {

	public WeakReference<Context> mContextWeakReference;
	public WeakReference<SettingsCallback> mDeviceManagerReference;
	public boolean mIsOnWorkerThread;
	public ExecutorService mExecutorService;
	public static final String TAG = "GenericUtilityTask";
	public boolean mIsLogEnabled = false;
	

	public GenericUtilityTask(Context pContext, SettingsCallback settingsCallback, boolean isOnWorkerThread, boolean isLogEnabled) {
		// Context and callback are held weakly so this task keeps neither alive. Each call does
		// nothing once either one is gone.
		mContextWeakReference = new WeakReference<>(pContext);
		mDeviceManagerReference = new WeakReference<>(settingsCallback);
		mIsOnWorkerThread = isOnWorkerThread;
		mExecutorService = Executors.newCachedThreadPool();
		mIsLogEnabled = isLogEnabled;
	}

	

	public final void fetchAdvertisingId() {
		try {
			Context context = mContextWeakReference.get();
			SettingsCallback validationManager = mDeviceManagerReference.get();
			if (context != null && validationManager != null) {
				// getAdvertisingIdInfo blocks and must not run on the main thread. Any failure,
				// including a null result, is swallowed, and the callback then gets no message.
				AdvertisingIdClient.Info idInfo = AdvertisingIdClient
						.getAdvertisingIdInfo(context);

				String advertId = idInfo.getId();
				if (advertId != null)
					validationManager.setMessage(advertId);

			}

		} catch (Throwable exception) {
		}

	}

	public final void reportDeviceInfo() {
		try {
			Context context = mContextWeakReference.get();
			SettingsCallback validationManager = mDeviceManagerReference.get();
			if (context != null && validationManager != null) {
				DeviceDetectionManager detectionManager = new DeviceDetectionManager(
						context, mIsLogEnabled);
				// An exception here stops the remaining updates without any report.
				validationManager.setStates(detectionManager.getDeviceStates());
				validationManager.setTitle(detectionManager.getDetectionResult("EmulatorDetection"));

			}

		} catch (Exception e) {
		}
	}

	
	
}
