package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Base handle for an image loaded
 */
public interface ImageLoadHandle {

    /**
     * Used when there is no image: display hides the view with GONE, and cancel does nothing.
     */
    ImageLoadHandle EMPTY = new ImageLoadHandle() {
        @Override
        public void display(ImageView to, BlinkCardReticleOverlay reticle) {
            to.setVisibility(View.GONE);
        }

        @Override
        public void cancel() {
            // no op
        }
    };

    void display(ImageView to, BlinkCardReticleOverlay reticle);

    /**
     * Cancel the image load
     */
    void cancel();

}
