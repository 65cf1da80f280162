package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import org.jetbrains.annotations.NotNull;

/**
 * Listener class that invokes a callback whenever the orientation of the device changes,
 * passing the new orientation to it.
 */
public class OrientationListener extends OrientationEventListener {

	/**
	 * Must be assigned before the listener is enabled; a reading that arrives with no callback set
	 * throws.
	 */
	@NotNull
	public Invocable<? super Integer, Unit> orientationChanged;

	public OrientationListener(@NotNull Context context) {
		super(context);
		Intrinsics.checkParameterNotNull(context, "context");
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// Readings are ignored while the device cannot detect orientation.
		if (canDetectOrientation()) {
			Invocable<? super Integer, Unit> callback = orientationChanged;
			if (callback != null) {
				callback.invoke(orientation);
			} else {
				Intrinsics.throwUninitializedProperty("orientationChanged");
				throw null;
			}
		}
	}
}
