/*
 * Declares the operations of a timed renderer: bounds and zoom, playback control, seeking and
 * easing gestures.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RegionRenderer {

    long getTimestamp();

    void reset();

    void setBounds(@NonNull RectF bounds);

    double getZoom();

    void start();

    void stop();

    long getDuration();

    boolean seekTo(long seek);

    void addGesture(@NonNull EasingType easingType);
}
