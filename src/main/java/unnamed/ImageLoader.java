/*
 * Contract for filling an image view alongside an overlay view, with cancel to stop work; EMPTY
 * loads nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public interface ImageLoader {

    /** A loader that only hides the image view. */
    ImageLoader EMPTY =
            new ImageLoader() {

                @Override
                public void load(ImageView imageView, ReticleOverlayView overlay) {
                    // GONE also removes the view from layout, unlike INVISIBLE.
                    imageView.setVisibility(View.GONE);
                }

                @Override
                public void cancel() {}
            };

    void load(ImageView imageView, ReticleOverlayView overlay);

    void cancel();
}
