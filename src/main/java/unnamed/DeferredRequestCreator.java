/*
 * Holds a pending image request and its callback until the target view has a real size. Attach and
 * detach events add and remove a pre-draw listener on the view's tree observer. The first pre-draw
 * that finds a positive width and height removes both listeners, clears the weak reference and
 * sends the request, sized to the view, through the creator. If the view has already been
 * collected, the listener does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;

/** Defers a {@link unnamed.RequestCreator} until the target view has been laid out,
 * then sizes the request to the view's dimensions and loads it into the view.
 */
public class DeferredRequestCreator implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final RequestCreator creator;
    @VisibleForTesting public final WeakReference<ImageView> viewReference;
    @VisibleForTesting public ResultCallback15 callback;

    public DeferredRequestCreator(RequestCreator creator, ImageView imageView, ResultCallback15 callback) {
        this.creator = creator;
        viewReference = new WeakReference<ImageView>(imageView);
        this.callback = callback;

        // The attach listener stays registered across detaches, so each re-attach registers the
        // pre-draw listener again.
        imageView.addOnAttachStateChangeListener(this);

        // Only add the pre-draw listener if the view is already attached.
        if (imageView.getWindowToken() != null) {
            // A view that is already attached receives no attach callback, so the pre-draw
            // listener is registered here directly.
            onViewAttachedToWindow(imageView);
        }
    }

    /**
     * Always returns true, so the frame is drawn whether or not the request was sent.
     */
    @Override public boolean onPreDraw() {
        ImageView target = viewReference.get();
        if (target == null) {
            return true;
        }

        ViewTreeObserver vto = target.getViewTreeObserver();
        if (!vto.isAlive()) {
            return true;
        }

        int width = target.getWidth();
        int height = target.getHeight();

        // A size of zero means layout has not finished, for example 0 by 300, so the listener
        // keeps waiting for a later pre-draw.
        if (width <= 0 || height <= 0) {
            return true;
        }

        // Both listeners are removed before the request is sent, so the request is sent only once.
        target.removeOnAttachStateChangeListener(this);
        vto.removeOnPreDrawListener(this);
        this.viewReference.clear();

        this.creator.deferred = false;
        // Uses the measured pixel size, so a 200 by 150 view requests a 200 by 150 image.
        this.creator.data.resize(width, height);
        this.creator.into(target, callback);

        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}
