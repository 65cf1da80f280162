/*
 * Turns the acting pointer of a MotionEvent into a tap record in density-independent units,
 * together with the given start time and the event's own time.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchEventConverter {
    // converts touch event coordinates to dp
    public final float inverseDensity;

    public TouchEventConverter(float density) {
        this.inverseDensity = 1 / density;

        // A density of 0 gives infinity and a density of NaN gives NaN, so both are rejected. A
        // density of 2 gives 0.5, which turns x = 300 px into 150.
        if (Float.isNaN(inverseDensity) || Float.isInfinite(inverseDensity)) {
            throw new ArithmeticException("invalid value");
        }
    }

    public TapEventData convert(MotionEvent event, long startMotionTime) {
        // The action index selects the pointer that caused this event, which is not always the
        // first pointer.
        int pointerIndex = event.getActionIndex();
        float x = event.getX(pointerIndex) * inverseDensity;
        float y = event.getY(pointerIndex) * inverseDensity;
        long eventTime = event.getEventTime();
        return new TapEventData(x, y, startMotionTime, eventTime);
    }
}
