package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
	public Function1<? super Integer, Unit> orientationChanged;

	public OrientationListener(@NotNull Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// Readings are ignored while the device cannot detect orientation.
		if (canDetectOrientation()) {
			Function1<? super Integer, Unit> callback = orientationChanged;
			if (callback != null) {
				callback.invoke(orientation);
			} else {
				Intrinsics.throwUninitializedProperty("orientationChanged");
				throw null;
			}
		}
	}
}
