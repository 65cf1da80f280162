/*
 * Forwards sensor readings to a background processor thread and ties sensor registration to a
 * lifecycle. The constructor collects the sensor types the device has a default sensor for, starts
 * the thread and subscribes to lifecycle results. onResult then registers listeners on INITIALIZED
 * or RESUMED and unregisters them on PAUSED. Each reading is wrapped in a message and posted to
 * the thread's worker handler. release undoes registration, the subscription and the thread.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RsaSensorManagerImpl implements RsaSensorManager, SensorEventListener, ResultListener2 {

	public static final String TAG = "RsaSensorManager";
	public SensorManager mSensorManager;
	/**
	 * Sampling period given to registerListener; zero selects SensorConfig's default value
	 * instead.
	 */
	public final int mSamplingInterval;
	public final List<SensorType> mListSensorTypes = new ArrayList<>();
	/**
	 * True while this listener is registered with the SensorManager; registerListeners checks it
	 * to avoid registering twice, and pausing or release clears it.
	 */
	public boolean registered;
	public SensorDataProcessorThread mProcessorThread;
	public LifecycleHolder mLifecycleOwner;

	public RsaSensorManagerImpl(SensorManager sensorManager, SensorDataProcessorThread processorThread,
			LifecycleHolder lifecycleOwner, int samplingInterval) {
		mSensorManager = sensorManager;
		mProcessorThread = processorThread;
		mLifecycleOwner = lifecycleOwner;
		mSamplingInterval = samplingInterval;
		// UNKNOWN is skipped, as is any type without a default sensor on this device, so
		// registerListeners asks only for sensors found here.
		for (SensorType sensorType : SensorType.values()) {
			if (sensorType != SensorType.UNKNOWN && mSensorManager.getDefaultSensor(sensorType.code) != null) {
				mListSensorTypes.add(sensorType);
			}
		}
		// The thread is started before any listener registers; onSensorChanged still drops
		// readings while the worker handler or its looper is missing.
		mProcessorThread.start();
		LifecycleStateTracker lifecycle = mLifecycleOwner.getLifecycle();
		// Observe only while the lifecycle owner is still alive.
		if (lifecycle.mLifecycleOwner.get() != null) {
			lifecycle.mListObserver.add(this);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mProcessorThread == null||event==null) {
			return;
		}
        final Handler handler = mProcessorThread.mWorkerHandler;
        if(handler==null||handler.getLooper()==null){
            return;
        }

		final Message message = new Message();
		// Message type handled by the processor thread as a sensor event.
		message.what = 100;
		message.obj = event;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Asynchronous messages are not held back by synchronization barriers on the worker
			// looper; this call is only made from LOLLIPOP_MR1 on.
			message.setAsynchronous(true);
		}
		mProcessorThread.mWorkerHandler.sendMessage(message);

	}

	@Override
	public void onResult(LifecycleState2 state) {
		state.name();
		// RESUMED also calls registerListeners, but that method only acts when the tracker's
		// current state is INITIALIZED or PAUSED.
		if (state == LifecycleState2.INITIALIZED || state == LifecycleState2.RESUMED) {
			registerListeners();
		} else if (state == LifecycleState2.PAUSED) {
			if (mSensorManager != null) {
				mSensorManager.unregisterListener(this);
				registered = false;
			}
		}
	}

	@Override
	public void release() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
		registered = false;
		if (mLifecycleOwner != null) {
			mLifecycleOwner.getLifecycle().mListObserver.remove(this);
		}
		if (mProcessorThread != null) {
			mProcessorThread.quitSafely();
		}
	}

	public void registerListeners() {
		if (mSensorManager == null || mProcessorThread == null) {
			return;
		}
		// Registration needs a lifecycle owner, the registered flag to be false, and the tracker's
		// current state to be INITIALIZED or PAUSED.
		if (mLifecycleOwner!=null && !registered&&
				(mLifecycleOwner.getLifecycle().mCurrentState == LifecycleState2.INITIALIZED
						|| mLifecycleOwner.getLifecycle().mCurrentState == LifecycleState2.PAUSED)) {
			for (SensorType sensorType : mListSensorTypes) {
				// The third argument is the sampling period in microseconds, and the fourth is the
				// maximum report latency.
				mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(sensorType.code),
						mSamplingInterval == 0 ? SensorConfig.SENSOR_SAMPLING_INTERVAL_DEFAULT_VALUE : mSamplingInterval,
						SensorManager.SENSOR_DELAY_NORMAL);
			}
			registered = true;
		}
	}

}
