/*
 * An ImageAction aimed at an ImageView. It hands every request setting to its superclass and only
 * keeps an extra ResultCallback15, which this class stores but does not call itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewAction extends ImageAction<ImageView> {
    public ResultCallback15 callback;

    public ImageViewAction(PicassoInstance picasso, ImageView imageView, Request2 data, int memoryPolicy,
                    int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag,
                    ResultCallback15 callback, boolean noFade) {
        super(picasso, imageView, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag, noFade);
        this.callback = callback;
    }
}
