/*
 * Reads the torch-on, torch-off and exit-scan drawables for a simple box overlay from the given
 * style, with the library's default overlay style also passed to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.library.R;

public class SimpleBoxOverlay extends StyledAttributes {

    public final Drawable torchOnIcon;
    public final Drawable torchOffIcon;
    public final Drawable exitScanIcon;

    public SimpleBoxOverlay(Context context, @StyleRes int styleRes) {
        super(context, styleRes, R.style.MB_default_simple_box_overlay_style);

        torchOnIcon = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_torchOnDrawable);
        torchOffIcon = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_torchOffDrawable);
        exitScanIcon = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_exitScanDrawable);
    }

    /**
     * Returns the BlinkIdSimpleBoxOverlay styleable array, to which the three indexes read in the
     * constructor belong.
     */
    @Override
    @NonNull
    public final int[] getStyleableAttributes() {
        return R.styleable.BlinkIdSimpleBoxOverlay;
    }
}
