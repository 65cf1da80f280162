/*
 * Reads seven drawables for a scan box overlay from styled attributes, once, at construction:
 * torch on and off, exit, front and back splash, and front and back instructions. The superclass
 * receives the context, the caller's defStyleAttr and a library style, and getStyleableAttributes
 * names the attribute array that the getDrawable indices belong to.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.library.R;

/**
 * Drawables read from the scan box overlay style attributes.
 */
@Deprecated
public class ScanBoxOverlayStyle
  extends StyledAttributes
{
	public final Drawable torchOnDrawable;

	public final Drawable torchOffDrawable;

	public final Drawable exitScanDrawable;

	public final Drawable frontSideSplashDrawable;

	public final Drawable backSideSplashDrawable;

	public final Drawable frontSideInstructionsDrawable;

	public final Drawable backSideInstructionsDrawable;

    public ScanBoxOverlayStyle( Context context, @StyleRes int defStyleAttr ) {
        super( context, defStyleAttr, R.style.MB_blinkid_scan_box_overlay_style );

        // Each index comes from the BlinkIdScanBoxOverlay styleable returned below, so every index
        // must belong to that same styleable.
        this.torchOnDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_torchOnDrawable);
        this.torchOffDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_torchOffDrawable);
        this.exitScanDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_exitScanDrawable);
        this.frontSideSplashDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_frontSideSplashDrawable);
        this.backSideSplashDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_backSideSplashDrawable);
        this.frontSideInstructionsDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_frontSideInstructionsDrawable);
        this.backSideInstructionsDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_backSideInstructionsDrawable);
    }

    @Override
    @NonNull
    public final int[] getStyleableAttributes() {
        return R.styleable.BlinkIdScanBoxOverlay;
    }
}
