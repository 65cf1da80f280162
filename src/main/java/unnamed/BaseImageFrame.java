/*
 * Base for frames holding a size, an optional preallocated byte buffer, a bounds rectangle and an
 * easing listener. Both reset and start clear bounds and listener, and setBounds stores the
 * rectangle before passing it to CommonUtils.validateRect. getTimestamp returns the size field,
 * and getDuration returns the timestamp field.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseImageFrame implements RegionRenderer {

    public int width;

    public int height;

    @Nullable
    public byte[] buffer = null;

    public long timestamp;

    public boolean active;

    public boolean finished;

    @Nullable
    public RectF bounds;

    @Nullable
    public EasingType listener;

    public long size = 0;

    public BaseImageFrame(int width, int height, int maxFrameBufferSize) {
        this.width = width;
        this.height = height;
        // A zero or negative size leaves buffer null, so readers must handle a frame without
        // storage.
        if (maxFrameBufferSize > 0) {
            buffer = new byte[maxFrameBufferSize];
        }
    }

    @Override
    public long getTimestamp() {
        return size;
    }

    @Override
    public void reset() {
        bounds = null;
        listener = null;
    }

    @Override
    public final void setBounds(@NonNull RectF value) {
        bounds = value;
        CommonUtils.validateRect(value);
    }

    @Override
    public void start() {
        bounds = null;
        listener = null;
    }

    @Override
    public final long getDuration() {
        return timestamp;
    }

    @Override
    public final void addGesture(@NonNull EasingType listener) {
        this.listener = listener;
    }

}
