/*
 * Gathers device-detection results and the advertising id for a callback. The context and callback
 * are held only weakly, so the task keeps neither alive. Work runs either directly on the caller
 * or on a cached thread pool made in the constructor. release shuts that pool down and clears the
 * callback, after which each report finds a null callback and returns.
 */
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
		mContextWeakReference = new WeakReference<>(pContext);
		mDeviceManagerReference = new WeakReference<>(settingsCallback);
		mIsOnWorkerThread = isOnWorkerThread;
		mExecutorService = Executors.newCachedThreadPool();
		mIsLogEnabled = isLogEnabled;
	}

	

	/**
	 * Reports the emulator checks and the advertising id to the callback: on this thread when the
	 * task was made for a worker thread, otherwise on the task's executor (the advertising id
	 * lookup blocks).
	 */
	public final void reportDeviceInfoAndFetchAdvertisingId() {
		if (mIsOnWorkerThread) {
			reportDeviceInfo();
			fetchAdvertisingId();
		} else if (mExecutorService != null && !mExecutorService.isShutdown()) {
			// Both reports run in order on one pooled thread, device states first.
			mExecutorService.submit(() -> {
				reportDeviceInfo();
				fetchAdvertisingId();
			});
		}
	}

	/**
	 * Stops pending work; nothing is reported afterwards.
	 */
	public final void release() {
		if (mExecutorService != null) {
			// shutdownNow also interrupts a report that is already running.
			mExecutorService.shutdownNow();
		}
		mDeviceManagerReference.clear();
	}

	public final void fetchAdvertisingId() {
		try {
			Context context = mContextWeakReference.get();
			SettingsCallback validationManager = mDeviceManagerReference.get();
			if (context != null && validationManager != null) {
				// Any Throwable from the lookup, including the one raised for a main-thread call,
				// is swallowed and nothing is set.
				AdvertisingIdClient.Info idInfo = AdvertisingIdClient
						.getAdvertisingIdInfo(context);

				String advertId = idInfo.getId();
				// A null id is not passed on.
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
				// A new detector is built on every call; only Exceptions are caught here, so
				// Errors still propagate.
				DeviceDetectionManager detectionManager = new DeviceDetectionManager(
						context, mIsLogEnabled);
				validationManager.setStates(detectionManager.getDeviceStates());
				validationManager.setTitle(detectionManager.getDetectionResult("EmulatorDetection"));

			}

		} catch (Exception e) {
		}
	}

	
	
}
