/*
 * Builds one carousel page per index. It inflates a carousel layout, plays the Lottie animation
 * named at that index, and sets the text from the handler's texts array at the same index.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cl.toc.labs.autocapture.CameraHandler;
import cl.toc.labs.autocapture.R;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselViewFactory implements ViewLookup {
    public final CameraHandler handler;
    public final String[] animations;

    public CarouselViewFactory(CameraHandler handler, String[] animations) {
        this.handler = handler;
        this.animations = animations;
    }

    @Override
    @NotNull
    public View findViewAt(int i) {
        View customView = this.handler.getLayoutInflater().inflate(R.layout.carousel_view, null);
        // The handler's images and text fields are overwritten on each call, so they point at the
        // most recently built page.
        this.handler.images = (LottieAnimationView) customView.findViewById(R.id.leNiceAnims);
        LottieAnimationView images = this.handler.images;
        if (images != null) {
            // Index i must be valid for both animations and handler.texts, or an
            // ArrayIndexOutOfBoundsException is thrown. The null checks skip a step when the
            // layout lacks that view.
            images.setAnimation(animations[i]);
        }
        LottieAnimationView images2 = this.handler.images;
        if (images2 != null) {
            images2.playAnimation();
        }
        this.handler.text = (TextView) customView.findViewById(R.id.carousel_text);
        TextView text = this.handler.text;
        if (text != null) {
            text.setText(this.handler.texts[i]);
        }
        Intrinsics.checkNotNullExpressionValue(customView, "customView");
        return customView;
    }
}
